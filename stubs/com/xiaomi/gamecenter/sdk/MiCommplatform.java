// Stand-in for the game-centre SDK (sign-in and billing service, not available here). It answers on
// the main thread as the SDK does, and never reports a payment as paid.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Collections;
import java.util.UUID;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static MiCommplatform instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private MiAppInfo appInfo;
    private boolean userAgreed, loginOpen, payOpen;
    private MiAccountInfo account;
    private MiBuyInfo buyInfo;
    private RoleData roleData;

    protected MiCommplatform() {
    }

    public static void Init(Application application, MiAppInfo info, OnInitProcessListener listener) {
        instance = new MiCommplatform();
        instance.appInfo = info;
        instance.main.post(() -> {
            listener.finishInitProcess(Collections.singletonList("account"), 0);
            listener.onMiSplashEnd();
        });
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    /** Answers 0 with a new session, -18006 while a login is open, -102 without agreement or app id and key. */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (loginOpen) {
            main.post(() -> listener.finishLoginProcess(-18006, null));
            return;
        }
        loginOpen = true;
        main.post(() -> {
            loginOpen = false;
            if (!userAgreed || TextUtils.isEmpty(appInfo.getAppId()) || TextUtils.isEmpty(appInfo.getAppKey())) {
                listener.finishLoginProcess(-102, null);
                return;
            }
            account = new MiAccountInfo(UUID.randomUUID().toString());
            listener.finishLoginProcess(0, account);
        });
    }

    /** Never paid: -102 before a login, -18006 while a payment is open, else -18004 (pay page left). */
    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        if (payOpen) {
            main.post(() -> listener.finishPayProcess(-18006));
            return;
        }
        buyInfo = info;
        Log.i(TAG, "miUniPay " + info);
        payOpen = true;
        main.post(() -> {
            payOpen = false;
            listener.finishPayProcess(account == null ? -102 : -18004);
        });
    }

    public void submitRoleData(Activity activity, RoleData data) {
        roleData = data;
        Log.i(TAG, "submitRoleData " + data);
    }

    /** Answers 10001: the player confirmed the exit. */
    public void miAppExit(Activity activity, OnExitListner listener) {
        main.post(() -> listener.onExit(10001));
    }

    public void onMainActivityDestory() {
        account = null;
    }

    /** The last order handed to miUniPay, for a host to look at. */
    public MiBuyInfo getBuyInfo() {
        return buyInfo;
    }

    /** The last role report, for a host to look at. */
    public RoleData getRoleData() {
        return roleData;
    }
}
