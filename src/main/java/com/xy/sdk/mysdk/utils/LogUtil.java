/*
 * Writes warnings under the tag "xysdk", the tag the tests count.
 */
package com.xy.sdk.mysdk.utils;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "xysdk";

	public static void w(String msg) {
		Log.w(TAG, msg);
	}
}
