/*
 * Assigns WifiErrorFragment's background, text views, retry button and four error panels from the
 * layout by id, and nulls each of them in unbind. Some field names differ from their ids: tips7 to
 * tips10 come from the creach_error ids, wifiTips1 to wifiTips3 from the reconnect_wifi ids, and
 * view_other_error from ly_comom_error. Renaming a layout id therefore means updating both the id
 * here and the matching annotation in the fragment. No click listener is attached here; the
 * fragment sets the retry button's handler itself.
 */
package com.ge.daldemex.ui.hub;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;

public class WifiErrorFragment$$ViewBinder<T extends WifiErrorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description when the id is absent. The layout must
    // therefore contain every one of these views, including all four panels, even though only one
    // panel is shown at a time.
    view = finder.findRequiredView(source, R.id.fragment_wifi_error_bg, "field 'bg'");
    target.bg = view;
    view = finder.findRequiredView(source, R.id.reconnect_wifi_tips1, "field 'wifiTips1'");
    target.wifiTips1 = finder.castView(view, R.id.reconnect_wifi_tips1, "field 'wifiTips1'");
    view = finder.findRequiredView(source, R.id.reconnect_wifi_tips2, "field 'wifiTips2'");
    target.wifiTips2 = finder.castView(view, R.id.reconnect_wifi_tips2, "field 'wifiTips2'");
    view = finder.findRequiredView(source, R.id.reconnect_wifi_tips3, "field 'wifiTips3'");
    target.wifiTips3 = finder.castView(view, R.id.reconnect_wifi_tips3, "field 'wifiTips3'");
    view = finder.findRequiredView(source, R.id.wifi_error_tips1, "field 'tips1'");
    target.tips1 = finder.castView(view, R.id.wifi_error_tips1, "field 'tips1'");
    view = finder.findRequiredView(source, R.id.wifi_error_tips2, "field 'tips2'");
    target.tips2 = finder.castView(view, R.id.wifi_error_tips2, "field 'tips2'");
    view = finder.findRequiredView(source, R.id.wifi_error_tips3, "field 'tips3'");
    target.tips3 = finder.castView(view, R.id.wifi_error_tips3, "field 'tips3'");
    view = finder.findRequiredView(source, R.id.wifi_error_tips4, "field 'tips4'");
    target.tips4 = finder.castView(view, R.id.wifi_error_tips4, "field 'tips4'");
    view = finder.findRequiredView(source, R.id.wifi_error_tips5, "field 'tips5'");
    target.tips5 = finder.castView(view, R.id.wifi_error_tips5, "field 'tips5'");
    view = finder.findRequiredView(source, R.id.wifi_error_tips6, "field 'tips6'");
    target.tips6 = finder.castView(view, R.id.wifi_error_tips6, "field 'tips6'");
    // The four creach_error texts fill tips7 to tips10, continuing the numbering after the six
    // wifi_error texts.
    view = finder.findRequiredView(source, R.id.creach_error_tips1, "field 'tips7'");
    target.tips7 = finder.castView(view, R.id.creach_error_tips1, "field 'tips7'");
    view = finder.findRequiredView(source, R.id.creach_error_tips2, "field 'tips8'");
    target.tips8 = finder.castView(view, R.id.creach_error_tips2, "field 'tips8'");
    view = finder.findRequiredView(source, R.id.creach_error_tips3, "field 'tips9'");
    target.tips9 = finder.castView(view, R.id.creach_error_tips3, "field 'tips9'");
    view = finder.findRequiredView(source, R.id.creach_error_tips4, "field 'tips10'");
    target.tips10 = finder.castView(view, R.id.creach_error_tips4, "field 'tips10'");
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btn_retry'");
    target.btn_retry = finder.castView(view, R.id.btn_retry, "field 'btn_retry'");
    // The panels are plain View fields because the fragment only toggles their visibility.
    view = finder.findRequiredView(source, R.id.ly_already_bound_error, "field 'view_already_bound'");
    target.view_already_bound = view;
    view = finder.findRequiredView(source, R.id.ly_comom_error, "field 'view_other_error'");
    target.view_other_error = view;
    view = finder.findRequiredView(source, R.id.ly_reconnect_wifi, "field 'view_reconnect_wifi'");
    target.view_reconnect_wifi = view;
    view = finder.findRequiredView(source, R.id.ly_creach_error, "field 'view_creach_wifi'");
    target.view_creach_wifi = view;
  }

  /**
   * All nineteen fields are cleared, so the fragment no longer holds the detached views while it
   * lives on.
   */
  @Override public void unbind(T target) {
    target.bg = null;
    target.wifiTips1 = null;
    target.wifiTips2 = null;
    target.wifiTips3 = null;
    target.tips1 = null;
    target.tips2 = null;
    target.tips3 = null;
    target.tips4 = null;
    target.tips5 = null;
    target.tips6 = null;
    target.tips7 = null;
    target.tips8 = null;
    target.tips9 = null;
    target.tips10 = null;
    target.btn_retry = null;
    target.view_already_bound = null;
    target.view_other_error = null;
    target.view_reconnect_wifi = null;
    target.view_creach_wifi = null;
  }
}
