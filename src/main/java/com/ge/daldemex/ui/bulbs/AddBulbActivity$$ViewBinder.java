/*
 * Looks up the four views that AddBulbActivity declares with @Bind in a given source view tree and
 * assigns them to its fields. bind fails through findRequiredView when an id is absent, and the
 * GIF and text views are cast to their field types.
 */
package com.ge.daldemex.ui.bulbs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

import pl.droidsonroids.gif.GifImageView;

public class AddBulbActivity$$ViewBinder<T extends AddBulbActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlink_act_main, "field 'mainView'");
    target.mainView = view;
    view = finder.findRequiredView(source, R.id.act_bulb_loading, "field 'loadingView'");
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.act_bulb_loading_gif, "field 'gifImageView'");
    target.gifImageView = finder.castView(view, R.id.act_bulb_loading_gif, "field 'gifImageView'");
    view = finder.findRequiredView(source, R.id.act_bulb_loading_text, "field 'loadingText'");
    target.loadingText = finder.castView(view, R.id.act_bulb_loading_text, "field 'loadingText'");
  }

  /**
   * Clears every bound field so the activity drops its view references; AddBulbActivity reaches
   * this through ButterKnife.unbind in onDestroy.
   */
  @Override public void unbind(T target) {
    target.mainView = null;
    target.loadingView = null;
    target.gifImageView = null;
    target.loadingText = null;
  }
}
