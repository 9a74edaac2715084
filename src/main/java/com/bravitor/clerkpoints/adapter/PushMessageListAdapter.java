/*
 * List adapter for push messages that keeps its own item list and inflates rows with time and
 * title. A header block is shown above the first row only. Although the class is generic, getView
 * casts each item to PushMessage, so the items must be of that type.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.PushMessage;
import com.bravitor.clerkpoints.task.BitmapFetcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 *
 * @param <T>
 */
public class PushMessageListAdapter<T> extends BaseAdapter {


    private Context context;
    private List<T> items;

    public PushMessageListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<T>();
    }

    /**
     * Appends to the current list. A null list is ignored, and then no refresh is sent.
     */
    public void addItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the items with a copy. A null list keeps the current items but still triggers a
     * refresh.
     */
    public void setItems(List<T> items) {
        if (items != null) {
            this.items = new ArrayList<T>(items);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PushMessageViewHolder holder = null;
        if (convertView == null) {
            holder = new PushMessageViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_listview_push_message, null);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_pm_time);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_pm_title);
            holder.headLayout=(LinearLayout)convertView.findViewById(R.id.item_pm_head);
            convertView.setTag(holder);
        } else {
            holder = (PushMessageViewHolder) convertView.getTag();
        }
        // Both visibility cases are set on every bind, so a recycled view that was once row 0 does
        // not keep its header.
        if(position == 0){
            holder.headLayout.setVisibility(View.VISIBLE);
        }
        else{
            holder.headLayout.setVisibility(View.GONE);
        }
        PushMessage pushMessage = (PushMessage) items.get(position);
        holder.timeView.setText(pushMessage.getRETIME());
        // The title passes through BitmapFetcher.formatText and is shown as plain text; the time
        // is shown as received.
        holder.titleView.setText(BitmapFetcher.formatText(pushMessage.getP_TITLE()));
        return convertView;
    }


}
