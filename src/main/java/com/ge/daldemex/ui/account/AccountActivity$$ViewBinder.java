/*
 * Connects AccountActivity's annotated fields and click methods to its layout. bind looks up each
 * required id and assigns seven view fields, casting every one except bgView. It also attaches
 * debouncing click listeners that call ClickButton, ClickName, ClickMail and ClickPassword. unbind
 * nulls the seven fields but leaves the listeners attached to their views.
 */
package com.ge.daldemex.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.act_account_bg, "field 'bgView'");
        target.bgView = view;
        view = finder.findRequiredView(source, R.id.act_account_mytitlebar, "field 'myTitleBar'");
        target.myTitleBar = finder.castView(view, R.id.act_account_mytitlebar, "field 'myTitleBar'");
        view = finder.findRequiredView(source, R.id.act_account_avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.act_account_avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.act_account_name_text, "field 'nameView'");
        target.nameView = finder.castView(view, R.id.act_account_name_text, "field 'nameView'");
        view = finder.findRequiredView(source, R.id.act_account_mail_text, "field 'mailView'");
        target.mailView = finder.castView(view, R.id.act_account_mail_text, "field 'mailView'");
        view = finder.findRequiredView(source, R.id.act_account_password_text, "field 'passwordView'");
        target.passwordView = finder.castView(view, R.id.act_account_password_text, "field 'passwordView'");
        // One lookup serves both the button field and its click listener, and the description
        // names both so a missing id reports each use.
        view = finder.findRequiredView(source, R.id.act_account_button, "field 'button' and method 'ClickButton'");
        target.button = finder.castView(view, R.id.act_account_button, "field 'button'");
        // ButterKnife's debouncing listener ignores a further click until the first has been
        // handled and re-enabled, so a quick double tap calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ClickButton();
            }
        });
        // The name, mail and password rows have only click methods bound; the fields above point
        // at the text views inside them.
        view = finder.findRequiredView(source, R.id.act_account_name, "method 'ClickName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ClickName();
            }
        });
        view = finder.findRequiredView(source, R.id.act_account_mail, "method 'ClickMail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ClickMail();
            }
        });
        view = finder.findRequiredView(source, R.id.act_account_password, "method 'ClickPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ClickPassword();
            }
        });
    }

    @Override public void unbind(T target) {
        target.bgView = null;
        target.myTitleBar = null;
        target.avatar = null;
        target.nameView = null;
        target.mailView = null;
        target.passwordView = null;
        target.button = null;
    }
}
