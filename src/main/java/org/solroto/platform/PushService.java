/*
 * Background service that schedules and shows local notifications for the game. onCreate publishes
 * the instance through a static field, which wrapper.setNotification and ActionBroadCast use to
 * reach it, and onDestroy clears it again. setNotifyAlarm registers or cancels a wake-up alarm
 * that carries a title and content. When the alarm fires, ActionBroadCast may call notifyMsg,
 * which posts a notification that opens cardgame.
 */
package org.solroto.platform;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import org.solroto.cardgame2.R;
import org.solroto.cardgame2.cardgame;

public class PushService extends Service {


	public static PushService m_pushServive = null;
	public boolean mEnable = false;
	
	
	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound, and returning null refuses binding.
		return null;
	}
	
	@Override
	public void onCreate() {
		m_pushServive = this;
		Log.i("notification","push_service onCreate");
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		m_pushServive = null;
		Log.i("notification","push_service destroy");
		super.onDestroy();
		
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Keeps the base class's restart policy; the service does no work for each start command.
		int ret = super.onStartCommand(intent, flags, startId);
		Log.i("notification","push_service start");
		return ret;
	}
	
	void setNotifyAlarm(int id,boolean enable,String title,String content,long time){
	       // The alarm service is obtained through the game activity, so this needs cardgame to be
	       // alive.
	       AlarmManager alarmMgr = (AlarmManager)cardgame.getInstance().getSystemService(Context.ALARM_SERVICE);   
		   Intent intent = new Intent(this, ActionBroadCast.class); 
		   intent.putExtra("title", title);
		   intent.putExtra("content", content);
		   // The PendingIntent is keyed by id, so setting again with the same id replaces that
		   // alarm, title and content, and cancelling with it removes it.
		   PendingIntent pendingIntent = PendingIntent.getBroadcast(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);   
		   if(enable)
		   {
			   Log.d("notification","notification is set");
			   // time is an absolute wall-clock moment in milliseconds since the epoch, and
			   // RTC_WAKEUP wakes the device to deliver it.
			   alarmMgr.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
		   }
		   else
		   {
			   Log.d("notification","notification is cancle");
			   alarmMgr.cancel(pendingIntent);
		   }
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void notifyMsg(String title, String bodyMsg)
	{
        NotificationManager nm = (NotificationManager) (this.getSystemService(NOTIFICATION_SERVICE)); 
        long when = System.currentTimeMillis();
        
		Intent intent = new Intent(this,cardgame.class);  
	    // Uses request code 0 and no flags, so all notifications share one PendingIntent that
	    // starts the game activity.
	    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);   

	    Notification notify = null;
	    // Notification.Builder.build is unavailable before API 16, so older devices use the
	    // constructor and setLatestEventInfo.
	    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN ) //当SDK小于16时 
	    { 
	       notify = new Notification(R.drawable.ic_launcher,bodyMsg,when); 
	       notify.defaults = Notification.DEFAULT_LIGHTS;
	       notify.flags = Notification.FLAG_AUTO_CANCEL;
	       notify.setLatestEventInfo(this,title ,bodyMsg, pendingIntent); 
	    }
	    else 
	    { 
	       Notification.Builder b = new Notification.Builder(this) 
	       .setAutoCancel(true) 
	       .setContentTitle(title)
	       .setTicker(title)
	       .setContentText(bodyMsg) 
	       .setContentIntent(pendingIntent) 
	       .setSmallIcon(R.drawable.ic_launcher)
	       .setWhen(System.currentTimeMillis());
	       notify = b.build(); 
	    } 
	    if (notify != null){
	       // The id is fixed at 1, so each new message replaces any one still shown instead of
	       // adding another.
	       nm.notify(1, notify);
	     }
        
	}
}
