/*
 * Binds the title bar and the page view of the login/create-account screen into the activity's
 * fields and nulls them again in unbind; both lookups are required, so a missing id fails while
 * binding.
 */
package com.ge.daldemex.ui.account;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class CreateAccountActivity$$ViewBinder<T extends CreateAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_create_acc_mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.act_create_acc_mytitlebar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.act_create_acc_viewvager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.act_create_acc_viewvager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.myTitleBar = null;
    target.viewPager = null;
  }
}
