/*
 * Binds the title bar of DeviceSupportActivity to its view and clears it on unbind.
 * findRequiredView throws when the id is absent, so the layout must contain
 * act_device_support_title_bar.
 */
package com.ge.daldemex.ui.more;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

public class DeviceSupportActivity$$ViewBinder<T extends DeviceSupportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_device_support_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.act_device_support_title_bar, "field 'titleBar'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
  }
}
