// Stand-in for ShareSDK: a share target; share() reports to its listener on the main thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
	public static final int SHARE_WEBPAGE = 1;
	public static final int ACTION_SHARE = 1;

	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** No account is ever authorised in the stand-in. */
	public boolean isValid() {
		return false;
	}

	/**
	 * Empty here; in ShareSDK it clears the platform's stored authorisation.
	 */
	public void removeAccount() {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Succeeds unless ShareSDK.failNextShare was set, which it clears. */
	public void share(ShareParams params) {
		final PlatformActionListener l = listener;
		final boolean fail = ShareSDK.failNextShare;
		ShareSDK.failNextShare = false;
		ShareSDK.lastShare = params;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (l == null) {
					return;
				}
				if (fail) {
					l.onError(Platform.this, ACTION_SHARE, new Exception(name + " share failed"));
				} else {
					l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
				}
			}
		});
	}

	public static class ShareParams {
		public int shareType;
		public String title;
		public String text;
		public String url;
		public String imageUrl;
		public Bitmap imageData;
		public String titleUrl;
		public String site;
		public String siteUrl;
		public String address;

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}
	}
}
