/*
 * Fills GroupToHomeActivity's title bar, list and tips fields from a layout. bind looks up each
 * view by id in the given source as required and casts it to the field's type, and unbind sets all
 * three fields to null. The activity reaches these through its ButterKnife.bind call in onCreate
 * and its ButterKnife.unbind call in onDestroy.
 */
package com.ge.daldemex.ui.home;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

public class GroupToHomeActivity$$ViewBinder<T extends GroupToHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.act_edit_group_titlebar, "field 'myTitleBar'");
    target.myTitleBar = (MyTitleBar) finder.castView(view, R.id.act_edit_group_titlebar, "field 'myTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.act_edit_group_listview, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.act_edit_group_listview, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.act_edit_group_tips, "field 'tips'");
    target.tips = (TextView) finder.castView(view, R.id.act_edit_group_tips, "field 'tips'");
  }

  @Override public void unbind(T target) {
    target.myTitleBar = null;
    target.listView = null;
    target.tips = null;
  }
}
