/*
 * Binds the activity's view fields to views found by id in the given source, and clears them again
 * on unbind. bind looks up each id with findRequiredView and then casts the view to the field's
 * declared type. The description string passed with each lookup names the field in any error that
 * is raised. unbind sets the same eleven fields that bind filled back to null.
 */
package com.ge.daldemex.ui.voice.amazon;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class LoginWithAmazonActivity$$ViewBinder<T extends com.ge.daldemex.ui.voice.amazon.LoginWithAmazonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each find and its cast get the same id and
    // description, so a failure at either step reports the same field.
    View view;
    view = finder.findRequiredView(source, R.id.act_titlebar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.act_titlebar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign'");
    target.btnSign = finder.castView(view, R.id.btn_sign, "field 'btnSign'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.btn_login_out, "field 'btnLogOut'");
    target.btnLogOut = finder.castView(view, R.id.btn_login_out, "field 'btnLogOut'");
    view = finder.findRequiredView(source, R.id.login_in_layout, "field 'logInView'");
    // Fields declared as plain View, like this one, take the found view directly with no cast
    // step.
    target.logInView = view;
    view = finder.findRequiredView(source, R.id.login_out_layout, "field 'logOutView'");
    target.logOutView = view;
    view = finder.findRequiredView(source, R.id.text_log_out, "field 'logOutText'");
    target.logOutText = finder.castView(view, R.id.text_log_out, "field 'logOutText'");
    view = finder.findRequiredView(source, R.id.bgView, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.lay_deleteing_gif, "field 'gifImageView'");
    target.gifImageView = finder.castView(view, R.id.lay_deleteing_gif, "field 'gifImageView'");
    view = finder.findRequiredView(source, R.id.lay_deleteing, "field 'layDeleteIng'");
    target.layDeleteIng = view;
    view = finder.findRequiredView(source, R.id.tv_deleteing, "field 'tvDeleteing'");
    target.tvDeleteing = finder.castView(view, R.id.tv_deleteing, "field 'tvDeleteing'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so any use of them after unbind sees null instead of a
    // view from the old layout.
    target.myTitleBar = null;
    target.btnSign = null;
    target.btnBack = null;
    target.btnLogOut = null;
    target.logInView = null;
    target.logOutView = null;
    target.logOutText = null;
    target.bgView = null;
    target.gifImageView = null;
    target.layDeleteIng = null;
    target.tvDeleteing = null;
  }
}
