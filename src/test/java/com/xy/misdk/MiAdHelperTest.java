/*
 * Tests MiAdHelper through the example activity. Before each test the static instance is cleared
 * and ExampleMainActivity is built, so the helper receives that activity and its logging callback.
 * ExampleProcess.received runs the main looper so that posted ad answers arrive, then returns
 * every callback line logged so far. Later calls therefore see the earlier lines again, which is
 * why the tests index into a growing list, and a bare received() call only runs the looper. Ad
 * containers are found as the last child of the activity's content view.
 */
package com.xy.misdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.xy.misdk.ExampleProcess.received;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xy.misdk.example.ExampleMainActivity;
import com.xy.sdk.mysdk.model.init.InitParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/**
 * MiAdHelper as the example game wires it: its XYAdCallback logs under the tag "example".
 */
@RunWith(RobolectricTestRunner.class)
public class MiAdHelperTest {
    private ExampleMainActivity activity;
    private MiAdHelper helper;

    /** The helper is per process; each test starts as a new process would. */
    private static MiAdHelper newProcessHelper() throws Exception {
        // Only the instance is cleared. The static splash fields keep what ExampleApplication set.
        ExampleProcess.setStatic(MiAdHelper.class, null, "instance");
        return MiAdHelper.getInstance();
    }

    @Before
    public void startMainActivity() throws Exception {
        helper = newProcessHelper();
        // setup runs onCreate, which calls init on the fresh helper with this activity and its
        // callback.
        activity = Robolectric.buildActivity(ExampleMainActivity.class).setup().get();
    }

    /** The container MiAdHelper added last to the activity's content. */
    private FrameLayout addedContainer() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // This depends on the helper's container being the last view added to the content. A view
        // added after it would be returned instead.
        return (FrameLayout) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void initAppKeepsSplashSettingsAndWarnsForEachMissingValue() {
        // These values were set by ExampleApplication.onCreate, which runs as the test application
        // before the test.
        assertEquals("example-splash", MiAdHelper.splashId);
        assertEquals(ExampleMainActivity.class.getName(), MiAdHelper.mainActivityName);
        // The call only runs the looper, so that the posted mediation init answer gets logged
        // under "xyad".
        received();
        assertEquals("mediation config init success", ShadowLog.getLogsForTag("xyad").get(0).msg);
        helper.initApp(RuntimeEnvironment.getApplication(), new InitParams());
        // Four warnings in total, all from this call. The example's fully filled params gave none,
        // and the empty ones give one warning per missing value checked.
        assertEquals(4, ShadowLog.getLogsForTag("xysdk").size());
        received();
        assertEquals("mediation config init failed-200", ShadowLog.getLogsForTag("xyad").get(1).msg);
    }

    @Test
    public void showsBeforeInitReturnWithoutCallback() throws Exception {
        MiAdHelper fresh = newProcessHelper();
        // The fresh helper never had init called, so the test only checks that no callback line
        // appears.
        fresh.showBanner("banner", 600, 90);
        fresh.showInterstitialAd("interstitial");
        fresh.showRewardAd("reward");
        assertTrue(received().isEmpty());
    }

    @Test
    public void bannerShowsAtBottomCentreInOneReusedContainer() {
        helper.showBanner("banner", 600, 90);
        received();
        FrameLayout container = addedContainer();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        helper.showBanner("banner-2", 600, 90);
        // The first show's two lines appear again, followed by the second show's two lines.
        assertEquals(Arrays.asList("onAdLoadSuccess 0", "onAdShow 0", "onAdLoadSuccess 0", "onAdShow 0"), received());
        // The second banner reuses the same container and replaces the old ad, so the container
        // holds one child.
        assertSame(container, addedContainer());
        assertEquals(1, container.getChildCount());
        assertEquals("Banner ad", ((TextView) container.getChildAt(0)).getText().toString());
        helper.showBanner("", 600, 90);
        // An empty id is a load error. It is logged as the fifth line, at index 4, and the old
        // banner is removed.
        assertEquals("onAdLoadFail 0", received().get(4));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerIsTakenAwayOnClose() {
        helper.showBanner("banner", 600, 90);
        received();
        helper.onAdClose();
        assertEquals(0, addedContainer().getChildCount());
    }

    @Test
    public void interstitialLoadsAndShowsAtOnce() {
        helper.showInterstitialAd("interstitial");
        helper.showInterstitialAd("");
        // Both load answers are posted before the first ad's show answers. That is why the failure
        // falls between load success and show.
        assertEquals(Arrays.asList("onAdLoadSuccess 1", "onAdLoadFail 1", "onAdShow 1", "onAdClose 1"), received());
    }

    @Test
    public void destroyTakesBannerAwayAndEndsInterstitial() {
        helper.showBanner("banner", 600, 90);
        helper.showInterstitialAd("interstitial");
        received();
        // There are five lines before this point: banner load and show, then interstitial load,
        // show and close. After destroy the next interstitial load fails, so that failure is line
        // index 5.
        helper.onDestory();
        assertEquals(0, addedContainer().getChildCount());
        helper.showInterstitialAd("interstitial");
        assertEquals("onAdLoadFail 1", received().get(5));
    }

    @Test
    public void interstitialVideoShowsAndCloses() {
        helper.showInterstitialVideoAd("video-interstitial");
        // Only show and close are logged here; unlike showInterstitialAd, no load line appears.
        assertEquals(Arrays.asList("onAdShow 1", "onAdClose 1"), received());
    }

    @Test
    public void rewardVideoRewardsThePlayer() {
        helper.showRewardAd("reward");
        assertEquals(Arrays.asList("onAdLoadSuccess 2", "onAdShow 2", "onRewarded", "onAdClose 2"), received());
    }

    @Test
    public void templateShowsInCentredPaddedContainer() {
        helper.showTemplateAd("template", 1080, 1920);
        assertEquals(Arrays.asList("onAdLoadSuccess 3"), received());
        FrameLayout container = addedContainer();
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(100, container.getPaddingLeft());
        assertEquals(100, container.getPaddingBottom());
        assertEquals("Template ad", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void loadErrorsReportLoadFailWithTheirType() {
        // Each empty id fails with its own ad type. Note that the interstitial video reports type
        // 1, the interstitial type.
        helper.showInterstitialVideoAd("");
        helper.showRewardAd("");
        helper.showTemplateAd("", 1080, 1920);
        assertEquals(Arrays.asList("onAdLoadFail 1", "onAdLoadFail 2", "onAdLoadFail 3"), received());
    }
}
