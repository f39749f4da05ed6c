/*
 * Binds HomeFragment's bgView and listView to views in the given source, failing if either is
 * missing, and clears both fields on unbind.
 */
package com.ge.daldemex.ui.home;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.fgt_home, "field 'bgView'");
		target.bgView = view;
		view = finder.findRequiredView(source, R.id.fgt_home_listview, "field 'listView'");
		// castView checks that the found view is a ListView before the field is set.
		target.listView = (ListView) finder.castView(view, R.id.fgt_home_listview, "field 'listView'");
	}

	@Override public void unbind(T target) {
		target.bgView = null;
		target.listView = null;
	}
}
