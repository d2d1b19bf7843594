package com.belvodor.commonsdk.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Logged-in user data offered to other modules through ARouter (navigation(IUserModuleService.class)).
 */
public interface IUserModuleService extends IProvider {
    String getTokenId();

    String getRtcToken();

    long getUserId();
}
