/*
 * Exercises UserDownJoy through the dialogs of a freshly set-up game activity. Where a test needs
 * it, a local login server is started at the LoginServerURL developer param. Results are found by
 * polling the UserDownJoy log tag, because the server exchange ends on a background thread. @After
 * stops the server, so its port is released before the next test starts one at the same URL.
 */
package com.elravik.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.solroto.cardgame2.cardgame;
import org.solroto.server.LoginServer;

@RunWith(RobolectricTestRunner.class)
public class UserDownJoyTest {
	private UserDownJoy user;
	private HttpServer server = null;

	@Before
	public void start() {
		user = new UserDownJoy(Robolectric.buildActivity(cardgame.class).setup().get());
		ShadowLog.clear();
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop(0);
	}

	/**
	 * Clicks a button of the newest dialog, then idles the main looper so work posted by the click
	 * runs before the caller checks results.
	 */
	static AlertDialog click(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	/**
	 * The comma ends the prefix, so code 2 matches "actionResult( 2," but not a line starting
	 * "actionResult( 20,".
	 */
	static boolean hasResult(int code) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UserDownJoy"))
			if (item.msg.startsWith("actionResult( " + code + ","))
				return true;
		return false;
	}

	/**
	 * Polls up to 100 times at 50 ms, about five seconds in all. It then clears the log, so a
	 * later wait for the same code cannot match this line.
	 */
	private void awaitResult(int code) throws InterruptedException {
		for (int i = 0; i < 100 && !hasResult(code); i++)
			Thread.sleep(50);
		assertTrue(hasResult(code));
		ShadowLog.clear();
	}

	/**
	 * The login dialog's view must be an EditText, or the cast fails.
	 */
	private void login(String name) {
		user.login();
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
		click(DialogInterface.BUTTON_POSITIVE);
	}

	private void startServer() throws Exception {
		// Uses the same meta-data value the app posts to, so client and server agree on the URL.
		server = LoginServer.start(PluginHelper.getParamsInfo().get("LoginServerURL"));
	}

	@Test
	public void loginNeedsTheSdkAndTheServer() throws Exception {
		login("alice");
		// With no server running yet, even a named login is expected to end in result 5.
		awaitResult(5);
		startServer();
		// With the server up, an empty name still gives result 5.
		login("");
		awaitResult(5);
		user.login();
		// Cancelling the dialog gives result 5 as well, and the user stays logged out.
		click(DialogInterface.BUTTON_NEGATIVE);
		awaitResult(5);
		assertFalse(user.isLogined());

		login("alice");
		awaitResult(2);
		assertTrue(user.isLogined());
		// The expected id is the typed name with a "uid_" prefix.
		assertEquals("uid_alice", user.getUserID());
	}

	@Test
	public void memberCenterLogoutAndExit() throws Exception {
		startServer();
		login("bob");
		awaitResult(2);
		user.enterPlatform();
		assertTrue(hasResult(9));
		// The member center dialog is expected to show the account name typed at login.
		assertEquals("account: bob", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		user.logout();
		assertTrue(hasResult(7));
		assertFalse(user.isLogined());

		user.exit();
		// Confirming the exit dialog is expected to report result 12.
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(hasResult(12));
	}
}
