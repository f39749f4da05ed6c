/*
 * Binds SelectItemFragment's listView and selectItemTips fields to the views with matching ids in
 * the source through ButterKnife, casting each to its field type. unbind sets both fields back to
 * null.
 */
package com.ge.daldemex.ui.schedule;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class SelectItemFragment$$ViewBinder<T extends SelectItemFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        //noinspection ResourceType
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.list_action, "field 'listView'"), R.id.list_action, "field 'listView'");
        target.selectItemTips = finder.castView((View) finder.findRequiredView(source, R.id.select_item_tips, "field 'selectItemTips'"), R.id.select_item_tips, "field 'selectItemTips'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.selectItemTips = null;
    }
}
