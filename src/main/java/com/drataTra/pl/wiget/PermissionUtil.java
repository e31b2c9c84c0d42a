package com.drataTra.pl.wiget;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

public class PermissionUtil {
    public interface OnGrantedListener {
        void onConsent();

        void onReject();
    }

    /** Asks for the permissions; the listener hears onConsent when all are granted, else onReject. */
    public static void requestFragmentPermission(FragmentActivity activity, int requestCode, String[] permissions, OnGrantedListener listener) {
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            if (granted) listener.onConsent();
            else listener.onReject();
        });
    }
}
