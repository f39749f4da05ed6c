/*
 * Binds SettingsActivity's title bar, background and list from the source by id during
 * ButterKnife.bind and clears those three fields on unbind; a missing id fails with the field's
 * name in the message.
 */
package com.ge.daldemex.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_settings_title, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.act_settings_title, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.act_settings_bg, "field 'bgView'");
    // bgView stays an untyped View, so castView is not used.
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.act_settings_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.act_settings_list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.myTitleBar = null;
    target.bgView = null;
    target.listView = null;
  }
}
