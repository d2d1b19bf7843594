/*
 * Sharing contract with five overloads that take either an IShareable, which supplies its content
 * when asked, or a ShareContent directly, with an optional result listener and an optional single
 * target platform.
 */
package com.belvodor.lbc.app.share;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

public interface IShare {
    void share(Context activity, IShareable shareable);

    void share(Context activity, IShareable shareable, PlatformActionListener progress);

    void share(Context activity, ShareContent content);

    void share(Context activity, ShareContent content, PlatformActionListener listener);

    void share(Context activity, ShareContent content, String platformNameToShow, PlatformActionListener listener);

}
