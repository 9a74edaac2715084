/*
 * Opens the in-app browser activity on one stored URL when the view it is attached to is clicked,
 * launching through the guide task's activity.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.view.View;

class AgreementUrlClickListener implements View.OnClickListener {
    final LoadGuideTask outer;
    private final String url;

    AgreementUrlClickListener(LoadGuideTask task, String url) {
        this.outer = task;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent();
        intent.setClass(outer.guideActivity.getApplicationContext(), ActivityBrowser.class);
        // The address is passed under the "URL" extra key, the same key every browser launch in
        // these files uses.
        intent.putExtra("URL", url);
        outer.guideActivity.startActivity(intent);
    }
}
