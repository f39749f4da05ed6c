/*
 * Binds the scene editor's pager and title bar by resource ID onto the activity's package-visible
 * fields, failing through findRequiredView if either view is absent, and clears both fields again
 * on unbind.
 */
package com.ge.daldemex.ui.scene;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;
import com.ge.daldemex.view.viewpager.IndexViewPager;

public class SceneEditActivity$$ViewBinder<T extends SceneEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.act_new_scene_viewvager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.act_new_scene_viewvager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.act_new_scene_mytitlebar, "field 'myTitleBar'");
        target.myTitleBar = finder.castView(view, R.id.act_new_scene_mytitlebar, "field 'myTitleBar'");
    }

    /**
     * Nulls both bound views so the activity stops holding them once ButterKnife.unbind runs in
     * onDestroy.
     */
    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.myTitleBar = null;
    }
}
