/*
 * Binds the bulb-selection list of the newer scene fragment from the shared layout id, failing if
 * the view is absent or not a ListView, and nulls it on unbind.
 */
package com.ge.daldemex.ui.scene;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class NewChoseFragment$$ViewBinder<T extends com.ge.daldemex.ui.scene.NewChoseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_new_scene_listview, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.fg_new_scene_listview, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
