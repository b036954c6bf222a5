/*
 * Registers the activity with both helpers in onCreate: MiHelper gets a callback for login, logout
 * and billing results, and MiAdHelper gets one for ad events. Every callback only writes a line
 * under the tag "example", and MiHelperTest and MiAdHelperTest read those lines back as their
 * results. onDestroy releases both helpers before the activity itself is torn down.
 */
package com.xy.misdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xy.misdk.MiAdHelper;
import com.xy.misdk.MiHelper;
import com.xy.misdk.MiResultCallback;
import com.xy.sdk.qdsdk.XYAdCallback;

/**
 * The game's main activity: hands itself and logging callbacks to both helpers.
 */
public class ExampleMainActivity extends Activity {
	private static final String TAG = "example";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ExampleProcess.received drops the first "example" line, so this message must stay the
		// first one logged under the tag; otherwise the tests would lose a real callback line.
		Log.i(TAG, "main activity created");
		MiHelper.getInstance().init(this, this, new MiResultCallback() {
			@Override
			public void onLoginSuccess(MiAccountInfo bean) {
				// The session id is logged so that MiHelperTest can check its form, which is 36
				// characters of hex digits and dashes.
				Log.i(TAG, "onLoginSuccess " + bean.getSessionId());
			}

			@Override
			public void onLoginFail(int resultCode, String msg) {
				Log.i(TAG, "onLoginFail " + resultCode + " " + msg);
			}

			@Override
			public void onLogout() {
				Log.i(TAG, "onLogout");
			}

			@Override
			public void inBillingResult(int resultCode, String msg) {
				Log.i(TAG, "inBillingResult " + resultCode + " " + msg);
			}
		});
		MiAdHelper.getInstance().init(this, this, new XYAdCallback() {
			@Override
			public void onAdLoadSuccess(int adType) {
				Log.i(TAG, "onAdLoadSuccess " + adType);
			}

			@Override
			public void onAdLoadFail(int adType) {
				Log.i(TAG, "onAdLoadFail " + adType);
			}

			@Override
			public void onAdShow(int adType) {
				Log.i(TAG, "onAdShow " + adType);
			}

			@Override
			public void onAdClicked(int adType) {
				Log.i(TAG, "onAdClicked " + adType);
			}

			@Override
			public void onAdClose(int adType) {
				Log.i(TAG, "onAdClose " + adType);
			}

			@Override
			public void onAdFail(int adType) {
				Log.i(TAG, "onAdFail " + adType);
			}

			@Override
			public void onRewarded() {
				Log.i(TAG, "onRewarded");
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The helpers are released while the activity still exists. MiHelperTest expects that
		// destroying this activity ends the SDK login, so a later pay reports that the player is
		// not logged in.
		MiHelper.getInstance().onDestroy();
		MiAdHelper.getInstance().onDestory();
		super.onDestroy();
	}
}
