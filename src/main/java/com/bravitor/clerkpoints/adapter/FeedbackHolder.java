/*
 * Holds the question text and reply container of one feedback row.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class FeedbackHolder {
	TextView questionText;
	LinearLayout replyLayout;
}
