/*
 * Finds the view with id fg_scene_edit_lv in the source, casts it into listView and throws with
 * the field description if it is missing; unbind clears that reference.
 */
package com.ge.daldemex.ui.scene;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class SceneDetailsFragment$$ViewBinder<T extends SceneDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fg_scene_edit_lv, "field 'listView'");
        target.listView = finder.castView(view, R.id.fg_scene_edit_lv, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
    }
}
