/*
 * Connects DeleteBulbActivity's annotated fields to the views of its layout and wires the confirm
 * and cancel buttons to the activity's click handlers. bind looks up each id in source, casts the
 * view to the field's declared type and stores it, so it must run after the layout is set. unbind
 * clears the same eleven fields so the activity stops holding the views.
 */
package com.ge.daldemex.ui.bulbs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

import pl.droidsonroids.gif.GifImageView;

public class DeleteBulbActivity$$ViewBinder<T extends DeleteBulbActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: the quoted text names the field, and the bound method where there
    // is one, for the error raised when the id is not in source.
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.mytitlebar, "field 'myTitleBar'");
    // bgView, layDelete and layDeleteIng are plain View fields, so the found view is stored
    // without a cast.
    view = finder.findRequiredView(source, R.id.act_group_delete_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.act_group_delete_titleimage, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.act_group_delete_titleimage, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.act_group_delete_group_name, "field 'goupName'");
    target.goupName = finder.castView(view, R.id.act_group_delete_group_name, "field 'goupName'");
    view = finder.findRequiredView(source, R.id.act_group_delete_tips, "field 'deletetips'");
    target.deletetips = finder.castView(view, R.id.act_group_delete_tips, "field 'deletetips'");
    view = finder.findRequiredView(source, R.id.activity_group_delete_sure, "field 'deleteSure' and method 'ClickSure'");
    target.deleteSure = finder.castView(view, R.id.activity_group_delete_sure, "field 'deleteSure'");
    // The listener goes on the view just found, before view is reused for the next lookup. It
    // calls through target, not the local variable, so that reuse does not affect it. Debouncing
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickSure();
      }
    });
    view = finder.findRequiredView(source, R.id.lay_delete, "field 'layDelete'");
    target.layDelete = view;
    view = finder.findRequiredView(source, R.id.lay_deleteing, "field 'layDeleteIng'");
    target.layDeleteIng = view;
    view = finder.findRequiredView(source, R.id.activity_group_delete_cancel, "field 'cancelButton' and method 'ClickCancel'");
    target.cancelButton = finder.castView(view, R.id.activity_group_delete_cancel, "field 'cancelButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deleteing, "field 'deleteingText'");
    target.deleteingText = finder.castView(view, R.id.tv_deleteing, "field 'deleteingText'");
    view = finder.findRequiredView(source, R.id.lay_deleteing_gif, "field 'gifImageView'");
    target.gifImageView = finder.castView(view, R.id.lay_deleteing_gif, "field 'gifImageView'");
  }

  /**
   * Nulls every field bind assigned, so the bound views can be released with the activity.
   */
  @Override public void unbind(T target) {
    target.myTitleBar = null;
    target.bgView = null;
    target.imageView = null;
    target.goupName = null;
    target.deletetips = null;
    target.deleteSure = null;
    target.layDelete = null;
    target.layDeleteIng = null;
    target.cancelButton = null;
    target.deleteingText = null;
    target.gifImageView = null;
  }
}
