/*
 * Pager adapter that shows fragments supplied by the caller, one per page. Before handing out each
 * fragment, it attaches the argument bundle at the same index.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdapterViewPagerProductList extends AdapterPagerFragmentBase {

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * The caller's list is used as given, and it must hold a fragment for every page index the
     * pager asks for.
     */
    private ArrayList<Fragment> pageFragments = new ArrayList<Fragment>();
    private FragmentManager fragmentManager;

    public AdapterViewPagerProductList(Context context, FragmentManager fm, List<Bundle> params,
                                       List<? extends CharSequence> titles, ArrayList<Fragment> pageFragments) {
        super(context, fm, params, titles);
        fragmentManager = fm;
        this.pageFragments = pageFragments;
        // getItem is called once per title during construction, so pageFragments and the bundle
        // list must each have at least as many entries as there are titles.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(getItem(i));
        }

    }

    @Override
    public Fragment getItem(int position) {
        // Position n gets bundle n; page 2, for example, receives the third bundle in the list.
        this.pageFragments.get(position).setArguments(getBundleList().get(position));
        return pageFragments.get(position);
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed on notifyDataSetChanged, so the pager rebuilds
        // all pages instead of keeping the existing ones.
        return PagerAdapter.POSITION_NONE;
    }


}
