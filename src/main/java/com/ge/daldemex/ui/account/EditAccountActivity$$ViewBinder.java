/*
 * Looks up each annotated view of EditAccountActivity by resource id in the given source, casts it
 * to the field's declared type, and stores it on the target activity. The reset-password link and
 * the submit button also get click listeners that forward to the activity's OnClickRe and
 * ClickButton. unbind reverses only the field assignments, so bind must run before the activity
 * reads any of these fields, and unbind only once it no longer does.
 */
package com.ge.daldemex.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class EditAccountActivity$$ViewBinder<T extends EditAccountActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if an id is absent from the source layout, binding stops with an
     * error that quotes the description string, such as field 'myTitleBar'.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.act_edit_account_mytitle, "field 'myTitleBar'");
        target.myTitleBar = finder.castView(view, R.id.act_edit_account_mytitle, "field 'myTitleBar'");
        view = finder.findRequiredView(source, R.id.act_edit_account_tips, "field 'titleTips'");
        target.titleTips = finder.castView(view, R.id.act_edit_account_tips, "field 'titleTips'");
        view = finder.findRequiredView(source, R.id.fgt_account_reset_name, "field 'resetName1'");
        target.resetName1 = finder.castView(view, R.id.fgt_account_reset_name, "field 'resetName1'");
        view = finder.findRequiredView(source, R.id.fgt_account_reset_edit, "field 'resetEdit1'");
        target.resetEdit1 = finder.castView(view, R.id.fgt_account_reset_edit, "field 'resetEdit1'");
        view = finder.findRequiredView(source, R.id.fgt_account_reset_name2, "field 'resetName2'");
        target.resetName2 = finder.castView(view, R.id.fgt_account_reset_name2, "field 'resetName2'");
        view = finder.findRequiredView(source, R.id.fgt_account_reset_edit2, "field 'resetEdit2'");
        target.resetEdit2 = finder.castView(view, R.id.fgt_account_reset_edit2, "field 'resetEdit2'");
        view = finder.findRequiredView(source, R.id.fgt_account_reset_name3, "field 'confirmText'");
        target.confirmText = finder.castView(view, R.id.fgt_account_reset_name3, "field 'confirmText'");
        view = finder.findRequiredView(source, R.id.fgt_account_reset_edit3, "field 'editConfirm'");
        target.editConfirm = finder.castView(view, R.id.fgt_account_reset_edit3, "field 'editConfirm'");
        // The show-password row is declared as a plain View, so the found view is stored without a
        // cast.
        view = finder.findRequiredView(source, R.id.act_edit_accout_password_v, "field 'showPasswordView'");
        target.showPasswordView = view;
        view = finder.findRequiredView(source, R.id.act_edit_show_password_check, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.act_edit_show_password_check, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.act_edit_show_password_text, "field 'showpasswordText'");
        target.showpasswordText = finder.castView(view, R.id.act_edit_show_password_text, "field 'showpasswordText'");
        // One lookup serves both the field and the click binding, which is why the description
        // names the field and the method together.
        view = finder.findRequiredView(source, R.id.fgt_create_account_respassword, "field 'resetPassword' and method 'OnClickRe'");
        target.resetPassword = finder.castView(view, R.id.fgt_create_account_respassword, "field 'resetPassword'");
        // The debouncing listener suppresses taps that arrive in quick succession, so one double
        // tap does not run OnClickRe twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickRe();
            }
        });
        view = finder.findRequiredView(source, R.id.act_edit_accout_button, "field 'submit' and method 'ClickButton'");
        target.submit = finder.castView(view, R.id.act_edit_accout_button, "field 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickButton();
            }
        });
    }

    /**
     * Clears the field references so the activity stops pointing at its views; the click listeners
     * set in bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.myTitleBar = null;
        target.titleTips = null;
        target.resetName1 = null;
        target.resetEdit1 = null;
        target.resetName2 = null;
        target.resetEdit2 = null;
        target.confirmText = null;
        target.editConfirm = null;
        target.showPasswordView = null;
        target.checkBox = null;
        target.showpasswordText = null;
        target.resetPassword = null;
        target.submit = null;
    }
}
