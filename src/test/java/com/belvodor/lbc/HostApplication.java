package com.belvodor.lbc;

import android.content.pm.PackageInfo;

import com.belvodor.lbc.app.LbcApplication;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part under Robolectric, which has no dex files: before the app starts, ARouter's
 * route cache is filled with the route class names, as ARouter's dex scan on a device would.
 */
public class HostApplication extends LbcApplication {
    @Override
    public void onCreate() {
        try {
            Set<String> names = new HashSet<>();
            Enumeration<URL> dirs = getClassLoader().getResources("com/alibaba/android/arouter/routes/");
            while (dirs.hasMoreElements()) {
                URL url = dirs.nextElement();
                if (!"file".equals(url.getProtocol())) continue;
                for (String file : new File(url.toURI()).list()) {
                    if (file.endsWith(".class")) names.add("com.alibaba.android.arouter.routes." + file.replace(".class", ""));
                }
            }
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", names)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
