/*
 * Looks up five views by id in the source, stores them in the fragment's package-visible fields,
 * and routes taps on the reset button to the fragment's ClickButton. The unbind method nulls those
 * same five fields. Each description string names the field and method involved so that the error
 * raised when a required view is absent identifies it.
 */
package com.ge.daldemex.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class ResetFragment$$ViewBinder<T extends ResetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bgView is stored without a cast because the fragment only sets its background colour.
    view = finder.findRequiredView(source, R.id.fgt_account_reset_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.fgt_create_account_reseterror, "field 'resetError'");
    target.resetError = finder.<TextView>castView(view, R.id.fgt_create_account_reseterror, "field 'resetError'");
    view = finder.findRequiredView(source, R.id.fgt_account_reset_name, "field 'resetTips'");
    target.resetTips = finder.<TextView>castView(view, R.id.fgt_account_reset_name, "field 'resetTips'");
    view = finder.findRequiredView(source, R.id.fgt_account_reset_edit, "field 'resetEdit'");
    target.resetEdit = finder.<EditText>castView(view, R.id.fgt_account_reset_edit, "field 'resetEdit'");
    view = finder.findRequiredView(source, R.id.fgt_account_reset_button, "field 'button' and method 'ClickButton'");
    target.button = finder.<Button>castView(view, R.id.fgt_account_reset_button, "field 'button'");
    // The debouncing listener suppresses rapid repeat taps, which keeps a double tap from sending
    // two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickButton();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be released while the fragment itself lives on.
    target.bgView = null;
    target.resetError = null;
    target.resetTips = null;
    target.resetEdit = null;
    target.button = null;
  }
}
