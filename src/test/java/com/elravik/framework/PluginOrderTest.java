/*
 * Checks that a UserDownJoy created after DownJoyWrapper.initSDK has already run with the payment
 * plug-in still receives result 8 from logout.
 */
package com.elravik.framework;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solroto.cardgame2.cardgame;

@RunWith(RobolectricTestRunner.class)
public class PluginOrderTest {
	@Test
	public void logoutReachesTheUserPluginWhenTheIapPluginInitsFirst() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		PluginWrapper.init(activity);
		// Both callbacks are empty because only the later logout result is checked.
		DownJoyWrapper.getInstance().initSDK(activity, PluginHelper.getParamsInfo(), new IAPOnlineDownJoy(), new ILoginCallback() {
			@Override
			public void onSuccessed(int resultCode, String msg) {
			}
			@Override
			public void onFailed(int resultCode, String msg) {
			}
		});
		UserDownJoy user = new UserDownJoy(Robolectric.buildActivity(cardgame.class).setup().get());

		// No login comes before this logout.
		user.logout();
		assertTrue(UserDownJoyTest.hasResult(8));
	}
}
