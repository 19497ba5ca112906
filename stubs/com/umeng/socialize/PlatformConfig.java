// Stand-in for the Umeng share SDK (not served in this form): the app keys of each platform.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
	static final Map<SHARE_MEDIA, String[]> keys = new EnumMap<SHARE_MEDIA, String[]>(SHARE_MEDIA.class);

	public static void setSinaWeibo(String key, String secret) {
		keys.put(SHARE_MEDIA.SINA, new String[] { key, secret });
	}

	public static void setQQZone(String id, String key) {
		keys.put(SHARE_MEDIA.QQ, new String[] { id, key });
		keys.put(SHARE_MEDIA.QZONE, new String[] { id, key });
	}
}
