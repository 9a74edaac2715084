/*
 * Plain row holder with six TextView slots and the ContactListAdapter passed to its constructor.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.TextView;

class ProductHolder {
	final ContactListAdapter outer;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	TextView fifthText;
	TextView sixthText;

	ProductHolder(ContactListAdapter outer) {
		this.outer = outer;
	}
}
