/*
 * Connects an AddBulbFragment to its inflated layout. bind looks up each view by resource id in
 * the source, casts it to the field's widget type and stores it on the target. For clickable views
 * it also installs a debouncing listener that forwards the click to the matching fragment method.
 * unbind clears the stored view fields, so it belongs after bind on the same target.
 */
package com.ge.daldemex.ui.bulbs;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class AddBulbFragment$$ViewBinder<T extends AddBulbFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the source, and the quoted
        // description names the field or method in that error. A layout lacking any of these ids
        // therefore fails at bind time rather than later with a null field.
        view = (View) finder.findRequiredView(source, R.id.fgt_add_bulbs_bg, "field 'bgView'");
        target.bgView = view;
        view = (View) finder.findRequiredView(source, R.id.view_bulb_edit_icon, "field 'viewBulbEditIcon' and method 'bulbsClick'");
        target.viewBulbEditIcon = (ImageView) finder.castView(view, R.id.view_bulb_edit_icon, "field 'viewBulbEditIcon'");
        // DebouncingOnClickListener drops a click that arrives before it re-enables after a
        // previous click, so rapid taps call bulbsClick once; the same pattern repeats for the
        // other clickable views below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bulbsClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_bulb_edit_tv, "field 'viewBulbEditTv'");
        target.viewBulbEditTv = (TextView) finder.castView(view, R.id.view_bulb_edit_tv, "field 'viewBulbEditTv'");
        view = (View) finder.findRequiredView(source, R.id.view_bulb_edit_name, "field 'viewBulbEditName' and method 'renameBulbsClick'");
        target.viewBulbEditName = (Button) finder.castView(view, R.id.view_bulb_edit_name, "field 'viewBulbEditName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.renameBulbsClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_bulb_edit_add, "field 'viewBulbEditAdd' and method 'OnClickAdd'");
        target.viewBulbEditAdd = (Button) finder.castView(view, R.id.view_bulb_edit_add, "field 'viewBulbEditAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickAdd();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ral_skip_naming, "field 'ralSkipNaming' and method 'skipNameClick'");
        target.ralSkipNaming = (RelativeLayout) finder.castView(view, R.id.ral_skip_naming, "field 'ralSkipNaming'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipNameClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_login, "field 'skipNaming'");
        target.skipNaming = (TextView) finder.castView(view, R.id.tv_login, "field 'skipNaming'");
        view = (View) finder.findRequiredView(source, R.id.fgt_add_bulbs_followsunenable, "field 'checkBox'");
        target.checkBox = (CheckBox) finder.castView(view, R.id.fgt_add_bulbs_followsunenable, "field 'checkBox'");
        // This view gets only a click handler and no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.img_question, "method 'questionClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.questionClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the click listeners set in bind stay attached to the views.
        target.bgView = null;
        target.viewBulbEditIcon = null;
        target.viewBulbEditTv = null;
        target.viewBulbEditName = null;
        target.viewBulbEditAdd = null;
        target.ralSkipNaming = null;
        target.skipNaming = null;
        target.checkBox = null;
    }
}
