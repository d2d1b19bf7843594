package com.belvodor.lbc;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import com.belvodor.lbc.app.LbcApplication;

import org.robolectric.Robolectric;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The host's part under Robolectric, which has no dex files: before the app starts, ARouter's
 * route cache is filled with the route class names, as ARouter's dex scan on a device would, and
 * the manifest's providers are created, as Android does. It keeps the activities that are alive,
 * for the tasks that AppHost starts cleared.
 */
public class HostApplication extends LbcApplication {
    final List<Activity> alive = new ArrayList<>();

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
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", names)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
            for (ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { alive.add(activity); }
            @Override public void onActivityDestroyed(Activity activity) { alive.remove(activity); }
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        });
        super.onCreate();
    }
}
