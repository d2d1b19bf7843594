// Stand-in for ShareSDK OnekeyShare: no platform grid; show() shares to the set platform (default Wechat) and reports to the callback.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform = "Wechat";
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    /** There is no client to authorize through. */
    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String name) {
        platform = name;
    }

    public void setTitle(String title) {
        params.set("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.set("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImagePath(String imagePath) {
        params.set("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.set("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.set("url", url);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    /** No editing page is shown either way. */
    public void setSilent(boolean silent) {
    }

    public void show(Context context) {
        Platform p = ShareSDK.getPlatform(platform);
        if (customizeCallback != null) customizeCallback.onShare(p, params);
        p.setPlatformActionListener(callback);
        p.share(params);
    }
}
