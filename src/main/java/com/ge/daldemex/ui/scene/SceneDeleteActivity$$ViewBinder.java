/*
 * Holds the ButterKnife view binder that connects SceneDeleteActivity's annotated fields and click
 * methods to the views in its layout. bind finds each view by resource id, casts it to the field's
 * type and attaches debounced click handlers to the cancel and confirm buttons. unbind clears the
 * same fields, so that the activity keeps no views once it is torn down.
 */
package com.ge.daldemex.ui.scene;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

import pl.droidsonroids.gif.GifImageView;

public class SceneDeleteActivity$$ViewBinder<T extends SceneDeleteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so a renamed id shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.act_group_delete_bg, "field 'bgView'");
    target.bgView = view;
    target.myTitleBar = (MyTitleBar) finder.castView(finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'"), R.id.mytitlebar, "field 'myTitleBar'");
    target.titleView = (ImageView) finder.castView(finder.findRequiredView(source, R.id.act_group_delete_titleimage, "field 'titleView'"), R.id.act_group_delete_titleimage, "field 'titleView'");
    target.imageText = (TextView) finder.castView(finder.findRequiredView(source, R.id.act_group_delete_image_name, "field 'imageText'"), R.id.act_group_delete_image_name, "field 'imageText'");
    target.sceneName = (TextView) finder.castView(finder.findRequiredView(source, R.id.act_group_delete_group_name, "field 'sceneName'"), R.id.act_group_delete_group_name, "field 'sceneName'");
    target.tvDeleteing = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_deleteing, "field 'tvDeleteing'"), R.id.tv_deleteing, "field 'tvDeleteing'");
    target.gifImageView = (GifImageView) finder.castView(finder.findRequiredView(source, R.id.lay_deleteing_gif, "field 'gifImageView'"), R.id.lay_deleteing_gif, "field 'gifImageView'");
    target.tips = (TextView) finder.castView(finder.findRequiredView(source, R.id.act_group_delete_tips, "field 'tips'"), R.id.act_group_delete_tips, "field 'tips'");
    target.layDelete = finder.findRequiredView(source, R.id.lay_delete, "field 'layDelete'");
    target.layDeleteIng = finder.findRequiredView(source, R.id.lay_deleteing, "field 'layDeleteIng'");
    // The cancel button's view is kept in view because it is both assigned to a field and given a
    // listener; the confirm button below follows the same pattern.
    view = finder.findRequiredView(source, R.id.activity_group_delete_cancel, "field 'cancel' and method 'ClickCancel'");
    target.cancel = (Button) finder.castView(view, R.id.activity_group_delete_cancel, "field 'cancel'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // ClickCancel or ClickSure only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_group_delete_sure, "field 'deleteSure' and method 'ClickSure'");
    target.deleteSure = (Button) finder.castView(view, R.id.activity_group_delete_sure, "field 'deleteSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickSure();
      }
    });
  }

  /**
   * This clears the same twelve fields that bind sets; a field added to bind also needs a line
   * here.
   */
  @Override public void unbind(T target) {
    target.bgView = null;
    target.myTitleBar = null;
    target.titleView = null;
    target.imageText = null;
    target.sceneName = null;
    target.tvDeleteing = null;
    target.gifImageView = null;
    target.tips = null;
    target.layDelete = null;
    target.layDeleteIng = null;
    target.cancel = null;
    target.deleteSure = null;
  }
}
