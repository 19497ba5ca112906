/*
 * Exposes Downjoy account features through the framework's InterfaceUser contract, delegating to
 * the shared DownJoyWrapper. Construction reads the developer parameters and starts SDK
 * initialisation. Login, logout, exit and the member center are posted to the main thread and
 * report outcomes as numeric codes through actionResult to UserWrapper. Login state and user id
 * come from the wrapper, so they reflect the last server token check and logout.
 */
package com.elravik.framework;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.downjoy.CallbackListener;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class UserDownJoy implements InterfaceUser {
	protected static String LOG_TAG = "UserDownJoy";
    private InterfaceUser mAdapter = null;
	private Activity mAct = null;
    /**
     * The context must be an Activity; the cast throws otherwise.
     */
    public UserDownJoy(Context context) {
    	mAct = (Activity)context;
    	// Self-reference handed to initSDK and UserWrapper so results are attributed to this
    	// adapter.
    	mAdapter=this;
    	Hashtable<String, String> cpInfo=PluginHelper.getParamsInfo();
		   
		configDeveloperInfo(cpInfo);
	}
    
	/**
	 * Initialisation runs on the main thread and only once; if the SDK is already initialised, no
	 * init result is sent, but this adapter is still recorded for the logout results.
	 */
	private void configDeveloperInfo(final Hashtable<String, String> cpInfo) {
		PluginWrapper.runOnMainThread(new Runnable() {	
			@Override
			public void run() {
				
				if (!DownJoyWrapper.getInstance().SDKInited()) {
					ILoginCallback listener = new ILoginCallback() {
						@Override
						public void onSuccessed(int resultCode, String msg) {
							actionResult(0, "SDK init success");
						}
						@Override
						public void onFailed(int resultCode, String msg) {
							actionResult(1, "SDK init failed");
						}
					};
									 

					// A false return, as after an exception inside initSDK, reports code 1 here.
					if (!DownJoyWrapper.getInstance().initSDK(mAct, cpInfo, mAdapter, listener)){
						actionResult(1, "SDK init failed");
					}
				} else {
					DownJoyWrapper.getInstance().initSDK(mAct, cpInfo, mAdapter, null);
				}
			}
		});
	}

	@Override
	public void login() {
		PluginWrapper.runOnMainThread(new Runnable() {		
			@Override
			public void run() {
				// Without init, a login request fails at once with code 5 instead of opening a
				// dialog.
				if (!DownJoyWrapper.getInstance().SDKInited()) {
					actionResult(5, "SDK init failed");
				} else {
					DownJoyWrapper.getInstance().userLogin(mAct, new ILoginCallback() {
						@Override
						public void onSuccessed(int resultCode,String msg) {
							actionResult(2,msg);
						}
						
						@Override
						public void onFailed(int resultCode,String msg) {
							// Every wrapper failure becomes code 5 with the original code kept in
							// the text, so a cancel arrives as 5 with "errorCode: 6:" followed by
							// the SDK message.
							actionResult(5,"errorCode: " + resultCode + ":"+msg);
						}
					});
				}				
			}
		});		
	}

	public void logout() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (!DownJoyWrapper.getInstance().SDKInited()) {
					actionResult(8, "SDK init failed");
				}else{					
					// The flag is cleared before the SDK call; the logout listener registered in
					// initSDK then reports code 7 or 8.
					DownJoyWrapper.getInstance().setLogin(false);
					DownJoyWrapper.getInstance().getDownJoyInstance().logout(mAct);
					
				}
			}
		});
	}

	public void exit() {
		PluginWrapper.runOnMainThread(new Runnable() {	
			
			@Override
			public void run() {
				// Only status 2000 from the exit dialog is reported, as code 12; other statuses
				// produce no result.
				DownJoyWrapper.getInstance().getDownJoyInstance().openExitDialog(mAct,new CallbackListener<String>() {
					
					@Override
					public void callback(int status, String data) {
						if(2000 == status){
							actionResult(12, "exit");
						}
					}
				});
			}
		});
	}

	@Override
	public boolean isLogined() {		
		return DownJoyWrapper.getInstance().isLogined();
	}

	@Override
	public String getUserID() {
		return DownJoyWrapper.getInstance().getUserId();
	}

	@Override
	public void setDebugMode(boolean debug) {
		LogD("setDebugMode(" + debug + ") invoked! it is not used.");
	}

	@Override
	public String getPluginVersion() {
		return DownJoyWrapper.getInstance().getPluginVersion();
	}

	@Override
	public String getSDKVersion() {
		return DownJoyWrapper.getInstance().getSDKVersion();
	}

	public void enterPlatform(){
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try{
					// Code 9 is sent only when logged in, but the member center opens either way;
					// any exception here, such as one from a released handle, reports code 10.
					if (DownJoyWrapper.getInstance().isLogined()) {
						actionResult(9, "enter platform");
					}
					DownJoyWrapper.getInstance().getDownJoyInstance().openMemberCenterDialog(mAct);
				} catch (Exception e) {
					LogE("enterPlatform",e);
					actionResult(10,"error");
				}
			}
		});
	}
	
	@Override
	public boolean isSupportFunction(String funcName) {
		LogD("isSupportFunction(" + funcName + ") invoked!");
		// getMethods lists every public method, inherited ones included, so "logout" or
		// "enterPlatform" return true, as do Object methods such as "toString"; matching is by
		// name only.
		Method[] methods = UserDownJoy.class.getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(funcName))
				return true;
		}

		return false;
	}

	@Override
	public String getPluginId() {		
		return DownJoyWrapper.getInstance().getPluginId();
	}
	
	public void actionResult(int ret, String msg){		
		LogD("actionResult( "+ret+", "+msg+") invoked!");
		UserWrapper.onActionResult(mAdapter, ret, msg);
	}
	
	protected void LogE(String msg, Exception e) {
		if (e == null)
			PluginHelper.LogE(LOG_TAG, msg);
		else
			PluginHelper.LogE(LOG_TAG, msg, e);
	}	
	
	protected void LogD(String msg) {
		try {
			PluginHelper.LogD(LOG_TAG, msg);
		} catch (Exception e) {
			LogE("LogD error", e);
		}
	}
	
	/**
	 * Forwards configuration changes to the SDK only while a handle exists.
	 */
	public void onConfigurationChanged(final Configuration newConfig) {
		PluginWrapper.runOnMainThread(new Runnable() {	
			@Override
			public void run() {
				if (DownJoyWrapper.getInstance().getDownJoyInstance() != null) {
					DownJoyWrapper.getInstance().getDownJoyInstance().onConfigurationChanged(newConfig);
				}
			}
		});
	}
}
