/*
 * Fills the @Bind fields of DisplayActivity (background, tips text, title bar, radio group and its
 * dark and light buttons) from the given source when ButterKnife.bind runs, and nulls them again
 * on unbind. Any id missing from the layout makes findRequiredView fail with a message naming the
 * field; castView converts the others to their declared types.
 */
package com.ge.daldemex.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class DisplayActivity$$ViewBinder<T extends DisplayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_display_bg, "field 'bgView'");
    // bgView is typed as a plain View, so no castView is needed.
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.act_display_tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.act_display_tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.act_display_title, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.act_display_title, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.act_display_radiogroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.act_display_radiogroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.act_display_radiogroup_dark, "field 'darkbutton'");
    target.darkbutton = finder.castView(view, R.id.act_display_radiogroup_dark, "field 'darkbutton'");
    view = finder.findRequiredView(source, R.id.act_display_radiogroup_light, "field 'lightbutton'");
    target.lightbutton = finder.castView(view, R.id.act_display_radiogroup_light, "field 'lightbutton'");
  }

  /**
   * Releases the six view references after the activity calls ButterKnife.unbind in onDestroy.
   */
  @Override public void unbind(T target) {
    target.bgView = null;
    target.tips = null;
    target.myTitleBar = null;
    target.radioGroup = null;
    target.darkbutton = null;
    target.lightbutton = null;
  }
}
