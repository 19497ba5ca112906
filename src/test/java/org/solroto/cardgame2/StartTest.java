/*
 * Sets up the game activity and checks four start-up effects. The content view's first child must
 * be a Cocos2dxGLSurfaceView, and the window must keep the screen on. The DownJoy SDK must report
 * it has been initialised, and the first service started must be PushService.
 */
package org.solroto.cardgame2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.WindowManager;

import com.elravik.framework.DownJoyWrapper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solroto.platform.PushService;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsTheGameAndStartsItsParts() {
		cardgame activity = Robolectric.buildActivity(cardgame.class).setup().get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// Masking the window flags with FLAG_KEEP_SCREEN_ON gives nonzero only when that flag is
		// set.
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertTrue(DownJoyWrapper.getInstance().SDKInited());
		// Robolectric queues started services, so this reads the earliest service start not yet
		// taken.
		assertEquals(PushService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}
}
