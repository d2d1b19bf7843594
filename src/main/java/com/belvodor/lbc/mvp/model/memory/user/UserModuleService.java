/*
 * Gives other modules the token, the RTC token, the user id and the login router through the
 * shared service interfaces. The RTC token is read from CacheUtils, and the other three values
 * come from UserHelper.
 */
package com.belvodor.lbc.mvp.model.memory.user;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodor.commonsdk.provider.IPathModuleService;
import com.belvodor.commonsdk.provider.IUserModuleService;
import com.belvodor.lbc.app.utils.CacheUtils;

/**
 * ARouter registers this class under this path string, and callers look it up by that string.
 */
@Route(path = "/lbc/Data_UserInfo")
public class UserModuleService implements IUserModuleService, IPathModuleService {

    @Override
    public void init(Context context) {
    }

    @Override
    public String getTokenId() {
        return UserHelper.getInstance().getTokenId();
    }

    @Override
    public String getRtcToken() {
        return CacheUtils.INSTANCE.getRtcToken();
    }

    @Override
    public long getUserId() {
        return UserHelper.getInstance().getUserId();
    }

    @Override
    public String getLoginRouter() {
        return UserHelper.getInstance().getLoginRouter();
    }
}
