/*
 * List adapter for notices that keeps its own item list and inflates rows with time, title and
 * content. A header block is shown above the first row only. Although the class is generic,
 * getView casts each item to ModelMyCenterNews, so the items must be of that type.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelMyCenterNews;
import com.bravitor.clerkpoints.task.BitmapFetcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 *
 * @param <T>
 */
public class NewsListAdapter<T> extends BaseAdapter {


    private Context context;
    private List<T> items;

    public NewsListAdapter(Context context) {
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
        NewsViewHolder holder = null;
        if (convertView == null) {
            holder = new NewsViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_listview_news, null);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.item_content);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            holder.headLayout=(LinearLayout)convertView.findViewById(R.id.item_head);
            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        // The header is set one way or the other on every row, because a recycled view that was
        // once row 0 would otherwise keep showing it.
        if(position == 0){
            holder.headLayout.setVisibility(View.VISIBLE);
        }
        else{
            holder.headLayout.setVisibility(View.GONE);
        }
        ModelMyCenterNews news = (ModelMyCenterNews) items.get(position);
        holder.timeView.setText(news.getPTIME());
        // Title and content both go through BitmapFetcher.formatText. Only the content is then
        // parsed as HTML, so tags in it render as styled text, while the title is set as plain
        // text.
        holder.titleView.setText(BitmapFetcher.formatText(news.getNOTICE_TITLE()));
        holder.contentView.setText(Html.fromHtml(BitmapFetcher.formatText(news.getNOTICE_CONTENT())));
        return convertView;
    }


}
