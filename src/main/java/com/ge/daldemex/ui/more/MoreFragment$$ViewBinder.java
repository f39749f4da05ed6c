/*
 * Binds the root background view and the list of MoreFragment, and nulls both on unbind. A missing
 * fgt_more or fgt_more_list id makes the bind fail.
 */
package com.ge.daldemex.ui.more;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fgt_more, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.fgt_more_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.fgt_more_list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.bgView = null;
    target.listView = null;
  }
}
