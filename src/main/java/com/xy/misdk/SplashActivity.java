/*
 * Shows a full-screen ad in a layout found by resource name, then opens the activity named in
 * MiAdHelper.mainActivityName and closes itself. Ad dismissal, load or render failure, the timeout
 * and a return after a stop all end in next(), where hasPaused lets only the first call launch.
 * onStop cancels the timeout and sets hasPaused, so nothing launches while the activity is hidden;
 * onRestart clears it and proceeds.
 */
package com.xy.misdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.SplashAd;

public class SplashActivity extends Activity {
    private ViewGroup mContainer;
    /**
     * Doubles as the moved-on flag: next() sets it before launching, so later calls do nothing.
     */
    private boolean hasPaused = false;
    private static final String POSITION_ID = MiAdHelper.splashId;
    private SplashAd mSplashAd;
    private static final int AD_TIMEOUT = 5000;
    private static final int MSG_AD_TIMEOUT = 1001;
    private static final String TAG="misdk";

    /**
     * getIdentifier returns 0 for an unknown name, and a thrown exception also yields 0, so
     * callers get 0 in either case.
     */
    protected int getLayoutResId(String resName) {
        try {
            return getResources().getIdentifier(resName, "layout",
                    getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getIDResId(String name) {
        try {
            return getResources().getIdentifier(name, "id", getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The timeout advances only while the window has focus; otherwise it waits another AD_TIMEOUT.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (hasWindowFocus()) {
                next();
            } else {
                timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId("activity_splash_ad"));
        mContainer = this.findViewById(getIDResId("splash_ad_container"));
        mSplashAd = new SplashAd();
        mSplashAd.loadAndShow(mContainer, POSITION_ID, mSplashAdListener);

        // Clearing first leaves exactly one pending timeout, AD_TIMEOUT (5000 ms) after the ad
        // request.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    private SplashAd.SplashAdListener mSplashAdListener = new SplashAd.SplashAdListener() {
        @Override
        public void onAdShow() {

            Log.e(TAG,  "onAdShow");
        }

        @Override
        public void onAdClick() {
            Log.e(TAG,  "onAdClick");
        }

        @Override
        public void onAdDismissed() {
            Log.e(TAG,  "onAdDismissed");
            next();
        }
        @Override
        public void onAdLoadFailed(int i, String s) {
            Log.e(TAG,  "onAdLoadFailed" + " errorCode=" + i + ",errorMessage=" + s);
            dismissContainer();
        }

        @Override
        public void onAdLoaded() {
            Log.e(TAG,  "onAdLoaded");
        }

        @Override
        public void onAdRenderFailed() {
            Log.e(TAG,  "onAdRenderFailed");
            dismissContainer();
        }
    };

    /**
     * Failure callbacks go through runOnUiThread so next() and startActivity run on the main
     * thread whichever thread the SDK calls back on.
     */
    private void dismissContainer() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                next();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is swallowed while the ad container is visible, so the user cannot leave during the
        // ad.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mContainer.getVisibility() == View.VISIBLE) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onStop() {
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        hasPaused = false;
        // Coming back to this activity, for example after an ad click opened another screen,
        // clears the flag and moves on at once.
        next();
    }
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            if (null != mSplashAd) {
                mSplashAd.destroy();
            }
        } catch (Exception e) {
            Log.e(TAG,  "onDestroy Exception:" + e.getMessage());
        }
    }
    public void next() {
        if (!hasPaused) {
            hasPaused = true;

            // With no target configured the splash just finishes without launching anything.
            if(MiAdHelper.mainActivityName==null||MiAdHelper.mainActivityName.equals("")){
                Log.i(TAG,"pkgName未配置");
                finish();
                return;
            }


            Intent intent = new Intent();
            // The class name is resolved inside this app's own package.
            intent.setClassName(this,MiAdHelper.mainActivityName);
            startActivity(intent);
            finish();
        }
    }

}
