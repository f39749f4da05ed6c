/*
 * Binds a PlaceListActivity's title bar and list view from the layout source, and clears both
 * fields again on unbind.
 */
package com.ge.daldemex.ui.places;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

public class PlaceListActivity$$ViewBinder<T extends PlaceListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.act_place_list_title, "field 'myTitleBar'");
        target.myTitleBar = finder.castView(view, R.id.act_place_list_title, "field 'myTitleBar'");
        view = finder.findRequiredView(source, R.id.act_place_list_listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.act_place_list_listview, "field 'listView'");
    }

    /**
     * After this call, code that reads either field gets null.
     */
    @Override public void unbind(T target) {
        target.myTitleBar = null;
        target.listView = null;
    }
}
