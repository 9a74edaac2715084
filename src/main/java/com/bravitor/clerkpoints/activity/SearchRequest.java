package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.model.ModelProduct;

import java.io.IOException;
import java.util.List;

/**
 * One product search of ActivitySearchProduct: the query, run with the screen's manager at the
 * page after the screen's current one.
 */
class SearchRequest {
	final ActivitySearchProduct activity;
	private String query;

	SearchRequest(ActivitySearchProduct activity) {
		this.activity = activity;
	}

	void setQuery(String query) {
		this.query = query;
	}

	List<ModelProduct> search() throws IOException {
		return activity.productManager.searchProducts(query, activity.page + 1, null, null, null);
	}
}
