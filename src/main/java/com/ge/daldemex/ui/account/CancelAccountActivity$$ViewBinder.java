/*
 * Binds the six views of the cancel-account screen into the activity's fields and routes the
 * cancel and confirm buttons to the activity's ClickCancel and ClickSure methods. Every lookup
 * goes through findRequiredView, so a layout lacking one of these ids fails while binding, and the
 * quoted field text names the culprit. unbind undoes only the field assignments.
 */
package com.ge.daldemex.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class CancelAccountActivity$$ViewBinder<T extends CancelAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_cancel_accout_mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.act_cancel_accout_mytitlebar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.act_cancel_accout_titleimage, "field 'titleImage'");
    target.titleImage = finder.castView(view, R.id.act_cancel_accout_titleimage, "field 'titleImage'");
    view = finder.findRequiredView(source, R.id.act_cancel_accout_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.act_cancel_accout_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.act_cancel_accout_tips, "field 'tipsView'");
    target.tipsView = finder.castView(view, R.id.act_cancel_accout_tips, "field 'tipsView'");
    // The same view is both stored in buttonCancel and given the click listener, so both steps use
    // this one lookup.
    view = finder.findRequiredView(source, R.id.act_cancel_accout_cancel, "field 'buttonCancel' and method 'ClickCancel'");
    target.buttonCancel = finder.castView(view, R.id.act_cancel_accout_cancel, "field 'buttonCancel'");
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself, so a
    // quick double tap calls ClickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.act_cancel_accout_sure, "field 'buttonSure' and method 'ClickSure'");
    target.buttonSure = finder.castView(view, R.id.act_cancel_accout_sure, "field 'buttonSure'");
    // Same debounced wiring for the confirm button, calling ClickSure, which either logs out or
    // deletes local data depending on the activity's mode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickSure();
      }
    });
  }

  /**
   * Nulls each field that bind set; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.myTitleBar = null;
    target.titleImage = null;
    target.nameView = null;
    target.tipsView = null;
    target.buttonCancel = null;
    target.buttonSure = null;
  }
}
