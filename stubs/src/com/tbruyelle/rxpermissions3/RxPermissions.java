// Stand-in for RxPermissions: asks the activity for runtime permissions (through its ActivityResultRegistry) on subscribe.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits true when every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }

    /** Emits one Permission per name, in order, then completes. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            boolean allGranted = true;
            for (String p : permissions) {
                allGranted &= isGranted(p);
            }
            // With no names allGranted stays true, so this stub completes at once (request gives
            // true), where RxPermissions throws IllegalArgumentException.
            if (allGranted) {
                emit(emitter, permissions, Collections.emptyMap());
                return;
            }
            @SuppressWarnings("unchecked")
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            // Each subscription launches its own request here, whereas RxPermissions shares one
            // pending prompt among concurrent requests for the same permission.
            launcher[0] = activity.getActivityResultRegistry().register("RxPermissions#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        emit(emitter, permissions, result);
                    });
            launcher[0].launch(permissions);
        });
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void emit(ObservableEmitter<Permission> emitter, String[] permissions, Map<String, Boolean> result) {
        for (String p : permissions) {
            boolean granted = Boolean.TRUE.equals(result.get(p)) || isGranted(p);
            emitter.onNext(new Permission(p, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)));
        }
        emitter.onComplete();
    }
}
