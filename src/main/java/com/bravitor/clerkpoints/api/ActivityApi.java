/*
 * Fetches one page of activities and drops entries whose activity ID is null or empty before
 * returning the list.
 */
package com.bravitor.clerkpoints.api;

import com.bravitor.clerkpoints.model.ModelActivity;
import com.bravitor.clerkpoints.networkImpl.ResultActivity;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class ActivityApi extends ApiBase {

	public List<ModelActivity> getActivityList(int page) throws IOException {
		ResultActivity result = networkApi.getActivity(page);
		// A null response or null data gives null, and an empty list is returned unchanged.
		List<ModelActivity> list = (result != null) ? result
				.getActivityData() : null;
		if (list != null && !list.isEmpty()) {
			// 去掉没有活动ID的项
			Iterator<ModelActivity> iterator = list.iterator();
			while (iterator.hasNext()) {
				ModelActivity item = iterator.next();
				if (item.getActivityId() == null
						|| item.getActivityId().length() <= 0) {
					// Removing through the iterator filters the list in place; calling list.remove
					// inside this loop would throw ConcurrentModificationException.
					iterator.remove();
				}
			}
			return list;
		}
		return list;
	}
}
