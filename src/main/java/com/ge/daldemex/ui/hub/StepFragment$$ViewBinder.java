/*
 * Binds the three views StepFragment uses to their layout ids and clears them on unbind. bind must
 * run on the inflated view before the fragment touches bgView, content or btnContinue.
 */
package com.ge.daldemex.ui.hub;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class StepFragment$$ViewBinder<T extends StepFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a missing
    // view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.fragment_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.btn_continue, "field 'btnContinue'");
    target.btnContinue = finder.castView(view, R.id.btn_continue, "field 'btnContinue'");
  }

  @Override public void unbind(T target) {
    target.bgView = null;
    target.content = null;
    target.btnContinue = null;
  }
}
