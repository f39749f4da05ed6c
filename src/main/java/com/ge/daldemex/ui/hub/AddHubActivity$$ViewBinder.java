/*
 * Binds the six view fields of AddHubActivity to views found by resource id, and clears them
 * again. bind looks up each view with Butter Knife's required-view lookup, which fails with the
 * quoted field description if the id is absent. The three typed fields are then cast to TextView
 * or GifImageView. unbind sets all six back to null so the activity no longer holds the views.
 */
package com.ge.daldemex.ui.hub;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

import pl.droidsonroids.gif.GifImageView;

public class AddHubActivity$$ViewBinder<T extends AddHubActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_view, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.act_bulb_loading, "field 'layoutLoading'");
    target.layoutLoading = view;
    view = finder.findRequiredView(source, R.id.realtabcontent, "field 'realtabcontent'");
    target.realtabcontent = view;
    view = finder.findRequiredView(source, R.id.act_bulb_loading_title, "field 'loadingTitleText'");
    // castView converts the found View to the field's declared type, here TextView, reusing the
    // same description text in any failure message.
    target.loadingTitleText = finder.castView(view, R.id.act_bulb_loading_title, "field 'loadingTitleText'");
    view = finder.findRequiredView(source, R.id.act_bulb_loading_gif, "field 'gifImageView'");
    target.gifImageView = finder.castView(view, R.id.act_bulb_loading_gif, "field 'gifImageView'");
    view = finder.findRequiredView(source, R.id.act_bulb_loading_text, "field 'LoadingTv'");
    target.LoadingTv = finder.castView(view, R.id.act_bulb_loading_text, "field 'LoadingTv'");
  }

  @Override public void unbind(T target) {
    target.bgView = null;
    target.layoutLoading = null;
    target.realtabcontent = null;
    target.loadingTitleText = null;
    target.gifImageView = null;
    target.LoadingTv = null;
  }
}
