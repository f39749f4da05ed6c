/*
 * Fills GroupFragment's view fields from a layout: bind looks up each required view by id in the
 * given source and casts the list to ListView, and unbind nulls both fields so the fragment no
 * longer holds the views.
 */
package com.ge.daldemex.ui.group;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class GroupFragment$$ViewBinder<T extends GroupFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fgt_group, "field 'bgView'");
    target.bgView = view;
    view = (View) finder.findRequiredView(source, R.id.fg_group_listview, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.fg_group_listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.bgView = null;
    target.listView = null;
  }
}
