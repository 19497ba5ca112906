/*
 * Declares what a channel's user plug-in offers: starting a login, the resulting login state and
 * user id, and version, feature and identity queries.
 */
package com.elravik.framework;

/**
 * The user (account) plug-in of a channel.
 */
public interface InterfaceUser {
	public void login();
	public boolean isLogined();
	public String getUserID();
	public void setDebugMode(boolean debug);
	public String getPluginVersion();
	public String getSDKVersion();
	public boolean isSupportFunction(String funcName);
	public String getPluginId();
}
