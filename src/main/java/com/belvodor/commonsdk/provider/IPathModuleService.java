package com.belvodor.commonsdk.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Route paths the app module registers for the others, e.g. its login page.
 */
public interface IPathModuleService extends IProvider {
    String getLoginRouter();
}
