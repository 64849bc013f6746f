// Stand-in for XBanner (not served by Maven Central): a banner item giving its image URL and title.
package com.stx.xhb.androidx.e;

public interface a_2 {
    String getXBannerUrl();

    String getXBannerTitle();
}
