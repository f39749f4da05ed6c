/*
 * Binds the views of the place-deletion screen onto the matching fields of a DeletePlaceActivity
 * and wires its two buttons to the activity's click methods. bind looks up every view in the given
 * source by resource id, casts it to the field's type and assigns it. unbind later clears those
 * same fields, so a target is meant to be bound once and unbound once.
 */
package com.ge.daldemex.ui.places;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

import pl.droidsonroids.gif.GifImageView;

public class DeletePlaceActivity$$ViewBinder<T extends com.ge.daldemex.ui.places.DeletePlaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception instead of returning null when the id is absent,
    // and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.act_place_delete, "field 'viewBg'");
    target.viewBg = view;
    view = finder.findRequiredView(source, R.id.act_place_delete_mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = (MyTitleBar) finder.castView(view, R.id.act_place_delete_mytitlebar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.act_place_delete_titleimage, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.act_place_delete_titleimage, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.act_place_delete_group_name, "field 'placeName'");
    target.placeName = (TextView) finder.castView(view, R.id.act_place_delete_group_name, "field 'placeName'");
    view = finder.findRequiredView(source, R.id.act_place_delete_tips, "field 'tips'");
    target.tips = (TextView) finder.castView(view, R.id.act_place_delete_tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.act_place_delete_tips2, "field 'tips2'");
    target.tips2 = (TextView) finder.castView(view, R.id.act_place_delete_tips2, "field 'tips2'");
    view = finder.findRequiredView(source, R.id.act_place_delete_cancel, "field 'cancel' and method 'clickCancel'");
    target.cancel = (Button) finder.castView(view, R.id.act_place_delete_cancel, "field 'cancel'");
    // A debouncing listener drops extra taps that land in quick succession, so one double tap runs
    // clickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.act_deleteing_place, "field 'deletingView'");
    target.deletingView = view;
    view = finder.findRequiredView(source, R.id.delete_place_gif, "field 'gifImageView'");
    target.gifImageView = (GifImageView) finder.castView(view, R.id.delete_place_gif, "field 'gifImageView'");
    view = finder.findRequiredView(source, R.id.act_deleteing_place_text, "field 'deleteingTips'");
    target.deleteingTips = (TextView) finder.castView(view, R.id.act_deleteing_place_text, "field 'deleteingTips'");
    // The confirm button is looked up only to attach its click handler, so no field keeps it and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.act_place_delete_sure, "method 'clickSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickSure();
      }
    });
  }

  /**
   * Only the view fields are nulled here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.viewBg = null;
    target.myTitleBar = null;
    target.imageView = null;
    target.placeName = null;
    target.tips = null;
    target.tips2 = null;
    target.cancel = null;
    target.deletingView = null;
    target.gifImageView = null;
    target.deleteingTips = null;
  }
}
