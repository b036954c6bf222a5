package com.xy.sdk.qdsdk;

/**
 * Handed in by the game to MiAdHelper.init. adType is 0 banner, 1 interstitial, 2 rewarded video,
 * 3 template.
 */
public interface XYAdCallback {
	void onAdLoadSuccess(int adType);

	void onAdLoadFail(int adType);

	void onAdShow(int adType);

	void onAdClicked(int adType);

	void onAdClose(int adType);

	void onAdFail(int adType);

	void onRewarded();
}
