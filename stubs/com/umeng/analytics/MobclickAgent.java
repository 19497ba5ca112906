// Stand-in for the Umeng analytics SDK (not served in this form): logs each call, sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public enum EScenarioType {
		E_UM_GAME
	}

	public static class UMAnalyticsConfig {
		public final String appKey;
		public final String channelId;
		public final EScenarioType type;

		public UMAnalyticsConfig(Context context, String appKey, String channelId, EScenarioType type) {
			this.appKey = appKey;
			this.channelId = channelId;
			this.type = type;
		}
	}

	public static void setScenarioType(Context context, EScenarioType type) {
		Log.d(TAG, "setScenarioType " + type);
	}

	public static void onKillProcess(Context context) {
		Log.d(TAG, "onKillProcess");
	}
}
