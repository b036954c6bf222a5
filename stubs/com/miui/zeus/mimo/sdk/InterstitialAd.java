// Stand-in for the ad SDK's interstitial ad (ad service, not available here). Shown, it answers shown
// then closed; after destroy it loads nothing.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public interface InterstitialAdLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int code, String message);
    }

    public interface InterstitialAdInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdClosed();

        void onRenderFail(int code, String message);

        void onVideoStart();

        void onVideoEnd();

        void onVideoPause();

        void onVideoResume();
    }

    public void loadAd(String positionId, InterstitialAdLoadListener listener) {
        main.post(() -> {
            if (destroyed) {
                listener.onAdLoadFailed(-400, "ad destroyed");
            } else if (TextUtils.isEmpty(positionId)) {
                listener.onAdLoadFailed(-300, "empty position id");
            } else {
                listener.onAdLoadSuccess();
            }
        });
    }

    /**
     * The activity is ignored and nothing is displayed; the real SDK shows the ad over that
     * activity and reports it closed only after the player closes it.
     */
    public void show(Activity activity, InterstitialAdInteractionListener listener) {
        main.post(() -> {
            listener.onAdShow();
            listener.onAdClosed();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
