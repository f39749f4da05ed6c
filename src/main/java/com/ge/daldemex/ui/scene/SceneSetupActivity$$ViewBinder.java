/*
 * Binds the six view fields of SceneSetupActivity to their layout ids and clears them again. bind
 * fetches each view with findRequiredView, which fails when the id is missing. It then casts the
 * view to the field's declared type with castView, so a layout element of the wrong type also
 * fails here. unbind sets every field back to null.
 */
package com.ge.daldemex.ui.scene;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class SceneSetupActivity$$ViewBinder<T extends com.ge.daldemex.ui.scene.SceneSetupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_scene_setup_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.act_scene_setup_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.act_scene_setup_tip_1, "field 'tips1'");
    target.tips1 = finder.castView(view, R.id.act_scene_setup_tip_1, "field 'tips1'");
    view = finder.findRequiredView(source, R.id.act_scene_setup_tip_2, "field 'tips2'");
    target.tips2 = finder.castView(view, R.id.act_scene_setup_tip_2, "field 'tips2'");
    view = finder.findRequiredView(source, R.id.act_scene_setup_content, "field 'content'");
    target.content = finder.castView(view, R.id.act_scene_setup_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.act_scene_setup_start, "field 'startSetup'");
    target.startSetup = finder.castView(view, R.id.act_scene_setup_start, "field 'startSetup'");
    view = finder.findRequiredView(source, R.id.act_new_scene_mytitlebar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.act_new_scene_mytitlebar, "field 'myTitleBar'");
  }

  /**
   * Run through ButterKnife.unbind in the activity's onDestroy; the fields are null afterwards.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.tips1 = null;
    target.tips2 = null;
    target.content = null;
    target.startSetup = null;
    target.myTitleBar = null;
  }
}
