// Stand-in for the Fyber SDK (ad services are not rebuilt here): an empty banner view that never
// fills; each load reports its error later on the main thread to the listener set by then.
package com.fyber.ads.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    private BannerAdListener listener;

    public BannerAdView(Activity activity) {
        super(activity);
    }

    public BannerAdView withListener(BannerAdListener listener) {
        this.listener = listener;
        return this;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdError(new BannerAd(), "No ad available");
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
