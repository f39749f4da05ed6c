/*
 * Binds a PlaceActivity's title bar, list and connect button from the layout source, and routes
 * taps on the button to the activity's onClickConnect. unbind clears the same three fields. bind
 * must run before anything reads them.
 */
package com.ge.daldemex.ui.places;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

public class PlaceActivity$$ViewBinder<T extends PlaceActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.act_place_mytitle, "field 'myTitleBar'");
        target.myTitleBar = finder.castView(view, R.id.act_place_mytitle, "field 'myTitleBar'");
        view = finder.findRequiredView(source, R.id.act_place_list, "field 'listView'");
        target.listView = finder.castView(view, R.id.act_place_list, "field 'listView'");
        view = finder.findRequiredView(source, R.id.act_place_button, "field 'button' and method 'onClickConnect'");
        target.button = finder.castView(view, R.id.act_place_button, "field 'button'");
        // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous
        // one has been handled, so onClickConnect runs at most once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClickConnect();
            }
        });
    }

    /**
     * After this call the fields are null, so any later access to them throws.
     */
    @Override public void unbind(T target) {
        target.myTitleBar = null;
        target.listView = null;
        target.button = null;
    }
}
