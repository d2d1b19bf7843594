package com.belvodor.mvp.commonservice;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvodor.mvp.commonservice.entity.FamilyC;

import java.util.List;

/**
 * Static access to the IFamilyModuleService provider.
 */
public class FamilyModuleRouteService {
    private FamilyModuleRouteService() {
    }

    /**
     * Null when no provider is registered.
     */
    public static List<FamilyC> getFamiliesIncludeMySelf() {
        IFamilyModuleService service = ARouter.getInstance().navigation(IFamilyModuleService.class);
        return service == null ? null : service.getFamiliesIncludeMySelf();
    }
}
