/*
 * Static bridge between the native game and the platform layer: its static methods forward login,
 * payment, logout, exit and similar requests to PlatFormOperation, and its native methods carry
 * results and account data back. The setters keep server, role and token values in static fields,
 * and getUUID produces a random identifier without hyphens.
 */
package org.solroto.platform;

import java.util.UUID;

public class AccessPlatform {

	/**
	 * These native entry points are instance methods, so calling them needs an AccessPlatform
	 * object.
	 */
	public native void PlatformLogin_CallBack(String paramString, int paramInt);
	public native void PlatformLogout_CallBack();
	public native void PlatformPay_CallBack(String paramString);
	public native void PlatformSpecificCallback(int specificCase);

	public native void SetLoginType(String channel);
	public native void SetAccountName(String accountName);
	public native void SetNickName(String nickName);
	public native void SetSid(String token);
	public native void SetPayPrice(float price);
	public native void SetPayWayId(int payId);
	public native void nativeInitPlugins();
	
	/**
	 * m_ServerID through m_accessToken are written by the PlatformSet methods below, and each call
	 * overwrites the previous value.
	 */
	public static String m_ServerID;
	public static String m_ServerName;
	public static String m_RoleID;
	public static String m_RoleName;
	public static String m_accessToken;
	public static String sid;
	public static String nick_name;
	public static String login_name;
	
	static public void PlatformPay(int PayID)
	{
		PlatFormOperation.PlatformPay(PayID);
	}
	
	static public void PlatformLogin()
	{
		PlatFormOperation.PlatformLogin();
	}
	
	static public void PlatformLogout()
	{
		PlatFormOperation.PlatformLogout();
	}
	
	static public void PlatformSpecialCase(int Type)
	{
		PlatFormOperation.PlatformSpecialCase(Type);
	}
	
	static public void AntiAddictionQuery() {
		PlatFormOperation.AntiAddictionQuery();
	}
	
	static public void RealNameRegister() {
		PlatFormOperation.RealNameRegister();
	}
	
	static public void PlatformExit()
	{
		PlatFormOperation.PlatformExit();
	}
			
	static public void PlatformInit()
	{
		PlatFormOperation.PlatFormInit();
	}
	
	static public void PlatformSetServerID(String serverid, String serverName)
	{
		m_ServerID = serverid;
		m_ServerName = serverName;
	}
	static public void PlatformSetRoleID(String roleid, String roleName)
	{
		m_RoleID = roleid;
		m_RoleName = roleName;
	}
	static public void PlatformSetAccessToken(String access)
	{
		m_accessToken = access;
	}
	
	static public void PlatformDestroy()
	{
		PlatFormOperation.PlatformDestroy();
	}

	static public void PlatformUserCenter() {
		PlatFormOperation.PlatformUserCenter();
	}
	
	static public String getUUID()
	{
		String uuid = UUID.randomUUID().toString(); // 生成uuid，去掉连字符
		// randomUUID gives 36 characters in 8-4-4-4-12 groups, with hyphens at indexes 8, 13, 18
		// and 23. The substrings below skip exactly those, so 123e4567-e89b-12d3-a456-426614174000
		// becomes 123e4567e89b12d3a456426614174000, which is 32 hex digits.
		StringBuffer sb = new StringBuffer();
		sb.append(uuid.substring(0, 8)); 
		sb.append(uuid.substring(9, 13)); 
		sb.append(uuid.substring(14, 18)); 
		sb.append(uuid.substring(19, 23)); 
		sb.append(uuid.substring(24)); 
		return sb.toString();
	}
}
