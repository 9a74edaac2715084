/*
 * Base for fragment pager adapters whose pages are described by a list of argument bundles and a
 * matching list of tab titles. The bundle list alone sets the page count, and subclasses read it
 * through getBundleList to build each page. Both setters copy their input and call
 * notifyDataSetChanged, so later edits to the caller's list do not reach the pager.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 父类适配器
 */
public abstract class AdapterPagerFragmentBase extends FragmentPagerAdapter {

    private Context context;

    private List<CharSequence> titles;

    /**
     * 子类关联的fragment参数
     **/
    private List<Bundle> bundleList;

    public AdapterPagerFragmentBase(Context context, FragmentManager fragmentManager,
                                    List<Bundle> argumentList,
                                    List<? extends CharSequence> titles) {
        super(fragmentManager);
        this.context = context;
        setBundleList(argumentList);
        setTitles(titles);
    }

    protected List<Bundle> getBundleList() {
        return bundleList;
    }

    /**
     * 设置子类关联的fragment参数,会引起数据更新
     */
    public void setBundleList(List<Bundle> bundleList) {
        // Null becomes an empty list, which gives zero pages instead of a NullPointerException in
        // getCount.
        if (bundleList == null) {
            this.bundleList = new ArrayList<Bundle>();
        } else {
            this.bundleList = new ArrayList<Bundle>(bundleList);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置PageTab标题,会引起数据更新
     *
     * @param titles 标题
     */
    public void setTitles(List<? extends CharSequence> titles) {
        if (titles == null) {
            this.titles = new ArrayList<CharSequence>();
        } else {
            this.titles = new ArrayList<CharSequence>(titles);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Titles do not affect the count; a titles list may be shorter or longer than the bundle
        // list.
        return bundleList.size();
    }

    /**
     * FragmentPagerAdapter uses this id to tag and find a fragment it has already added, so each
     * cached fragment is tied to its position.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        try {
            title = titles.get(position);
        } catch (IndexOutOfBoundsException e) {
            title = "";
        }
        return title;
    }
}
