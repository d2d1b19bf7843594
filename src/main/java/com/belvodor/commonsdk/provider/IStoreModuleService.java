package com.belvodor.commonsdk.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Store (theme) data offered to other modules through ARouter.
 */
public interface IStoreModuleService extends IProvider {
    String getDefaultThemeColor();

    String getThemeColor();
}
