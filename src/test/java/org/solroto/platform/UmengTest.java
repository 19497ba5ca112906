/*
 * After a game activity is set up, checks two things. Choosing the first platform in the share
 * panel and confirming the share page must reach a listener that logs "platformSINA" under tag
 * "plat". UmengAnalytics.pay must reach UMGameAgent.pay with the expected values.
 */
package org.solroto.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.solroto.cardgame2.cardgame;

@RunWith(RobolectricTestRunner.class)
public class UmengTest {
	@Before
	public void start() {
		// The activity is set up only for its start-up effects, then its logs are cleared so each
		// test reads just its own lines.
		Robolectric.buildActivity(cardgame.class).setup();
		ShadowLog.clear();
	}

	@Test
	public void shareToSinaReachesTheListener() {
		UmengShare.openShare("title", "text", "http://localhost/icon.png", "http://localhost/game");
		// Item 0 is expected to be SINA, so the display list must start with it.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// After the item click the newest dialog is the share page, whose positive button confirms
		// the share.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("platformSINA", ShadowLog.getLogsForTag("plat").get(0).msg);
	}

	@Test
	public void payReachesTheAgent() {
		UmengAnalytics.pay(6, 60);

		// UMGameAgent.pay joins doubles into the message, so 6 and 60 appear as 6.0 and 60.0. The
		// final 2 is the source argument that UmengAnalytics.pay is expected to pass.
		assertEquals("pay 6.0 60.0 2", ShadowLog.getLogsForTag("UMGameAgent").get(0).msg);
	}
}
