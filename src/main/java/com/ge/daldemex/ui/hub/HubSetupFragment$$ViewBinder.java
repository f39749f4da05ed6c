/*
 * Binds the eight views of the hub setup-help page into HubSetupFragment's fields and clears them.
 * Each view is found by id with findRequiredView, which reports the quoted field description if
 * the id is missing. Every view except bgView is then fitted to its field's declared type with
 * castView. unbind sets the same eight fields to null, so the fragment must not touch them again
 * until it is bound anew.
 */
package com.ge.daldemex.ui.hub;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class HubSetupFragment$$ViewBinder<T extends HubSetupFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bgView is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.fragment_hub_setup_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.begin_hub_setup_tips, "field 'begin_hub_setup_tips'");
    target.begin_hub_setup_tips = finder.castView(view, R.id.begin_hub_setup_tips, "field 'begin_hub_setup_tips'");
    view = finder.findRequiredView(source, R.id.hub_setup_tips0, "field 'hub_setup_tips0'");
    target.hub_setup_tips0 = finder.castView(view, R.id.hub_setup_tips0, "field 'hub_setup_tips0'");
    view = finder.findRequiredView(source, R.id.hub_setup_tips1, "field 'hub_setup_tips1'");
    target.hub_setup_tips1 = finder.castView(view, R.id.hub_setup_tips1, "field 'hub_setup_tips1'");
    view = finder.findRequiredView(source, R.id.hub_setup_tips2, "field 'hub_setup_tips2'");
    target.hub_setup_tips2 = finder.castView(view, R.id.hub_setup_tips2, "field 'hub_setup_tips2'");
    view = finder.findRequiredView(source, R.id.hub_setup_tips3, "field 'hub_setup_tips3'");
    target.hub_setup_tips3 = finder.castView(view, R.id.hub_setup_tips3, "field 'hub_setup_tips3'");
    // The two buttons are bound last; only btn_connected gets a click listener in the fragment.
    view = finder.findRequiredView(source, R.id.btn_connected, "field 'btn_connected'");
    target.btn_connected = finder.castView(view, R.id.btn_connected, "field 'btn_connected'");
    view = finder.findRequiredView(source, R.id.btn_connect_wifi, "field 'btn_connect_wifi'");
    target.btn_connect_wifi = finder.castView(view, R.id.btn_connect_wifi, "field 'btn_connect_wifi'");
  }

  /**
   * Clears exactly the fields bind set, in the same order. A view added to bind needs a matching
   * line here, or the fragment keeps a reference to it after unbinding.
   */
  @Override public void unbind(T target) {
    target.bgView = null;
    target.begin_hub_setup_tips = null;
    target.hub_setup_tips0 = null;
    target.hub_setup_tips1 = null;
    target.hub_setup_tips2 = null;
    target.hub_setup_tips3 = null;
    target.btn_connected = null;
    target.btn_connect_wifi = null;
  }
}
