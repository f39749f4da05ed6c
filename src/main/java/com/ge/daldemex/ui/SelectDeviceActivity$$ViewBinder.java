/*
 * Binds SelectDeviceActivity's title bar and loading GIF fields for ButterKnife. bind looks each
 * required view up by id in the source and casts it into the target, and unbind clears both fields
 * again. The quoted strings name the field in lookup errors.
 */
package com.ge.daldemex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

import pl.droidsonroids.gif.GifImageView;

public class SelectDeviceActivity$$ViewBinder<T extends SelectDeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.title_bar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.act_bulb_loading_gif, "field 'gifImageView'");
    target.gifImageView = finder.castView(view, R.id.act_bulb_loading_gif, "field 'gifImageView'");
  }

  @Override public void unbind(T target) {
    target.myTitleBar = null;
    target.gifImageView = null;
  }
}
