package com.elravik.framework;

import android.content.Context;

import com.elravik.Util.SdkHttpListener;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;
import java.util.Scanner;

/**
 * Talks to the game's login server for the user plug-ins and hands their results to native code.
 */
public class UserWrapper {
	private static final String LOG_TAG = "UserWrapper";

	/**
	 * Native: its library must be loaded before the first call, else UnsatisfiedLinkError.
	 */
	private static native void nativeOnActionResult(String pluginName, int ret, String msg);

	public static void onActionResult(InterfaceUser plugin, int ret, String msg) {
		// Native code gets the full class name, e.g. "com.elravik.framework.UserDownJoy".
		nativeOnActionResult(plugin.getClass().getName(), ret, msg);
	}

	/**
	 * Posts the params, form-encoded, to the login server of the developer params on a background
	 * thread; a 200 answer's body goes to onResponse, anything else to onError.
	 */
	public static void getAccessToken(Context ctx, final Hashtable<String, String> params, final SdkHttpListener listener) {
		// Read on the caller's thread; without LoginServerURL the URL is null, and the worker ends
		// in onError.
		final String url = PluginHelper.getParamsInfo().get("LoginServerURL");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					StringBuilder body = new StringBuilder();
					// Pairs follow Hashtable order, which is unspecified; spaces encode as +, e.g.
					// name=a+b.
					for (Map.Entry<String, String> param : params.entrySet()) {
						if (body.length() > 0)
							body.append('&');
						body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(body.toString().getBytes("UTF-8"));
					out.close();
					// Any status but 200, other 2xx included, goes to onError with the body
					// unread.
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						listener.onError();
						return;
					}
					// "\\A" makes the whole body one token; an empty body has none, hence "".
					Scanner in = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
					listener.onResponse(in.hasNext() ? in.next() : "");
				} catch (Exception e) {
					PluginHelper.LogE(LOG_TAG, "getAccessToken error", e);
					listener.onError();
				}
			}
		}).start();
	}
}
