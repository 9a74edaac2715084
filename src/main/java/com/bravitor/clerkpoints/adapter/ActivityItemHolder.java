/*
 * Holds the image and two text views of one activity row for reuse.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.TextView;

import com.bravitor.clerkpoints.widget.ImageViewFitWidth;

class ActivityItemHolder {
	ImageViewFitWidth thumb;
	TextView titleText;
	TextView contentText;
}
