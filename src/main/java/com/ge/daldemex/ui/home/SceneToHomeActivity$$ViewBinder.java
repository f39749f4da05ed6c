/*
 * Copies three views of the edit-group layout into SceneToHomeActivity's bound fields and clears
 * them again, reusing one local for each lookup. findRequiredView fails with the given field
 * description when an id is absent, and castView converts each view to its field type. unbind,
 * reached through ButterKnife.unbind in onDestroy, sets all three fields to null.
 */
package com.ge.daldemex.ui.home;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

public class SceneToHomeActivity$$ViewBinder<T extends SceneToHomeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.act_edit_group_titlebar, "field 'myTitleBar'");
        target.myTitleBar = (MyTitleBar) finder.castView(view, R.id.act_edit_group_titlebar, "field 'myTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.act_edit_group_listview, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.act_edit_group_listview, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.act_edit_group_tips, "field 'tips'");
        target.tips = (TextView) finder.castView(view, R.id.act_edit_group_tips, "field 'tips'");
    }

    @Override
    public void unbind(T target) {
        target.myTitleBar = null;
        target.listView = null;
        target.tips = null;
    }
}
