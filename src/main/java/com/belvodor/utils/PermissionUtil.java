/*
 * Requests runtime permissions through RxPermissions and folds the answers for each permission
 * into one code for the whole set. It also offers a camera-plus-storage preset and a synchronous
 * check that all permissions are already granted.
 */
package com.belvodor.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * Runtime permission requests that answer with one code for the whole set:
 * 3 all granted, 2 one was refused with "don't ask again", 1 otherwise refused.
 */
public class PermissionUtil {
    private static final int DENIED = 1;
    private static final int NEVER_ASK_AGAIN = 2;
    private static final int GRANTED = 3;

    private PermissionUtil() {
    }

    public static Observable<Integer> requestPermission(RxPermissions rxPermissions, String... permissions) {
        // requestEach emits one Permission per requested name; toList waits for all of them so the
        // set can be judged as a whole, and toObservable turns the resulting Single back into an
        // Observable.
        return rxPermissions.requestEach(permissions)
                .toList()
                .map(results -> {
                    int code = GRANTED;
                    for (Permission permission : results) {
                        if (!permission.granted) {
                            if (!permission.shouldShowRequestPermissionRationale) {
                                // A refusal without rationale wins at once, even after earlier
                                // plain refusals, e.g. granted, then denied with rationale, then
                                // denied never-ask gives 2 at the third entry.
                                return NEVER_ASK_AGAIN;
                            }
                            // The loop keeps going instead of returning, so a later
                            // never-ask-again refusal can still raise the code to 2.
                            code = DENIED;
                        }
                    }
                    return code;
                })
                .toObservable();
    }

    /**
     * Camera and storage, for taking or picking photos.
     */
    public static Observable<Integer> launchCamera(RxPermissions rxPermissions) {
        return requestPermission(rxPermissions, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean checkPermissionsIsGranted(RxPermissions rxPermissions, String... permissions) {
        // An empty permissions array passes the loop untouched and returns true.
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                return false;
            }
        }
        return true;
    }
}
