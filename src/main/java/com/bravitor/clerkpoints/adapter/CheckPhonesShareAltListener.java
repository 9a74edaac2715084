/*
 * Click handler that opens ActivityCheckPhonesAccurateShare for one contact, launching through the
 * context of the ContactListAdapter that created it.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Intent;
import android.view.View;

import com.bravitor.clerkpoints.activity.ActivityCheckPhonesAccurateShare;
import com.bravitor.clerkpoints.model.ModelNewContact;

class CheckPhonesShareAltListener implements View.OnClickListener {

    final ContactListAdapter adapter;
    private final ModelNewContact contact;

    CheckPhonesShareAltListener(ContactListAdapter adapter, ModelNewContact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, ActivityCheckPhonesAccurateShare.class);
        // The phone number is read from the contact at click time and sent under the "phone" extra
        // key.
        intent.putExtra("phone", contact.getContactPhone());
        adapter.context.startActivity(intent);
    }
}
