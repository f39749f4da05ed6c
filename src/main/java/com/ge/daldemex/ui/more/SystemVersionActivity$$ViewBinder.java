/*
 * Binds the system version screen's views to the fields of a SystemVersionActivity and clears them
 * again. bind looks up each view by resource id in the given source and casts it to the field's
 * type before assigning it. unbind sets the same twelve fields back to null.
 */
package com.ge.daldemex.ui.more;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

import pl.droidsonroids.gif.GifImageView;

/**
 * The type bound T lets the binder write the activity's package-visible fields directly.
 */
public class SystemVersionActivity$$ViewBinder<T extends SystemVersionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Holds each looked-up view until it is cast and stored in the target field.
    View view;
    // findRequiredView raises an error naming the quoted field if the id is missing from the
    // layout, so every view below must exist.
    view = finder.findRequiredView(source, R.id.act_system_version_title, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.act_system_version_title, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.act_system_version_bg, "field 'bgView'");
    // bgView is a plain View, so it is assigned without a cast.
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.act_system_version_text_tips1, "field 'tvSolApp'");
    target.tvSolApp = finder.castView(view, R.id.act_system_version_text_tips1, "field 'tvSolApp'");
    view = finder.findRequiredView(source, R.id.act_system_version_text_tips2, "field 'tvA31'");
    target.tvA31 = finder.castView(view, R.id.act_system_version_text_tips2, "field 'tvA31'");
    view = finder.findRequiredView(source, R.id.act_system_version_text_tips3, "field 'tvDsp'");
    target.tvDsp = finder.castView(view, R.id.act_system_version_text_tips3, "field 'tvDsp'");
    view = finder.findRequiredView(source, R.id.act_system_version_text_tips4, "field 'tvBle'");
    target.tvBle = finder.castView(view, R.id.act_system_version_text_tips4, "field 'tvBle'");
    view = finder.findRequiredView(source, R.id.act_system_version_text_tips5, "field 'tvMcu'");
    target.tvMcu = finder.castView(view, R.id.act_system_version_text_tips5, "field 'tvMcu'");
    view = finder.findRequiredView(source, R.id.act_system_version_text_tips6, "field 'tvMac'");
    target.tvMac = finder.castView(view, R.id.act_system_version_text_tips6, "field 'tvMac'");
    view = finder.findRequiredView(source, R.id.act_system_version_text_tips7, "field 'tvSpeaker'");
    target.tvSpeaker = finder.castView(view, R.id.act_system_version_text_tips7, "field 'tvSpeaker'");
    // The loading animation and its overlay are bound like the version rows, even though they only
    // cover the screen while a query is pending.
    view = finder.findRequiredView(source, R.id.lay_deleteing_gif, "field 'gifImageView'");
    target.gifImageView = finder.castView(view, R.id.lay_deleteing_gif, "field 'gifImageView'");
    view = finder.findRequiredView(source, R.id.lay_deleteing, "field 'layDeleteIng'");
    // layDeleteIng is the overlay container, kept as a plain View because only its visibility and
    // background are changed.
    target.layDeleteIng = view;
    view = finder.findRequiredView(source, R.id.tv_deleteing, "field 'tvDeleteing'");
    target.tvDeleteing = finder.castView(view, R.id.tv_deleteing, "field 'tvDeleteing'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is nulled here, one per field, so the activity stops holding the
    // views after unbinding.
    target.myTitleBar = null;
    target.bgView = null;
    target.tvSolApp = null;
    target.tvA31 = null;
    target.tvDsp = null;
    target.tvBle = null;
    target.tvMcu = null;
    target.tvMac = null;
    target.tvSpeaker = null;
    target.gifImageView = null;
    target.layDeleteIng = null;
    target.tvDeleteing = null;
  }
}
