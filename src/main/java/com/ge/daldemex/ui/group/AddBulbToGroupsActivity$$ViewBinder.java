/*
 * Connects the activity's fields to views in its layout. bind looks up each view by ID in the
 * source and casts it to the field's type where needed. unbind sets the same six fields back to
 * null so the activity stops holding those views. The quoted field names are passed to the finder
 * for its error messages when a view is missing or has the wrong type.
 */
package com.ge.daldemex.ui.group;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;
import com.ge.daldemex.view.viewpager.IndexViewPager;

import pl.droidsonroids.gif.GifImageView;

public class AddBulbToGroupsActivity$$ViewBinder<T extends com.ge.daldemex.ui.group.AddBulbToGroupsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails rather than returning null when an ID is absent, so every field
        // set here can be used directly after bind.
        View view;
        view = finder.findRequiredView(source, R.id.act_add_bulb_to_groups_bg, "field 'bgView'");
        target.bgView = view;
        view = finder.findRequiredView(source, R.id.lay_deleteing, "field 'layoutLoading'");
        target.layoutLoading = view;
        view = finder.findRequiredView(source, R.id.lay_deleteing_gif, "field 'gifImageView'");
        target.gifImageView = (GifImageView) finder.castView(view, R.id.lay_deleteing_gif, "field 'gifImageView'");
        view = finder.findRequiredView(source, R.id.tv_deleteing, "field 'LoadingTv'");
        target.LoadingTv = (TextView) finder.castView(view, R.id.tv_deleteing, "field 'LoadingTv'");
        view = finder.findRequiredView(source, R.id.act_bulb_to_groups_title, "field 'myTitleBar'");
        target.myTitleBar = (MyTitleBar) finder.castView(view, R.id.act_bulb_to_groups_title, "field 'myTitleBar'");
        view = finder.findRequiredView(source, R.id.act_bulb_to_groups_viewpager, "field 'viewPager'");
        target.viewPager = (IndexViewPager) finder.castView(view, R.id.act_bulb_to_groups_viewpager, "field 'viewPager'");
    }

    /**
     * Must clear exactly the fields that bind sets; it runs when the activity calls
     * ButterKnife.unbind.
     */
    @Override
    public void unbind(T target) {
        target.bgView = null;
        target.layoutLoading = null;
        target.gifImageView = null;
        target.LoadingTv = null;
        target.myTitleBar = null;
        target.viewPager = null;
    }
}
