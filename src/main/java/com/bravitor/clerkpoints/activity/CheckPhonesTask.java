/*
 * Sends the activity's phoneJson to the server, then sorts and groups the returned contacts for
 * display. Each contact is sorted into one of three groups by its flag value, "0", "1" or "2", and
 * each group is sorted with the activity's letterComparator. The groups are then joined so the
 * list shows flag "1" first, then "2", then "0". The progress, list and error views are switched
 * so only one of them is visible at a time.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.networkImpl.ResultCheckPhones;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.Collections;

class CheckPhonesTask extends BackgroundTask<Void, Void, ResultCheckPhones> {
	final ActivityMyCenterCheckPhones checkPhonesActivity;
	
	CheckPhonesTask(ActivityMyCenterCheckPhones checkPhonesActivity) {
		this.checkPhonesActivity = checkPhonesActivity;
	}
	
	@Override
	protected ResultCheckPhones doInBackground(Void... arg0) {
		
		ResultCheckPhones resultCheckPhones = null;
		try {
			// An IOException is logged and leaves the result null, which onPostExecute shows as
			// the error view.
			resultCheckPhones = this.checkPhonesActivity.apiClient.checkPhones(checkPhonesActivity.phoneJson);
		} catch (IOException e) {
			Log.e("ActivityL", "IOException", e);
		}
		
		return resultCheckPhones;
	}

	@Override
	protected void onPreExecute() {
		checkPhonesActivity.progressLayout.setVisibility(View.VISIBLE);
		checkPhonesActivity.listView.setVisibility(View.GONE);
		checkPhonesActivity.errorLayout.setVisibility(View.GONE);
	}
	
	@Override
	protected void onPostExecute(final ResultCheckPhones resultCheckPhones) {
		if (resultCheckPhones != null) {
			checkPhonesActivity.progressLayout.setVisibility(View.GONE);
			checkPhonesActivity.listView.setVisibility(View.VISIBLE);
			checkPhonesActivity.errorLayout.setVisibility(View.GONE);
			
			// Each call scans the full returned list for one flag value, so a contact whose flag
			// is none of "0", "1" or "2" falls in no group and is not shown.
			checkPhonesActivity.unflaggedContacts = checkPhonesActivity.splitContactsByFlag(resultCheckPhones.getList(), "0");
			checkPhonesActivity.flaggedContacts = checkPhonesActivity.splitContactsByFlag(resultCheckPhones.getList(), "1");
			checkPhonesActivity.otherContacts = checkPhonesActivity.splitContactsByFlag(resultCheckPhones.getList(), "2");
			
			if (checkPhonesActivity.unflaggedContacts.size() > 0) Collections.sort(checkPhonesActivity.unflaggedContacts, checkPhonesActivity.letterComparator);
			if (checkPhonesActivity.flaggedContacts.size() > 0) Collections.sort(checkPhonesActivity.flaggedContacts, checkPhonesActivity.letterComparator);
			if (checkPhonesActivity.otherContacts.size() > 0) Collections.sort(checkPhonesActivity.otherContacts, checkPhonesActivity.letterComparator);
			
			// The order of these two appends sets the final order. First "0" contacts go after the
			// "2" contacts, then that joined list goes after the "1" contacts. With entries
			// flagged 0, 1 and 2, the final list is 1, 2, 0. After this step flaggedContacts holds
			// all three groups and otherContacts holds "2" followed by "0".
			checkPhonesActivity.otherContacts.addAll(checkPhonesActivity.unflaggedContacts);
			checkPhonesActivity.flaggedContacts.addAll(checkPhonesActivity.otherContacts);
			checkPhonesActivity.adapter.setItems(checkPhonesActivity.flaggedContacts);
			checkPhonesActivity.adapter.notifyDataSetChanged();
		} else {
			checkPhonesActivity.progressLayout.setVisibility(View.GONE);
			checkPhonesActivity.listView.setVisibility(View.GONE);
			checkPhonesActivity.errorLayout.setVisibility(View.VISIBLE);
		}
	}

}
