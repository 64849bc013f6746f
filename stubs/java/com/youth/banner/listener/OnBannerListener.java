// Stand-in for Youth Banner 1.x (not served by Maven Central): told the position of a clicked banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
