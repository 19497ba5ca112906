package com.elravik.framework;

import android.content.Intent;

/**
 * Activity lifecycle events that PluginWrapper hands to every registered callback.
 */
public interface IActivityCallback {
	/**
	 * PluginWrapper calls each of these on every registered callback, in the order they were
	 * added.
	 */
	public void onDestroy();
	public void onActivityResult(int requestCode, int resultCode, Intent data);
	public void onNewIntent(Intent intent);
	public void onStop();
	public void onPause();
	public void onResume();
	public void onRestart();
}
