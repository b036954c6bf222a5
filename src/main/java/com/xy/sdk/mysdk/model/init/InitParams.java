/*
 * Holds six string settings with plain getters and setters. There are no checks or defaults, so
 * any setter that is never called leaves its value null. The tests show that an empty instance
 * makes MiAdHelper.initApp log four "xysdk" warnings and MiHelper.initApp log two.
 */
package com.xy.sdk.mysdk.model.init;

/**
 * The channel settings a game fills before calling MiHelper.initApp and MiAdHelper.initApp.
 */
public class InitParams {
	private String appid;
	private String appkey;
	private String splashId;
	private String mainActivityName;
	private String guangAppid;
	private String gameName;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getSplashId() {
		return splashId;
	}

	public void setSplashId(String splashId) {
		this.splashId = splashId;
	}

	public String getMainActivityName() {
		return mainActivityName;
	}

	public void setMainActivityName(String mainActivityName) {
		this.mainActivityName = mainActivityName;
	}

	public String getGuangAppid() {
		return guangAppid;
	}

	public void setGuangAppid(String guangAppid) {
		this.guangAppid = guangAppid;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
}
