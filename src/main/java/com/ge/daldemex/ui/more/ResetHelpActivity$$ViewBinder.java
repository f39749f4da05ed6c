/*
 * Binds the title bar, background, tips text, tips title and list of ResetHelpActivity, and clears
 * all five on unbind so the activity holds no view references afterward.
 */
package com.ge.daldemex.ui.more;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

public class ResetHelpActivity$$ViewBinder<T extends ResetHelpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a layout without any of these ids fails the bind. bg is kept as a
   * plain View, and the rest are cast to their field types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_resethelp_title, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.act_resethelp_title, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.act_resethelp_bg, "field 'bg'");
    target.bg = view;
    view = finder.findRequiredView(source, R.id.act_resethelp_text_tips1, "field 'tips1'");
    target.tips1 = finder.castView(view, R.id.act_resethelp_text_tips1, "field 'tips1'");
    view = finder.findRequiredView(source, R.id.act_resethelp_text_title, "field 'tipsTitle'");
    target.tipsTitle = finder.castView(view, R.id.act_resethelp_text_title, "field 'tipsTitle'");
    view = finder.findRequiredView(source, R.id.act_resethelp_list_text, "field 'listView'");
    target.listView = finder.castView(view, R.id.act_resethelp_list_text, "field 'listView'");
  }

  /**
   * Nulls the same fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.myTitleBar = null;
    target.bg = null;
    target.tips1 = null;
    target.tipsTitle = null;
    target.listView = null;
  }
}
