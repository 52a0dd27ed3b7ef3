// Stand-in for the Fyber SDK (ad services are not rebuilt here): only the members the app calls.
package com.fyber.ads.banners;

public interface BannerAdListener {
    void onAdError(BannerAd banner, String error);

    void onAdLoaded(BannerAd banner);

    void onAdClicked(BannerAd banner);

    void onAdLeftApplication(BannerAd banner);
}
