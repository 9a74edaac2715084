/*
 * Shows contacts in rows of name, phone and one of four action labels. Which label is visible
 * depends on the contact's flag and, for flag "1", on the int stored under "which" in the default
 * shared preferences. Listeners for three of the labels are reattached on every bind, so a
 * recycled row always acts on the contact it currently shows.
 */
package com.bravitor.clerkpoints.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelNewContact;

public class ContactListAdapter extends BaseListAdapter<ModelNewContact> {

    private SharedPreferences preferences;
    /**
     * Holds the "which" value read during the latest getView, or -1 when the key is absent.
     */
    private int selectedType;

    public ContactListAdapter(Activity act) {
        super(act);
        preferences = PreferenceManager.getDefaultSharedPreferences(act);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_mycenter_checkcellphones_item, null);
            holder = new ProductHolder(this);
            holder.firstText = (TextView) convertView.findViewById(R.id.activity_mycenter_checkphones_item_name);
            holder.secondText = (TextView) convertView.findViewById(R.id.activity_mycenter_checkphones_item_phone);
            holder.thirdText = (TextView) convertView.findViewById(R.id.activity_mycenter_checkphones_item_type0ne);
            holder.fourthText = (TextView) convertView.findViewById(R.id.activity_mycenter_checkphones_item_typeTwo);
            holder.fifthText = (TextView) convertView.findViewById(R.id.activity_mycenter_checkphones_item_typeThree);
            holder.sixthText = (TextView) convertView.findViewById(R.id.activity_mycenter_checkphones_item_typeFour);
            convertView.setTag(holder);
        } else {
            holder = (ProductHolder) convertView.getTag();
        }
        ModelNewContact contact = items.get(position);
        // The preference is read again on every bind, so a change shows on each row drawn
        // afterwards.
        selectedType = preferences.getInt("which", -1);
        // A null or empty name shows a fixed placeholder text instead.
        if (contact.getContactName() == null || "".equals(contact.getContactName())) {
            holder.firstText.setText("空白");
        } else {
            holder.firstText.setText(contact.getContactName());
        }
        holder.secondText.setText(contact.getContactPhone());
        // Every branch sets all four visibilities, so a recycled row keeps no label from its last
        // contact. Flag "0" shows the first label only, and that label gets no listener here.
        if ("0".equals(contact.getFlag())) {
            holder.thirdText.setVisibility(View.VISIBLE);
            holder.fourthText.setVisibility(View.GONE);
            holder.fifthText.setVisibility(View.GONE);
            holder.sixthText.setVisibility(View.GONE);
        } else if ("1".equals(contact.getFlag())) {
            // For flag "1", the second label shows when "which" is 0; the fourth label shows for
            // any other value, including -1 when the key is unset.
            if(selectedType==0){
                holder.thirdText.setVisibility(View.GONE);
                holder.fourthText.setVisibility(View.VISIBLE);
                holder.fifthText.setVisibility(View.GONE);
                holder.sixthText.setVisibility(View.GONE);
            }else{
                holder.thirdText.setVisibility(View.GONE);
                holder.fourthText.setVisibility(View.GONE);
                holder.fifthText.setVisibility(View.GONE);
                holder.sixthText.setVisibility(View.VISIBLE);
            }
        } else {
            holder.thirdText.setVisibility(View.GONE);
            holder.fourthText.setVisibility(View.GONE);
            holder.fifthText.setVisibility(View.VISIBLE);
            holder.sixthText.setVisibility(View.GONE);
        }
        // Hidden labels get listeners too, but a GONE view takes no clicks, so each row offers
        // only the action its flag chose. The second and fourth labels both open
        // ActivityCheckPhonesAccurateShare.
        holder.fourthText.setOnClickListener(new CheckPhonesShareListener(this, contact));
        holder.fifthText.setOnClickListener(new AccurateShareListener(this, contact));
        holder.sixthText.setOnClickListener(new CheckPhonesShareAltListener(this, contact));
        return convertView;
    }
}
