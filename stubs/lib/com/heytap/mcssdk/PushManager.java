// Stand-in for OPPO/HeyTap push SDK: supported only where the system push service app is installed; the register id is then issued at once.
package com.heytap.mcssdk;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String registerId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        for (String pkg : new String[]{"com.heytap.mcs", "com.coloros.mcs"}) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
                synchronized (INSTANCE) {
                    if (INSTANCE.registerId == null) INSTANCE.registerId = UUID.randomUUID().toString();
                }
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public synchronized String getRegisterID() {
        return registerId;
    }

    /** The system shows its own prompt; nothing to do without one. */
    public void requestNotificationPermission() {
    }
}
