/*
 * Click handler tied to one help row's holder that puts the row back in its short form by swapping
 * the visibility of the two answer layouts and the two icons.
 */
package com.bravitor.clerkpoints.adapter;

import android.view.View;

class ExpandToggleClickListener implements View.OnClickListener {

    private final IndexItemHolder holder;
    /**
     * The owning adapter is kept here, but onClick uses only the holder.
     */
    final HelpAdapter parent;

    ExpandToggleClickListener(HelpAdapter parent, IndexItemHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Collapses the item: the two-line answer and the expand icon show again.
        holder.shortAnswerLayout.setVisibility(View.VISIBLE);
        holder.fullAnswerLayout.setVisibility(View.GONE);
        holder.collapseIcon.setVisibility(View.GONE);
        holder.expandIcon.setVisibility(View.VISIBLE);
    }
}
