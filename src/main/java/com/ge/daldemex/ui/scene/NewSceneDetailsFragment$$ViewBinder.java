/*
 * Binds the scene details fragment's list. bind finds the required view by id in the source, fails
 * if it is missing, and casts it into the target's listView field. unbind nulls that field.
 */
package com.ge.daldemex.ui.scene;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class NewSceneDetailsFragment$$ViewBinder<T extends NewSceneDetailsFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.fg_scene_edit_lv, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.fg_scene_edit_lv, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
    }

}
