/*
 * Turns a caller-supplied list of Navigationshare entries into rows with an icon and a title.
 * Unlike the BaseListAdapter subclasses, it keeps the caller's list itself, so later changes to
 * that list show on the next redraw. Each row's holder is kept as the view tag.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.Navigationshare;

import java.util.List;

/**
 * 导航界面适配器
 */
public class NavigationAdapter extends BaseAdapter {
	/**
	 * The caller's list, not a copy; getCount and getItem need it to be non-null.
	 */
	private List<Navigationshare> items;
	private LayoutInflater inflater = null;
	private Context context = null;


	public NavigationAdapter(List<Navigationshare> items, Context context) {
		super();
		this.items = items;
		this.context = context;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		NavigationViewHolder viewHolder = null;

		if (view == null) {
			// 优化处理
			viewHolder = new NavigationViewHolder(this);
			// 将图像资源生成View实例
			view = inflater.inflate(R.layout.navigation_item, null);
			viewHolder.icon = (ImageView) view.findViewById(R.id.img);
			viewHolder.title = (TextView) view.findViewById(R.id.belowtitle);
			// 设置View的Tag为ViewHolder
			view.setTag(viewHolder);
		} else {
			// Reuses the holder of a recycled view instead of looking up its children again.
			viewHolder = (NavigationViewHolder) view.getTag();
		}
		// 获取相应的Navigationshare
		Navigationshare myshare = items.get(position);
		// 显示图标
		if (myshare == null) {
			// A null entry makes getView return null instead of a row.
			return null;
		} else {

			// img is used as a drawable resource id and set as the icon's background; info becomes
			// the title text.
			viewHolder.icon.setBackgroundResource(myshare.img);
			viewHolder.title.setText(myshare.info);
		}
		// 返回整个View
		return view;
	}

}
