/*
 * Loads product details for ActivityProductInfo and moves its view from progress to content, empty
 * or error. With a flag of "1" the detail is copied into outer.productInfo by bindDetail before
 * showProduct renders it. Any other flag shows the empty view, and a null result from an
 * IOException shows the error view.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.networkImpl.ResultProductDetail;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class ProductDetailTask extends
		BackgroundTask<Void, Void, ResultProductDetail> {
	final ActivityProductInfo outer;

	ProductDetailTask(ActivityProductInfo a) {
		this.outer = a;
	}

	@Override
	protected void onPreExecute() {
		outer.showProgress();
	}

	@Override
	protected ResultProductDetail doInBackground(Void... arg0) {
		// 加载内容部分的逻辑
		ResultProductDetail detail = null;
		try {
			detail = outer.dataHelper.getProductDetail(outer.productId,
					outer.productType);
		} catch (IOException e) {
			Log.e("ActivityNewPI", "IOException", e);
		}
		return detail;
	}

	@Override
	protected void onPostExecute(ResultProductDetail detail) {
		if (detail != null) {
			if (detail.getFlag().equals("1")) {
				outer.productInfo.bindDetail(detail.getDetail());
				outer.showProduct(outer.productInfo);
				outer.showContent();
			} else {
				outer.showEmpty();
			}
		}
		else {
			outer.showError();
		}
	}

}
