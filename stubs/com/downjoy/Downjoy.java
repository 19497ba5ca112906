// Stand-in for the DownJoy sign-in SDK (not served): plain dialogs for login, exit and the member
// center; the account name typed at login is the member id, and nothing leaves the device.
package com.downjoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.EditText;

import java.util.UUID;

public class Downjoy {
	private static final String TAG = "Downjoy";
	private static Downjoy mInstance = null;
	private boolean mShowIcon = false;
	private int mLocation = 0;
	private LogoutListener mLogoutListener = null;
	private String mAccount = null;

	public static Downjoy getInstance() {
		if (mInstance == null)
			mInstance = new Downjoy();
		return mInstance;
	}

	public void showDownjoyIconAfterLogined(boolean show) {
		mShowIcon = show;
	}

	public void setInitLocation(int location) {
		mLocation = location;
	}

	public void setLogoutListener(LogoutListener listener) {
		mLogoutListener = listener;
	}

	public void openLoginDialog(Activity activity, final CallbackListener<LoginInfo> listener) {
		final EditText name = new EditText(activity);
		name.setHint("account name");
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String account = name.getText().toString().trim();
				if (which != DialogInterface.BUTTON_POSITIVE) {
					listener.callback(2002, new LoginInfo(null, null, null, "login cancelled"));
				} else if (account.isEmpty()) {
					listener.callback(2001, new LoginInfo(null, null, null, "account name is empty"));
				} else {
					mAccount = account;
					String token = UUID.randomUUID().toString();
					listener.callback(2000, new LoginInfo(account, token, "downjoy://checktoken?token=" + token, "login success"));
				}
			}
		};
		new AlertDialog.Builder(activity).setTitle("Downjoy login").setView(name)
			.setPositiveButton("Login", click).setNegativeButton("Cancel", click).show();
	}

	public void logout(Activity activity) {
		if (mAccount == null) {
			mLogoutListener.onLogoutError("nobody is logged in");
		} else {
			mAccount = null;
			mLogoutListener.onLogoutSuccess();
		}
	}

	public void openExitDialog(Activity activity, final CallbackListener<String> listener) {
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE)
					listener.callback(2000, "exit");
				else
					listener.callback(2002, "cancel");
			}
		};
		new AlertDialog.Builder(activity).setTitle("Exit the game?")
			.setPositiveButton("Exit", click).setNegativeButton("Cancel", click).show();
	}

	public void openMemberCenterDialog(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("Member center")
			.setMessage(mAccount == null ? "nobody is logged in" : "account: " + mAccount)
			.setPositiveButton("OK", null).show();
	}

	public void pause() {
		Log.d(TAG, "pause");
	}

	public void resume(Activity activity) {
		Log.d(TAG, "resume, icon " + mShowIcon + " at " + mLocation);
	}

	public void destroy() {
		Log.d(TAG, "destroy");
		mInstance = null;
	}

	public void onConfigurationChanged(Configuration newConfig) {
		Log.d(TAG, "onConfigurationChanged " + newConfig.orientation);
	}
}
