// Stand-in for the mediation ad SDK's load settings (ad service, not available here).
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth, imageHeight, viewWidth, viewHeight;
    private ViewGroup bannerContainer, templateContainer;
    private Activity activity;

    public void setBannerContainer(ViewGroup container) { bannerContainer = container; }
    public ViewGroup getBannerContainer() { return bannerContainer; }
    public void setTemplateContainer(ViewGroup container) { templateContainer = container; }
    public ViewGroup getTemplateContainer() { return templateContainer; }
    public void setBannerActivity(Activity activity) { this.activity = activity; }
    public void setInsertActivity(Activity activity) { this.activity = activity; }
    public void setRewardVideoActivity(Activity activity) { this.activity = activity; }
}
