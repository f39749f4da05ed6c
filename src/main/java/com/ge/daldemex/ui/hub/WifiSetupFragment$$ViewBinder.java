/*
 * Fills the eight view fields of WifiSetupFragment from the source and empties them on unbind.
 * Each id is resolved with findRequiredView, which fails with the quoted field description when
 * the id is missing. Every field except bg is then passed through castView to reach its declared
 * type. unbind sets the same eight fields to null, so no views stay referenced once the fragment
 * is unbound.
 */
package com.ge.daldemex.ui.hub;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class WifiSetupFragment$$ViewBinder<T extends com.ge.daldemex.ui.hub.WifiSetupFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bg is typed as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.fg_wifi_setup_bg, "field 'bg'");
    target.bg = (View) view;
    view = finder.findRequiredView(source, R.id.fg_wifi_setup_tips1, "field 'tips1'");
    target.tips1 = finder.castView(view, R.id.fg_wifi_setup_tips1, "field 'tips1'");
    view = finder.findRequiredView(source, R.id.fg_wifi_setup_tips2, "field 'tips2'");
    target.tips2 = finder.castView(view, R.id.fg_wifi_setup_tips2, "field 'tips2'");
    view = finder.findRequiredView(source, R.id.fg_wifi_setup_tips3, "field 'tips3'");
    target.tips3 = finder.castView(view, R.id.fg_wifi_setup_tips3, "field 'tips3'");
    view = finder.findRequiredView(source, R.id.fg_wifi_setup_btn, "field 'fg_wifi_setup_btn'");
    target.fg_wifi_setup_btn = finder.castView(view, R.id.fg_wifi_setup_btn, "field 'fg_wifi_setup_btn'");
    // The two text fields and the checkbox must be an EditText and a CheckBox in the layout. Any
    // other widget type makes castView fail with the field name given here.
    view = finder.findRequiredView(source, R.id.fg_wifi_setup_ssid_edit, "field 'wifi_ssid_et'");
    target.wifi_ssid_et = finder.castView(view, R.id.fg_wifi_setup_ssid_edit, "field 'wifi_ssid_et'");
    view = finder.findRequiredView(source, R.id.fg_wifi_setup_psw_edit, "field 'wifi_psw_et'");
    target.wifi_psw_et = finder.castView(view, R.id.fg_wifi_setup_psw_edit, "field 'wifi_psw_et'");
    view = finder.findRequiredView(source, R.id.fg_wifi_setup_psw_check, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.fg_wifi_setup_psw_check, "field 'checkBox'");
  }

  @Override public void unbind(T target) {
    target.bg = null;
    target.tips1 = null;
    target.tips2 = null;
    target.tips3 = null;
    target.fg_wifi_setup_btn = null;
    target.wifi_ssid_et = null;
    target.wifi_psw_et = null;
    target.checkBox = null;
  }
}
