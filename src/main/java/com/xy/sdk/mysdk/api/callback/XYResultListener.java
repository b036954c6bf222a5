package com.xy.sdk.mysdk.api.callback;

import android.os.Bundle;

/**
 * Handed in by the game; MiHelper.exit calls onSuccess once the player confirms the exit.
 */
public interface XYResultListener {
	void onSuccess(Bundle bundle);
}
