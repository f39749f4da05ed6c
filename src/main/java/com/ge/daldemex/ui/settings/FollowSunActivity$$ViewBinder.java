/*
 * Connects the seven view fields of FollowSunActivity to its layout for ButterKnife. bind looks up
 * each view by id in the source and assigns it, casting to the field's type where that type is
 * narrower than View. unbind clears the same fields.
 */
package com.ge.daldemex.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class FollowSunActivity$$ViewBinder<T extends FollowSunActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is missing, so the layout must
   * contain all seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_follow_sun_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.act_follow_sun_title, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.act_follow_sun_title, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.act_follow_sun_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.act_follow_sun_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.act_follow_sun, "field 'followView'");
    target.followView = view;
    view = finder.findRequiredView(source, R.id.follow_sun_loading, "field 'loadingView'");
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.follow_sun_loading_gif, "field 'gifImageView'");
    target.gifImageView = finder.castView(view, R.id.follow_sun_loading_gif, "field 'gifImageView'");
    view = finder.findRequiredView(source, R.id.follow_sun_loading_text, "field 'loadingText'");
    target.loadingText = finder.castView(view, R.id.follow_sun_loading_text, "field 'loadingText'");
  }

  /**
   * After unbind, the activity's view fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.bgView = null;
    target.myTitleBar = null;
    target.listView = null;
    target.followView = null;
    target.loadingView = null;
    target.gifImageView = null;
    target.loadingText = null;
  }
}
