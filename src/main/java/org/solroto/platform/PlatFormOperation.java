/*
 * Holds the platform operations that AccessPlatform forwards to; every method body is empty, so
 * those calls return without doing anything.
 */
package org.solroto.platform;

public class PlatFormOperation {
	public static void PlatFormInit()
	{
	}
	
	public static void PlatformPay(int PayID)
	{
	}
	
	
	public static void AntiAddictionQuery() {
	}
	
	public static void RealNameRegister(){
	}
	
	public static void PlatformLogin()
	{
	}
	
	public static void PlatformLogout()
	{
	}
	
	public static void PlatformSpecialCase(int Type)
	{
	}
	
	public static void PlatformExit()
	{
	}
	public static void PlatformDestroy()
	{
	}

	public static void PlatformUserCenter(){
	}
	
}
