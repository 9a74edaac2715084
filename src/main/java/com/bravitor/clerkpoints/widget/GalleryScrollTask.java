/*
 * Timer task that posts message 1, so the scrolling runs on the handler's thread rather than the
 * timer's.
 */
package com.bravitor.clerkpoints.widget;

import java.util.TimerTask;

	 class GalleryScrollTask extends TimerTask {
		final ImageGallery gallery;
		
		GalleryScrollTask(ImageGallery gallery) {
			this.gallery = gallery;
		}

		@Override
		public void run() {
			gallery.handler.sendEmptyMessage(1); // 触发Gallery的滚动操作

		}
	}
