// Part of the stand-ins for the mediation ad SDK (ad service, not available here), shared by its
// loaders: an empty ad id is a load error, any other id loads one ad; answers come on the main
// thread. A shown ad is a plain placeholder view.
package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Consumer;

public abstract class AdStandIn {
    private final String adId;

    protected AdStandIn(String adId) {
        this.adId = adId;
    }

    public void onCreate() {
    }

    protected void answer(Runnable loaded, Consumer<MMAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adId)) {
                failed.accept(new MMAdError(-300, "empty ad id"));
            } else {
                loaded.run();
            }
        });
    }

    /** Adds a solid placeholder with white text to the container; a click on it goes to onClick. */
    public static View placeholder(ViewGroup container, String text, int color, View.OnClickListener onClick) {
        TextView view = new TextView(container.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setOnClickListener(onClick);
        container.addView(view);
        return view;
    }
}
