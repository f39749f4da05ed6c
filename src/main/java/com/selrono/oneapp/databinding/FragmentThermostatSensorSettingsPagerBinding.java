/*
 * Binds a sensor settings screen: a LinearLayout root containing add and done buttons, a nested
 * LinearLayout for adding sensors, a CardPager, a ViewFlipper and a title text. Construction goes
 * from inflate to bind to the private constructor. bind checks the six ids in order and throws on
 * the first one absent. Two fields are LinearLayouts, the root and addSensorContainer, but getRoot
 * returns only the root.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.CardPager;

/**
 * Holds typed references to the views of fragment_thermostat_sensor_settings_pager, all looked up once in bind.
 */
public final class FragmentThermostatSensorSettingsPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  /**
   * A LinearLayout found by id, held separately from rootView even though both have the same type.
   */
  @NonNull
  public final LinearLayout addSensorContainer;

  @NonNull
  public final CardPager devicePager;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * Which child the flipper shows is not set here; the binding only exposes it.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentThermostatSensorSettingsPagerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addButton, @NonNull LinearLayout addSensorContainer, @NonNull CardPager devicePager, @NonNull MaterialButton doneButton, @NonNull ViewFlipper flipper, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addSensorContainer = addSensorContainer;
    this.devicePager = devicePager;
    this.doneButton = doneButton;
    this.flipper = flipper;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatSensorSettingsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatSensorSettingsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView below does the attaching only when asked, and
    // that needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_thermostat_sensor_settings_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatSensorSettingsPagerBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Lookups follow the field order. For example, if addSensorContainer is present but
    // devicePager is missing, id is left at R.id.devicePager.
    missingId: {
      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addSensorContainer;
      LinearLayout addSensorContainer = ViewBindings.findChildViewById(rootView, id);
      if (addSensorContainer == null) {
        break missingId;
      }

      id = R.id.devicePager;
      CardPager devicePager = ViewBindings.findChildViewById(rootView, id);
      if (devicePager == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast.
      return new FragmentThermostatSensorSettingsPagerBinding((LinearLayout) rootView, addButton, addSensorContainer, devicePager, doneButton, flipper, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name of the missing id, not its numeric value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
