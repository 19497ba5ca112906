/*
 * Application subclass whose constructor registers the Sina Weibo and QQ Zone app credentials with
 * the share SDK, so they are set when the application object is created, before onCreate runs.
 */
package org.solroto.platform;

import android.app.Application;

import com.umeng.socialize.PlatformConfig;

public class UmengShareConfig extends Application
{
    public UmengShareConfig() {
    	PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
    	PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
