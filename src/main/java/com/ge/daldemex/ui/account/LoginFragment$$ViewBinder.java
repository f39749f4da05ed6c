/*
 * Connects the login layout to LoginFragment. bind looks up sixteen views in the source by
 * resource id, casts each one to its field's type and stores it on the target. It also gives four
 * of those views click listeners that call ClickLogin, ClickReset, ClickCeateAccount and
 * ClickTips3 on the fragment. unbind clears the same sixteen fields. bind has to run after the
 * layout is inflated and before the fragment reads any of these fields.
 */
package com.ge.daldemex.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from the
   * source, so a layout missing any id stops binding at that view. The single view variable is
   * reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bg stays a plain View, so it is stored without a castView call.
    view = finder.findRequiredView(source, R.id.fgt_creat_account_bg, "field 'bg'");
    target.bg = view;
    view = finder.findRequiredView(source, R.id.fgt_create_account_tips, "field 'tips'");
    target.tips = finder.<TextView>castView(view, R.id.fgt_create_account_tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.fgt_create_account_name_text, "field 'nameView'");
    target.nameView = finder.<TextView>castView(view, R.id.fgt_create_account_name_text, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.fgt_create_account_name_edit, "field 'nameEdit'");
    target.nameEdit = finder.<EditText>castView(view, R.id.fgt_create_account_name_edit, "field 'nameEdit'");
    view = finder.findRequiredView(source, R.id.fgt_create_account_email_text, "field 'emailView'");
    target.emailView = finder.<TextView>castView(view, R.id.fgt_create_account_email_text, "field 'emailView'");
    view = finder.findRequiredView(source, R.id.fgt_create_account_email_edit, "field 'emailEdit'");
    target.emailEdit = finder.<EditText>castView(view, R.id.fgt_create_account_email_edit, "field 'emailEdit'");
    view = finder.findRequiredView(source, R.id.fgt_create_account_password_text, "field 'passwordView'");
    target.passwordView = finder.<TextView>castView(view, R.id.fgt_create_account_password_text, "field 'passwordView'");
    view = finder.findRequiredView(source, R.id.fgt_create_account_password_edit, "field 'passwordEdit'");
    target.passwordEdit = finder.<EditText>castView(view, R.id.fgt_create_account_password_edit, "field 'passwordEdit'");
    // The description names both the field and the click method, so a missing view reports both of
    // them in its error.
    view = finder.findRequiredView(source, R.id.fgt_create_account_button, "field 'button' and method 'ClickLogin'");
    target.button = finder.<Button>castView(view, R.id.fgt_create_account_button, "field 'button'");
    // The listener goes on the view found above, which is the same object stored in button.
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not dispatch
    // ClickLogin twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // target is final, which lets the anonymous listener capture it and call the fragment's
          // handler.
          target.ClickLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.fgt_create_account_respassword, "field 'resetPassword' and method 'ClickReset'");
    target.resetPassword = finder.<TextView>castView(view, R.id.fgt_create_account_respassword, "field 'resetPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ClickReset();
        }
      });
    view = finder.findRequiredView(source, R.id.fgt_create_account_tips2, "field 'tips2'");
    target.tips2 = finder.<TextView>castView(view, R.id.fgt_create_account_tips2, "field 'tips2'");
    view = finder.findRequiredView(source, R.id.fgt_create_account_login, "field 'creatAccount' and method 'ClickCeateAccount'");
    target.creatAccount = finder.<TextView>castView(view, R.id.fgt_create_account_login, "field 'creatAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ClickCeateAccount();
        }
      });
    view = finder.findRequiredView(source, R.id.fgt_create_account_tips3, "field 'tips3' and method 'ClickTips3'");
    target.tips3 = finder.<TextView>castView(view, R.id.fgt_create_account_tips3, "field 'tips3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ClickTips3();
        }
      });
    // These last three views form the show-password row; LoginFragment.initView wires checkBox to
    // switch the password field between masked and visible text.
    view = finder.findRequiredView(source, R.id.fgt_create_accout_password_v, "field 'showpasswordView'");
    target.showpasswordView = finder.<LinearLayout>castView(view, R.id.fgt_create_accout_password_v, "field 'showpasswordView'");
    view = finder.findRequiredView(source, R.id.fgt_creat_show_password_check, "field 'checkBox'");
    target.checkBox = finder.<CheckBox>castView(view, R.id.fgt_creat_show_password_check, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.fgt_creat_show_password_text, "field 'showpasswordText'");
    target.showpasswordText = finder.<TextView>castView(view, R.id.fgt_creat_show_password_text, "field 'showpasswordText'");
  }

  /**
   * Sets every field assigned in bind back to null, so the fragment holds no view references after
   * its layout is torn down. unbind clears fields only, so the click listeners set in bind stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.bg = null;
    target.tips = null;
    target.nameView = null;
    target.nameEdit = null;
    target.emailView = null;
    target.emailEdit = null;
    target.passwordView = null;
    target.passwordEdit = null;
    target.button = null;
    target.resetPassword = null;
    target.tips2 = null;
    target.creatAccount = null;
    target.tips3 = null;
    target.showpasswordView = null;
    target.checkBox = null;
    target.showpasswordText = null;
  }
}
