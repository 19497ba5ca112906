/*
 * Reads the application's manifest meta-data into a table of strings, reports the orientation of
 * the current configuration, and wraps android.util.Log for the plug-ins. Both readers use the
 * context stored by PluginWrapper.init, so init must run first. Without it, getParamsInfo logs the
 * failure and returns an empty table, while getApplicationOrientation throws.
 */
package com.elravik.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.util.Hashtable;

/**
 * The channel's developer params, from the application's manifest meta-data, and the log helpers
 * of the plug-ins.
 */
public class PluginHelper {
	private static final String LOG_TAG = "PluginHelper";

	/**
	 * Builds a new table on each call. Any exception is logged, and the entries gathered so far
	 * are returned, so callers get an empty or partial table rather than an error.
	 */
	public static Hashtable<String, String> getParamsInfo() {
		Hashtable<String, String> params = new Hashtable<String, String>();
		Context ctx = PluginWrapper.sContext;
		try {
			ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			// Android leaves metaData null when the manifest declares no meta-data entries.
			if (metaData != null) {
				for (String key : metaData.keySet()) {
					// String.valueOf turns any value type into text, so an integer 5 is stored as
					// "5". A null value becomes "null", which a Hashtable accepts, unlike a real
					// null.
					params.put(key, String.valueOf(metaData.get(key)));
				}
			}
		} catch (Exception e) {
			LogE(LOG_TAG, "getParamsInfo error", e);
		}
		return params;
	}

	public static String getApplicationOrientation() {
		int orientation = PluginWrapper.sContext.getResources().getConfiguration().orientation;
		// Anything other than landscape, including an undefined orientation, is reported as
		// "portrait".
		return orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";
	}

	public static void LogD(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void LogE(String tag, String msg) {
		Log.e(tag, msg);
	}

	/**
	 * Passing the exception makes Log print its stack trace after the message.
	 */
	public static void LogE(String tag, String msg, Exception e) {
		Log.e(tag, msg, e);
	}
}
