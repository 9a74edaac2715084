/*
 * Expands one help row: it hides the short answer and the expand icon, and shows the full answer
 * and the collapse icon in the holder it was built with.
 */
package com.bravitor.clerkpoints.adapter;

import android.view.View;

class HelpExpandListener implements View.OnClickListener {
	final HelpAdapter outer;
	private final IndexItemHolder holder;

	HelpExpandListener(HelpAdapter aThis,IndexItemHolder h) {
		outer=aThis;
		holder = h;
	}

	@Override
	public void onClick(View v) {
		holder.shortAnswerLayout.setVisibility(View.GONE);
		holder.fullAnswerLayout.setVisibility(View.VISIBLE);
		holder.collapseIcon.setVisibility(View.VISIBLE);
		holder.expandIcon.setVisibility(View.GONE);
	}
}
