/*
 * Connects UpdateFailFragment's continue button, background and five text views to their layout
 * ids. It also routes taps on both the continue and retry buttons into the fragment's single
 * onClick. unbind nulls only the fields; the click listeners stay on the views.
 */
package com.ge.daldemex.ui.hub;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class UpdateFailFragment$$ViewBinder<T extends UpdateFailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_update_continue, "field 'btnUpdateContinue' and method 'onClick'");
    target.btnUpdateContinue = finder.castView(view, R.id.btn_update_continue, "field 'btnUpdateContinue'");
    // The debouncing listener drops taps that follow a first one too closely, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bgView, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tips1, "field 'tips1'");
    target.tips1 = finder.castView(view, R.id.tips1, "field 'tips1'");
    view = finder.findRequiredView(source, R.id.tips2, "field 'tips2'");
    target.tips2 = finder.castView(view, R.id.tips2, "field 'tips2'");
    view = finder.findRequiredView(source, R.id.tips3, "field 'tips3'");
    target.tips3 = finder.castView(view, R.id.tips3, "field 'tips3'");
    view = finder.findRequiredView(source, R.id.tips4, "field 'tips4'");
    target.tips4 = finder.castView(view, R.id.tips4, "field 'tips4'");
    // The retry button is looked up only to attach the listener. The fragment keeps no field for
    // it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_update_retry, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.btnUpdateContinue = null;
    target.bgView = null;
    target.title = null;
    target.tips1 = null;
    target.tips2 = null;
    target.tips3 = null;
    target.tips4 = null;
  }
}
