// Stand-in for the mediation ad SDK's template ad (ad service, not available here). Shown, it is a
// plain placeholder view in the template container.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdError;

public class MMTemplateAd {
    private final ViewGroup container;

    public interface TemplateAdInteractionListener {
        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdLoaded();

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    MMTemplateAd(ViewGroup container) {
        this.container = container;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        AdStandIn.placeholder(container, "Template ad", Color.rgb(0x7a, 0x3e, 0x9d), v -> listener.onAdClicked());
        listener.onAdShow();
    }
}
