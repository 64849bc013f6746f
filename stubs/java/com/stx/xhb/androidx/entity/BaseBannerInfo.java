// Stand-in for XBanner (not served by Maven Central): a banner item giving its image URL and title.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    String getXBannerUrl();

    String getXBannerTitle();
}
