/*
 * Binds the ready page's three views into fields of the target HubReadyFragment and clears them
 * again. bind looks up each view by id with findRequiredView, which reports the quoted field
 * description if the id is absent, and casts it to the field's type; unbind nulls the same three
 * fields.
 */
package com.ge.daldemex.ui.hub;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class HubReadyFragment$$ViewBinder<T extends HubReadyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bgView is a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.fragment_hub_ready_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.fragment_hub_ready_tips, "field 'fragment_hub_ready_tips'");
    target.fragment_hub_ready_tips = finder.castView(view, R.id.fragment_hub_ready_tips, "field 'fragment_hub_ready_tips'");
    view = finder.findRequiredView(source, R.id.btn_gohome_page, "field 'btn_gohome_page'");
    target.btn_gohome_page = finder.castView(view, R.id.btn_gohome_page, "field 'btn_gohome_page'");
  }

  /**
   * Must null exactly the fields bind assigned; a field added to bind must also be added here.
   */
  @Override public void unbind(T target) {
    target.bgView = null;
    target.fragment_hub_ready_tips = null;
    target.btn_gohome_page = null;
  }
}
