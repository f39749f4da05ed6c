/*
 * Connects the rename fragment's name input and tip text to the views in its layout, finding each
 * by id and casting it to the field's type. unbind clears both fields.
 */
package com.ge.daldemex.ui.bulbs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class RenameBulbFragment$$ViewBinder<T extends RenameBulbFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_new_bulb_et, "field 'mNewName'");
    target.mNewName = finder.castView(view, R.id.view_new_bulb_et, "field 'mNewName'");
    view = finder.findRequiredView(source, R.id.fgt_bulbs_rename_tips, "field 'mTips'");
    target.mTips = finder.castView(view, R.id.fgt_bulbs_rename_tips, "field 'mTips'");
  }

  /**
   * Clears the two fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mNewName = null;
    target.mTips = null;
  }
}
