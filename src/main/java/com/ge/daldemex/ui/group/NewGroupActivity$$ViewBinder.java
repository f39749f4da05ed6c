/*
 * Copies six views from the source into NewGroupActivity's fields by resource ID. Each view is
 * cast to the type its field declares: the background and the loading container stay plain View,
 * and the rest become the pager, the title bar, the GIF view and the text view. unbind clears the
 * same six fields so the activity no longer holds those views.
 */
package com.ge.daldemex.ui.group;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;
import com.ge.daldemex.view.viewpager.IndexViewPager;

import pl.droidsonroids.gif.GifImageView;

public class NewGroupActivity$$ViewBinder<T extends com.ge.daldemex.ui.group.NewGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when an ID is missing from the layout, so
    // every ID used here must exist in the inflated activity_new_group view tree.
    view = (View) finder.findRequiredView(source, R.id.act_new_group_bg, "field 'bgView'");
    target.bgView = view;
    view = (View) finder.findRequiredView(source, R.id.act_new_group_viewvager, "field 'viewPager'");
    target.viewPager = (IndexViewPager) finder.castView(view, R.id.act_new_group_viewvager, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.act_new_group_mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = (MyTitleBar) finder.castView(view, R.id.act_new_group_mytitlebar, "field 'myTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.lay_deleteing, "field 'layoutLoading'");
    target.layoutLoading = view;
    view = (View) finder.findRequiredView(source, R.id.lay_deleteing_gif, "field 'gifImageView'");
    target.gifImageView = (GifImageView) finder.castView(view, R.id.lay_deleteing_gif, "field 'gifImageView'");
    view = (View) finder.findRequiredView(source, R.id.tv_deleteing, "field 'LoadingTv'");
    target.LoadingTv = (TextView) finder.castView(view, R.id.tv_deleteing, "field 'LoadingTv'");
  }

  @Override public void unbind(T target) {
    target.bgView = null;
    target.viewPager = null;
    target.myTitleBar = null;
    target.layoutLoading = null;
    target.gifImageView = null;
    target.LoadingTv = null;
  }
}
