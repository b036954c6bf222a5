package com.xy.misdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the example as Android does: the application, then the manifest's launcher activity, whose
 * splash ad is tapped, and then the activity it opens. Run by the README's start command only; the
 * example application comes from robolectric.properties.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {
	private static final String TAG = "launcher";

	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Log.i(TAG, "launching " + intent.getComponent().getClassName());
		Activity splash = start(intent);
		ViewGroup container = splash.findViewById(splash.getResources()
				.getIdentifier("splash_ad_container", "id", app.getPackageName()));
		Log.i(TAG, "tapping the splash ad");
		container.getChildAt(0).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		if (next == null || !ExampleMainActivity.class.getName().equals(next.getComponent().getClassName())) {
			throw new IllegalStateException("the splash did not open the main activity: " + next);
		}
		start(next);
		Log.i(TAG, "main activity reached; splash finished: " + splash.isFinishing());
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
}
