/*
 * Binds BulbActivity's four views to the activity's fields from a layout source, and clears them
 * again on unbind. bind looks up each view by resource id as a required view. It casts the GIF
 * view and the text view to their own classes. The quoted field name labels the finder's error
 * when a lookup or cast fails.
 */
package com.ge.daldemex.ui.bulbs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

import pl.droidsonroids.gif.GifImageView;

public class BulbActivity$$ViewBinder<T extends BulbActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.xlink_act_main, "field 'mainView'");
    target.mainView = view;
    view = (View) finder.findRequiredView(source, R.id.act_bulb_loading, "field 'loadingView'");
    target.loadingView = view;
    view = (View) finder.findRequiredView(source, R.id.act_bulb_loading_gif, "field 'gifImageView'");
    // Unlike the two plain View fields, these two go through castView, so a view of another class
    // at this id fails here and names the field.
    target.gifImageView = (GifImageView) finder.castView(view, R.id.act_bulb_loading_gif, "field 'gifImageView'");
    view = (View) finder.findRequiredView(source, R.id.act_bulb_loading_text, "field 'loadingText'");
    target.loadingText = (TextView) finder.castView(view, R.id.act_bulb_loading_text, "field 'loadingText'");
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in BulbActivity.onDestroy reaches this method and drops the activity's
    // references to its views.
    target.mainView = null;
    target.loadingView = null;
    target.gifImageView = null;
    target.loadingText = null;
  }
}
