package com.belvodor.commonsdk.router.interceptor;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.belvodor.commonsdk.provider.ModuleRouteService;

import timber.log.Timber;

/**
 * Navigation callback for pages that may need a login: a route stopped by an interceptor (not
 * logged in) opens the login page instead.
 */
public class LoginNavigationCallbackImpl implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        Timber.w("route lost: %s", postcard.getPath());
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        ModuleRouteService.reLogin(postcard.getContext());
    }
}
