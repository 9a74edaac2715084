/*
 * Loads the index page's entries through a BackgroundTask and fills the fixed slots of
 * ActivityIndex from them. doInBackground asks the activity's dataManager for the list; an
 * IOException is logged and yields null, which onPostExecute ignores. onPostExecute matches each
 * entry's SORT value, "1" through "10", to that slot's name, subtitle, image and layout fields on
 * the activity. Where the entry carries a class, it also attaches a listener type specific to that
 * slot. Entries with any other SORT value fill nothing.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.model.ModelIndexData;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class IndexDataLoadTask extends
        BackgroundTask<Void, Void, List<ModelIndexData>> {
    /**
     * The activity whose data manager, image loader and sort1 to sort10 views this task reads and
     * writes.
     */
    final ActivityIndex activity;

    IndexDataLoadTask(ActivityIndex activity){
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected List<ModelIndexData> doInBackground(Void... params) {
        // This stays null when the fetch throws, so onPostExecute receives null and leaves every
        // slot as it was.
        List<ModelIndexData> indexDatas = null;
        try {
            indexDatas =  activity.dataManager.getIndexDataList();
        } catch (IOException e) {
            Log.e("ActivityCenter", "IOException", e);
        }
        return indexDatas;
    }

    @Override
    protected void onPostExecute(List<ModelIndexData> values) {
        // A null or empty result changes nothing. Otherwise entries are visited in list order, so
        // if two entries share a SORT value, the later one's text and image overwrite the earlier
        // one's.
        if (values != null && values.size() > 0) {
            for(int i =0; i<values.size();i ++ ){
                ModelIndexData indexData = values.get(i);
                // SORT is compared as an exact string, so a value such as "01" or " 1" matches no
                // slot.
                if(indexData.getSORT() != null && indexData.getSORT().equals("1")){
                    // Appending "" turns a null name into the literal text "null" instead of
                    // passing null to setText.
                    activity.sort1Name.setText(indexData.getNAME()+"");
                    // Only slot 1 checks its subtitle. A null or blank subtitle is hidden with
                    // INVISIBLE, so its space in the layout is kept.
                    if (indexData.getSUBNAME() != null && !"".equals(indexData.getSUBNAME().trim())) {
                        activity.sort1SubName.setText(indexData.getSUBNAME()+"");
                    }
                    else {
                        activity.sort1SubName.setVisibility(View.INVISIBLE);
                    }
                    // The image is requested by URL into this slot's ImageView through the
                    // activity's shared loader.
                    activity.imageLoader.loadImage(indexData.getIMAGEURL(), activity.sort1Image, false);
                    // A listener is attached only when the entry has a class, so a slot whose
                    // entry lacks one keeps whatever listener it already had, or none.
                    if(indexData.getClassClass()!=null){
                        activity.sort1Layout.setOnClickListener(new IndexItemClickListener(this, indexData));
                    }
                }
                if(indexData.getSORT() != null && indexData.getSORT().equals("2")){
                    activity.sort2Name.setText(indexData.getNAME()+"");
                    // Slots 2 and 3 show the subtitle without checking it, so a null subtitle
                    // reads "null".
                    activity.sort2SubName.setText(indexData.getSUBNAME()+"");
                    activity.imageLoader.loadImage(indexData.getIMAGEURL(), activity.sort2Image, false);
                    if(indexData.getClassClass()!=null){
                        // Each slot gets its own listener type, built from this task and the
                        // entry, so the click behaviour differs from slot to slot.
                        activity.sort2Layout.setOnClickListener(new IndexBannerClickListener(this, indexData));
                    }
                }
                if(indexData.getSORT() != null && indexData.getSORT().equals("3")){
                    activity.sort3Name.setText(indexData.getNAME()+"");
                    activity.sort3SubName.setText(indexData.getSUBNAME()+"");
                    activity.imageLoader.loadImage(indexData.getIMAGEURL(), activity.sort3Image, false);
                    if(indexData.getClassClass()!=null){
                        activity.sort3Layout.setOnClickListener(new IndexItemNoNameClickListener(this, indexData));
                    }
                }
                // Slot 4 sets only a subtitle and an image, and never attaches a click listener.
                if(indexData.getSORT() != null && indexData.getSORT().equals("4")){
                    activity.sort4SubName.setText(indexData.getSUBNAME()+"");
                    activity.imageLoader.loadImage(indexData.getIMAGEURL(), activity.sort4Image, false);
                }
                // Slots 5 to 9 each show a name and an image with no subtitle, and use a separate
                // logging listener type.
                if(indexData.getSORT() != null && indexData.getSORT().equals("5")){
                    activity.sort5Name.setText(indexData.getNAME()+"");
                    activity.imageLoader.loadImage(indexData.getIMAGEURL(), activity.sort5Image, false);
                    if(indexData.getClassClass()!=null){
                        activity.sort5Layout.setOnClickListener(new IndexItemLoggingClickListener(this, indexData));
                    }
                }
                if(indexData.getSORT() != null && indexData.getSORT().equals("6")){
                    activity.sort6Name.setText(indexData.getNAME()+"");
                    activity.imageLoader.loadImage(indexData.getIMAGEURL(), activity.sort6Image, false);
                    if(indexData.getClassClass()!=null){
                        activity.sort6Layout.setOnClickListener(new IndexItemLoggingClickListenerB(this, indexData));
                    }
                }
                if(indexData.getSORT() != null && indexData.getSORT().equals("7")){
                    activity.sort7Name.setText(indexData.getNAME()+"");
                    activity.imageLoader.loadImage(indexData.getIMAGEURL(), activity.sort7Image, false);
                    if(indexData.getClassClass()!=null){
                        activity.sort7Layout.setOnClickListener(new IndexItemLoggingClickListenerC(this, indexData));
                    }
                }
                if(indexData.getSORT() != null && indexData.getSORT().equals("8")){
                    activity.sort8Name.setText(indexData.getNAME()+"");
                    activity.imageLoader.loadImage(indexData.getIMAGEURL(), activity.sort8Image, false);
                    if(indexData.getClassClass()!=null){
                        activity.sort8Layout.setOnClickListener(new IndexItemLoggingClickListenerD(this, indexData));
                    }
                }
                if(indexData.getSORT() != null && indexData.getSORT().equals("9")){
                    activity.sort9Name.setText(indexData.getNAME()+"");
                    activity.imageLoader.loadImage(indexData.getIMAGEURL(), activity.sort9Image, false);
                    if(indexData.getClassClass()!=null){
                        activity.sort9Layout.setOnClickListener(new IndexItemLoggingClickListenerE(this, indexData));
                    }
                }
                if(indexData.getSORT() != null && indexData.getSORT().equals("10")){
                    activity.sort10Name.setText(indexData.getNAME()+"");
                    activity.imageLoader.loadImage(indexData.getIMAGEURL(), activity.sort10Image, false);
                    // Slot 10 also sets the activity's sortKey to "1". This happens whenever such
                    // an entry arrives, whether or not it has a class.
                    activity.sortKey = "1";
                    if(indexData.getClassClass()!=null){
                        activity.sort10Layout.setOnClickListener(new IndexItemMoreFlagClickListener(this, indexData));
                    }
                }
            }

        }
    }
}
