/*
 * Opens the screen class named by an index item on click and passes only the item's parameter
 * names and values; it adds no name or moreFlag extra.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.view.View;

import com.bravitor.clerkpoints.model.ModelIndexData;

import java.io.Serializable;

class IndexItemNoNameClickListener implements android.view.View.OnClickListener {

	final IndexDataLoadTask holder;
	private final ModelIndexData data;

	IndexItemNoNameClickListener(IndexDataLoadTask loadTask, ModelIndexData modelIndex) {
		this.holder = loadTask;
		this.data = modelIndex;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		it.setClass(holder.activity, data.getClassClass());

		// Names and values pair by index, so a null or empty name list sends no extras and a
		// shorter value list would throw.
		for (int j = 0; (data.getClassParam() != null)
				&& (data.getClassParam().size() > 0)
				&& j < data.getClassParam().size(); j++) {
			it.putExtra(data.getClassParam().get(j),
					(Serializable) data.getClassParamValue().get(j));
		}
		holder.activity.startActivity(it);
	}
}
