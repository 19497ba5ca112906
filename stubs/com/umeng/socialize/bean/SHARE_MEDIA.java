// Stand-in for the Umeng share SDK (not served in this form): the platforms the game shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA, QQ, QZONE
}
