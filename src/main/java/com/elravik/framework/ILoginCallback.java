package com.elravik.framework;

/**
 * Result of a channel SDK step (init, login); resultCode is the action code reported on.
 */
public interface ILoginCallback {
	public void onSuccessed(int resultCode, String msg);
	public void onFailed(int resultCode, String msg);
}
