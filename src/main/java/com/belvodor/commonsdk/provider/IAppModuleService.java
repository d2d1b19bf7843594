package com.belvodor.commonsdk.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * App module data offered to other modules through ARouter (navigation(IAppModuleService.class)).
 */
public interface IAppModuleService extends IProvider {
    int getApp();

    int getVersionCode();
}
