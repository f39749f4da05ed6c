/*
 * Binds the include_temperature_pickers layout, a LinearLayout holding two TemperaturePicker views
 * with ids coolPicker and heatPicker. inflate builds the tree and passes it to bind. bind looks up
 * coolPicker, then heatPicker, and returns a holder only when both are present, throwing
 * otherwise.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.arrowpicker.TemperaturePicker;

public final class IncludeTemperaturePickersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemperaturePicker coolPicker;

  @NonNull
  public final TemperaturePicker heatPicker;

  private IncludeTemperaturePickersBinding(@NonNull LinearLayout rootView,
      @NonNull TemperaturePicker coolPicker, @NonNull TemperaturePicker heatPicker) {
    this.rootView = rootView;
    this.coolPicker = coolPicker;
    this.heatPicker = heatPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static IncludeTemperaturePickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTemperaturePickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but never attached by the inflater; attaching
    // is left to the check that follows.
    View root = inflater.inflate(R.layout.include_temperature_pickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTemperaturePickersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.coolPicker;
      // If a view with this id exists but is not a TemperaturePicker, the assignment from the
      // generic lookup throws ClassCastException.
      TemperaturePicker coolPicker = ViewBindings.findChildViewById(rootView, id);
      if (coolPicker == null) {
        break missingId;
      }

      id = R.id.heatPicker;
      TemperaturePicker heatPicker = ViewBindings.findChildViewById(rootView, id);
      if (heatPicker == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is another view type.
      return new IncludeTemperaturePickersBinding((LinearLayout) rootView, coolPicker, heatPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
