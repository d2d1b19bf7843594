// Stand-in for RxPermissions 2: headless fragment that asks the platform for permissions and hands back the answers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {
    interface Callback {
        void onResult(Map<String, Permission> results);
    }

    private final SparseArray<Callback> pending = new SparseArray<>();
    private int nextCode = 1;

    @SuppressWarnings("deprecation")
    void request(String[] permissions, Callback callback) {
        // Codes here run upward from 1 and wrap at 256 to 0, while RxPermissions itself uses one
        // fixed request code and keeps a subject for each permission.
        int code = nextCode++ & 0xff;
        pending.put(code, callback);
        requestPermissions(permissions, code);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Callback callback = pending.get(requestCode);
        pending.remove(requestCode);
        if (callback == null) return;
        Map<String, Permission> results = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            results.put(permissions[i], new Permission(permissions[i], granted,
                    !granted && shouldShowRequestPermissionRationale(permissions[i])));
        }
        callback.onResult(results);
    }
}
