/*
 * Binds the name-entry fragment's edit box and tips label by resource id. bind finds each required
 * view in the source and casts it into the target's field, failing if either view is absent.
 * unbind nulls both fields so the target no longer holds the views.
 */
package com.ge.daldemex.ui.scene;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class NewNameFragment$$ViewBinder<T extends NewNameFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.fg_scene_name_edittext, "field 'mNewName'");
        target.mNewName = (EditText) finder.castView(view, R.id.fg_scene_name_edittext, "field 'mNewName'");
        view = (View) finder.findRequiredView(source, R.id.fgt_new_scene_name_tips, "field 'tips'");
        target.tips = (TextView) finder.castView(view, R.id.fgt_new_scene_name_tips, "field 'tips'");
    }

    @Override
    public void unbind(T target) {
        target.mNewName = null;
        target.tips = null;
    }

}
