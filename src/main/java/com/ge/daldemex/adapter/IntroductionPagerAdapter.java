/*
 * Serves a fixed array of prebuilt views as ViewPager pages. Each view is its own page key, so
 * instantiateItem and destroyItem only attach and detach the same view objects.
 */
package com.ge.daldemex.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of fixed views (the guide's introduction pages), in the order given.
 */
public class IntroductionPagerAdapter extends PagerAdapter {

    private final View[] pages;

    public IntroductionPagerAdapter(View... pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages[position];
        // A view that is still attached has a parent, and adding it again would throw, so it is
        // added only when it has no parent.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
