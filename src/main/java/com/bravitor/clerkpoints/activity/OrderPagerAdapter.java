/*
 * Supplies the order activity's two order tabs to a fragment pager, taking the tab count and
 * titles from the activity's titles array.
 */
package com.bravitor.clerkpoints.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bravitor.clerkpoints.fragment.Fragment_MyCenter_IncomeOrder;
import com.bravitor.clerkpoints.fragment.Fragment_MyCenter_SalesOrder;

	// 订单标签页
class OrderPagerAdapter extends FragmentPagerAdapter {

    final ActivityMyCenterOrder activity;

    public OrderPagerAdapter(ActivityMyCenterOrder activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;

    }

    @Override
    public int getCount() {
        // The count follows titles.length, while getItem builds fragments for positions 0 and 1
        // only, so any further position yields null.
        return activity.titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            // The fragment is created once and kept on the activity, so repeated calls for the
            // same position return the same instance.
            if (activity.salesFragment == null)
                activity.salesFragment = new Fragment_MyCenter_SalesOrder();
            fragment = activity.salesFragment;
        } else if (position == 1) {
            if (activity.incomeFragment == null)
                activity.incomeFragment = new Fragment_MyCenter_IncomeOrder();
            fragment = activity.incomeFragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Assumes position lies within the titles array; a larger index throws
        // ArrayIndexOutOfBoundsException.
        return activity.titles[position];
    }

}
