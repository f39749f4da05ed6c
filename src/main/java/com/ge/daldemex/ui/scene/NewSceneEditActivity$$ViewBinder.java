/*
 * Wires the activity's layout views into its fields and releases them again. bind looks up each
 * view by resource id through ButterKnife's Finder on the given source. Every lookup is required,
 * so a view missing from the layout fails the bind instead of leaving a null field. Fields typed
 * more narrowly than View go through castView. unbind sets the same six fields back to null so the
 * activity no longer holds the views.
 */
package com.ge.daldemex.ui.scene;

import android.view.View;

import com.ge.daldemex.R;

public class NewSceneEditActivity$$ViewBinder<T extends com.ge.daldemex.ui.scene.NewSceneEditActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field, so a failed lookup or cast reports which field
        // could not be bound.
        view = finder.findRequiredView(source, R.id.act_new_scene_bg, "field 'bgView'");
        target.bgView = (View) view;
        view = finder.findRequiredView(source, R.id.act_new_scene_viewvager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.act_new_scene_viewvager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.act_new_scene_mytitlebar, "field 'myTitleBar'");
        target.myTitleBar = finder.castView(view, R.id.act_new_scene_mytitlebar, "field 'myTitleBar'");
        view = finder.findRequiredView(source, R.id.view_loading_transition, "field 'mLoading'");
        target.mLoading = (View) view;
        view = finder.findRequiredView(source, R.id.view_loading_transition_gif, "field 'gifImageView'");
        target.gifImageView = finder.castView(view, R.id.view_loading_transition_gif, "field 'gifImageView'");
        view = finder.findRequiredView(source, R.id.view_loading_transition_tv, "field 'transitionTv'");
        target.transitionTv = finder.castView(view, R.id.view_loading_transition_tv, "field 'transitionTv'");
    }

    @Override
    public void unbind(T target) {
        target.bgView = null;
        target.viewPager = null;
        target.myTitleBar = null;
        target.mLoading = null;
        target.gifImageView = null;
        target.transitionTv = null;
    }
}
