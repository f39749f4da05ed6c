/*
 * Looks up the title bar and the bulb list view in the given source by id, casts each one and
 * stores it in the matching field of a GroupDetailActivity. unbind clears the same two fields.
 */
package com.ge.daldemex.ui.group;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is not in the
        // layout, so a layout without either view stops binding.
        view = (View) finder.findRequiredView(source, R.id.act_group_detail_titlebar, "field 'myTitleBar'");
        target.myTitleBar = (MyTitleBar) finder.castView(view, R.id.act_group_detail_titlebar, "field 'myTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.act_group_detail_bulbslist, "field 'bulbsListView'");
        target.bulbsListView = (ListView) finder.castView(view, R.id.act_group_detail_bulbslist, "field 'bulbsListView'");
    }

    @Override
    public void unbind(T target) {
        target.myTitleBar = null;
        target.bulbsListView = null;
    }
}
