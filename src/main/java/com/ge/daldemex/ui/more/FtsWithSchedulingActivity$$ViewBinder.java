/*
 * Looks up the title bar, background and two tip text views of FtsWithSchedulingActivity, and
 * nulls them on unbind. Every lookup is required, so a layout that lacks any of these ids makes
 * the bind fail.
 */
package com.ge.daldemex.ui.more;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

public class FtsWithSchedulingActivity$$ViewBinder<T extends FtsWithSchedulingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_title, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.act_title, "field 'myTitleBar'");
    // bg is stored as a plain View with no cast, while the others are cast to their field types.
    view = finder.findRequiredView(source, R.id.act_resethelp_bg, "field 'bg'");
    target.bg = view;
    view = finder.findRequiredView(source, R.id.act_resethelp_text_tips1, "field 'tips1'");
    target.tips1 = finder.castView(view, R.id.act_resethelp_text_tips1, "field 'tips1'");
    view = finder.findRequiredView(source, R.id.act_resethelp_text_tips2, "field 'tips2'");
    target.tips2 = finder.castView(view, R.id.act_resethelp_text_tips2, "field 'tips2'");
  }

  @Override public void unbind(T target) {
    target.myTitleBar = null;
    target.bg = null;
    target.tips1 = null;
    target.tips2 = null;
  }
}
