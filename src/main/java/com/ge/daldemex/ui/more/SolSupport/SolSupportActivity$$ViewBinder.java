/*
 * Binds and unbinds the title bar field of SolSupportActivity. bind looks up the required view by
 * id and casts it to MyTitleBar, and unbind clears the field.
 */
package com.ge.daldemex.ui.more.SolSupport;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

public class SolSupportActivity$$ViewBinder<T extends com.ge.daldemex.ui.more.SolSupport.SolSupportActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.act_device_support_title_bar, "field 'titleBar'");
    target.titleBar = (MyTitleBar) finder.castView(view, R.id.act_device_support_title_bar, "field 'titleBar'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
  }
}
