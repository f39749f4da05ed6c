/*
 * Fills the @Bind fields of ClockDisplayActivity from the given source by resource id when
 * ButterKnife.bind runs, and clears them again on unbind. bind must run before the activity
 * touches any of these views. findRequiredView fails with a message naming the field if an id is
 * not in the layout, and castView converts each found view to the field's declared type.
 */
package com.ge.daldemex.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class ClockDisplayActivity$$ViewBinder<T extends ClockDisplayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_display_bg, "field 'bgView'");
    // bgView is declared as a plain View, so it is assigned directly without castView.
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.act_display_tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.act_display_tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.act_display_title, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.act_display_title, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.act_display_radiogroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.act_display_radiogroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.act_display_radiogroup_on, "field 'onButton'");
    target.onButton = finder.castView(view, R.id.act_display_radiogroup_on, "field 'onButton'");
    view = finder.findRequiredView(source, R.id.act_display_radiogroup_off, "field 'offButton'");
    target.offButton = finder.castView(view, R.id.act_display_radiogroup_off, "field 'offButton'");
  }

  /**
   * Nulls all six view references so the activity holds no views after ButterKnife.unbind is
   * called in onDestroy.
   */
  @Override public void unbind(T target) {
    target.bgView = null;
    target.tips = null;
    target.myTitleBar = null;
    target.radioGroup = null;
    target.onButton = null;
    target.offButton = null;
  }
}
