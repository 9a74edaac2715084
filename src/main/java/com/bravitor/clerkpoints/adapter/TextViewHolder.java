/*
 * Holds a single TextView so a recycled row can reuse it.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.TextView;

class TextViewHolder{
	TextView textView;
}
