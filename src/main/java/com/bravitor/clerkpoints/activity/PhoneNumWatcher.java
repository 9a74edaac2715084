package com.bravitor.clerkpoints.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the register screen's phone field: once a full 11-digit number is typed, asks the
 * server about it (CheckRegisterCodeTask), which shows the server's tip when it has one.
 */
class PhoneNumWatcher implements TextWatcher {
	final ActivityRegister activity;

	PhoneNumWatcher(ActivityRegister activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 11) {
			new CheckRegisterCodeTask(activity).execute();
		}
	}
}
