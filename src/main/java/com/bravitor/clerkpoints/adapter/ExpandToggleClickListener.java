package com.bravitor.clerkpoints.adapter;

import android.view.View;

class ExpandToggleClickListener implements View.OnClickListener {

    private final IndexItemHolder holder;
    final HelpAdapter parent;

    ExpandToggleClickListener(HelpAdapter parent, IndexItemHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Switches only to the expanded state; this listener never collapses the item.
        holder.expandedLayout.setVisibility(View.VISIBLE);
        holder.collapsedLayout.setVisibility(View.GONE);
        holder.collapseIcon.setVisibility(View.GONE);
        holder.expandIcon.setVisibility(View.VISIBLE);
    }
}
