/*
 * Keeps process-wide static state: the context given to init, a GL view, the single user plug-in
 * made by loadAllPlugins, and a list of lifecycle callbacks. The activity forwards its events
 * here. Pause, resume, stop, restart, destroy, new-intent and activity-result events go to every
 * registered callback in registration order. Configuration changes go only to the user plug-in.
 * init must come before loadAllPlugins and runOnMainThread, and runOnMainThread needs that context
 * to be an Activity.
 */
package com.elravik.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Holds the game activity and its plug-ins, and hands the activity's events to them.
 */
public class PluginWrapper {
	/**
	 * Package-private so PluginHelper can read it; null until init runs.
	 */
	static Context sContext = null;
	private static GLSurfaceView sGLSurfaceView = null;
	private static UserDownJoy sUserPlugin = null;
	/**
	 * Only ever appended to, so a callback registered twice receives each event twice, and
	 * callbacks outlive the activity that registered them.
	 */
	private static ArrayList<IActivityCallback> sCallbacks = new ArrayList<IActivityCallback>();

	public static void init(Context context) {
		sContext = context;
	}

	public static void setGLSurfaceView(GLSurfaceView view) {
		sGLSurfaceView = view;
	}

	public static void loadAllPlugins() {
		// Replaces any earlier plug-in and hands it the context stored by init, so init must run
		// first.
		sUserPlugin = new UserDownJoy(sContext);
	}

	/**
	 * Runs at once when called on the UI thread, else posts to it.
	 */
	public static void runOnMainThread(Runnable task) {
		((Activity) sContext).runOnUiThread(task);
	}

	/**
	 * Callbacks added during a forwarding loop would break that loop's iteration over the
	 * ArrayList.
	 */
	public static void setActivityCallback(IActivityCallback callback) {
		sCallbacks.add(callback);
	}

	public static void onPause() {
		for (IActivityCallback callback : sCallbacks)
			callback.onPause();
	}

	public static void onResume() {
		for (IActivityCallback callback : sCallbacks)
			callback.onResume();
	}

	public static void onStop() {
		for (IActivityCallback callback : sCallbacks)
			callback.onStop();
	}

	public static void onRestart() {
		for (IActivityCallback callback : sCallbacks)
			callback.onRestart();
	}

	public static void onDestroy() {
		for (IActivityCallback callback : sCallbacks)
			callback.onDestroy();
	}

	public static void onNewIntent(Intent intent) {
		for (IActivityCallback callback : sCallbacks)
			callback.onNewIntent(intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (IActivityCallback callback : sCallbacks)
			callback.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Ignored until loadAllPlugins has created the plug-in.
	 */
	public static void onConfigurationChanged(Configuration newConfig) {
		if (sUserPlugin != null)
			sUserPlugin.onConfigurationChanged(newConfig);
	}

	// no plug-in listens to these
	public static void onStart() {
	}

	public static void onBackPressed() {
	}

	public static void onSaveInstanceState(Bundle outState) {
	}

	public static void onRestoreInstanceState(Bundle savedInstanceState) {
	}
}
