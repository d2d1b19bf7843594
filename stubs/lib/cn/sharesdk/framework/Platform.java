// Stand-in for ShareSDK: a share/login platform; client check is an installed-package check, actions complete locally (no network) on the main looper;
// host hook getShared: what the last share handed the platform.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;
    private ShareParams shared;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isClientValid() {
        String pkg = name.startsWith("Wechat") ? "com.tencent.mm"
                : "QQ".equals(name) || "QZone".equals(name) ? "com.tencent.mobileqq"
                : "SinaWeibo".equals(name) ? "com.sina.weibo" : null;
        Context c = MobSDK.getContext();
        if (pkg == null || c == null) return pkg == null;
        try {
            c.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** No account is ever stored here. */
    public void removeAccount(boolean removeCookie) {
    }

    /** There is no client to authorize through. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public void showUser(String account) {
        // Success is reported with an empty result map, so no profile fields reach the listener
        // the way ShareSDK's user info result would carry them, and failures never come through
        // onError.
        complete(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        shared = params;
        complete(ACTION_SHARE);
    }

    public ShareParams getShared() {
        return shared;
    }

    private void complete(int action) {
        PlatformActionListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, action, new HashMap<>()));
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void set(String key, Object value) {
            params.put(key, value);
        }

        public Object get(String key) {
            return params.get(key);
        }

        public void setShareType(int type) {
            set("shareType", type);
        }

        public void setText(String text) {
            set("text", text);
        }
    }
}
