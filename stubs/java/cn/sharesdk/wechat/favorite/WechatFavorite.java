// Stand-in for ShareSDK: the WeChat favourites platform's name and share parameters.
package cn.sharesdk.wechat.favorite;

import cn.sharesdk.framework.Platform;

public class WechatFavorite {
	public static final String NAME = "WechatFavorite";

	public static class ShareParams extends Platform.ShareParams {
	}
}
