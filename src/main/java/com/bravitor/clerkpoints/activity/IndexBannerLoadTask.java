/*
 * Loads the banner picture list on a background thread and, on success, rebuilds the index
 * activity's banner list, page indicator and slideshow gallery. An IOException is logged and
 * yields null, which leaves the banner untouched.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.model.BannerPictureEntity;
import com.bravitor.clerkpoints.model.ModelBannerPic;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class IndexBannerLoadTask extends BackgroundTask<Void, Void, List<ModelBannerPic>> {
	final ActivityIndex activity;

	IndexBannerLoadTask(ActivityIndex activity) {
		this.activity = activity;
	}

	@Override
	protected List<ModelBannerPic> doInBackground(Void... params) {
		List<ModelBannerPic> result = null;
		try {
			result = activity.dataManager.getBannerPicList();
		} catch (IOException e) {
			Log.e("ActivityCenter", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(List<ModelBannerPic> result) {
		if (result != null) {
			// Focus moves to the banner layout whenever a list came back, even an empty one.
			activity.bannerLayout.setFocusable(true);
			activity.bannerLayout.setFocusableInTouchMode(true);
			activity.bannerLayout.requestFocus();
			// An empty list keeps the previous banners; otherwise the old list is cleared before
			// refilling.
			if ((result != null) && (result.size() > 0)) {
				activity.bannerList.clear();
				for (int i = 0; i < result.size(); i++) {
					ModelBannerPic modelBanner = result.get(i);
					// Null entries and entries without an image URL are skipped, so the count can
					// be below the result size. For example, 3 results with one blank image give 2
					// banners and an indicator count of 2.
					if ((modelBanner != null)
							&& (modelBanner.getIMAGEURL() != null)
							&& (!"".equals(modelBanner.getIMAGEURL()))) {
						BannerPictureEntity bpe = new BannerPictureEntity();
						bpe.setUrl(modelBanner.getACTURL());
						bpe.setPictureUrl(modelBanner.getIMAGEURL());
						bpe.setTag("2");
						activity.bannerList.add(bpe);
					}
				}
				activity.flowIndicator.setCount(activity.bannerList.size());
				activity.flowIndicator.setVisibility(View.VISIBLE);
				// Zero or one banner stops the slideshow, and two or more start it.
				if (activity.bannerList.size() <= 1) {
					activity.gallery.cancelSlideshow();
				} else {
					activity.gallery.startSlideshow();
				}
				activity.bannerAdapter.setItems(activity.bannerList);
				activity.gallery.setAdapter(activity.bannerAdapter);
				activity.bannerAdapter.notifyDataSetChanged();
			}
		}
	}
}
