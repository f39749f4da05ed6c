/*
 * Binds BulbsListFragment's background view and device ListView from a layout source by resource
 * id, casting the list to ListView, and sets both fields to null on unbind.
 */
package com.ge.daldemex.ui.bulbs;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class BulbsListFragment$$ViewBinder<T extends BulbsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fgt_bulb_list, "field 'bgView'");
    target.bgView = view;
    view = (View) finder.findRequiredView(source, R.id.ls_devices, "field 'ls_devices'");
    // castView makes a view of another class at ls_devices fail here and names the field.
    target.ls_devices = (ListView) finder.castView(view, R.id.ls_devices, "field 'ls_devices'");
  }

  @Override
  public void unbind(T target) {
    target.bgView = null;
    target.ls_devices = null;
  }
}
