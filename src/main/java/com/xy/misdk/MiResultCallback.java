/*
 * Receives the login and billing outcomes that MiHelper's handler delivers to the host.
 */
package com.xy.misdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface MiResultCallback {
	void onLoginSuccess(MiAccountInfo bean);
	void onLoginFail(int resultCode, String msg);
	void onLogout();
	void inBillingResult(int resultCode, String msg);
}
