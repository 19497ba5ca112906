/*
 * Static bridge the native game calls for Android services: opening URLs, the clipboard, language
 * detection, finishing the activity, crash logging and scheduling notifications. Most of these
 * reach the device through cardgame.getInstance(). copyTextToClipboard does nothing when the
 * activity is gone, and notification requests reach PushService only while it is running. The
 * native methods carry toolbar, pause and destroy signals in the other direction.
 */
package org.solroto.platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import org.solroto.cardgame2.cardgame;

public class wrapper {


	public static void openURL(final String url)
	{
		cardgame.getInstance().openURL(url);
	}

	
	public static native void nativeShowToolBar();
	public static native void nativeHideToolBar();
	public static native void nativeDestroy();
	public static native void nativePause();
	public static native void nativeInitPlugins();
	public static void onResume() {
		
	}
	
	public static void onPause() {
		
	}

	public static void onNativeCrashed()
	{
		Log.e("handller", "handle");
		// The exception is never thrown; it only captures the current Java stack, which is printed
		// to standard error and then, through a string, to standard output.
		Throwable ex =  new RuntimeException("crashed here (native trace should follow after the Java trace)");
	    ex.printStackTrace();

	    // Putting it into a string to see in Logcat
	    StringWriter sw = new StringWriter();
	    PrintWriter pw = new PrintWriter(sw, true);
	    ex.printStackTrace(pw);
	    String s = sw.getBuffer().toString();
	    System.out.println(s);
	}
	
	public static int getCurrentLanguage()
	{
		String lang = Locale.getDefault().getLanguage();
		// The region is lowercased so that country codes such as CN or TW match the literals
		// below.
		String region = Locale.getDefault().getCountry().toLowerCase(Locale.getDefault());
		// zh with cn gives 0, and zh with tw or hk gives 1. Any other language, or zh with another
		// region such as sg, keeps the default 0.
		int currentLanguage = 0;
		if ("zh".equals(lang)) {
			if ("cn".equals(region)) {
				currentLanguage = 0;
			} else if ("tw".equals(region) || "hk".equals(region)) {
				currentLanguage = 1;
			} 
		}
		return currentLanguage;
	}
	
	public static void finsh()
	{
		cardgame.getInstance().finish();
	}
	public static void copyTextToClipboard(final String text){
		if( cardgame.getInstance() != null ){
			// The clipboard is set on the UI thread, and the plain-text clip has no label.
			cardgame.getInstance().runOnUiThread(new Runnable(){
				@Override
				public void run() {
					ClipboardManager clip = (ClipboardManager) cardgame.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
					clip.setPrimaryClip(ClipData.newPlainText(null, text));
				}				
			});
		}
	}
	
	public static void setNotification(int id,boolean enable,String title,String content,long time){
		Log.e("notification", "notification set");
		// If the service is not running, the request is dropped without being scheduled.
		if(PushService.m_pushServive != null){
			PushService.m_pushServive.setNotifyAlarm(id, enable, title, content, time);
		}
	}
	
}
