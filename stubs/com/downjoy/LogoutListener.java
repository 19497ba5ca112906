// Stand-in for the DownJoy sign-in SDK (not served): told how a logout went.
package com.downjoy;

public interface LogoutListener {
	public void onLogoutSuccess();
	public void onLogoutError(String msg);
}
