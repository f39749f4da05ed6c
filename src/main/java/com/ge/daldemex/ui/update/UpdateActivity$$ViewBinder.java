/*
 * Wires the four views UpdateActivity uses for its content area and loading overlay. bind looks
 * each view up by id in source, casts it to the field's type and stores it on the target, and
 * unbind clears the same four fields. findRequiredView and castView fail with the quoted field
 * name when an id is missing or the view has the wrong type, so layout ids and field types must
 * match.
 */
package com.ge.daldemex.ui.update;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

import pl.droidsonroids.gif.GifImageView;

public class UpdateActivity$$ViewBinder<T extends UpdateActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // realtabcontent is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.realtabcontent, "field 'realtabcontent'");
    target.realtabcontent = view;
    view = finder.findRequiredView(source, R.id.act_bulb_loading_text, "field 'actBulbLoadingText'");
    target.actBulbLoadingText = (TextView) finder.castView(view, R.id.act_bulb_loading_text, "field 'actBulbLoadingText'");
    view = finder.findRequiredView(source, R.id.act_bulb_loading, "field 'actBulbLoading'");
    target.actBulbLoading = (RelativeLayout) finder.castView(view, R.id.act_bulb_loading, "field 'actBulbLoading'");
    view = finder.findRequiredView(source, R.id.act_bulb_loading_gif, "field 'gifImageView'");
    target.gifImageView = (GifImageView) finder.castView(view, R.id.act_bulb_loading_gif, "field 'gifImageView'");
  }

  @Override public void unbind(T target) {
    target.realtabcontent = null;
    target.actBulbLoadingText = null;
    target.actBulbLoading = null;
    target.gifImageView = null;
  }
}
