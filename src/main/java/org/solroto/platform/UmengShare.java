/*
 * Drives Umeng social sharing for the game and reports each outcome to native code through
 * nativeShareResult. openShare opens the share panel on the UI thread, and the shared listener
 * turns each result into a status code. onActivityResult is called from cardgame.onActivityResult
 * and passes activity results on to the share API.
 */
package org.solroto.platform;

import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.solroto.cardgame2.cardgame;

public class UmengShare {
	
	private static UMShareListener umShareListener = new UMShareListener() {
	        @Override
	        public void onResult(SHARE_MEDIA platform) {
	        	Log.d("plat","platform"+platform);
	        	// A successful share reports 100 with the platform name, except WEIXIN_FAVORITE,
	        	// whose success sends nothing; errors and cancellations report 0.
	        	if(!platform.name().equals("WEIXIN_FAVORITE")){
	        		nativeShareResult(platform.name(),100);
	            }
	        }

	        @Override
	        public void onError(SHARE_MEDIA platform, Throwable t) {
	        	nativeShareResult(platform.name(),0);
	        }

	        @Override
	        public void onCancel(SHARE_MEDIA platform) {
	        	nativeShareResult(platform.name(),0);
	        }
	    };
	
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    	 UMShareAPI.get(cardgame.getInstance()).onActivityResult(requestCode, resultCode, data);
    	 Log.d("result", "onActivityResult");
    }
	
	public static void openShare(final String title, final String text, String imageUrl, final String url)
	{		
		// The image is built on the calling thread; only the panel itself is opened on the UI
		// thread.
		final UMImage image = new UMImage(cardgame.getInstance(), imageUrl);
		cardgame.getInstance().runOnUiThread(new Runnable() {				
			public void run()
			{
				// The panel offers Sina Weibo, QQ and QQ Zone.
				new ShareAction(cardgame.getInstance()).setDisplayList(SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
				.withTitle(title)
				.withText(text)
				.withMedia(image)
			    .withTargetUrl(url)
			    .setCallback(umShareListener)
			    .open();
			}
		}
		);
	}
	
    public static native void nativeShareResult(String platform, int result);
}
