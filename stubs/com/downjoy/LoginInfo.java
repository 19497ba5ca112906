// Stand-in for the DownJoy sign-in SDK (not served): what its login dialog answers.
package com.downjoy;

public class LoginInfo {
	private String mUmid;
	private String mToken;
	private String mCheckTokenUrl;
	private String mMsg;

	LoginInfo(String umid, String token, String checkTokenUrl, String msg) {
		mUmid = umid;
		mToken = token;
		mCheckTokenUrl = checkTokenUrl;
		mMsg = msg;
	}

	public String getUmid() { return mUmid; }

	public String getToken() { return mToken; }

	public String getCheckTokenUrl() { return mCheckTokenUrl; }

	public String getMsg() { return mMsg; }
}
