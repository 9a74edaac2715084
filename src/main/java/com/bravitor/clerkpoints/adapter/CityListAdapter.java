/*
 * List adapter that shows each city by name in a single-text row, reusing rows through a
 * TextViewHolder kept in the row view's tag.
 */
package com.bravitor.clerkpoints.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelNMPCity;

public class CityListAdapter extends BaseListAdapter<ModelNMPCity> {


    public CityListAdapter(Activity act) {
        super(act);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder;
        // A recycled row already carries its holder in the tag, so the view lookup runs only when
        // a row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_npm_register_select_city_item, null);
            holder = new TextViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.Acitivity_NMP_Register_SelectCityItem_name);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }

        // The list comes from BaseListAdapter, and the row text is simply replaced by this city's
        // name.
        ModelNMPCity city = getItems().get(position);
        String cityName = city.getCITY_NAME();
        holder.textView.setText(cityName);

        return convertView;
    }

}
