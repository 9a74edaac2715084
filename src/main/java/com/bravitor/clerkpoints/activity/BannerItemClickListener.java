/*
 * Handles a click on a banner item by finding the banner behind the clicked position and acting on
 * its tag. Tag "0" hands the banner URL to the system as a view intent. Tag "2" opens the in-app
 * browser on that URL with a time value appended. An empty tag, or any other tag, does nothing.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.bravitor.clerkpoints.model.BannerPictureEntity;

class BannerItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityIndex activity;

    BannerItemClickListener(ActivityIndex activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position can run past the banner count, so it is reduced modulo the list
        // size: position 7 with 3 banners picks banner 1.
        BannerPictureEntity entity = activity.bannerList.get(position % activity.bannerList.size());
        if(!"".equals(entity.getTag())){
            if("0".equals(entity.getTag())){
                try{
                    // Any exception while parsing the URL or starting the activity, such as no app
                    // being able to view it, is printed and dropped, so the click simply does
                    // nothing.
                    Uri uri = Uri.parse(entity.getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }else if("2".equals(entity.getTag())){
                final Intent intent = new Intent();
                intent.setClass(activity, ActivityBrowser.class);
                String url= entity.getUrl();
                // The time value makes each opened URL distinct: "a.html?x=1" becomes
                // "a.html?x=1&t=" plus the current milliseconds, while "a.html" gets "?t="
                // instead.
                if(url.contains("?")){
                    url+="&t="+System.currentTimeMillis();
                }else{
                    url+="?t="+System.currentTimeMillis();
                }
                intent.putExtra("URL", url);
                activity.startActivity(intent);
            }
        }
    }
}
