/*
 * Backs a fragment ViewPager with the given list: position n returns element n, and the page count
 * is the list's current size, read on each call.
 */
package com.ge.daldemex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a list of fragments, in list order.
 */
public class FragmentPagersAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public FragmentPagersAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..size-1 makes the list's get throw.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
