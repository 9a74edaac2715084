/*
 * Calls the delete-collection API for the adapter's current productId off the main thread, then
 * shows the server's message, or a busy notice if no result came back.
 */
package com.bravitor.clerkpoints.adapter;

import android.util.Log;
import android.widget.Toast;

import com.bravitor.clerkpoints.networkImpl.ResultDelCollection;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

/**
 * 取消收藏
 *
 */
class DelCollectionTask extends
		BackgroundTask<Void, Void, ResultDelCollection> {

	final ProductCollectionAdapter adapter;

	DelCollectionTask(ProductCollectionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected ResultDelCollection doInBackground(Void... params) {
		// Stays null when the call throws IOException, and onPostExecute turns that into the
		// "server busy" toast.
		ResultDelCollection result = null;
		try {
			result = adapter.api.deleteCollect(adapter.productId);
		} catch (IOException e) {
			Log.e("ActivityNewPI", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPostExecute(ResultDelCollection result) {
		if (result != null) {
			// Both flag outcomes only show the server's message; the adapter's list is not changed
			// here.
			if ("1".equals(result.getFlag())) {
				Toast.makeText(adapter.context, result.getMsg(),
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(adapter.context, result.getMsg(),
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(adapter.context, "服务器繁忙，请稍后再试",
					Toast.LENGTH_LONG).show();
		}
	}
}
