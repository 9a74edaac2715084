/*
 * Background IntentService that fetches the module list and then requests every module's products
 * page by page through ClerkService, without keeping the results itself. The first IOException
 * ends the whole run, including any modules not yet reached.
 */
package com.bravitor.clerkpoints.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.model.ModelModule;
import com.bravitor.clerkpoints.model.ModelProduct;

import java.io.IOException;
import java.util.List;

public class ServiceCreatProductCache extends IntentService {
	public static final String NAME = "ServiceCreatProductCache";
	private ClerkService mBusinessProduct;

	public ServiceCreatProductCache() {
		super(NAME);
		mBusinessProduct = new ClerkService();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// 逐页加载每个模块的产品，直到没有更多数据
		try {
			List<ModelModule> moduleList = mBusinessProduct.getModuleList();
			List<ModelProduct> productList;
			if (moduleList != null) {
				for (ModelModule module : moduleList) {
					// Paging restarts at page 1 for each module; the do-while always requests at
					// least one page, and a null or empty page ends that module.
					int i = 1;
					do {
						productList = mBusinessProduct.searchProducts(null, i,
								ModelModule.getProductCategoryType(module), null, "1");
						++i;
					} while (productList != null && productList.size() > 0);
				}
			}
		} catch (IOException e) {
			Log.e(NAME, "IOException", e);
		}
	}
}
