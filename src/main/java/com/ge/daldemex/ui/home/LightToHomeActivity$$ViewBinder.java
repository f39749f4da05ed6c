/*
 * Copies three views of the edit-group layout into LightToHomeActivity's bound fields and clears
 * them again. Each lookup goes through findRequiredView with a field description that ButterKnife
 * puts in its error if the id is absent. castView then converts the view to the field's type.
 */
package com.ge.daldemex.ui.home;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

public class LightToHomeActivity$$ViewBinder<T extends LightToHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View localView1 = (View)finder.findRequiredView(source, R.id.act_edit_group_titlebar, "field 'myTitleBar'");
        target.myTitleBar = ((MyTitleBar)finder.castView(localView1, R.id.act_edit_group_titlebar, "field 'myTitleBar'"));

        View localView2 = (View)finder.findRequiredView(source, R.id.act_edit_group_listview, "field 'listView'");
        target.listView = ((ListView)finder.castView(localView2, R.id.act_edit_group_listview, "field 'listView'"));

        View localView3 = (View)finder.findRequiredView(source, R.id.act_edit_group_tips, "field 'textView'");
        target.textView = ((TextView)finder.castView(localView3, R.id.act_edit_group_tips, "field 'textView'"));

    }

    @Override
    public void unbind(T target) {
        // ButterKnife.unbind in onDestroy reaches this method, and dropping the references lets
        // the destroyed views be released.
        target.myTitleBar = null;
        target.listView = null;
        target.textView = null;
    }
}
