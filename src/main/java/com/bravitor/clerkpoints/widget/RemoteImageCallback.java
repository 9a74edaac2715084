/*
 * Decides what to do with a bitmap delivered for a RemoteImageView, based on the container its
 * owner sits in. A list or grid owner whose position is outside the visible range gets nothing. An
 * owner with a gallery set keeps nothing and at most logs. Otherwise the URL becomes current, the
 * bitmap is stored and its drawable is set. In a list the target image is found by URL tag;
 * elsewhere the view passed in is used. With fitScreenWidth, the height is scaled to keep the
 * bitmap's aspect ratio.
 */
package com.bravitor.clerkpoints.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bravitor.clerkpoints.task.BitmapCallback;
import com.bravitor.clerkpoints.activity.ActivityNewProductSelected;

class RemoteImageCallback implements BitmapCallback {
	final RemoteImageView owner;
	private final String imageUrl;
	private final RemoteImageView imageView;

	RemoteImageCallback(RemoteImageView owner, String imageUrl,
			RemoteImageView imageView) {
		this.owner = owner;
		this.imageUrl = imageUrl;
		this.imageView = imageView;
	}

	/**
	 * 图片加载完成后的回调：图片属于ImageGallery时只记录日志；
	 * 属于ListView或GridView且不在可见范围内时直接返回；否则显示图片
	 * */
	@Override
	public void onBitmapLoaded(Bitmap bitmap) {

		// 如果图片属于一个更新列表ListView或者一个更新列表GridView或者ImageGallery里，且它是可见的
		if (owner.listView != null) {
			if (owner.position < owner.listView.getFirstVisiblePosition()
					|| owner.position > owner.listView.getLastVisiblePosition()) {
				Log.e("优化", " 如果图像属于一个更新列表ListView里，且它是可见的");
				return;
			}
		}
			if (owner.gridView != null) {
				if (owner.position < owner.gridView.getFirstVisiblePosition()
						|| owner.position > owner.gridView.getLastVisiblePosition()) {
					// 此图片不在列表的可见范围内，直接返回，不对此图片做任何处理
					return;
				}
				Log.e("优化", " 如果图像属于一个更新列表mGridView里，且它是可见的");
			}
			if (owner.gallery != null) {
				if (owner.position < owner.gallery.getFirstVisiblePosition()
						|| owner.position > owner.gallery.getLastVisiblePosition()) {
					Log.e("优化", " 如果图像属于一个更新列表ImageGallery里，且它是可见的");
				}
			} else {
				// RemoteImageView的tag，表示当前显示的图片的url地址
				owner.currentUrl = imageUrl;

				// 如果图片流不为空
				if (bitmap != null) {
					Log.i("优化", "设置背景" + bitmap.toString());
					owner.bitmap = bitmap;

					Drawable iDraw = new BitmapDrawable(owner.bitmap);

					ImageView target;
					if (owner.listView != null) {
						// The row image must carry the URL as its tag, or target is null below.
						target = (ImageView) owner.listView.findViewWithTag(imageUrl);
						if (owner.fitScreenWidth) {
							int screenWidth = ((WindowManager) owner.context
									.getSystemService(Context.WINDOW_SERVICE))
									.getDefaultDisplay().getWidth();
							int width = screenWidth
									- ActivityNewProductSelected.dpToPx(owner.context, 5f) * 2;
							// Width is the screen width minus 5 dp on each side, and height keeps
							// the bitmap's aspect. For example, width 1060 with a 500x250 image
							// gives 1060 / 500 * 250 = 530.
							int height = (int) ((float) width / iDraw
									.getMinimumWidth() * iDraw.getMinimumHeight());

							RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.FILL_PARENT, height);
							target.setLayoutParams(newParams);
						}
						target.setImageDrawable(iDraw);
					} else {

						if (owner.fitScreenWidth) {
							int screenWidth = ((WindowManager) owner.context
									.getSystemService(Context.WINDOW_SERVICE))
									.getDefaultDisplay().getWidth();
							int width = screenWidth
									- ActivityNewProductSelected.dpToPx(owner.context, 5f) * 2;
							int height = (int) ((float) width / iDraw
									.getMinimumWidth() * iDraw.getMinimumHeight());

							RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.FILL_PARENT, height);
							target = imageView;
							target.setLayoutParams(newParams);
						} else {
							target = imageView;
						}

						// The scale type is applied only on this non-list path; list images keep
						// their own.
						if (owner.scaleType != null) {
							target.setScaleType(owner.scaleType);
						}
						target.setImageDrawable(iDraw);
					}
				}
			}
	}
}
