package com.elravik.Util;

/**
 * Answer of an HTTP request: the body, or an error when none came.
 */
public interface SdkHttpListener {
	/**
	 * Called on UserWrapper's worker thread, not the UI thread; an empty body arrives as "".
	 */
	public void onResponse(String response);
	public void onError();
}
