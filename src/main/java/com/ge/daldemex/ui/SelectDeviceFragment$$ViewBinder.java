/*
 * Wires the three views a SelectDeviceFragment needs out of its layout: bind looks up each id,
 * fails if one is absent, and casts the list and tips views to their field types. unbind nulls the
 * same three fields so the fragment stops holding them.
 */
package com.ge.daldemex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class SelectDeviceFragment$$ViewBinder<T extends SelectDeviceFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_device, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_device, "field 'listView'");
        view = finder.findRequiredView(source, R.id.select_item_tips, "field 'selectItemTips'");
        target.selectItemTips = finder.castView(view, R.id.select_item_tips, "field 'selectItemTips'");
        view = finder.findRequiredView(source, R.id.act_select_bg, "field 'bgView'");
        // bgView is declared as a plain View, so it is assigned without a cast.
        target.bgView = view;
    }

    @Override public void unbind(T target) {
        target.listView = null;
        target.selectItemTips = null;
        target.bgView = null;
    }
}
