// Stand-in for the Umeng share SDK (not served in this form): a panel of the display list's
// platforms, then a share page with Share / Cancel; nothing is sent anywhere.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
	private Activity mActivity;
	private SHARE_MEDIA[] mList = new SHARE_MEDIA[0];
	private String mTitle = "";
	private String mText = "";
	private UMImage mMedia = null;
	private String mTargetUrl = "";
	private UMShareListener mListener = null;

	public ShareAction(Activity activity) {
		mActivity = activity;
	}

	public ShareAction setDisplayList(SHARE_MEDIA... list) {
		mList = list;
		return this;
	}

	public ShareAction withTitle(String title) {
		mTitle = title;
		return this;
	}

	public ShareAction withText(String text) {
		mText = text;
		return this;
	}

	public ShareAction withMedia(UMImage media) {
		mMedia = media;
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		mTargetUrl = url;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		mListener = listener;
		return this;
	}

	public void open() {
		String[] names = new String[mList.length];
		for (int i = 0; i < mList.length; i++)
			names[i] = mList[i].name();
		new AlertDialog.Builder(mActivity).setTitle("Share to").setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				share(mList[which]);
			}
		}).show();
	}

	private void share(final SHARE_MEDIA platform) {
		if (!PlatformConfig.keys.containsKey(platform)) {
			mListener.onError(platform, new IllegalStateException("no app key for " + platform));
			return;
		}
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE)
					mListener.onResult(platform);
				else
					mListener.onCancel(platform);
			}
		};
		new AlertDialog.Builder(mActivity).setTitle(platform + ": " + mTitle)
			.setMessage(mText + "\n" + mTargetUrl + (mMedia != null ? "\n" + mMedia.url : ""))
			.setPositiveButton("Share", click).setNegativeButton("Cancel", click).show();
	}
}
