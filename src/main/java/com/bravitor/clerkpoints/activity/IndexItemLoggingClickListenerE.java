/*
 * Opens the screen class named by an index item on click and logs the target class and each extra
 * through DebugLog before adding it. The intent carries the item's parameters, its name and an
 * empty moreFlag.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.view.View;

import com.bravitor.clerkpoints.model.ModelIndexData;
import com.bravitor.clerkpoints.task.DebugLog;

import java.io.Serializable;

class IndexItemLoggingClickListenerE implements android.view.View.OnClickListener {

	final IndexDataLoadTask holder;
	private final ModelIndexData data;

	IndexItemLoggingClickListenerE(IndexDataLoadTask loadTask, ModelIndexData modelIndex) {
		this.holder = loadTask;
		this.data = modelIndex;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		DebugLog.log("setClass=" + data.getClassClass());
		it.setClass(holder.activity, data.getClassClass());

		// Each parameter name is paired with the value at the same index. A null or empty name
		// list skips the loop, and a shorter value list would throw.
		for (int j = 0; (data.getClassParam() != null)
				&& (data.getClassParam().size() > 0)
				&& j < data.getClassParam().size(); j++) {
			DebugLog.log("Extra Name=" + data.getClassParam().get(j) + " value="
					+ data.getClassParamValue().get(j));
			it.putExtra(data.getClassParam().get(j),
					(Serializable) data.getClassParamValue().get(j));
		}
		// Concatenating with "" sends a null name as the text "null".
		it.putExtra("name", data.getNAME() + "");// 头条类标题名称
		it.putExtra("moreFlag", "");
		holder.activity.startActivity(it);
	}
}
