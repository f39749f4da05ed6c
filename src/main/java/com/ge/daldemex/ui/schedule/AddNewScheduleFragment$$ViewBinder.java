/*
 * Wires six views of AddNewScheduleFragment from its layout. bind looks each one up by resource ID
 * as a required view and casts it into the matching field of the target. unbind clears the same
 * six fields to null. The string passed with each lookup names the field that is being filled.
 */
package com.ge.daldemex.ui.schedule;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class AddNewScheduleFragment$$ViewBinder<T extends AddNewScheduleFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.schedule_target_select, "field 'targetSelect'");
        target.targetSelect = finder.castView(view, R.id.schedule_target_select, "field 'targetSelect'");
        view = finder.findRequiredView(source, R.id.add_smart_control_name, "field 'nameEdt'");
        target.nameEdt = finder.castView(view, R.id.add_smart_control_name, "field 'nameEdt'");
        view = finder.findRequiredView(source, R.id.add_smart_control_name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.add_smart_control_name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.schedule_target_tv, "field 'targetTv'");
        target.targetTv = finder.castView(view, R.id.schedule_target_tv, "field 'targetTv'");
        view = finder.findRequiredView(source, R.id.group_list, "field 'groupListView'");
        target.groupListView = finder.castView(view, R.id.group_list, "field 'groupListView'");
        view = finder.findRequiredView(source, R.id.scene_list, "field 'sceneListView'");
        target.sceneListView = finder.castView(view, R.id.scene_list, "field 'sceneListView'");
    }

    /**
     * Clears the views found by bind so the fragment holds no views from a destroyed layout. This
     * list must name the same fields that bind sets, so a field added to bind needs a matching
     * line here.
     */
    @Override public void unbind(T target) {
        target.targetSelect = null;
        target.nameEdt = null;
        target.nameTv = null;
        target.targetTv = null;
        target.groupListView = null;
        target.sceneListView = null;
    }
}
