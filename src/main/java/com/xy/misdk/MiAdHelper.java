/*
 * Wraps a mediation ad SDK behind one lazily created singleton and reports each ad's progress to
 * an XYAdCallback using an integer type code. The codes are 0 for banner, 1 for both the plain and
 * the full-screen video interstitial, 2 for reward video and 3 for template ads. initApp starts
 * the SDK with the Application, and init then supplies the Activity, Context and callback that
 * every show method reads. Each public show method loads one ad, and on success its load listener
 * stores the ad and at once calls the matching private show step, so loading and displaying happen
 * in one call. Loaded ads pass between listener and show step through MutableLiveData holders that
 * are cleared once the ad appears, while onDestory and bannerDismiss destroy what plain fields
 * still hold.
 */
package com.xy.misdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.xy.sdk.mysdk.model.init.InitParams;
import com.xy.sdk.mysdk.utils.LogUtil;
import com.xy.sdk.qdsdk.XYAdCallback;

import java.util.List;

public class MiAdHelper {
    /**
     * Log tag used by some of the messages; the others pass the same literal "xyad" directly.
     */
    private static String TAG = "xyad";
    /**
     * The single shared helper, set by create on first use and never reset, so all callers share
     * the activity, callback and ad state below.
     */
    private static MiAdHelper instance;

    private Activity activity;
    private Context context;
    /**
     * Banner taken from the latest successful banner load. showBannerAd reads it, and
     * bannerDismiss and onDestory destroy it.
     */
    private MMBannerAd mBannerAd;
    /**
     * Hands the loaded reward ad from the load listener to rewardAdShow; its onAdShown sets it
     * back to null.
     */
    private MutableLiveData<MMRewardVideoAd> mMRewardVideoAd;
    /**
     * Plain interstitial, created on the first showInterstitialAd call and reused for every later
     * load, whatever id is passed.
     */
    private InterstitialAd mInterstitialAd;

    private MutableLiveData<MMFullScreenInterstitialAd> mFullInterstitialAd;
    /**
     * Each of the three error holders records the last load error of its ad kind, or a -100 error
     * when the SDK reported success but handed back no ad.
     */
    private MutableLiveData<MMAdError> mAdError;
    private MutableLiveData<MMAdError> mErrorTemplateAd;
    private MutableLiveData<MMAdError> mVideoAdError;
    private MutableLiveData<MMTemplateAd> mFullTemplateAd;
    /**
     * Last full-screen interstitial that loaded, kept outside the LiveData so it can still be
     * destroyed after it has been shown.
     */
    private MMFullScreenInterstitialAd mmFullScreenInterstitialAd =null;

    private MMAdRewardVideo mAdRewardVideo;
    private MMAdFullScreenInterstitial mAdFullScreenInterstitial;
    private MMAdBanner mAdBanner;
    /**
     * Centered container for template ads, added to the activity's content once and reused
     * afterwards.
     */
    private FrameLayout mContainer;
    private MMAdTemplate mAdTemplate;

    /**
     * Receiver of every load, show, click, close, fail and reward event. It is set by init, and
     * every listener below calls it without a null check.
     */
    private XYAdCallback callback;
    protected Application app;

    /**
     * Both statics are copied from InitParams by initApp. They may be null, because the checks
     * there only log a warning.
     */
    protected static String mainActivityName="";
    protected static String splashId="";

    /**
     * Bottom-centered banner container, added to the activity's content on the first showBanner
     * call.
     */
    ViewGroup adFrameLayout;

    /**
     * Checks instance again inside the class lock, so two threads racing past the null test in
     * getInstance still end up sharing one object.
     */
    private static MiAdHelper create(){
        synchronized (MiAdHelper.class){
            if (instance==null){
                instance=new MiAdHelper();
            }
            return instance;
        }
    }

    /**
     * Skips the lock once instance is set, and goes through create only while it is still null.
     */
    public static MiAdHelper getInstance(){
        return instance == null ? create() : instance;
    }

    /**
     * SDK初始化接口，加载配置
     */
    public void initApp(Application app,InitParams params) {
        // Missing or empty settings only produce warnings; the SDK is initialized below with
        // whatever values were given, including null.
        splashId = params.getSplashId();
        mainActivityName=params.getMainActivityName();
        //初始化配置
        this.app = app;
        if(splashId==null||splashId.equals("")){
            LogUtil.w("开屏id未配置");
        }
        if(mainActivityName==null||mainActivityName.equals("")){
            LogUtil.w("游戏主activity路径未配置");
        }
        if(params.getGuangAppid()==null||params.getGuangAppid().equals("")){
            LogUtil.w("小米广告appId未配置");
        }
        if(params.getGameName()==null||params.getGameName().equals("")){
            LogUtil.w("游戏名称未配置");
        }
        // Starts the SDK with debug and staging both off. The listener only logs the outcome, so a
        // failed config init does not stop the show methods from being called.
        MiMoNewSdk.init(app, params.getGuangAppid(), params.getGameName(),
                new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess(){
                        Log.d(TAG, "mediation config init success");
                    }

                    public void onFailed(int errorCode) {
                        Log.d(TAG, "mediation config init failed" + errorCode);
                    }
                });
    }

    /**
     * Must run before any show method. showBanner, showInterstitialAd and showRewardAd return
     * early while activity is still null, and every listener needs the callback stored here.
     */
    public void init(Activity mActivity, Context mContext, XYAdCallback xyAdCallback) {
        callback = xyAdCallback;
        activity = mActivity;
        context = mContext;
    }

    /**
     * mi横幅广告
     */
    public void showBanner(String bannerId, int bannerViewConWidth, int bannerHeight) {
        // Both size arguments are ignored here; the banner size comes from the fixed config below.
        Log.i("xyad", "miAdsdk--->" + activity);
        if (activity == null) {
            Log.i("xyad", "ad init fail");
            return;
        }
        // The banner views are created and attached on the UI thread because they join the
        // activity's view tree.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new banner loader is built for each call, so bannerId can differ from call to
                // call.
                mAdBanner= new MMAdBanner(context, bannerId);
                mAdBanner.onCreate();
                // The container is created once, wrapping its content and docked at bottom center;
                // later banners reuse it.
                if (adFrameLayout == null) {
                    adFrameLayout = new FrameLayout(context);
                    FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    flp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    activity.addContentView(adFrameLayout, flp);
                }
                // Destroys the previous banner and clears its views before the next one loads into
                // the same container.
                bannerDismiss();
                adFrameLayout.removeAllViews();
                // Fixed sizes: a 640x320 image inside a 600x90 view, placed in the shared
                // container.
                MMAdConfig adConfig = new MMAdConfig();
                adConfig.supportDeeplink = true;
                adConfig.imageWidth = 640;
                adConfig.imageHeight = 320;
                adConfig.viewWidth = 600;
                adConfig.viewHeight = 90;
                adConfig.setBannerContainer(adFrameLayout);
                adConfig.setBannerActivity(activity);
                mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
                    @Override
                    public void onBannerAdLoaded(List<MMBannerAd> list) {
                        // Only the first banner in the list is used. An empty or null list reports
                        // neither success nor failure.
                        if (list != null && list.size() > 0) {
                            mBannerAd = list.get(0);
                            callback.onAdLoadSuccess(0);
                            showBannerAd();
                        }
                    }

                    @Override
                    public void onBannerAdLoadError(MMAdError mmAdError) {
                        callback.onAdLoadFail(0);
                        LogUtil.w("onAdLoadFailed-->" + mmAdError.errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Must only run after mBannerAd has been set by a successful load; it maps the banner's show,
     * click, dismiss and render-failure events to type 0.
     */
    protected void showBannerAd() {
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                callback.onAdShow(0);
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked(0);
            }

            @Override
            public void onAdDismissed() {
                callback.onAdClose(0);
            }

            @Override
            public void onAdRenderFail(int code, String message) {
                callback.onAdFail(0);
                LogUtil.w("banner onRenderFail" + code + "/" + message);
            }
        });
    }

    /**
     * mi插屏广告
     */
    public void showInterstitialAd(String interstitialId) {
        // The same early return as showBanner when init has not supplied an activity.
        if (activity == null) {
            Log.i("xyad", "ad init fail");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd == null) {
                    mInterstitialAd = new InterstitialAd();
                }
                mInterstitialAd.loadAd(interstitialId, new InterstitialAd.InterstitialAdLoadListener() {
                    @Override
                    public void onAdLoadSuccess() {
                        callback.onAdLoadSuccess(1);
                        // The ad is shown straight from the load listener, so nothing stays cached
                        // for a later show.
                        showInterstitial(mInterstitialAd);
                    }

                    @Override
                    public void onAdLoadFailed(int code, String message) {
                        LogUtil.w("onAdLoadFailed-->" + code + "/" + message);
                        callback.onAdLoadFail(1);
                    }
                });
            }
        });
    }

    /**
     * Maps the interstitial's events to type 1; a render failure is logged and reported as
     * onAdFail(1).
     */
    protected void showInterstitial(InterstitialAd ad) {
        ad.show(activity, new InterstitialAd.InterstitialAdInteractionListener() {
            @Override
            public void onAdClick() {
                callback.onAdClicked(1);
            }

            @Override
            public void onAdShow() {
                callback.onAdShow(1);
            }

            @Override
            public void onAdClosed() {
                callback.onAdClose(1);
            }

            @Override
            public void onRenderFail(int code, String message) {
                LogUtil.w("onRenderFail-->" + code + "/" + message);
                callback.onAdFail(1);
            }

            // The video start and end are not reported; onAdShow and onAdClosed already are.
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoEnd() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoResume() {

            }
        });
    }

    /**
     * mi插屏视频广告
     */
    public void showInterstitialVideoAd(String interstitialId) {
        // The loader is created with the first interstitialId only, and later ids reuse it. Unlike
        // the other show methods, this one neither checks activity nor switches to the UI thread.
        if (mAdFullScreenInterstitial == null) {
            mAdFullScreenInterstitial = new MMAdFullScreenInterstitial(context, interstitialId);
        }
        if (mFullInterstitialAd == null) {
            mFullInterstitialAd = new MutableLiveData<>();
        }
        if (mAdError == null) {
            mAdError = new MutableLiveData<>();
        }
        // onCreate runs on every call, not only when the loader is first created.
        mAdFullScreenInterstitial.onCreate();

        // Full-screen portrait size of 1080x1920 for both the image and the view.
        MMAdConfig interstitialConfig = new MMAdConfig();
        interstitialConfig.supportDeeplink = true;
        interstitialConfig.imageHeight = 1920;
        interstitialConfig.imageWidth = 1080;
        interstitialConfig.viewWidth = 1080;
        interstitialConfig.viewHeight = 1920;
        interstitialConfig.setInsertActivity(activity);
        mAdFullScreenInterstitial.load(interstitialConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.i("xyad", "onAdLoadFail:-100/ad="+mmFullScreenInterstitialAd);
                // A success callback that delivers a null ad is treated as a load failure with
                // code -100, so the caller still sees onAdLoadFail(1).
                if (mmFullScreenInterstitialAd == null) {
                    mAdError.setValue(new MMAdError(-100));
                    callback.onAdLoadFail(1);
                    Log.i(TAG, "onAdLoadFail:-100/ad="+mmFullScreenInterstitialAd);
                    return;
                }
                // Must be set before showInterstitialVideo, which reads the ad back through
                // getValue.
                mFullInterstitialAd.setValue(mmFullScreenInterstitialAd);
                // Kept in a plain field as well, so that onDestory can still reach the ad after
                // the LiveData has been cleared on show. The ad it held before is destroyed.
                if (MiAdHelper.this.mmFullScreenInterstitialAd != null) {
                    MiAdHelper.this.mmFullScreenInterstitialAd.onDestroy();
                }
                MiAdHelper.this.mmFullScreenInterstitialAd = mmFullScreenInterstitialAd;
                showInterstitialVideo();
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Log.i("xyad", "onAdLoadFail:" + mmAdError.errorMessage + "/" + mmAdError.errorCode);
                // The SDK's own error is stored as the last interstitial error before the caller
                // is told of the failure.
                mAdError.setValue(mmAdError);
                callback.onAdLoadFail(1);
            }
        });
    }

    /**
     * Depends on mFullInterstitialAd holding a loaded ad, so it is only called from the load
     * listener just after the value is set.
     */
    private void showInterstitialVideo() {
        mFullInterstitialAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // Clears the holder once the ad is on screen; the plain field still keeps it for
                // onDestory.
                mFullInterstitialAd.setValue(null);
                Log.i(TAG, "onAdShown");
                callback.onAdShow(1);
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                callback.onAdClicked(1);
            }

            // Video completion and skipping are only logged; for type 1 the caller hears only
            // about show, click, close and render failure.
            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.i(TAG, "onAdVideoComplete");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                callback.onAdClose(1);
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.i(TAG, "onAdVideoSkipped");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                callback.onAdFail(1);
            }
        });
        // The listener is attached before showAd, so no event from this display is missed.
        mFullInterstitialAd.getValue().showAd(activity);
    }

    /**
     * mi激励视频广告
     */
    public void showRewardAd(String videoId) {
        // Returns early, like the banner and interstitial methods, when init has not set activity.
        if (activity == null) {
            Log.i("xyad", "ad init fail");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reward loader is created with the first videoId and onCreate runs once;
                // later calls reuse it even when they pass another id.
                if (mAdRewardVideo == null) {
                    mAdRewardVideo = new MMAdRewardVideo(context, videoId);
                    mAdRewardVideo.onCreate();
                }
                if (mMRewardVideoAd == null) {
                    mMRewardVideoAd = new MutableLiveData<>();
                }
                if (mVideoAdError == null) {
                    mVideoAdError = new MutableLiveData<>();
                }
                // Reward video uses the same full-screen portrait size of 1080x1920 as the
                // full-screen interstitial.
                MMAdConfig adConfig = new MMAdConfig();
                adConfig.supportDeeplink = true;
                adConfig.imageHeight = 1920;
                adConfig.imageWidth = 1080;
                adConfig.viewWidth = 1080;
                adConfig.viewHeight = 1920;
                adConfig.setRewardVideoActivity(activity);
                mAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
                    @Override
                    public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                        // A null ad becomes a -100 error and onAdLoadFail(2); a real ad is stored
                        // and then shown at once.
                        if (mmRewardVideoAd != null) {
                            mMRewardVideoAd.setValue(mmRewardVideoAd);
                            callback.onAdLoadSuccess(2);
                            rewardAdShow();
                        } else {
                            mVideoAdError.setValue(new MMAdError(-100));
                            callback.onAdLoadFail(2);
                            Log.i("xyad", "onAdLoadFailed-->ad is null");
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                        mVideoAdError.setValue(mmAdError);
                        callback.onAdLoadFail(2);
                        Log.i("xyad", "onAdLoadFailed-->" + mmAdError.errorCode + "/" + mmAdError.errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Reads the ad that the load listener just stored, attaches the listener and then shows it in
     * the activity.
     */
    private void rewardAdShow() {
        Log.i("xyad", "mmReward:" + mMRewardVideoAd.getValue());
        mMRewardVideoAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {

            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                // Once shown, the ad is no longer kept in the holder.
                mMRewardVideoAd.setValue(null);
                Log.i("xyad", "onAdShown");
                callback.onAdShow(2);
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                Log.i("xyad", "onAdClicked");
                callback.onAdClicked(2);
            }

            // An error during display is reported as onAdFail(2), which is separate from the load
            // failures reported earlier.
            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                callback.onAdFail(2);
                Log.i("xyad", "onAdFailed-->" + mmAdError.errorCode + "/" + mmAdError.errorMessage);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                Log.i("xyad", "onAdVideoComplete");
                // The reward is granted once, by onAdReward.
            }


            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                // Closing is reported whether or not a reward was granted; the caller tells the
                // two apart by whether onRewarded came first.
                callback.onAdClose(2);
                Log.i("xyad", "onAdClosed");
            }


            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                // The caller's only reward signal; completing or skipping the video does not call
                // it.
                callback.onRewarded();
                Log.i("xyad", "onAdReward");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                Log.i("xyad", "onAdVideoSkipped");

            }
        });
        mMRewardVideoAd.getValue().showAd(activity);
    }

    /**
     * mi无icon模版全屏广告
     */
    public void showTemplateAd(String templateId, int templateAdWidth, int templateAdHeight) {
        ((Activity) context).runOnUiThread(new Runnable() {
            // The template work runs on the UI thread through context cast to Activity, so this
            // method expects init to have been given an Activity as its Context.
            @Override
            public void run() {
                // The template loader is created once with the first templateId, and later ids
                // are ignored.
                if (mAdTemplate == null) {
                    mAdTemplate = new MMAdTemplate(context, templateId);
                    mAdTemplate.onCreate();
                }
                if (mFullTemplateAd == null) {
                    mFullTemplateAd = new MutableLiveData<>();
                }
                if (mErrorTemplateAd == null) {
                    mErrorTemplateAd = new MutableLiveData<>();
                }
                // The container is added once at the center of the content view, wrapping its
                // content.
                if (mContainer == null) {
                    mContainer = new FrameLayout(context);
                    FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    flp.gravity = Gravity.CENTER;
                    activity.addContentView(mContainer, flp);
                }
                // Only the image size is set for templates; the 100 pixel padding on every side is
                // applied each time the method runs.
                MMAdConfig adConfig = new MMAdConfig();
                adConfig.imageHeight = 1920;
                adConfig.imageWidth = 1080;
                mContainer.setPadding(100, 100, 100, 100);
                adConfig.setTemplateContainer(mContainer);
                mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
                    @Override
                    public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                        // The first template ad is used. A null or empty list is stored as a -100
                        // error and reported as onAdLoadFail(3).
                        if (list != null && list.size() > 0) {
                            mFullTemplateAd.setValue(list.get(0));
                            callback.onAdLoadSuccess(3);
                            templateAdShow();
                        } else {
                            mErrorTemplateAd.setValue(new MMAdError(-100));
                            Log.i("xyad", "onAdLoadFailed=");
                            callback.onAdLoadFail(3);
                        }

                    }

                    @Override
                    public void onTemplateAdLoadError(MMAdError mmAdError) {
                        // The SDK's error is kept as the last template error before the failure is
                        // reported.
                        mErrorTemplateAd.setValue(mmAdError);
                        Log.i("xyad", "onAdLoadFailed=" + mmAdError.errorCode + "/" + mmAdError.errorMessage);
                        callback.onAdLoadFail(3);
                    }
                });
            }
        });
    }

    /**
     * Clears the stored ad once it is shown and reports a failure as onAdFail(3). No show, click or
     * close events are sent to the callback for type 3.
     */
    private void templateAdShow() {
        mFullTemplateAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdRenderFailed() {
                // Render failures and display errors both come out as onAdFail(3), so the caller
                // cannot tell them apart.
                callback.onAdFail(3);
            }

            @Override
            public void onError(MMAdError mmAdError) {
                Log.e("xyad", "code = " + mmAdError.errorCode + "msg = " + mmAdError.errorMessage);
                callback.onAdFail(3);
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdShow() {
                mFullTemplateAd.setValue(null);
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {

            }

        });
    }

    /**
     * Looks the name up among drawables in the activity's package through the context's resources.
     * Any exception is printed and gives 0, which is also what getIdentifier returns when no such
     * drawable exists.
     */
    protected int getDrawableResId(String resName) {
        try {
            return context.getResources().getIdentifier(resName, "drawable", activity.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Closes only the banner; interstitial, reward and template ads are not touched.
     */
    public void onAdClose() {
        bannerDismiss();
    }

    /**
     * Destroys the banner, the plain interstitial and the last full-screen interstitial (earlier
     * ones are destroyed as the next loads). Reward and template objects are not released here.
     */
    public void onDestory() {
        // Each destroy is guarded by a null check, so this can run before any ad was ever loaded.
        if (mBannerAd!=null){
            mBannerAd.destroy();
        }
        if (mInterstitialAd!=null){
            mInterstitialAd.destroy();
        }
        if (mmFullScreenInterstitialAd!=null){
            mmFullScreenInterstitialAd.onDestroy();
        }
    }

    /**
     * Destroys the current banner ad if there is one. It is called by showBanner before each new
     * load and by onAdClose.
     */
    public void bannerDismiss(){
        if (mBannerAd!=null){
            mBannerAd.destroy();
        }
    }
}
