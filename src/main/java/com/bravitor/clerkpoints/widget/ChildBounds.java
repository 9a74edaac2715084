/*
 * Mutable edge coordinates of one child, tied to the layout widget that owns it.
 */
package com.bravitor.clerkpoints.widget;

/**
      * 保存子View的边界
      */
     class ChildBounds {
    	final LinearLayoutWidget widget;

		ChildBounds(LinearLayoutWidget widget) {
			this.widget = widget;
		}

		int left;
    	int top;
    	int right;
    	int bottom;
    }
