/*
 * Wires the views of NewEditPlaceActivity's layout into its fields and clears them again. bind
 * looks up each required id in the source, casts it to the field's type and assigns it. unbind
 * sets the same seven fields back to null.
 */
package com.ge.daldemex.ui.places;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

import pl.droidsonroids.gif.GifImageView;

public class NewEditPlaceActivity$$ViewBinder<T extends com.ge.daldemex.ui.places.NewEditPlaceActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the id is absent from the
        // layout, and castView fails if the view has another type, so the layout and the field
        // types must agree.
        view = finder.findRequiredView(source, R.id.act_new_edit_place_mytitle, "field 'myTitleBar'");
        target.myTitleBar = (MyTitleBar) finder.castView(view, R.id.act_new_edit_place_mytitle, "field 'myTitleBar'");
        view = finder.findRequiredView(source, R.id.act_new_edit_place_tips, "field 'tips'");
        target.tips = (TextView) finder.castView(view, R.id.act_new_edit_place_tips, "field 'tips'");
        view = finder.findRequiredView(source, R.id.act_new_edit_place_edittext, "field 'editText'");
        target.editText = (EditText) finder.castView(view, R.id.act_new_edit_place_edittext, "field 'editText'");
        // mainView and loadingView are declared as plain View, so they are assigned without a
        // cast.
        view = finder.findRequiredView(source, R.id.new_edit_place_view, "field 'mainView'");
        target.mainView = view;
        view = finder.findRequiredView(source, R.id.new_edit_place_loading, "field 'loadingView'");
        target.loadingView = view;
        view = finder.findRequiredView(source, R.id.new_edit_place_loading_gif, "field 'gifImageView'");
        target.gifImageView = (GifImageView) finder.castView(view, R.id.new_edit_place_loading_gif, "field 'gifImageView'");
        view = finder.findRequiredView(source, R.id.new_edit_place_loading_text, "field 'LoadingTv'");
        target.LoadingTv = (TextView) finder.castView(view, R.id.new_edit_place_loading_text, "field 'LoadingTv'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, so the activity holds no view references after
        // it is unbound.
        target.myTitleBar = null;
        target.tips = null;
        target.editText = null;
        target.mainView = null;
        target.loadingView = null;
        target.gifImageView = null;
        target.LoadingTv = null;
    }
}
