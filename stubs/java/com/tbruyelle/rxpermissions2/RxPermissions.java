/*
 * Stand-in for RxPermissions 2's com.tbruyelle.rxpermissions2.RxPermissions, which no registry
 * serves. requestEach asks through the framework's permission request: permissions already granted
 * answer at once, the others are asked by a headless RxPermissionsFragment added to the activity.
 * Subscribe on the main thread.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission per name, in the order given, then completes.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                request(emitter, permissions);
            }
        });
    }

    void request(ObservableEmitter<Permission> emitter, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (!isGranted(name)) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            answer(emitter, permissions, new String[0], new int[0]);
        } else {
            fragment().request(this, emitter, permissions, missing.toArray(new String[0]));
        }
    }

    /**
     * A permission counts as granted when it already was, or when the framework's answer grants it;
     * an interrupted request (empty answer) denies the permissions it asked.
     */
    void answer(ObservableEmitter<Permission> emitter, String[] permissions, String[] asked, int[] results) {
        for (String name : permissions) {
            boolean granted = isGranted(name);
            for (int i = 0; i < asked.length && i < results.length; i++) {
                if (asked[i].equals(name) && results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }
            }
            emitter.onNext(new Permission(name, granted,
                    !granted && activity.shouldShowRequestPermissionRationale(name)));
        }
        emitter.onComplete();
    }

    boolean isGranted(String name) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }
}
