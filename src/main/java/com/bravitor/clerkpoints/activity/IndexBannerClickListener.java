/*
 * Opens the screen class named by an index entry when its banner is clicked, passing the entry's
 * parameters, its name and an empty moreFlag as extras.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.view.View;

import com.bravitor.clerkpoints.model.ModelIndexData;

import java.io.Serializable;

class IndexBannerClickListener implements android.view.View.OnClickListener {

    final IndexDataLoadTask holder;
    private final ModelIndexData data;

    IndexBannerClickListener(IndexDataLoadTask loadTask, ModelIndexData modelIndex) {
        this.holder = loadTask;
        this.data = modelIndex;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        it.setClass(holder.activity, data.getClassClass());

        // Names and values are paired by index, so the value list needs at least as many entries
        // as the name list. A null or empty name list adds no extras, and each value is cast to
        // Serializable.
        for (int j = 0; (data.getClassParam() != null)
                && (data.getClassParam().size() > 0)
                && j < data.getClassParam().size(); j++) {
            it.putExtra(data.getClassParam().get(j),
                    (Serializable)data.getClassParamValue().get(j));
        }
        // Appending "" turns a null name into the text "null" rather than a null extra.
        it.putExtra("name", data.getNAME() + "");// 头条类标题名称
        it.putExtra("moreFlag", "");
        holder.activity.startActivity(it);
    }
}
