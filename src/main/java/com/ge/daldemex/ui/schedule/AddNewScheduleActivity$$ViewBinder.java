/*
 * Copies six views from the activity's layout into its fields by id and casts the title bar, GIF
 * view and text view to their field types. unbind sets the same six fields back to null. Each
 * description string names the field and is part of the error ButterKnife raises when a required
 * view is missing.
 */
package com.ge.daldemex.ui.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

import pl.droidsonroids.gif.GifImageView;

public class AddNewScheduleActivity$$ViewBinder<T extends AddNewScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.act_new_smart_control_bg, "field 'bgView'");
    target.bgView = view;
    view = (View) finder.findRequiredView(source, R.id.act_new_smart_control_titleBar, "field 'myTitleBar'");
    target.myTitleBar = (MyTitleBar) finder.castView(view, R.id.act_new_smart_control_titleBar, "field 'myTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.lay_deleting, "field 'layoutDeleting'");
    target.layoutDeleting = view;
    view = (View) finder.findRequiredView(source, R.id.realtabcontent, "field 'realtabcontent'");
    target.realtabcontent = view;
    view = (View) finder.findRequiredView(source, R.id.lay_deleting_gif, "field 'gifImageView'");
    target.gifImageView = (GifImageView) finder.castView(view, R.id.lay_deleting_gif, "field 'gifImageView'");
    view = (View) finder.findRequiredView(source, R.id.tv_deleting, "field 'deletingTv'");
    target.deletingTv = (TextView) finder.castView(view, R.id.tv_deleting, "field 'deletingTv'");
  }

  /**
   * Clears exactly the fields set in bind, so after unbinding the activity holds no references to
   * those views.
   */
  @Override
  public void unbind(T target) {
    target.bgView = null;
    target.myTitleBar = null;
    target.layoutDeleting = null;
    target.realtabcontent = null;
    target.gifImageView = null;
    target.deletingTv = null;
  }
}
