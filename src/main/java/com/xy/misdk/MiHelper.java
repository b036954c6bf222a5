/*
 * Bridges the host SDK to the MiCommplatform game service: initApp registers the app credentials
 * at application start, and init stores the callback, context and activity and reports user
 * agreement. Later calls start login, payment, role reporting and exit. Login and payment results
 * arrive on SDK listeners, are turned into message codes and sent to ResultHandler, which
 * translates them into MiResultCallback calls. The account info and the last accepted role data
 * are kept between calls, so pay reads what submitRoleData stored.
 */
package com.xy.misdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.RoleData;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xy.sdk.mysdk.api.callback.RealNameResultListener;
import com.xy.sdk.mysdk.api.callback.XYResultListener;
import com.xy.sdk.mysdk.model.init.InitParams;
import com.xy.sdk.mysdk.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin wrapper over MiCommplatform. SDK results are posted to ResultHandler, which is bound to the
 * looper of the thread that first builds the instance, and handed to the MiResultCallback set in
 * init.
 */
public class MiHelper {

	private static MiHelper instance;
	public MiResultCallback callback;
	public Context context;
	public Activity activity;
	/**
	 * Static and set only by a successful login; submitRoleData refuses to run while it is null,
	 * and it is the value handed to onLoginSuccess.
	 */
	private static MiAccountInfo accountInfo;
	private String session;
	public static final int MSG_REPEATPAY = 10000;
	public static final int MSG_UNREPEATPAY = 20000;
	/**
	 * The login codes 30000, 40000 and 70000 lie outside the payment codes the handler matches (0,
	 * -12, -18003, -18004, -18006, -102), so both kinds of result can share one switch.
	 */
	public static final int MSG_LOGIN_SUCCESS = 30000;
	public static final int MSG_LOGIN_FAILED = 40000;
	public static final int MSG_DO_NOT_REPEAT_OPERATION = 70000;
	private Handler handler = new ResultHandler();

	/**
	 * Set from the init listener's onMiSplashEnd callback.
	 */
	public static boolean miSplashEnd = false;

	private static MiHelper create() {
		// The lock makes the null check and construction one step, so concurrent first calls to
		// getInstance still share a single object.
		synchronized (MiHelper.class) {
			if (instance == null) {
				instance = new MiHelper();
			}
		}
		return instance;
	}

	public static MiHelper getInstance() {
		if (instance == null) {
			instance = create();
		}
		return instance;
	}

	public void initApp(Application application, InitParams initParams) {
		// A missing appid or appkey is only logged; initialization still goes ahead with the null
		// or empty value.
		if (initParams.getAppid() == null || initParams.getAppid().equals("")) {
			LogUtil.w("小米渠道appid未配置");
		}

		if (initParams.getAppkey() == null || initParams.getAppkey().equals("")) {
			LogUtil.w("小米渠道appkey未配置");
		}

		MiAppInfo info = new MiAppInfo();
		info.setAppId(initParams.getAppid());
		info.setAppKey(initParams.getAppkey());
		MiCommplatform.Init(application, info, new OnInitProcessListener() {
			@Override
			public void finishInitProcess(
					List<String> loginMethods, int gameConfig) {
				Log.i("misdk", "mi app Init success");
			}

			@Override
			public void onMiSplashEnd() {
				miSplashEnd=true;
			}
		});
	}

	/**
	 * Must run before login, pay, submitRoleData or any handler message, since they all use the
	 * callback and activity stored here.
	 */
	public void init(Activity activity, Context mcontext, MiResultCallback miResultCallback) {
		callback = miResultCallback;
		context = mcontext;
		this.activity = activity;
		MiCommplatform.getInstance().onUserAgreed(activity);

	}



	public void login() {
		MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int i, MiAccountInfo miAccountInfo) {
				LogUtil.w("arg0="+i);
				// Code 0 is success; -18006 gets its own message because the handler's -18006 case
				// belongs to payment and only shows a toast. Any other code is reported as a login
				// failure.
				if (i == 0) {
					accountInfo=miAccountInfo;
					session = miAccountInfo.getSessionId();
					handler.sendEmptyMessage(MSG_LOGIN_SUCCESS);

				} else if(-18006 == i){
					handler.sendEmptyMessage(MSG_DO_NOT_REPEAT_OPERATION);
				}
				else
					handler.sendEmptyMessage(MSG_LOGIN_FAILED);
			}
		});
	}

	public void realName(Context context, final RealNameResultListener realNameResultListener) {
		// Reports a fixed result straight away without calling the platform.
		realNameResultListener.onRealNameResult(true, false, 0);
	}
	
	public void logout(){
		// Logging out starts a fresh login, whose result reaches the callback the usual way.
		login();
	}

	public void pay(String orderInfo, int count) {
		try {
			// Example: with product_id p1, m_order_no o1 and count 2, two of p1 are bought under
			// order o1. A missing key throws JSONException, which is caught and printed, so no
			// payment starts and the callback is not called.
			JSONObject jsonObject = new JSONObject(orderInfo);
			String productId = jsonObject.getString("product_id");
			String cpOrderNo = jsonObject.getString("m_order_no");

			MiBuyInfo miBuyInfo = new MiBuyInfo();
			miBuyInfo.setCpOrderId(cpOrderNo);
			miBuyInfo.setProductCode(productId);
			miBuyInfo.setCount(count);

			Bundle bundle = new Bundle();
			// map holds the data from the last accepted submitRoleData call, or the initial empty
			// map, in which case every extra value is null; roleLevel is sent under the key lv.
			if(null!=map){
				bundle.putString("balance", map.get("balance"));
				bundle.putString("vip", map.get("vip"));
				bundle.putString("lv", map.get("roleLevel"));
				bundle.putString("partyName", map.get("partyName"));
				bundle.putString("roleName", map.get("roleName"));
				bundle.putString("roleId", map.get("roleId"));
				bundle.putString("serverName", map.get("serverName"));
				miBuyInfo.setExtraInfo(bundle);
			}else {
				Log.i("misdk","角色未上报");
			}


			MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
				@Override
				public void finishPayProcess(int i) {
					// The raw payment code becomes the message code; codes the handler has no case
					// for are dropped without any callback.
					handler.sendEmptyMessage(i);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void silentSignIn() {

	}

	//角色上报
	HashMap<String, String> map= new HashMap<>();
	public void submitRoleData(HashMap<String, String> data) {
		// Without a logged-in account this shows a toast and keeps the previous role data, so pay
		// goes on sending the old extras.
		if(accountInfo==null){
			Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
			return;
		}

		this.map = data;

		RoleData roleData = new RoleData();
		roleData.setLevel(data.get("roleLevel"));
		roleData.setRoleId(data.get("roleId"));
		roleData.setRoleName(data.get("roleName"));
		roleData.setServerId(data.get("serverId"));
		roleData.setServerName(data.get("serverName"));
		// partyName fills both the zone id and the zone name.
		roleData.setZoneId(data.get("partyName"));
		roleData.setZoneName(data.get("partyName"));
		MiCommplatform.getInstance().submitRoleData(activity, roleData);

	}



	public void exit(Context mContext, final XYResultListener listener) {
		// mContext is cast, so it must be an Activity. Only exit code 10001 calls the listener;
		// any other code leaves it uncalled.
		MiCommplatform.getInstance().miAppExit((Activity) mContext, new OnExitListner() {
			@Override
			public void onExit(int i) {
				if(i == 10001) {
					listener.onSuccess(new Bundle());
				}
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}
	

	public void onDestroy(){
		MiCommplatform.getInstance().onMainActivityDestory();
	}

	private class ResultHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0://支付成功
					// Success is reported as 0; cancel, failure and the -102 case all use 203 with
					// different messages.
					callback.inBillingResult(0, "支付成功");
					break;
				case -12://支付取消
				case -18004: {
					callback.inBillingResult(203, "支付取消");
					break;
				}
			case -18003://支付失败
			{
				callback.inBillingResult(203, "支付失败");
				break;
			}
				case -18006://重复支付
				{
					Toast.makeText(activity, "支付正在进行", Toast.LENGTH_LONG).show();
					break;
				}
				case MSG_LOGIN_SUCCESS:
					callback.onLoginSuccess(accountInfo);
					break;
				case MSG_LOGIN_FAILED: {
					callback.onLoginFail(203, "登录失败");
					break;
				}
				case MSG_DO_NOT_REPEAT_OPERATION:{
					callback.onLoginFail(203, "登录正在进行");
					break;
				}
				// This case both shows a toast and reports a billing failure through the callback.
				case -102:{
					Toast.makeText(activity, "您还没有登录，请先登录", Toast.LENGTH_LONG).show();
					callback.inBillingResult(203, "未登录，请重新登录");
					break;
				}
			}
		}
	}

}
