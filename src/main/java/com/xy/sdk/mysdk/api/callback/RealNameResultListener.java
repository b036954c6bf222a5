package com.xy.sdk.mysdk.api.callback;

/**
 * Handed in by the game to MiHelper.realName.
 */
public interface RealNameResultListener {
	void onRealNameResult(boolean isRealName, boolean isAdult, int age);
}
