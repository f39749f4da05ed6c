/*
 * Binds ScheduleFragment's bgView and listView fields to the views with matching ids in the source
 * through ButterKnife, casting the list view to the field's type. unbind sets both fields back to
 * null.
 */
package com.ge.daldemex.ui.schedule;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class ScheduleFragment$$ViewBinder<T extends ScheduleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        //noinspection ResourceType
        target.bgView = (View) finder.findRequiredView(source, R.id.fgt_smart_control, "field 'bgView'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.fgt_smart_control_list, "field 'listView'"), R.id.fgt_smart_control_list, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.bgView = null;
        target.listView = null;
    }
}
