/*
 * Implements IShare on top of ShareSDK's one-key share panel. Every share overload funnels into
 * the four-argument version, which fills an OnekeyShare from a ShareContent and shows the panel,
 * optionally limited to one platform. A shareable is asked for its content first, and null content
 * is logged and skipped. Separate helpers log in through a platform's user query and check whether
 * a platform reports a valid client.
 */
package com.belvodor.lbc.app.share;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import timber.log.Timber;

public class CommonShare implements IShare {

    @Override
    public void share(Context context, IShareable shareable) {
        share(context, shareable, null);
    }

    @Override
    public void share(Context context, IShareable shareable, PlatformActionListener progress) {
        // The content is fetched once, then passed on.
        ShareContent content = shareable.getShareContent();
        if (content != null)
            share(context, content, progress);
        else
            Timber.e("The shareable return a null object");
    }

    @Override
    public void share(Context context, ShareContent content) {
        share(context, content, null);
    }

    @Override
    public void share(Context context, ShareContent content, PlatformActionListener listener) {
        // A null platform name means setPlatform is never called on the panel.
        share(context, content, null, listener);
    }

    @Override
    public void share(Context context, ShareContent content, String platformNameToShow, PlatformActionListener listener) {
        if (content == null) {
            Timber.e("The shareContent is null");
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (platformNameToShow != null) {
            oks.setPlatform(platformNameToShow);
        }
        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ空间和
        // QQ、Linkedin使用此字段
        oks.setTitle(content.getTitle());
        // titleUrl是标题的网络链接，仅在Linkedin、人人网和QQ空间使用
        oks.setTitleUrl(content.getUrl());

        // text是分享文本，所有平台都需要这个字段
        oks.setText(content.getText());
        // For local content, the image string is used as a file path; otherwise it is set as a
        // URL.
        if(content.isFromLocal()){
            oks.setImagePath(content.getImageUrl());
        }else{
            oks.setImageUrl(content.getImageUrl());
        }
        oks.setUrl(content.getUrl());
        // Without a listener, no callback is set on the panel.
        if(listener!=null){
            oks.setCallback(listener);
        }
        // Called for the chosen platform before sending, so per-platform changes go here.
        oks.setShareContentCustomizeCallback((platform, paramsToShare) -> {
            int type = content.getShareType();
            // A share type of zero or less falls back to a webpage share, e.g. 0 becomes
            // Platform.SHARE_WEBPAGE, while a positive type is kept.
            paramsToShare.setShareType(type > 0 ? type : Platform.SHARE_WEBPAGE);
            // For SinaWeibo, the link is appended to the text after a space, e.g. text "Hi" and
            // url U become "Hi U".
            if ("SinaWeibo".equals(platform.getName())) {
                paramsToShare.setText(content.getText() + " " + content.getUrl());
            }
        });

        // 启动分享GUI
        oks.setSilent(false);
        oks.show(context);
    }

    public void loginByPlatform(Activity activity, String platformName, PlatformActionListener callback) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // When the client is not valid, the method returns without touching the callback, so the
        // caller hears nothing.
        if (!platform.isClientValid()) {
            return;
        }
        // Removing the stored account forces authorization again instead of reusing a cached
        // login.
        platform.removeAccount(true);
        platform.SSOSetting(false);
        if(callback!=null){
            platform.setPlatformActionListener(callback);
        }
        // A null account asks for the authorized user's own profile, and the outcome arrives
        // through the platform listener.
        platform.showUser(null);
    }

    public boolean sharePlatformValid(String platformName) {
        // Same client validity check that loginByPlatform uses as its guard.
        return ShareSDK.getPlatform(platformName).isClientValid();
    }
}
