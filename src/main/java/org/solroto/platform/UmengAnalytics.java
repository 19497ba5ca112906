/*
 * Static wrappers through which the game reports sessions and in-game economy events to Umeng game
 * analytics. Each method that needs a Context takes it from cardgame.getInstance(), so these calls
 * rely on the activity being alive. InitUMGameAgent is called from cardgame.onCreate right after
 * the instance is published, and onPause and onResume are called from the activity's own
 * callbacks.
 */
package org.solroto.platform;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.solroto.cardgame2.cardgame;

public class UmengAnalytics {

	public static native void nativeInitCallback();

	public static void InitUMGameAgent(){
		 	// Turned on unconditionally, whatever the build type.
		 	UMGameAgent.setDebugMode(true);//输出控制台log开关
	        UMGameAgent.init(cardgame.getInstance());
	        MobclickAgent.setScenarioType(cardgame.getInstance(), MobclickAgent.EScenarioType.E_UM_GAME);
	}
	
	public static void setUMAnalyticsConfig(String appKey, String channelId){
	        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(cardgame.getInstance(), appKey, channelId, MobclickAgent.EScenarioType.E_UM_GAME);
	        UMGameAgent.startWithConfigure(config);

	}
	
	public static void onPause(){
		UMGameAgent.onPause(cardgame.getInstance());
	}
	
	public static void onResume(){
		UMGameAgent.onResume(cardgame.getInstance());
	}

	public static void onKillProcess()
	{
		MobclickAgent.onKillProcess(cardgame.getInstance());
	}
	
	public static void pay(double RealCurrency, double VirtualCurrency){
		// The third argument is a fixed payment source of 2 for every purchase recorded here.
		UMGameAgent.pay(RealCurrency, VirtualCurrency, 2);
	}
	
	public static void bonus(double VirtualCurrency, int SourceId)
	{
		UMGameAgent.bonus(VirtualCurrency, SourceId);
	}
	
	public static void bonus(String item, int itemNum, double priceInVirtualCurrency, int SourceId)
	{
		UMGameAgent.bonus(item, itemNum, priceInVirtualCurrency, SourceId);
	}
	
	public static void buy(String item, int number, double price)
	{
		UMGameAgent.buy(item, number, price);
	}
	
	public static void use(String item, int number, double price)
	{
		UMGameAgent.use(item, number, price);
	}
}
