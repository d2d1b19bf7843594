package com.belvodor.commonsdk.provider;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Static access to the app module's IAppModuleService, found through ARouter's provider index.
 */
public class AppModuleRouteService {

    private AppModuleRouteService() {
    }

    public static int getVersionCode() {
        IAppModuleService service = ARouter.getInstance().navigation(IAppModuleService.class);
        return service == null ? 0 : service.getVersionCode();
    }
}
