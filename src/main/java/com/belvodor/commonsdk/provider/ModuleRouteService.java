package com.belvodor.commonsdk.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvodor.app.AppManager;
import com.belvodor.commonsdk.core.RouterHub;

/**
 * Static access to the user module (IUserModuleService, IPathModuleService, found through ARouter's
 * provider index) and the logout / re-login flows built on it.
 */
public class ModuleRouteService {

    private ModuleRouteService() {
    }

    /**
     * Runs the logout listeners registered with AppManager (user and caches cleared), then opens the
     * login page the app registered.
     */
    public static void logout(Context context) {
        AppManager.getInstance().logout(context);
        reLogin(context);
    }

    /**
     * Same clean-up as logout, then opens this app's own login page.
     */
    public static void logoutForLb(Context context) {
        AppManager.getInstance().logout(context);
        ARouter.getInstance().build(RouterHub.LBC_LOGIN).navigation(context);
    }

    /**
     * Opens the login route saved by the app (UserHelper's login_router); nothing when none is saved.
     */
    public static void reLogin(Context context) {
        IPathModuleService service = ARouter.getInstance().navigation(IPathModuleService.class);
        String router = service == null ? null : service.getLoginRouter();
        if (!TextUtils.isEmpty(router)) {
            ARouter.getInstance().build(router).navigation(context);
        }
    }

    public static String getTokenId() {
        IUserModuleService service = getUserService();
        return service == null ? "" : service.getTokenId();
    }

    public static String getRtcToken() {
        IUserModuleService service = getUserService();
        return service == null ? "" : service.getRtcToken();
    }

    private static IUserModuleService getUserService() {
        return ARouter.getInstance().navigation(IUserModuleService.class);
    }
}
