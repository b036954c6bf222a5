/*
 * Tests SplashActivity as the manifest's launcher. launch starts the activity from the package's
 * launch intent and runs the main looper, so the posted splash ad is placed in its container. Each
 * test then takes one way out: a tap, the five-second timeout, a return from the background, or a
 * load failure. It checks that the main activity starts exactly once and the splash finishes. The
 * splash settings come from MiAdHelper's static fields, which ExampleApplication fills and which
 * two tests overwrite before launch.
 */
package com.xy.misdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.xy.misdk.example.ExampleMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ActivityController<SplashActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.xy.misdk");
        // Fails early if the manifest's launcher is not SplashActivity.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static ViewGroup container(SplashActivity activity) {
        return activity.findViewById(activity.getIDResId("splash_ad_container"));
    }

    private static void assertOpenedMainOnce(SplashActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // Each getNextStartedActivity call takes one intent off the queue, so the null that
        // follows proves there was no second start.
        assertEquals(ExampleMainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappedSplashAdOpensMainActivity() {
        SplashActivity activity = launch().get();
        ViewGroup container = container(activity);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertOpenedMainOnce(activity);
    }

    @Test
    public void mainActivityOpensOnlyOnceWhateverComesNext() {
        ActivityController<SplashActivity> controller = launch();
        // Window focus, two taps and the full five seconds each give a chance to open the main
        // activity again, yet it must open only once.
        controller.windowFocusChanged(true);
        container(controller.get()).getChildAt(0).performClick();
        container(controller.get()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertOpenedMainOnce(controller.get());
    }

    @Test
    public void timeoutOpensMainActivityAfterFiveSeconds() {
        SplashActivity activity = launch().windowFocusChanged(true).get();
        // At 4000 ms nothing has started. Another 1000 ms reaches 5000 ms, and only then does the
        // main activity open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertOpenedMainOnce(activity);
    }

    @Test
    public void returnFromBackgroundOpensMainActivity() {
        ActivityController<SplashActivity> controller = launch();
        // While the splash is stopped, even five full seconds do not open the main activity.
        // restart then opens it at once.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.restart();
        assertOpenedMainOnce(controller.get());
    }

    /** A sandbox of its own, so that SplashActivity reads the empty splash id when it is loaded. */
    @Test
    @Config(instrumentedPackages = "com.xy.misdk.emptysplashid")
    public void loadFailureOpensMainActivity() {
        MiAdHelper.splashId = "";
        SplashActivity activity = launch().get();
        assertEquals(0, container(activity).getChildCount());
        assertOpenedMainOnce(activity);
    }

    @Test
    public void withoutMainActivityNameSplashOnlyFinishes() {
        // With an empty name there is nothing to start, but the tap still finishes the splash.
        MiAdHelper.mainActivityName = "";
        SplashActivity activity = launch().get();
        container(activity).getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backIsSwallowedWhileAdShows() {
        SplashActivity activity = launch().get();
        // A full back press, down and then up, does not finish the splash while the ad is shown.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }
}
