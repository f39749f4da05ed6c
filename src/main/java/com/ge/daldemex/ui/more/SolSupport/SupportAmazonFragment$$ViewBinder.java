/*
 * Binds SupportAmazonFragment's tvUrl to the tips2_url view on bind and clears it on unbind.
 */
package com.ge.daldemex.ui.more.SolSupport;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class SupportAmazonFragment$$ViewBinder<T extends SupportAmazonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent instead of leaving the field null; the quoted
    // text is used in that error.
    view = (View) finder.findRequiredView(source, R.id.tips2_url, "field 'tvUrl'");
    target.tvUrl = (TextView) finder.castView(view, R.id.tips2_url, "field 'tvUrl'");
  }

  @Override public void unbind(T target) {
    target.tvUrl = null;
  }
}
