/*
 * Serves a ViewPager from a replaceable list of fragments, with the page count equal to the list
 * size.
 */
package com.melvavio.app.site.adpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melvavio.app.site.app.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager pages from a list of fragments, in list order.
 */
public class FragmentListAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<BaseFragment> fragments) {
        // The list is kept by reference and must not be null. FragmentPagerAdapter finds fragments
        // by position, so a fragment already created for a position keeps showing after the list
        // is replaced.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
