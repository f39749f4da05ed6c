/*
 * Connects the schedule detail screen's annotated fields to the views of its inflated layout and
 * later detaches them. bind looks up each view by resource id through the Finder. Where the
 * field's type is narrower than View, it casts the view to that type. unbind sets every one of
 * those fields back to null. The string passed with each lookup names the field, so a missing or
 * mistyped view gives an error saying which field could not be bound.
 */
package com.ge.daldemex.ui.schedule;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.view.MyTitleBar;

import pl.droidsonroids.gif.GifImageView;

/**
 * Generic over subclasses of the activity, so one binder fills the same fields on any of them.
 * Each field it writes must stay non-private for these direct assignments to compile.
 */
public class ScheduleDetailActivity$$ViewBinder<T extends ScheduleDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; for an activity that is the activity itself.
   * Every lookup is required, so a layout lacking any of these ids makes the whole bind throw
   * rather than leave a null field. The order of the assignments carries no meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_smart_control_titleBar, "field 'titleBar'");
    target.titleBar = (MyTitleBar) finder.castView(view, R.id.act_smart_control_titleBar, "field 'titleBar'");
    // Fields declared as plain View need no cast, so the found view is assigned directly. The same
    // holds below for the header, divider line, row containers and deleting layout.
    view = finder.findRequiredView(source, R.id.act_smart_control_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.act_smart_control_header, "field 'headerView'");
    target.headerView = view;
    view = finder.findRequiredView(source, R.id.detail_smart_items_text, "field 'itemsTv'");
    target.itemsTv = (TextView) finder.castView(view, R.id.detail_smart_items_text, "field 'itemsTv'");
    view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.turn_on_view, "field 'turnOnView'");
    target.turnOnView = view;
    view = finder.findRequiredView(source, R.id.turn_off_view, "field 'turnOffView'");
    target.turnOffView = view;
    view = finder.findRequiredView(source, R.id.group_time_view, "field 'groupTimeView'");
    target.groupTimeView = view;
    view = finder.findRequiredView(source, R.id.scene_time_view, "field 'sceneTimeView'");
    target.sceneTimeView = view;
    view = finder.findRequiredView(source, R.id.turn_on_time, "field 'turnOnTime'");
    target.turnOnTime = (TextView) finder.castView(view, R.id.turn_on_time, "field 'turnOnTime'");
    view = finder.findRequiredView(source, R.id.turn_on_repeat, "field 'turnOnRepeat'");
    target.turnOnRepeat = (TextView) finder.castView(view, R.id.turn_on_repeat, "field 'turnOnRepeat'");
    view = finder.findRequiredView(source, R.id.turn_off_time, "field 'turnOffTime'");
    target.turnOffTime = (TextView) finder.castView(view, R.id.turn_off_time, "field 'turnOffTime'");
    view = finder.findRequiredView(source, R.id.turn_off_repeat, "field 'turnOffRepeat'");
    target.turnOffRepeat = (TextView) finder.castView(view, R.id.turn_off_repeat, "field 'turnOffRepeat'");
    view = finder.findRequiredView(source, R.id.trigger_time, "field 'triggerTime'");
    target.triggerTime = (TextView) finder.castView(view, R.id.trigger_time, "field 'triggerTime'");
    view = finder.findRequiredView(source, R.id.trigger_repeat, "field 'triggerRepeat'");
    target.triggerRepeat = (TextView) finder.castView(view, R.id.trigger_repeat, "field 'triggerRepeat'");
    view = finder.findRequiredView(source, R.id.detail_smart_enable_text, "field 'enableTv'");
    target.enableTv = (TextView) finder.castView(view, R.id.detail_smart_enable_text, "field 'enableTv'");
    view = finder.findRequiredView(source, R.id.detail_smart_control_listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.detail_smart_control_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.detail_smart_control_checkBox, "field 'enableCheckBox'");
    target.enableCheckBox = (CheckBox) finder.castView(view, R.id.detail_smart_control_checkBox, "field 'enableCheckBox'");
    view = finder.findRequiredView(source, R.id.lay_deleting, "field 'layoutDeleting'");
    target.layoutDeleting = view;
    // The cast needs the layout to declare this id as a GifImageView or a subclass of it; any
    // other widget type makes castView throw.
    view = finder.findRequiredView(source, R.id.lay_deleting_gif, "field 'gifImageView'");
    target.gifImageView = (GifImageView) finder.castView(view, R.id.lay_deleting_gif, "field 'gifImageView'");
    view = finder.findRequiredView(source, R.id.tv_deleting, "field 'deletingTv'");
    target.deletingTv = (TextView) finder.castView(view, R.id.tv_deleting, "field 'deletingTv'");
  }

  /**
   * Drops every reference set in bind so the activity no longer holds its views after unbinding.
   * This list must stay in step with bind, or a view added there stays referenced.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.bgView = null;
    target.headerView = null;
    target.itemsTv = null;
    target.topLine = null;
    target.turnOnView = null;
    target.turnOffView = null;
    target.groupTimeView = null;
    target.sceneTimeView = null;
    target.turnOnTime = null;
    target.turnOnRepeat = null;
    target.turnOffTime = null;
    target.turnOffRepeat = null;
    target.triggerTime = null;
    target.triggerRepeat = null;
    target.enableTv = null;
    target.listView = null;
    target.enableCheckBox = null;
    target.layoutDeleting = null;
    target.gifImageView = null;
    target.deletingTv = null;
  }
}
