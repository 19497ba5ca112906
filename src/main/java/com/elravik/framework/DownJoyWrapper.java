/*
 * Wraps the Downjoy SDK as one shared instance used by both the user and the payment adapters.
 * initSDK records whichever adapter calls it, sets up the SDK handle once, places its floating
 * icon, and registers the logout and Activity lifecycle hooks. Login opens the SDK dialog, then
 * sends the returned token to a server check through getAccessToken. Only a successful check sets
 * the logged-in flag and the user id. The SDK handle, init flag and login state live here and are
 * read by the adapters, so initSDK must run before login, logout or any call on the handle.
 */
package com.elravik.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elravik.Util.SdkHttpListener;
import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.LoginInfo;
import com.downjoy.LogoutListener;

import java.util.Hashtable;

import org.json.JSONObject;

public class DownJoyWrapper {
	private static final String LOG_TAG = "DownJoyWrapper";
	private static final String CHANNEL = "downjoy";
	private static final String PLUGIN_ID = "8";
	private static final String SDK_VERSION = "4.3.3";
	private static final String PLUGIN_VERSION = "2.2.3_" + SDK_VERSION;
	/**
	 * Cleared again on an init exception and in the Activity onDestroy hook, so a later initSDK
	 * repeats the whole setup.
	 */
	private boolean isInited = false;	
	private String sUid = null;	
	private boolean mLogined = false;
	private Context mContext = null;

	private static DownJoyWrapper mInstance = null;
	private UserDownJoy mUserAdapter = null;
	private IAPOnlineDownJoy mIAPAdapter = null;
	public static DownJoyWrapper getInstance() {
		if (mInstance == null)
			mInstance = new DownJoyWrapper();
		return mInstance;
	}
	/**
	 * Filled from a status-2000 login result and forwarded to the server token check.
	 */
	private String checktokenURL="";
	
	public Downjoy downJoyinstance;

	public boolean initSDK(Context ctx, final Hashtable<String, String> cpInfo,Object adapter, final ILoginCallback listener) {
		// The adapter kind decides which field is kept; the user adapter is the one that receives
		// the logout results registered below.
		if(adapter instanceof InterfaceUser){
			mUserAdapter=(UserDownJoy)adapter;
		}else if(adapter instanceof InterfaceIAP){
			mIAPAdapter=(IAPOnlineDownJoy)adapter;
		}

		// Returns before the listener is used, so repeat callers such as UserDownJoy may pass a
		// null listener; the adapter fields above are still updated.
		if (isInited)
			return isInited;
		try {
			// Set before the SDK calls so that, if any of them throws, the catch resets it and
			// initSDK returns false.
			isInited = true;			
			this.mContext = ctx;
			// Boolean.valueOf gives false for a missing or non-"true" value, so the icon stays
			// hidden after login unless DJIconFlag is "true".
			Boolean iconFlag=Boolean.valueOf(cpInfo.get("DJIconFlag"));
			String iconLocation=cpInfo.get("DJIconLocation");

			downJoyinstance=Downjoy.getInstance();
			listener.onSuccessed(0, "init success");
			
			downJoyinstance.showDownjoyIconAfterLogined(iconFlag);
			// map the configured icon location to the SDK's location code; default is right top
			if ("LOCATION_LEFT_BOTTOM".equals(iconLocation)) {
				downJoyinstance.setInitLocation(2);
			}else if ("LOCATION_LEFT_CENTER_VERTICAL".equals(iconLocation)) {
				downJoyinstance.setInitLocation(1);
			}else if ("LOCATION_LEFT_TOP".equals(iconLocation)) {
				downJoyinstance.setInitLocation(0);
			}else if ("LOCATION_RIGHT_BOTTOM".equals(iconLocation)) {
				downJoyinstance.setInitLocation(5);
			}else if ("LOCATION_RIGHT_CENTER_VERTICAL".equals(iconLocation)) {
				downJoyinstance.setInitLocation(4);
			}else {
				downJoyinstance.setInitLocation(3);
			}
					
			// Logout results reach the user adapter as code 7 on success, which also clears the
			// login flag, or code 8 with the SDK message on error.
			getDownJoyInstance().setLogoutListener(new LogoutListener() {

				@Override
				public void onLogoutSuccess() {
					mLogined=false;
					mUserAdapter.actionResult(7,"onLogoutSuccess");
				}
				@Override
				public void onLogoutError(String msg) {
					LogD("onLogoutError:"+msg);
					mUserAdapter.actionResult(8,msg);
				}
			});
										
			this.setActivityCallback();
			
		} catch (Exception e) {
			isInited = false;
			LogE("initSDK error", e);
		}
		return isInited;
	}
	
	public boolean SDKInited() { return isInited;}	
	
	public boolean isLandscape(Context ctx) { 
		String orientation = PluginHelper.getApplicationOrientation();
		return "landscape".equals(orientation);
	}	
	
	public String getSDKVersion() { return SDK_VERSION;}

	public String getPluginVersion() { return PLUGIN_VERSION;}
						
	public void userLogin(final Context ctx, final ILoginCallback listener) {	
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The dialog is shown on mContext, the Activity stored by initSDK; the ctx
				// argument is not used.
				downJoyinstance.openLoginDialog((Activity) mContext, new CallbackListener<LoginInfo>() {			
					@Override
					public void callback(int status, LoginInfo data) {
						// Status 2000 is handled as success, 2001 as failure (code 5) and 2002 as
						// cancel (code 6); any other status, or null data, produces no callback at
						// all.
						if(status == 2000 && data != null){
							// The uid field is only set once the server check in getAccessToken
							// passes.
							String mid=data.getUmid();
							String token=data.getToken();
							downJoyinstance.resume((Activity) mContext);
							checktokenURL=data.getCheckTokenUrl();
							getAccessToken(token,mid,listener);	
						} else if(status == 2001 && data != null){
							LogD("login failed, Msg:"+data.getMsg());
							listener.onFailed(5, data.getMsg());
							mLogined = false;
						} else if(status == 2002 && data != null){
							LogD("login cancel, Msg:"+data.getMsg());
							listener.onFailed(6, data.getMsg());
							mLogined = false;
					}
			
			}});
			}
		});
	}
	
	public boolean isLogined() { return mLogined;}
	
	public void setLogin(boolean isLogin) {
		mLogined=isLogin;
	}
	
	public String getPluginId() { return PLUGIN_ID;}
	
	public String getUserId() {	return sUid;}

	/**
	 * Packs channel, plug-in id, mid, token and check URL into the request for UserWrapper's
	 * server check; each outcome below calls the listener once and sets the login flag to match.
	 */
	public void getAccessToken(final String token, final String mid,final ILoginCallback listener){
		Hashtable<String, String> codeInfo=new Hashtable<String, String>();
		codeInfo.put("channel", CHANNEL);
		codeInfo.put("plugin_id", getPluginId());
		codeInfo.put("mid", mid);
		codeInfo.put("token", token);
		codeInfo.put("checkTokenUrl", checktokenURL);
		LogD("getAccessTokenParams:"+codeInfo.toString());
		
		UserWrapper.getAccessToken(mContext, codeInfo, new SdkHttpListener() {
			@Override
			public void onResponse(String response) {
				LogD("getAccessToken response:"+response);
				try{
					JSONObject jsonObj = new JSONObject(response);
					String status = jsonObj.optString("status");					
					// A reply such as {"status":"ok","common":{"uid":"42"},"ext":"x"} stores uid
					// 42, sets the login flag and passes "x" with code 2.
					if(status != null && status.equals("ok")){						
						mLogined=true;	
						sUid = jsonObj.getJSONObject("common").optString("uid");
						String ext = jsonObj.optString("ext");
						if ( null == ext ) {
							ext = "";
						}
						listener.onSuccessed(2,ext);
					}else{
						mLogined=false;	
						// For a non-ok reply with data {"error_no":"3","error":"bad"} the message
						// becomes "error_no=3error=bad"; a missing data object throws and lands in
						// the catch below.
						String errorCode = jsonObj.getJSONObject("data").optString("error_no");
						String error = jsonObj.getJSONObject("data").optString("error");
						listener.onFailed(5, "error_no="+errorCode+"error="+error);
					}				} catch(Exception e){
					LogE("getAccessToken response error",e);
					mLogined=false;	
					listener.onFailed(5,"getAccessToken error");
				}
			}
			
			@Override
			public void onError() {
				// Transport failure also uses code 5, so callers can tell it from a rejected token
				// only by the message.
				listener.onFailed(5,"onError");
				mLogined=false;		
			}
		});
	}
	
	
	
	/**
	 * Null before the first initSDK as well as after onDestroy.
	 */
	public Downjoy getDownJoyInstance(){
		return downJoyinstance;
	}
	
	/**
	 * Ties the SDK handle to the Activity lifecycle. After onDestroy the handle is null until the
	 * next Activity's plug-in initialises the SDK again; callers that do not check for null throw.
	 */
	protected void setActivityCallback() {
		PluginWrapper.setActivityCallback(new IActivityCallback() {
			@Override
			public void onDestroy() {
				if(downJoyinstance != null){
					downJoyinstance.destroy();
					downJoyinstance = null;
					isInited = false;
				}	
			}
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
			}
			@Override
			public void onNewIntent(Intent intent) {
			}
			@Override
			public void onStop() {			
			}
			@Override
			public void onPause() {
				// The null checks here matter because onDestroy may already have released the
				// handle.
				if(downJoyinstance != null){
					LogD("downjoyinstance pause");
					downJoyinstance.pause();
				}
			}
			@Override
			public void onResume() {
				if(downJoyinstance != null){
					LogD("downjoyinstance onResume");
					downJoyinstance.resume((Activity) mContext);
				}
			}
			@Override
			public void onRestart() {				
			}			
		});
	}
	
	/**
	 * Uses the two-argument log call when no exception is given.
	 */
	protected void LogE(String msg, Exception e) {
		if (e == null)
			PluginHelper.LogE(LOG_TAG, msg);
		else
			PluginHelper.LogE(LOG_TAG, msg, e);
	}	
	
	/**
	 * A failure while logging is sent to LogE so a debug message never breaks the calling flow.
	 */
	protected void LogD(String msg) {
		try {
			PluginHelper.LogD(LOG_TAG, msg);
		} catch (Exception e) {
			LogE("LogD error", e);
		}
	}
	
}
