/*
 * Base for the list adapters here. It keeps rows in its own list, skips null entries when adding,
 * and supplies count, item and position-as-id, so subclasses only implement getView.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter
{
	protected List<T> items = new ArrayList<T>();

	// 填充视图
	protected LayoutInflater inflater;

	// 上下文
	protected Context context;

	public BaseListAdapter(Context context)
	{
		this.context = context;

		this.inflater = LayoutInflater.from(this.context);
	}

	public List<T> getItems()
	{
		// Returns the live internal list, not a copy.
		return items;
	}

	public void setItems(List<T> items)
	{
		// Clears first, then adds, so setItems(null) leaves the adapter empty. The elements are
		// copied into the owned list; the caller's list is not kept.
		this.items.clear();

		addItems(items);
	}

	public void addItems(List<T> items)
	{
		// A result with no list adds no rows.
		if (items == null)
			return;

		// Null elements are dropped, so the row count can be smaller than the size of the passed
		// list.
		for (T item : items)
		{
			if (null != item)
			{
				this.items.add(item);
			}
		}
	}

	@Override
	public int getCount()
	{
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

}
