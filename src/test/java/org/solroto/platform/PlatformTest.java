/*
 * Checks platform features of the game activity under Robolectric, with a fresh activity from
 * @Before in each test. One test schedules and cancels a notification alarm whose firing posts a
 * notification that opens the game. Others cover the clipboard, URL and finish calls, and a
 * language code that is 1 only for Traditional Chinese locales. The rest cover volume keys on the
 * music stream and the format of AccessPlatform.getUUID.
 */
package org.solroto.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.solroto.cardgame2.cardgame;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
	private cardgame activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(cardgame.class).setup().get();
	}

	@Test
	public void notificationAlarmShowsTheMessage() throws Exception {
		// Builds PushService from the intent the activity started, so the service is created as it
		// would be at start-up.
		PushService service = Robolectric.buildService(PushService.class, shadowOf(activity).getNextStartedService()).create().get();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		long time = System.currentTimeMillis() + 60000;

		wrapper.setNotification(7, true, "Gift", "A gift is waiting", time - 1000);
		// The second call reuses id 7 one second later; the assertions below expect it to replace
		// the first, leaving the later time.
		wrapper.setNotification(7, true, "Energy", "Your energy is full", time);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(time, alarm.triggerAtTime);

		// Fires the alarm's PendingIntent, then idles the main looper so the service posts its
		// notification before it is read.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		// Only one notification is expected, so the first is taken.
		Notification notification = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals("Energy", shadowOf(notification).getContentTitle());
		assertEquals("Your energy is full", shadowOf(notification).getContentText());
		// Tapping the notification is expected to open the cardgame activity.
		assertEquals(cardgame.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		// Passing false with the same id is expected to cancel the alarm.
		wrapper.setNotification(7, false, "Energy", "Your energy is full", time);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void wrapperCallsReachTheActivity() {
		wrapper.copyTextToClipboard("GIFT2026");
		assertEquals("GIFT2026", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

		wrapper.openURL("http://localhost/news");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://localhost/news", view.getDataString());

		wrapper.finsh();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void currentLanguageIsOneForTraditionalChinese() {
		Locale locale = Locale.getDefault();
		// Paired by index with the locales below: zh_TW and zh_HK give 1, zh_CN and en_US give 0.
		int[] expected = { 1, 1, 0, 0 };
		Locale[] locales = { Locale.TAIWAN, new Locale("zh", "HK"), Locale.CHINA, Locale.US };
		for (int i = 0; i < locales.length; i++) {
			Locale.setDefault(locales[i]);
			// The locale's name is the assertion message, so a failure shows which locale broke.
			assertEquals(locales[i].toString(), expected[i], wrapper.getCurrentLanguage());
		}
		// Restores the default locale so later tests see the original one.
		Locale.setDefault(locale);
	}

	@Test
	public void volumeKeysMoveTheMusicStream() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Starting at 5, volume up is expected to give 6 and volume down to return it to 5.
		int volume = 5;
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

		// A volume key is expected to be consumed (true), while KEYCODE_A is expected to be passed
		// on (false).
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void uuidIs32HexCharacters() {
		String uuid = AccessPlatform.getUUID();
		assertTrue(uuid.matches("[0-9a-f]{32}"));
		// Two calls must differ, so the value cannot be fixed.
		assertNotEquals(uuid, AccessPlatform.getUUID());
	}
}
