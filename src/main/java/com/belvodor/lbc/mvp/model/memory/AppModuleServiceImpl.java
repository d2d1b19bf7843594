/*
 * Router-registered service that answers both app-module and store-module queries with fixed
 * values: app 2, version code 15, and one ARGB color string used for both the default and the
 * current theme. init does nothing, so no setup order is required.
 */
package com.belvodor.lbc.mvp.model.memory;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodor.commonsdk.provider.IAppModuleService;
import com.belvodor.commonsdk.provider.IStoreModuleService;

@Route(path = "/helloHealth/Data_App_Info")
public class AppModuleServiceImpl implements IAppModuleService, IStoreModuleService {

    @Override
    public int getApp() {
        return 2;
    }

    @Override
    public int getVersionCode() {
        return 15;
    }

    @Override
    public String getDefaultThemeColor() {
        return "#ff0099ff";
    }

    @Override
    public String getThemeColor() {
        return "#ff0099ff";
    }

    /**
     * Nothing to prepare: every getter returns a constant.
     */
    @Override
    public void init(Context context) {

    }
}
