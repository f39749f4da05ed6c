/*
 * Binds ShareActivity's title bar and pager fields to their layout ids, failing if either id is
 * missing. unbind clears both fields so the activity releases the views after teardown.
 */
package com.ge.daldemex.ui.places;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;
import com.ge.daldemex.view.viewpager.IndexViewPager;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_share_mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = finder.<MyTitleBar>castView(view, R.id.act_share_mytitlebar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.act_share_viewvager, "field 'viewPager'");
    // castView checks that the found view is an IndexViewPager before it is assigned.
    target.viewPager = finder.<IndexViewPager>castView(view, R.id.act_share_viewvager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.myTitleBar = null;
    target.viewPager = null;
  }
}
