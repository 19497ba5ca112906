// Stand-in for the Umeng share SDK (not served in this form): no platform app answers here, so a
// forwarded activity result is only logged.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UMShareAPI {
	private static final UMShareAPI mInstance = new UMShareAPI();

	public static UMShareAPI get(Context context) {
		return mInstance;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("UMShareAPI", "onActivityResult " + requestCode + " " + resultCode);
	}
}
