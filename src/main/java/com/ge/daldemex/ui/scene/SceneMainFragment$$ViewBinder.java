/*
 * Binds the scene list screen's background view and list view onto the fragment's fields by
 * resource ID and nulls both on unbind; the background is kept as a plain View, so only the list
 * is cast.
 */
package com.ge.daldemex.ui.scene;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class SceneMainFragment$$ViewBinder<T extends SceneMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fgt_scene, "field 'bgView'");
        target.bgView = view;
        view = finder.findRequiredView(source, R.id.fg_scene_listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.fg_scene_listview, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.bgView = null;
        target.listView = null;
    }
}
