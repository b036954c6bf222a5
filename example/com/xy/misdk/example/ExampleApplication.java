/*
 * Runs once at process start: fills one InitParams with the channel app id and key, splash id, ad
 * app id, game name and main activity class name, then hands that same object first to
 * MiHelper.initApp and then to MiAdHelper.initApp.
 */
package com.xy.misdk.example;

import android.app.Application;

import com.xy.misdk.MiAdHelper;
import com.xy.misdk.MiHelper;
import com.xy.sdk.mysdk.model.init.InitParams;

/**
 * The game's part at start-up: fills the channel settings and starts both helpers.
 */
public class ExampleApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		InitParams params = new InitParams();
		params.setAppid("2882303761500000000");
		params.setAppkey("5760000000000");
		params.setSplashId("example-splash");
		params.setGuangAppid("example-ad-app");
		params.setGameName("Example Game");
		params.setMainActivityName(ExampleMainActivity.class.getName());
		MiHelper.getInstance().initApp(this, params);
		MiAdHelper.getInstance().initApp(this, params);
	}
}
