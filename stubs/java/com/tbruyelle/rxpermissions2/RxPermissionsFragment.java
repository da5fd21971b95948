/*
 * Part of the RxPermissions 2 stand-in (no registry serves the library): a headless framework
 * fragment that makes the permission request and receives its answer. Requests are answered in the
 * order they were made, all under REQUEST_CODE.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {
    public static final int REQUEST_CODE = 42;

    private final List<PendingRequest> pending = new ArrayList<>();

    void request(RxPermissions owner, ObservableEmitter<Permission> emitter, String[] permissions, String[] asked) {
        pending.add(new PendingRequest(owner, emitter, permissions));
        requestPermissions(asked, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
        if (requestCode != REQUEST_CODE || pending.isEmpty()) {
            return;
        }
        PendingRequest request = pending.remove(0);
        request.owner.answer(request.emitter, request.permissions, asked, results);
    }

    private static class PendingRequest {
        final RxPermissions owner;
        final ObservableEmitter<Permission> emitter;
        final String[] permissions;

        PendingRequest(RxPermissions owner, ObservableEmitter<Permission> emitter, String[] permissions) {
            this.owner = owner;
            this.emitter = emitter;
            this.permissions = permissions;
        }
    }
}
