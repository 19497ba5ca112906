/*
 * Hosts the Cocos2d-x game as an Android activity and relays its lifecycle events to the plugin,
 * Umeng and native layers. onCreate publishes the running instance through a static field that the
 * platform classes read with getInstance, so a call made before onCreate or after onDestroy sees
 * null. onCreate also starts PushService, whose alarms later reach ActionBroadCast. onStop and
 * onResume share the isAppForeground flag: a stop while no process of this package is in the
 * foreground clears it, and the next resume sets it back and calls wrapper.nativePause. The volume
 * keys are handled here and drive the music stream.
 */
package org.solroto.cardgame2;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.elravik.framework.PluginWrapper;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.solroto.platform.AccessPlatform;
import org.solroto.platform.PushService;
import org.solroto.platform.UmengAnalytics;
import org.solroto.platform.UmengShare;
import org.solroto.platform.wrapper;

public class cardgame extends Cocos2dxActivity
{
	/**
	 * Set in onCreate and cleared in onDestroy; it is static so that callers with no Context can
	 * reach the activity.
	 */
	private static cardgame m_Activity = null;
	/**
	 * Obtained in onCreate and used only by onKeyDown for the volume keys.
	 */
	AudioManager audio = null;
	static {
	        // Loads the native game library when the class is initialised, before any instance is
	        // created.
	        System.loadLibrary("cocos2dcpp");
	    }
	public PushService mPushService = new PushService();
	/**
	 * Starts true; onStop sets it false when the app has left the foreground, and onResume sets it
	 * back.
	 */
	private boolean isAppForeground = true;
	public static cardgame getInstance()
	{
		return m_Activity;
	}
	
	/**
	 * Static, and it goes through m_Activity, so it needs a live activity; it hands the URL to
	 * whatever app handles a VIEW intent for it.
	 */
	public static void openURL(String url)
	{
		Intent in = new Intent("android.intent.action.VIEW");
		in.setData(Uri.parse(url));
		m_Activity.startActivity(in);
	}
	
	/**
	 * Scans the running processes for one named after this package with foreground importance; a
	 * null process list counts as background.
	 */
	public boolean isAppOnForeground() {
	    // Returns a list of application processes that are running on the device
	    ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);    String packageName = getApplicationContext().getPackageName();   
	    List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
	    for (RunningAppProcessInfo appProcess : appProcesses) {
	        // The name of the process that this object is associated with.
	        if (appProcess.processName.equals(packageName) && appProcess.importance ==  RunningAppProcessInfo.IMPORTANCE_FOREGROUND) 
	        {
	            return true;
	        }
	    }
	    return false;
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
     super.onActivityResult(requestCode, resultCode, data);
        // After the base class has seen the result, it is passed on to both the plugin layer and
        // the Umeng share API.
        PluginWrapper.onActivityResult(requestCode, resultCode, data);
        UmengShare.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed() {
        // Plugins see the back press before the base activity handles it.
        PluginWrapper.onBackPressed();
        super.onBackPressed();
       
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        PluginWrapper.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		 // Published before the setup below because UmengAnalytics.InitUMGameAgent reads
		 // cardgame.getInstance().
		 m_Activity = this;
		 
		 // Keeps the display on while the game window is shown.
		 getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		 PluginWrapper.init(this);
		 PluginWrapper.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
         PluginWrapper.loadAllPlugins();
		 UmengAnalytics.InitUMGameAgent();
		 AccessPlatform.PlatformInit();
		 audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE); 
	     // Starting the service runs PushService.onCreate, which sets PushService.m_pushServive;
	     // wrapper.setNotification does nothing until then.
	     Intent intent = new Intent(this, PushService.class);
	     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	     startService(intent);  
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView(){
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests 5, 6 and 5 bits for red, green and blue with no alpha, a 16-bit depth buffer
		// and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	   @Override
	    protected void onDestroy() {
		   super.onDestroy();
		   AccessPlatform.PlatformDestroy();
		   // After this, getInstance returns null, which ActionBroadCast treats as the game not
		   // running.
		   m_Activity = null;
	        PluginWrapper.onDestroy();
	    }
	   
	   @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		  // The volume keys report true as consumed; every other key returns the base class
		  // result.
		  boolean ret = true;
		    switch (keyCode) {
		      case android.view.KeyEvent.KEYCODE_VOLUME_DOWN:
		        // Moves the music stream one step, showing the system volume UI and playing the
		        // feedback sound; the VOLUME_UP case does the same upward.
		        audio.adjustStreamVolume(
		          AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
		          AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		        break;
		      case android.view.KeyEvent.KEYCODE_VOLUME_UP:
			        audio.adjustStreamVolume(
			          AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
			          AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			        break;
		      default:
		    	ret = super.onKeyDown(keyCode, event);
		        break;
		    }
			return ret;
		}

	   @Override
	    protected void onNewIntent(Intent intent) {
	        super.onNewIntent(intent);
	        PluginWrapper.onNewIntent(intent);
	    }

	    @Override
	    protected void onPause() {
	        super.onPause();
	        UmengAnalytics.onPause();
	        PluginWrapper.onPause();
	        wrapper.onPause();
	        // Hides the native toolbar while paused; onResume shows it again.
	        wrapper.nativeHideToolBar();
	    }

	    @Override
	    protected void onRestart() {
	        super.onRestart();
	        PluginWrapper.onRestart();
	    }

	    @Override
	    protected void onRestoreInstanceState(Bundle savedInstanceState) {
	        PluginWrapper.onRestoreInstanceState(savedInstanceState);
	        super.onRestoreInstanceState(savedInstanceState);
	    }

	    @Override
	    protected void onResume() {
	        super.onResume();
	        UmengAnalytics.onResume();
	        PluginWrapper.onResume();
	        wrapper.onResume();
	        wrapper.nativeShowToolBar();
	        // Only a resume that follows a stop in the background reaches this branch; a resume
	        // after a plain pause finds the flag still true and skips nativePause.
	        if (!isAppForeground)
	        {
	        	isAppForeground = true;
	        	wrapper.nativePause();
	        }
	    }

	    @Override
	    protected void onSaveInstanceState(Bundle outState) {
	        PluginWrapper.onSaveInstanceState(outState);
	        super.onSaveInstanceState(outState);
	    }

	    @Override
	    protected void onStart() {
	        PluginWrapper.onStart();
	        super.onStart();
	    }

	    @Override
	    protected void onStop() {
	        super.onStop();
	        PluginWrapper.onStop();
	        // If no process of this package is in the foreground once stopped, the flag is cleared
	        // for onResume; otherwise it keeps its value.
	        if(!isAppOnForeground())
	        {
	        	isAppForeground = false;
	        }
	    }
}
