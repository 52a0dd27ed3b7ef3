// Stand-in for the Fyber SDK (ad services are not rebuilt here): the banner a listener hears of.
package com.fyber.ads.banners;

public class BannerAd {
    BannerAd() {
    }
}
