/*
 * Fetches city code data on a plain thread and stores it in the activity's cityInfo field. Any
 * exception sets cityInfo to null, so a null value marks a failed or unfinished fetch.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.api.NetworkApi;
import com.bravitor.clerkpoints.networkImpl.NetworkGetCacheAPImpl;

class CityCodeThread extends Thread {
	final ActivityMyCenter centerActivity;
	
	CityCodeThread(ActivityMyCenter centerActivity) {
		this.centerActivity = centerActivity;
	}
	
	@Override
	public void run() {
		try {
			// A new API client is made for each run rather than taken from the activity.
			NetworkApi apiClient = new NetworkGetCacheAPImpl();
			centerActivity.cityInfo = apiClient.getCityCode();
		} catch (Exception e) {
			centerActivity.cityInfo = null;
		}
	}
}
