/*
 * Reports a share to the server by sending the adapter's productId, productType, shareType and
 * shareToken, with the fixed code "204", on a background thread; the result and any IOException
 * are ignored.
 */
package com.bravitor.clerkpoints.adapter;

import com.bravitor.clerkpoints.networkImpl.ResultGetShareInfo;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

/**
 * 分享后到报数接口进行报数
 *
 */
class GetShareInfoTask extends BackgroundTask<Void, Void, ResultGetShareInfo> {

	final ProductCollectionAdapter adapter;

	GetShareInfoTask(ProductCollectionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected ResultGetShareInfo doInBackground(Void... params) {
		ResultGetShareInfo result = null;
		try {
			// The fields are read when the task runs, so ShareClickListener and onItemClick must
			// set them before execute().
			result = adapter.api.getShareInfo(
					adapter.productId, 
					adapter.productType, 
					adapter.shareType,
					adapter.shareToken, 
					"204");
		} catch (IOException e) {
			
		}
		return result;
	}

	@Override
	protected void onPostExecute(ResultGetShareInfo result) {
	}
}
