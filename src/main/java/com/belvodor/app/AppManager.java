package com.belvodor.app;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the running Application and the listeners that a logout runs.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private Application mApplication;
    private final List<OnLogoutListener> mLogoutListeners = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Binds to a newly created Application; listeners of an earlier one are dropped.
     */
    void init(Application application) {
        mApplication = application;
        mLogoutListeners.clear();
    }

    public Application getApplication() {
        return mApplication;
    }

    public void addLogout(OnLogoutListener listener) {
        mLogoutListeners.add(listener);
    }

    /**
     * Runs every registered listener, in the order they were added.
     */
    public void logout(Context context) {
        for (OnLogoutListener listener : mLogoutListeners) {
            listener.onLogout(context);
        }
    }

    public interface OnLogoutListener {
        void onLogout(Context context);
    }
}
