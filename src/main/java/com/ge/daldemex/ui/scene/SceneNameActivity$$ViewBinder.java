/*
 * Binds the six view fields of SceneNameActivity to their layout ids and clears them again. bind
 * looks up each id with findRequiredView, which fails when the id is absent from the source. It
 * casts four of the views to their field types with castView, while layDelete and layDeleteIng are
 * plain View fields and are stored uncast. The quoted field name is passed only so that a failure
 * names the field.
 */
package com.ge.daldemex.ui.scene;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class SceneNameActivity$$ViewBinder<T extends com.ge.daldemex.ui.scene.SceneNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fgt_new_scene_name_title, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.fgt_new_scene_name_title, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.fg_scene_name_edittext, "field 'editText'");
    target.editText = finder.castView(view, R.id.fg_scene_name_edittext, "field 'editText'");
    view = finder.findRequiredView(source, R.id.lay_delete, "field 'layDelete'");
    target.layDelete = view;
    view = finder.findRequiredView(source, R.id.lay_deleteing_gif, "field 'gifImageView'");
    target.gifImageView = finder.castView(view, R.id.lay_deleteing_gif, "field 'gifImageView'");
    view = finder.findRequiredView(source, R.id.lay_deleteing, "field 'layDeleteIng'");
    target.layDeleteIng = view;
    view = finder.findRequiredView(source, R.id.tv_deleteing, "field 'tvDeleteing'");
    target.tvDeleteing = finder.castView(view, R.id.tv_deleteing, "field 'tvDeleteing'");
  }

  /**
   * Called by ButterKnife.unbind from the activity's onDestroy; after it every bound field is
   * null, so later callbacks must not touch them.
   */
  @Override public void unbind(T target) {
    target.myTitleBar = null;
    target.editText = null;
    target.layDelete = null;
    target.gifImageView = null;
    target.layDeleteIng = null;
    target.tvDeleteing = null;
  }
}
