/*
 * Connects the RevokeAccessActivity fields to views found by id in the inflated layout, and wires
 * the cancel and confirm buttons to the activity's ClickCancel and ClickSure methods. bind must
 * run after the content view is set, because each lookup is required and fails if the id is
 * absent. unbind clears every field that bind filled, so the activity stops holding views after
 * teardown.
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

public class RevokeAccessActivity$$ViewBinder<T extends RevokeAccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup takes a description naming the field, and for buttons also the method, so a
    // missing id produces an error that says what could not be bound.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = finder.<MyTitleBar>castView(view, R.id.mytitlebar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.act_group_delete_titleimage, "field 'imageView'");
    target.imageView = finder.<ImageView>castView(view, R.id.act_group_delete_titleimage, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.act_group_delete_group_name, "field 'goupName'");
    target.goupName = finder.<TextView>castView(view, R.id.act_group_delete_group_name, "field 'goupName'");
    view = finder.findRequiredView(source, R.id.tv_deleteing, "field 'tvDeleteing'");
    target.tvDeleteing = finder.<TextView>castView(view, R.id.tv_deleteing, "field 'tvDeleteing'");
    view = finder.findRequiredView(source, R.id.act_group_delete_tips, "field 'tips'");
    target.tips = finder.<TextView>castView(view, R.id.act_group_delete_tips, "field 'tips'");
    // The cancel view is looked up once and used both for the field and for the click handler.
    view = finder.findRequiredView(source, R.id.activity_group_delete_cancel, "field 'cancel' and method 'ClickCancel'");
    target.cancel = finder.<Button>castView(view, R.id.activity_group_delete_cancel, "field 'cancel'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // does not run ClickCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_group_delete_sure, "field 'sure' and method 'ClickSure'");
    target.sure = finder.<Button>castView(view, R.id.activity_group_delete_sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ClickSure();
      }
    });
    // layDelete and layDeleteIng are declared as plain View, so the found view is stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.lay_delete, "field 'layDelete'");
    target.layDelete = view;
    view = finder.findRequiredView(source, R.id.lay_deleteing, "field 'layDeleteIng'");
    target.layDeleteIng = view;
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on the views.
    target.myTitleBar = null;
    target.imageView = null;
    target.goupName = null;
    target.tvDeleteing = null;
    target.tips = null;
    target.cancel = null;
    target.sure = null;
    target.layDelete = null;
    target.layDeleteIng = null;
  }
}
