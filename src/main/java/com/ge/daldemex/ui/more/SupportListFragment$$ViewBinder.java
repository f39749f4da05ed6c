/*
 * Connects SupportListFragment's fields to views in a given source and wires click handling for
 * its four menu rows. Each row supplies a clickable background, an arrow image, a label and an
 * icon. Bind fills all sixteen fields and puts a debouncing click listener on each background that
 * calls the fragment's onClick. Unbind clears the same sixteen fields, so the fragment keeps no
 * references to destroyed views.
 */
package com.ge.daldemex.ui.more;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ge.daldemex.R;

public class SupportListFragment$$ViewBinder<T extends com.ge.daldemex.ui.more.SupportListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how a view is located in source, so the same binder can work against a View
   * or other roots. Fields are assigned in layout-id order, one row at a time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails immediately if the id is missing. The quoted text names the field and
    // method, and appears in that error message.
    view = finder.findRequiredView(source, R.id.act_support_add_device, "field 'supportAddDeviceBg' and method 'onClick'");
    target.supportAddDeviceBg = view;
    // The debouncing listener ignores clicks that follow another one too quickly, so a fast double
    // tap opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_support_add_device, "field 'supportAddDeviceImg'");
    // castView converts the found view to the field's declared type and fails with the given
    // description if the type does not match.
    target.supportAddDeviceImg = finder.castView(view, R.id.right_support_add_device, "field 'supportAddDeviceImg'");
    view = finder.findRequiredView(source, R.id.text_support_add_device, "field 'supportAddDeviceText'");
    target.supportAddDeviceText = finder.castView(view, R.id.text_support_add_device, "field 'supportAddDeviceText'");
    view = finder.findRequiredView(source, R.id.img_support_add_device, "field 'supportAddDeviceIcon'");
    target.supportAddDeviceIcon = finder.castView(view, R.id.img_support_add_device, "field 'supportAddDeviceIcon'");
    // The second row's background, like the first, gets both a field and a click listener that
    // forwards to onClick with the tapped view.
    view = finder.findRequiredView(source, R.id.act_support_change_wifi, "field 'supportChangeWifiBg' and method 'onClick'");
    target.supportChangeWifiBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_support_change_wifi, "field 'supportChangeWifiImg'");
    target.supportChangeWifiImg = finder.castView(view, R.id.right_support_change_wifi, "field 'supportChangeWifiImg'");
    view = finder.findRequiredView(source, R.id.text_support_change_wifi, "field 'supportChangeWifiText'");
    target.supportChangeWifiText = finder.castView(view, R.id.text_support_change_wifi, "field 'supportChangeWifiText'");
    view = finder.findRequiredView(source, R.id.img_support_change_wifi, "field 'supportChangeWifiIcon'");
    target.supportChangeWifiIcon = finder.castView(view, R.id.img_support_change_wifi, "field 'supportChangeWifiIcon'");
    // The third row is bound the same way; onClick tells the rows apart by the tapped view's id.
    view = finder.findRequiredView(source, R.id.act_support_reset_factory, "field 'supportResetBg' and method 'onClick'");
    target.supportResetBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_support_reset_factory, "field 'supportResetImg'");
    target.supportResetImg = finder.castView(view, R.id.right_support_reset_factory, "field 'supportResetImg'");
    view = finder.findRequiredView(source, R.id.text_support_reset_factory, "field 'supportResetText'");
    target.supportResetText = finder.castView(view, R.id.text_support_reset_factory, "field 'supportResetText'");
    view = finder.findRequiredView(source, R.id.img_support_reset_factory, "field 'supportResetIcon'");
    target.supportResetIcon = finder.castView(view, R.id.img_support_reset_factory, "field 'supportResetIcon'");
    // The fourth row is bound the same way; onClick uses its id to open the LED guide.
    view = finder.findRequiredView(source, R.id.act_support_LED_guide, "field 'supportLedBg' and method 'onClick'");
    target.supportLedBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_support_LED_guide, "field 'supportLedImg'");
    target.supportLedImg = finder.castView(view, R.id.right_support_LED_guide, "field 'supportLedImg'");
    view = finder.findRequiredView(source, R.id.text_support_LED_guide, "field 'supportLedText'");
    target.supportLedText = finder.castView(view, R.id.text_support_LED_guide, "field 'supportLedText'");
    view = finder.findRequiredView(source, R.id.img_support_LED_guide, "field 'supportLedIcon'");
    target.supportLedIcon = finder.castView(view, R.id.img_support_LED_guide, "field 'supportLedIcon'");
  }

  /**
   * Only field references are cleared; the click listeners stay on the views, which are discarded
   * together with the fragment's view.
   */
  @Override public void unbind(T target) {
    target.supportAddDeviceBg = null;
    target.supportAddDeviceImg = null;
    target.supportAddDeviceText = null;
    target.supportAddDeviceIcon = null;
    target.supportChangeWifiBg = null;
    target.supportChangeWifiImg = null;
    target.supportChangeWifiText = null;
    target.supportChangeWifiIcon = null;
    target.supportResetBg = null;
    target.supportResetImg = null;
    target.supportResetText = null;
    target.supportResetIcon = null;
    target.supportLedBg = null;
    target.supportLedImg = null;
    target.supportLedText = null;
    target.supportLedIcon = null;
  }
}
