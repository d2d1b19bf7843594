// Stand-in for the Flutter plugin's permission helper: the platform's runtime permission API, answered through a headless fragment.
package rtc;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Checks permissions with Activity.checkSelfPermission and requests them through a headless
 * framework Fragment. The Fragment asks in onCreate, removes itself on the result and calls
 * onGranted only if results are non-empty and all granted.
 */
public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionHelper() {
    }

    public boolean hasPermissions(Activity activity, List<String> permissions) {
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** onGranted runs only when every permission is granted. */
    public void requestPermissions(Activity activity, List<String> permissions, Function0<Unit> onGranted) {
        Request request = new Request();
        request.permissions = permissions.toArray(new String[0]);
        request.onGranted = onGranted;
        activity.getFragmentManager().beginTransaction().add(request, "rtc_permission_request").commitAllowingStateLoss();
    }

    public static class Request extends Fragment {
        String[] permissions;
        Function0<Unit> onGranted;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] results) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            for (int r : results) {
                if (r != PackageManager.PERMISSION_GRANTED) return;
            }
            if (results.length > 0 && onGranted != null) onGranted.invoke();
        }
    }
}
