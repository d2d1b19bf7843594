package com.belvodor.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Callbacks that BaseApplication runs from its own attachBaseContext, onCreate and onTerminate.
 */
public interface AppLifecycles {
    void attachBaseContext(@NonNull Application application, @NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
