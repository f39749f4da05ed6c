/*
 * Copies five views from the source into the fields WifiSelectFragment declares, and clears them
 * again. bind looks up each id with findRequiredView, which fails with the quoted field
 * description if the id is absent. It then casts the view to the field's declared type. unbind
 * nulls the same five fields, so the fragment keeps no view references afterwards.
 */
package com.ge.daldemex.ui.hub;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class WifiSelectFragment$$ViewBinder<T extends com.ge.daldemex.ui.hub.WifiSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bgView is declared as a plain View, so it is assigned directly instead of going through
    // castView.
    view = finder.findRequiredView(source, R.id.fragment_wifi_select_bg, "field 'bgView'");
    target.bgView = (View) view;
    view = finder.findRequiredView(source, R.id.btn_continue, "field 'btn_continue'");
    target.btn_continue = finder.castView(view, R.id.btn_continue, "field 'btn_continue'");
    view = finder.findRequiredView(source, R.id.btn_select_wifi, "field 'btn_select_wifi'");
    target.btn_select_wifi = finder.castView(view, R.id.btn_select_wifi, "field 'btn_select_wifi'");
    view = finder.findRequiredView(source, R.id.list_wifi, "field 'list_wifi'");
    target.list_wifi = finder.castView(view, R.id.list_wifi, "field 'list_wifi'");
    view = finder.findRequiredView(source, R.id.select_wifi_tips, "field 'txSelectWifi'");
    target.txSelectWifi = finder.castView(view, R.id.select_wifi_tips, "field 'txSelectWifi'");
  }

  @Override public void unbind(T target) {
    target.bgView = null;
    target.btn_continue = null;
    target.btn_select_wifi = null;
    target.list_wifi = null;
    target.txSelectWifi = null;
  }
}
