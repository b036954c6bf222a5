// Stand-in for the mediation ad SDK's banner (ad service, not available here). Shown, it is a plain
// placeholder view in the banner container; destroy takes it out.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdStandIn;

public class MMBannerAd {
    private final ViewGroup container;
    private View view;

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void show(AdBannerActionListener listener) {
        view = AdStandIn.placeholder(container, "Banner ad", Color.rgb(0x1b, 0x6e, 0x3a), v -> listener.onAdClicked());
        listener.onAdShow();
    }

    public void destroy() {
        container.removeView(view);
    }
}
