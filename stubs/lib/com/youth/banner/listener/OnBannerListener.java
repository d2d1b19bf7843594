// Stand-in for youth banner 1.4: a tap on a banner page, by its index in the images list.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
