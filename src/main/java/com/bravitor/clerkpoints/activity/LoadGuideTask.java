/*
 * Builds the guide pager's pages from a guide list fetched through the activity's repository. For
 * a list of one, two or three entries it clears pageViews and, per entry, inflates the guide_one
 * layout, loads the entry's image into its RemoteImageView, adds the layout's RelativeLayout as a
 * page and attaches a click listener holding the entry's URL. Each position in each list size gets
 * its own listener class. After any non-null result the activity rebuilds its indicators and
 * refreshes pagerAdapter.
 */
package com.bravitor.clerkpoints.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelGuide;
import com.bravitor.clerkpoints.task.BackgroundTask;
import com.bravitor.clerkpoints.widget.RemoteImageView;

import java.io.IOException;
import java.util.List;

class LoadGuideTask extends BackgroundTask<Void, Void, List<ModelGuide>> {
     final ActivityGuide guideActivity;

    LoadGuideTask(ActivityGuide guideActivity) {
        super();
        this.guideActivity = guideActivity;
    }

    @Override
    protected List<ModelGuide> doInBackground(Void... paramVarArgs) {
        // A failed request is swallowed and leaves null, so the existing pages stay unchanged.
        List<ModelGuide> modelGuideList = null;
        try {
            modelGuideList = guideActivity.repository.getGuideList();
        } catch (IOException e) {
        }
        return modelGuideList;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onPostExecute(List<ModelGuide> result) {
        if (result != null) {
            // Only sizes 1 to 3 rebuild the pages; an empty list or one with four or more entries
            // keeps the old pageViews, though the indicators and adapter are still refreshed.
            if (result.size() == 1) {
                // Cleared first so a reload replaces the pages instead of adding to them.
                guideActivity.pageViews.clear();

                // Inflated with no parent, so it is not attached to any view here; pageViews keeps
                // the RelativeLayout found inside it.
                View guide_one = guideActivity.inflater.inflate(R.layout.guide_one, null);
                RelativeLayout layout1 = (RelativeLayout) guide_one.findViewById(R.id.guide_one);
                RemoteImageView img = (RemoteImageView) guide_one.findViewById(R.id.guide_image);
                img.setImageUrl(result.get(0).getIMAGE());
                guideActivity.pageViews.add(layout1);
                final String url = result.get(0).getURL();

                // A listener is attached only when the URL is neither null nor empty; otherwise
                // the page gets no listener.
                if (result.get(0).getURL() != null && !"".equals(result.get(0).getURL())) {
                    layout1.setOnClickListener(new BannerUrlClickListener(this, url));
                }

            } else if (result.size() == 2) {

                guideActivity.pageViews.clear();

                View guide_one = guideActivity.inflater.inflate(R.layout.guide_one, null);
                // Two entries: the same steps as above for positions 0 and 1, each with its own
                // listener class.
                RelativeLayout rl1 = (RelativeLayout) guide_one.findViewById(R.id.guide_one);
                RemoteImageView img = (RemoteImageView) guide_one.findViewById(R.id.guide_image);
                img.setImageUrl(result.get(0).getIMAGE());
                guideActivity.pageViews.add(rl1);
                final String url1 = result.get(0).getURL();

                if (result.get(0).getURL() != null && !"".equals(result.get(0).getURL())) {
                    rl1.setOnClickListener(new NewsUrlClickListener(this, url1));
                }

                View guide_two = guideActivity.inflater.inflate(R.layout.guide_one, null);
                RelativeLayout rl2 = (RelativeLayout) guide_two.findViewById(R.id.guide_one);
                RemoteImageView image2 = (RemoteImageView) guide_two.findViewById(R.id.guide_image);
                image2.setImageUrl(result.get(1).getIMAGE());
                guideActivity.pageViews.add(rl2);
                final String url2 = result.get(1).getURL();

                if (result.get(1).getURL() != null && !"".equals(result.get(1).getURL())) {
                    rl2.setOnClickListener(new ServiceUrlClickListener(this, url2));
                }
            } else if (result.size() == 3) {
                // Three entries: the same steps for positions 0, 1 and 2.
                guideActivity.pageViews.clear();

                View guide_one = guideActivity.inflater.inflate(R.layout.guide_one, null);
                RelativeLayout rl1 = (RelativeLayout) guide_one.findViewById(R.id.guide_one);
                RemoteImageView img = (RemoteImageView) guide_one.findViewById(R.id.guide_image);
                img.setImageUrl(result.get(0).getIMAGE());
                guideActivity.pageViews.add(rl1);
                final String url1 = result.get(0).getURL();

                if (result.get(0).getURL() != null && !"".equals(result.get(0).getURL())) {
                    rl1.setOnClickListener(new PromoUrlClickListener(this, url1));
                }

                View guide_two = guideActivity.inflater.inflate(R.layout.guide_one, null);
                RelativeLayout rl2 = (RelativeLayout) guide_two.findViewById(R.id.guide_one);
                RemoteImageView image2 = (RemoteImageView) guide_two.findViewById(R.id.guide_image);
                image2.setImageUrl(result.get(1).getIMAGE());
                guideActivity.pageViews.add(rl2);
                final String url2 = result.get(1).getURL();

                if (result.get(1).getURL() != null && !"".equals(result.get(1).getURL())) {
                    rl2.setOnClickListener(new HelpUrlClickListener(this, url2));
                }

                View guide_three = guideActivity.inflater.inflate(R.layout.guide_one, null);
                RelativeLayout rl3 = (RelativeLayout) guide_three.findViewById(R.id.guide_one);
                RemoteImageView image3 = (RemoteImageView) guide_three.findViewById(R.id.guide_image);
                image3.setImageUrl(result.get(2).getIMAGE());
                guideActivity.pageViews.add(rl3);
                final String url3 = result.get(2).getURL();

                if (result.get(2).getURL() != null && !"".equals(result.get(2).getURL())) {
                    rl3.setOnClickListener(new AgreementUrlClickListener(this, url3));
                }
            }
            // Runs after pageViews holds its final pages, so the indicators and adapter work from
            // the new list.
            guideActivity.initIndicators();
            guideActivity.pagerAdapter.notifyDataSetChanged();
        }
    }
}
