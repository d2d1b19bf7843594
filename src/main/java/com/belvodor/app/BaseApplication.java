/*
 * Finds ConfigModule classes through manifest meta-data, creates each by reflection and uses them
 * twice. In attachBaseContext each module adds AppLifecycles to a shared list. In onCreate each
 * module writes options into one GlobalConfigModule builder, which becomes the AppComponent. Both
 * lists are filled in attachBaseContext and only read afterwards, so the forwarding in onCreate
 * and onTerminate depends on that first step having run.
 */
package com.belvodor.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvodor.di.component.AppComponent;
import com.belvodor.di.component.DaggerAppComponent;
import com.belvodor.di.module.GlobalConfigModule;
import com.belvodor.integration.ConfigModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the ConfigModules named in the manifest meta-data (value "ConfigModule"), runs their
 * AppLifecycles with its own lifecycle, and builds the AppComponent that screens inject from.
 */
public class BaseApplication extends Application {
    private static final String MODULE_VALUE = "ConfigModule";
    /**
     * Set in attachBaseContext, before any module or lifecycle callback runs, so those callbacks
     * can already call getInstance.
     */
    private static BaseApplication sInstance;

    /**
     * Filled by the modules in attachBaseContext; each callback below walks it in the order the
     * entries were added.
     */
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private List<ConfigModule> mModules;
    /**
     * Null until onCreate builds it; screens read it in their own onCreate, which comes after this
     * one.
     */
    private AppComponent mAppComponent;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
        AppManager.getInstance().init(this);
        // A failed lookup or instantiation throws a RuntimeException, which aborts application
        // start.
        mModules = parseModules(base);
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(base, mAppLifecycles);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(this, base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(this, builder);
        }
        mAppComponent = DaggerAppComponent.builder()
                .application(this)
                .globalConfigModule(builder.build())
                .build();
        // ARouter is initialised before the lifecycle onCreate callbacks, so they can already look
        // up providers and routes.
        ARouter.init(this);
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            // Without GET_META_DATA the returned ApplicationInfo has no metaData, and no module
            // would be found.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // With no meta-data at all the list stays empty, and no AppLifecycles or options are
            // added.
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if (MODULE_VALUE.equals(info.metaData.get(key))) {
                        // The key must be a fully qualified class name with a no-argument
                        // constructor; a class that is not a ConfigModule fails the cast with a
                        // ClassCastException, which is not wrapped.
                        modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to parse ConfigModule", e);
        }
        return modules;
    }
}
