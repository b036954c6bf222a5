// Stand-in for the ad SDK's splash ad (ad service, not available here). A loaded ad is a plain
// placeholder view (the mediation stand-in's); a click on it answers clicked, then dismissed.
package com.miui.zeus.mimo.sdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdStandIn;

public class SplashAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ViewGroup container;
    private View view;

    public interface SplashAdListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdLoadFailed(int code, String message);

        void onAdLoaded();

        void onAdRenderFailed();
    }

    public void loadAndShow(ViewGroup container, String positionId, SplashAdListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(positionId)) {
                listener.onAdLoadFailed(-300, "empty position id");
                return;
            }
            listener.onAdLoaded();
            this.container = container;
            view = AdStandIn.placeholder(container, "Splash ad", Color.rgb(0x2e, 0x5c, 0x8a), v -> {
                listener.onAdClick();
                listener.onAdDismissed();
            });
            listener.onAdShow();
        });
    }

    public void destroy() {
        if (container != null) {
            container.removeView(view);
        }
    }
}
