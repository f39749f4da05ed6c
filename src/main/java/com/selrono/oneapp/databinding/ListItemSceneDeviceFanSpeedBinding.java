/*
 * Binds the fan speed scene device row layout to typed fields: the checkbox, the
 * FanSpeedSwitchSlider, the nested status indicator binding, the title, the switch and the top
 * container. Both inflate paths inflate the layout detached, optionally add it to the parent, and
 * then pass the root to bind. bind looks up each child in a fixed order and stops at the first
 * missing one, throwing a NullPointerException with that id's resource name. The shape matches the
 * dimmable row, except that a fan speed control replaces the slider and no color circle is bound.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FanSpeedSwitchSlider;
import com.selrono.oneapp.elements.OneSwitch;

public final class ListItemSceneDeviceFanSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * Custom fan speed control found under R.id.fanSpeedSlider; its own behavior lives in its class,
   * not here.
   */
  @NonNull
  public final FanSpeedSwitchSlider fanSpeedSlider;

  @NonNull
  public final IncludeCardStatusIndicatorBinding statusIndicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneSwitch toggleSwitch;

  @NonNull
  public final LinearLayout topContainer;

  private ListItemSceneDeviceFanSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull FanSpeedSwitchSlider fanSpeedSlider,
      @NonNull IncludeCardStatusIndicatorBinding statusIndicator, @NonNull TextView title,
      @NonNull OneSwitch toggleSwitch, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.fanSpeedSlider = fanSpeedSlider;
    this.statusIndicator = statusIndicator;
    this.title = title;
    this.toggleSwitch = toggleSwitch;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSceneDeviceFanSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSceneDeviceFanSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row's root view, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.list_item_scene_device_fan_speed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSceneDeviceFanSpeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Each null check breaks to the code after this block, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fanSpeedSlider;
      FanSpeedSwitchSlider fanSpeedSlider = ViewBindings.findChildViewById(rootView, id);
      if (fanSpeedSlider == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }
      // Wraps the found view in the nested binding so its inner views are reached through
      // statusIndicator.
      IncludeCardStatusIndicatorBinding binding_statusIndicator = IncludeCardStatusIndicatorBinding.bind(statusIndicator);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      OneSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or the cast
      // fails.
      return new ListItemSceneDeviceFanSpeedBinding((LinearLayout) rootView, checkbox,
          fanSpeedSlider, binding_statusIndicator, title, toggleSwitch, topContainer);
    }
    // Builds the exception text from the failed id's resource name instead of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
