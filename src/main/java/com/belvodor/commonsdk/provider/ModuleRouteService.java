package com.belvodor.commonsdk.provider;

import android.content.Context;
import android.content.Intent;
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
     * login page the app registered in place of the old session's screens. Nothing while already
     * logged out: that logout opened the login page.
     */
    public static void logout(Context context) {
        logout(context, getLoginRouter());
    }

    /**
     * Same as logout, with this app's own login page.
     */
    public static void logoutForLb(Context context) {
        logout(context, RouterHub.LBC_LOGIN);
    }

    private static void logout(Context context, String loginRouter) {
        if (TextUtils.isEmpty(getTokenId())) return;
        AppManager.getInstance().logout(context);
        if (!TextUtils.isEmpty(loginRouter)) {
            ARouter.getInstance().build(loginRouter)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(context);
        }
    }

    /**
     * Opens the login route saved by the app (UserHelper's login_router); nothing when none is saved.
     */
    public static void reLogin(Context context) {
        String router = getLoginRouter();
        if (!TextUtils.isEmpty(router)) {
            ARouter.getInstance().build(router).navigation(context);
        }
    }

    private static String getLoginRouter() {
        IPathModuleService service = ARouter.getInstance().navigation(IPathModuleService.class);
        return service == null ? null : service.getLoginRouter();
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
