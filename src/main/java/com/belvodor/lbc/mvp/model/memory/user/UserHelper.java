/*
 * Keeps the signed-in user, the token and a few related strings in DataHelper storage under fixed
 * keys, and caches the user in memory as well. The single instance reloads the saved user from its
 * JSON copy when it is first created, and saveUser writes that copy back. Whether someone is
 * signed in depends only on whether a token is stored, and logout removes both the user and the
 * token.
 */
package com.belvodor.lbc.mvp.model.memory.user;

import android.text.TextUtils;

import com.belvodor.app.AppManager;
import com.belvodor.commonsdk.provider.ModuleRouteService;
import com.belvodor.http.net.HeaderCreator;
import com.belvodor.lbc.mvp.model.entity.User;
import com.belvodor.utils.DataHelper;
import com.belvodor.utils.JsonUtils;

public class UserHelper {

    private User mUser;
    private int healthTab = 0;

    /**
     * The holder class is loaded only on the first call, so the instance is built lazily and
     * exactly once.
     */
    public static UserHelper getInstance() {
        return UserHolder.INSTANCE;
    }

    private UserHelper() {
        String userData = DataHelper.getStringSF(AppManager.getInstance().getApplication(), "quick_user_info");
        // An empty or absent entry leaves mUser null, which means there is no saved user.
        if (!TextUtils.isEmpty(userData)) {
            mUser = JsonUtils.fromJson(userData, User.class);
        }
    }

    private static class UserHolder {
        private static final UserHelper INSTANCE = new UserHelper();
    }

    public void saveUser(User user) {
        // A null argument is ignored, and whatever user was held before is kept.
        if (user != null) {
            mUser = user;
            String data = JsonUtils.toJson(user);
            DataHelper.setStringSF(AppManager.getInstance().getApplication(), "quick_user_info", data);
        }
    }

    public long getUserId() {
        if (mUser == null) {

        }
        return 0;
    }

    public User getUser() {
        return mUser;
    }

    public void logout() {
        mUser = null;
        // Only the user and the token are removed; the login router and the client id stay stored.
        DataHelper.removeSF(AppManager.getInstance().getApplication(), "quick_user_info");
        DataHelper.removeSF(AppManager.getInstance().getApplication(), "token_id");
    }

    public boolean isNotLogin() {
        // A saved user with no stored token still counts as not logged in here.
        return TextUtils.isEmpty(getTokenId());
    }

    public boolean isNotLogin(boolean isLogin) {
        if (isNotLogin()) {
            // With isLogin false nothing is opened: for example, an empty token with false simply
            // returns true.
            if (isLogin) {
                ModuleRouteService.reLogin(AppManager.getInstance().getApplication());
            }
            return true;
        }
        return false;
    }

    public String getTokenId() {
        String tokenId = DataHelper.getStringSF(AppManager.getInstance().getApplication(), "token_id");
        // A stored null is turned into an empty string, so callers never get null.
        return TextUtils.isEmpty(tokenId) ? "" : tokenId;
    }

    public void saveTokenId(String tokenId) {
        DataHelper.setStringSF(AppManager.getInstance().getApplication(), "token_id", tokenId);
        // Keeps the request header builder's token in step with the stored one.
        HeaderCreator.getInstance().setTokenId(tokenId);
    }

    public String getLoginRouter() {
        String router = DataHelper.getStringSF(AppManager.getInstance().getApplication(), "login_router");
        return TextUtils.isEmpty(router) ? "" : router;
    }

    public void saveLoginRouter(String router) {
        DataHelper.setStringSF(AppManager.getInstance().getApplication(), "login_router", router);
    }

    public String getGtClientId() {
        String gtClientId = DataHelper.getStringSF(AppManager.getInstance().getApplication(), "gt_client_id");
        return TextUtils.isEmpty(gtClientId) ? "" : gtClientId;
    }

    public void setGtClientId(String clientId) {
        DataHelper.setStringSF(AppManager.getInstance().getApplication(), "gt_client_id", clientId);
    }

    public void setHealthTab(int healthTab) {
        // This value is held in memory only, so it is back to 0 whenever the process starts again.
        this.healthTab = healthTab;
    }

    public int getHealthTab() {
        return healthTab;
    }
}
