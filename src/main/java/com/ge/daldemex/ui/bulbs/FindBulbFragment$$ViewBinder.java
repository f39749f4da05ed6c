/*
 * Connects FindBulbFragment's five annotated fields to views in its layout and routes its two
 * buttons to the fragment's handlers. bind must run after the layout exists, and unbind clears the
 * same fields.
 */
package com.ge.daldemex.ui.bulbs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class FindBulbFragment$$ViewBinder<T extends FindBulbFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_found_bulbs_qty, "field 'tvFoundBulbsQty'");
    target.tvFoundBulbsQty = finder.castView(view, R.id.tv_found_bulbs_qty, "field 'tvFoundBulbsQty'");
    view = finder.findRequiredView(source, R.id.tv_found_bulbs_tips1, "field 'tips1'");
    target.tips1 = finder.castView(view, R.id.tv_found_bulbs_tips1, "field 'tips1'");
    // The name button calls reNameBulbs and the start button calls usingBulbs, each through a
    // debouncing listener that drops rapid repeat taps. The listeners call through target, so
    // reusing view for the next lookup does not affect them.
    view = finder.findRequiredView(source, R.id.view_guide_found_new_name, "field 'nameButton' and method 'reNameBulbs'");
    target.nameButton = finder.castView(view, R.id.view_guide_found_new_name, "field 'nameButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reNameBulbs();
      }
    });
    view = finder.findRequiredView(source, R.id.view_guide_found_new_start, "field 'startButton' and method 'usingBulbs'");
    target.startButton = finder.castView(view, R.id.view_guide_found_new_start, "field 'startButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.usingBulbs();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_found_bulbs_or, "field 'or'");
    target.or = finder.castView(view, R.id.tv_found_bulbs_or, "field 'or'");
  }

  @Override public void unbind(T target) {
    target.tvFoundBulbsQty = null;
    target.tips1 = null;
    target.nameButton = null;
    target.startButton = null;
    target.or = null;
  }
}
