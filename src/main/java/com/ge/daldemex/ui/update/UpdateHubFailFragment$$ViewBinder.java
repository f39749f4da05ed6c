/*
 * Connects UpdateHubFailFragment's layout: three views are stored in fields, and taps on both the
 * continue and retry buttons go to the fragment's onClick. Retry is looked up only for its click
 * listener and has no field, so unbind clears four fields and leaves the listeners on the views.
 * findRequiredView fails naming the field or method when an id is absent from the layout.
 */
package com.ge.daldemex.ui.update;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class UpdateHubFailFragment$$ViewBinder<T extends UpdateHubFailFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_update_continue, "field 'btnUpdateContinue' and method 'onClick'");
    target.btnUpdateContinue = (Button) finder.castView(view, R.id.btn_update_continue, "field 'btnUpdateContinue'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.bgView, "field 'viewBg'");
    target.viewBg = view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tvTips'");
    target.tvTips = (TextView) finder.castView(view, R.id.tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.btn_update_retry, "method 'onClick'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  @Override public void unbind(T target) {
    target.btnUpdateContinue = null;
    target.viewBg = null;
    target.tvTitle = null;
    target.tvTips = null;
  }
}
