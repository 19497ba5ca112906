// Stand-in for the Umeng game analytics agent (not served in this form): logs each event with its
// values, sends nothing.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void setDebugMode(boolean debug) {
		Log.d(TAG, "setDebugMode " + debug);
	}

	public static void init(Context context) {
		Log.d(TAG, "init");
	}

	public static void startWithConfigure(MobclickAgent.UMAnalyticsConfig config) {
		Log.d(TAG, "startWithConfigure " + config.appKey + " " + config.channelId + " " + config.type);
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause");
	}

	public static void pay(double money, double coin, int source) {
		Log.d(TAG, "pay " + money + " " + coin + " " + source);
	}

	public static void bonus(double coin, int trigger) {
		Log.d(TAG, "bonus " + coin + " " + trigger);
	}

	public static void bonus(String item, int amount, double price, int trigger) {
		Log.d(TAG, "bonus " + item + " " + amount + " " + price + " " + trigger);
	}

	public static void buy(String item, int amount, double price) {
		Log.d(TAG, "buy " + item + " " + amount + " " + price);
	}

	public static void use(String item, int amount, double price) {
		Log.d(TAG, "use " + item + " " + amount + " " + price);
	}
}
