package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityCompassBindingImpl extends ActivityCompassBinding {
    public ActivityCompassBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0, root.findViewById(R.id.a), root.findViewById(R.id.b), root.findViewById(R.id.c), root.findViewById(R.id.e), root.findViewById(R.id.g), root.findViewById(R.id.h), root.findViewById(R.id.i), root.findViewById(R.id.j), root.findViewById(R.id.k), root.findViewById(R.id.l), root.findViewById(R.id.m));
    }
}
