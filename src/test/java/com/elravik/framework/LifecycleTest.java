/*
 * Drives a game activity through pause, resume, a portrait configuration change, pause, stop and
 * destroy under Robolectric. It checks which SDK calls were reached by reading the log of the
 * Downjoy tag. It then checks that destroy left DownJoyWrapper without an SDK instance, that the
 * member center still reports, and that a freshly set-up activity opens the login dialog.
 */
package com.elravik.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.solroto.cardgame2.cardgame;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
	private static String sdkLog() {
		StringBuilder log = new StringBuilder();
		// Each message gets a trailing ';' so the whole sequence compares as one string.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Downjoy"))
			log.append(item.msg).append(';');
		return log.toString();
	}

	@Test
	public void lifecycleReachesTheSdk() {
		ActivityController<cardgame> controller = Robolectric.buildActivity(cardgame.class).setup();
		UserDownJoy user = new UserDownJoy(controller.get());
		// Drops the log lines from setup, so only the steps below are compared.
		ShadowLog.clear();

		controller.pause().resume();
		Configuration config = new Configuration(controller.get().getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_PORTRAIT;
		// ORIENTATION_PORTRAIT is 1, which is why the expected log reads "onConfigurationChanged
		// 1".
		controller.configurationChange(config);
		controller.pause().stop().destroy();
		// The expected sequence has one entry per pause and none for stop.
		assertEquals("pause;resume, icon true at 5;onConfigurationChanged 1;pause;destroy;", sdkLog());
		assertNull(DownJoyWrapper.getInstance().getDownJoyInstance());

		user.enterPlatform();
		// Result 10 is expected here, after the instance was cleared, where the logged-in member
		// center in UserDownJoyTest expects 9.
		assertTrue(UserDownJoyTest.hasResult(10));

		// A new activity is set up because the first one was destroyed. The title checked is the
		// one Downjoy.openLoginDialog sets.
		new UserDownJoy(Robolectric.buildActivity(cardgame.class).setup().get()).login();
		assertEquals("Downjoy login", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
