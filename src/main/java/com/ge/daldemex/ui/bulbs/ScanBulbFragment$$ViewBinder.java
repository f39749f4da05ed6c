/*
 * Copies the two views a ScanBulbFragment needs from a layout into its fields in bind, failing
 * through the finder when either id is absent, and clears both fields again in unbind.
 */
package com.ge.daldemex.ui.bulbs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

import pl.droidsonroids.gif.GifImageView;

public class ScanBulbFragment$$ViewBinder<T extends com.ge.daldemex.ui.bulbs.ScanBulbFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView looks each view up by id, and castView then converts it to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_guide_pager_tv, "field 'guidePageTv'");
    target.guidePageTv = finder.castView(view, R.id.act_guide_pager_tv, "field 'guidePageTv'");
    view = finder.findRequiredView(source, R.id.act_guide_pager_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.act_guide_pager_img, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.guidePageTv = null;
    target.imageView = null;
  }
}
