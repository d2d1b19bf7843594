// Stand-in for Getui push SDK: registers this install under a stable client id and starts the app's declared push services with it.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts every declared PushService / GTIntentService subclass; the latter get extras "clientid" and "online". */
    public void initialize(Context context) {
        SharedPreferences sp = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        String cid = sp.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", cid).apply();
        }
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services == null) return;
            for (ServiceInfo s : services) {
                Class<?> c = Class.forName(s.name, false, context.getClassLoader());
                Intent intent = new Intent().setClassName(context, s.name);
                if (GTIntentService.class.isAssignableFrom(c)) {
                    context.startService(intent.putExtra("clientid", cid).putExtra("online", true));
                } else if (PushService.class.isAssignableFrom(c)) {
                    context.startService(intent);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
