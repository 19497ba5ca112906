/*
 * Receives the alarm broadcasts scheduled by PushService.setNotifyAlarm and turns them into
 * status-bar notifications, but only when the game activity is gone or is not on top; while the
 * game is showing, the alarm is only logged.
 */
package org.solroto.platform;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import org.solroto.cardgame2.cardgame;

public class ActionBroadCast extends BroadcastReceiver {
	/**
	 * Compares the package of the top activity in the most recent task with this app's package.
	 * Any exception, such as an empty task list, yields false, so a notification is posted.
	 */
	private boolean isRunningForeground(Context context) { 
		try { 
			ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE); 
			String currentPackageName = am.getRunningTasks(1).get(0).topActivity.getPackageName(); 
			if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName())) 
			{ 
			        return true; 
			} 
		} catch (Exception e) { 
			Log.e("notification","isRunningForeground error");
		} 
		return false; 
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("notification","on recieve");
		if (cardgame.getInstance() == null || !isRunningForeground(cardgame.getInstance())) {
			Log.d("notification","on recieve send notify");
			Bundle bundle = intent.getExtras();
			// title and content come from the extras put on the intent in setNotifyAlarm.
			String title = bundle.get("title").toString();
			String content = bundle.get("content").toString();
			// If the service has been destroyed there is nothing to post through, and the alarm is
			// dropped.
			if (PushService.m_pushServive!=null)
				PushService.m_pushServive.notifyMsg(title,content);
		}else
		{
			Log.d("notification","running");
		}
	}
}
