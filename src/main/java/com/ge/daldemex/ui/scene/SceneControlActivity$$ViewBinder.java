/*
 * Connects a SceneControlActivity's view fields to the views in its inflated layout and wires two
 * of those views to click methods on the activity. bind looks up each id through the Finder, which
 * throws with the quoted description if the id is missing. It then casts the result to the field's
 * type. unbind clears every one of those field references again. bind must run before any of the
 * fields is read.
 */
package com.ge.daldemex.ui.scene;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class SceneControlActivity$$ViewBinder<T extends SceneControlActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each id is found first and only then cast or
        // assigned.
        View view;
        view = finder.findRequiredView(source, R.id.act_scene_setup_other_icon, "field 'mDefaultSceneIcon'");
        target.mDefaultSceneIcon = finder.castView(view, R.id.act_scene_setup_other_icon, "field 'mDefaultSceneIcon'");
        // The description names both the field and the method because this one view fills
        // mOtherSceneRl and also triggers ClickLoad.
        view = finder.findRequiredView(source, R.id.act_scene_setup_rl, "field 'mOtherSceneRl' and method 'ClickLoad'");
        // Assigned without castView because the field is declared as a plain View.
        target.mOtherSceneRl = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after
        // handling one, so a quick double tap reaches ClickLoad once; ClickLoad adds its own
        // isClick guard on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickLoad();
            }
        });
        view = finder.findRequiredView(source, R.id.act_scene_setup_other_text, "field 'mOtherSceneTv'");
        target.mOtherSceneTv = finder.castView(view, R.id.act_scene_setup_other_text, "field 'mOtherSceneTv'");
        view = finder.findRequiredView(source, R.id.act_scene_control_name, "field 'mSceneName'");
        target.mSceneName = finder.castView(view, R.id.act_scene_control_name, "field 'mSceneName'");
        view = finder.findRequiredView(source, R.id.act_scene_control_mytitlebar, "field 'myTitleBar'");
        target.myTitleBar = finder.castView(view, R.id.act_scene_control_mytitlebar, "field 'myTitleBar'");
        view = finder.findRequiredView(source, R.id.view_scene_control_start, "field 'startButton'");
        target.startButton = finder.castView(view, R.id.view_scene_control_start, "field 'startButton'");
        view = finder.findRequiredView(source, R.id.act_scene_control_edit, "field 'mEditButton'");
        target.mEditButton = finder.castView(view, R.id.act_scene_control_edit, "field 'mEditButton'");
        view = finder.findRequiredView(source, R.id.act_scene_control_view, "field 'sceneControl'");
        // Kept as a plain View; the activity only changes its visibility.
        target.sceneControl = view;
        view = finder.findRequiredView(source, R.id.act_scene_control_check, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.act_scene_control_check, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.act_scene_control_check_tips, "field 'tips'");
        target.tips = finder.castView(view, R.id.act_scene_control_check_tips, "field 'tips'");
        // Same pattern as above: the view is stored in addView and its debounced click calls
        // addSmartControlClick, which checks edit rights and the schedule limit itself.
        view = finder.findRequiredView(source, R.id.act_scene_control_add, "field 'addView' and method 'addSmartControlClick'");
        target.addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addSmartControlClick();
            }
        });
        view = finder.findRequiredView(source, R.id.act_scene_smart_listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.act_scene_smart_listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.act_scene_control_text, "field 'addTv'");
        target.addTv = finder.castView(view, R.id.act_scene_control_text, "field 'addTv'");
    }

    @Override
    public void unbind(T target) {
        // Listeners set in bind stay on the views; only the activity's references are cleared
        // here.
        target.mDefaultSceneIcon = null;
        target.mOtherSceneRl = null;
        target.mOtherSceneTv = null;
        target.mSceneName = null;
        target.myTitleBar = null;
        target.startButton = null;
        target.mEditButton = null;
        target.sceneControl = null;
        target.checkBox = null;
        target.tips = null;
        target.addView = null;
        target.listView = null;
        target.addTv = null;
    }
}
