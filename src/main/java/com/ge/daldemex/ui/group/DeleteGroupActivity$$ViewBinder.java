/*
 * Implements ButterKnife's ViewBinder for DeleteGroupActivity. bind() looks up each view by id in
 * source and stores ten of them in the activity's package-visible fields. It also attaches
 * debounced click handlers that call ClickCancel and ClickSure. unbind() clears those fields
 * again. ButterKnife.bind(this) in onCreate reaches bind, and ButterKnife.unbind(this) in
 * onDestroy reaches unbind.
 */
package com.ge.daldemex.ui.group;

import android.view.View;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class DeleteGroupActivity$$ViewBinder<T extends com.ge.daldemex.ui.group.DeleteGroupActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws an exception naming the field when the id is absent from the
		// layout, so the layout must hold every id used below.
		view = finder.findRequiredView(source, R.id.act_group_delete_bg, "field 'bgView'");
		target.bgView = view;
		view = finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'");
		target.myTitleBar = finder.castView(view, R.id.mytitlebar, "field 'myTitleBar'");
		view = finder.findRequiredView(source, R.id.act_group_delete_titleimage, "field 'imageView'");
		target.imageView = finder.castView(view, R.id.act_group_delete_titleimage, "field 'imageView'");
		view = finder.findRequiredView(source, R.id.act_group_delete_group_name, "field 'goupName'");
		target.goupName = finder.castView(view, R.id.act_group_delete_group_name, "field 'goupName'");
		view = finder.findRequiredView(source, R.id.tv_deleteing, "field 'tvDeleteing'");
		target.tvDeleteing = finder.castView(view, R.id.tv_deleteing, "field 'tvDeleteing'");
		view = finder.findRequiredView(source, R.id.act_group_delete_tips, "field 'tips'");
		target.tips = finder.castView(view, R.id.act_group_delete_tips, "field 'tips'");
		// One lookup serves both the cancel field and its click handler.
		view = finder.findRequiredView(source, R.id.activity_group_delete_cancel, "field 'cancel' and method 'ClickCancel'");
		target.cancel = finder.castView(view, R.id.activity_group_delete_cancel, "field 'cancel'");
		// The debouncing listener ignores repeated clicks fired in quick succession, so a burst of
		// taps calls ClickCancel once.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.ClickCancel();
			}
		});
		view = finder.findRequiredView(source, R.id.lay_deleteing_gif, "field 'gifImageView'");
		target.gifImageView = finder.castView(view, R.id.lay_deleteing_gif, "field 'gifImageView'");
		view = finder.findRequiredView(source, R.id.lay_delete, "field 'layDelete'");
		target.layDelete = view;
		view = finder.findRequiredView(source, R.id.lay_deleteing, "field 'layDeleteIng'");
		target.layDeleteIng = view;
		// The sure button is only wired to ClickSure; no field keeps a reference to it.
		view = finder.findRequiredView(source, R.id.activity_group_delete_sure, "method 'ClickSure'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.ClickSure();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared; the click listeners stay attached to the views.
		target.bgView = null;
		target.myTitleBar = null;
		target.imageView = null;
		target.goupName = null;
		target.tvDeleteing = null;
		target.tips = null;
		target.cancel = null;
		target.gifImageView = null;
		target.layDelete = null;
		target.layDeleteIng = null;
	}
}
