/*
 * Connects the no-find-bulbs fragment's fields to the views in its layout and routes two clicks to
 * its handlers. bind looks up each required view by id and casts it into the matching field. It
 * also attaches click listeners that call noFindClick and onLoginClick. unbind clears every field
 * that bind set, so bind must run before the fields are used and they are null again after unbind.
 */
package com.ge.daldemex.ui.bulbs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class NofindBulbFragment$$ViewBinder<T extends NofindBulbFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fgt_bulb_no_find_bulbs_title, "field 'title'");
    target.title = finder.castView(view, R.id.fgt_bulb_no_find_bulbs_title, "field 'title'");
    // One view serves both the btNoFind field and the noFindClick handler, so the description
    // passed to the lookup names both.
    view = finder.findRequiredView(source, R.id.bt_no_find_bulbs_try_conncet, "field 'btNoFind' and method 'noFindClick'");
    target.btNoFind = finder.castView(view, R.id.bt_no_find_bulbs_try_conncet, "field 'btNoFind'");
    // The listener captures target, so each debounced click on the retry button calls noFindClick
    // on the fragment that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.noFindClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fgt_bulbs_no_find_tips1, "field 'viewTips1'");
    target.viewTips1 = finder.castView(view, R.id.fgt_bulbs_no_find_tips1, "field 'viewTips1'");
    view = finder.findRequiredView(source, R.id.fgt_bulbs_no_find_tips2, "field 'viewTips2'");
    target.viewTips2 = finder.castView(view, R.id.fgt_bulbs_no_find_tips2, "field 'viewTips2'");
    view = finder.findRequiredView(source, R.id.act_guide_tv_login, "field 'login' and method 'onLoginClick'");
    target.login = finder.castView(view, R.id.act_guide_tv_login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.act_guide_ral_login, "field 'loginView'");
    // The loginView field is declared as a plain View, so the found view is stored without a cast.
    target.loginView = view;
  }

  /**
   * Nulls the same six fields that bind filled, so the fragment keeps no references to views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.btNoFind = null;
    target.viewTips1 = null;
    target.viewTips2 = null;
    target.login = null;
    target.loginView = null;
  }
}
