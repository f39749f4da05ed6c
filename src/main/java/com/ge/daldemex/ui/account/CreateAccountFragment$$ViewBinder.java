/*
 * Wires the create-account layout's views to the matching package-visible fields of a
 * CreateAccountFragment, and later clears them again. bind looks up each id in the given source
 * through the finder, casts it to the field's declared widget type, and stores it on the target;
 * three of those views also get click listeners that call into the fragment. unbind sets every one
 * of those fields back to null, so any fragment code running after it must check them for null
 * first.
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

public class CreateAccountFragment$$ViewBinder<T extends CreateAccountFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * For each id, findRequiredView fetches the view and castView checks its widget type; the
     * quoted string only names the field or method for the error raised when a lookup or cast
     * fails. target is final so that the click listeners below can capture it.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // bg is declared as a plain View, so it is stored without the castView step that every
        // other field goes through.
        view = (View) finder.findRequiredView(source, R.id.fgt_creat_account_bg, "field 'bg'");
        target.bg = view;
        view = (View) finder.findRequiredView(source, R.id.fgt_create_account_tips, "field 'tips'");
        target.tips = (TextView) finder.castView(view, R.id.fgt_create_account_tips, "field 'tips'");
        view = (View) finder.findRequiredView(source, R.id.fgt_create_account_name_text, "field 'nameView'");
        target.nameView = (TextView) finder.castView(view, R.id.fgt_create_account_name_text, "field 'nameView'");
        view = (View) finder.findRequiredView(source, R.id.fgt_create_account_name_edit, "field 'nameEdit'");
        target.nameEdit = (EditText) finder.castView(view, R.id.fgt_create_account_name_edit, "field 'nameEdit'");
        view = (View) finder.findRequiredView(source, R.id.fgt_create_account_email_text, "field 'emailView'");
        target.emailView = (TextView) finder.castView(view, R.id.fgt_create_account_email_text, "field 'emailView'");
        view = (View) finder.findRequiredView(source, R.id.fgt_create_account_email_edit, "field 'emailEdit'");
        target.emailEdit = (EditText) finder.castView(view, R.id.fgt_create_account_email_edit, "field 'emailEdit'");
        view = (View) finder.findRequiredView(source, R.id.fgt_create_account_password_text, "field 'passwordView'");
        target.passwordView = (TextView) finder.castView(view, R.id.fgt_create_account_password_text, "field 'passwordView'");
        view = (View) finder.findRequiredView(source, R.id.fgt_create_account_password_edit, "field 'passwordEdit'");
        target.passwordEdit = (EditText) finder.castView(view, R.id.fgt_create_account_password_edit, "field 'passwordEdit'");
        // The same found view serves as both the button field and the click source; its listener
        // is set on the uncast view variable before view is reassigned on the next lookup.
        view = (View) finder.findRequiredView(source, R.id.fgt_create_account_button, "field 'button' and method 'ClickButton'");
        target.button = (Button) finder.castView(view, R.id.fgt_create_account_button, "field 'button'");
        // DebouncingOnClickListener filters rapid repeat taps before doClick, which only forwards
        // to the fragment method and ignores the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ClickButton();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fgt_create_account_tips2, "field 'tips2'");
        target.tips2 = (TextView) finder.castView(view, R.id.fgt_create_account_tips2, "field 'tips2'");
        view = (View) finder.findRequiredView(source, R.id.fgt_create_account_login, "field 'login' and method 'ClickLogin'");
        target.login = (TextView) finder.castView(view, R.id.fgt_create_account_login, "field 'login'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ClickLogin();
            }
        });
        // tips3 is shown as text but is also clickable, so it gets a field and a listener like the
        // button and the login link.
        view = (View) finder.findRequiredView(source, R.id.fgt_create_account_tips3, "field 'tips3' and method 'ClickTips3'");
        target.tips3 = (TextView) finder.castView(view, R.id.fgt_create_account_tips3, "field 'tips3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ClickTips3();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fgt_create_accout_password_v, "field 'showpasswordView'");
        target.showpasswordView = (LinearLayout) finder.castView(view, R.id.fgt_create_accout_password_v, "field 'showpasswordView'");
        view = (View) finder.findRequiredView(source, R.id.fgt_creat_show_password_check, "field 'checkBox'");
        target.checkBox = (CheckBox) finder.castView(view, R.id.fgt_creat_show_password_check, "field 'checkBox'");
        view = (View) finder.findRequiredView(source, R.id.fgt_creat_show_password_text, "field 'showpasswordText'");
        target.showpasswordText = (TextView) finder.castView(view, R.id.fgt_creat_show_password_text, "field 'showpasswordText'");
    }

    /**
     * Nulls the same fifteen fields that bind set, in the same order, dropping the fragment's
     * references to the layout views.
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
        target.tips2 = null;
        target.login = null;
        target.tips3 = null;
        target.showpasswordView = null;
        target.checkBox = null;
        target.showpasswordText = null;
    }
}
