/*
 * Backs a fragment ViewPager with a fixed BaseFragment array: position n returns element n, and
 * the page count is the array length.
 */
package com.ge.daldemex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ge.daldemex.ui.BaseFragment;

/**
 * Pages of a fixed array of fragments, in array order.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private final BaseFragment[] fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, BaseFragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0..length-1 throw ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
