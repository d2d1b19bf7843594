package com.belvodor.integration;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvodor.app.AppLifecycles;
import com.belvodor.di.module.GlobalConfigModule;

import java.util.List;

/**
 * Configuration an app module gives the framework. BaseApplication finds implementations through
 * manifest meta-data whose value is "ConfigModule" and whose name is the class.
 */
public interface ConfigModule {
    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);

    void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles);
}
