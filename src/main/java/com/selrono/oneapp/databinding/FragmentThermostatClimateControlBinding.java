/*
 * Binds the fragment_thermostat_climate_control layout, whose root is a ViewFlipper, to typed
 * fields for its pickers, labels, images and an included controls section. bind looks the children
 * up by ID in a fixed order, wrapping the included section in its own binding as soon as it is
 * found, and builds the holder once all are present. A missing view stops the sequence and
 * produces a NullPointerException naming that view's resource. The flipper field and the root are
 * the same object, while setPointFlipper is a separate ViewFlipper found below the root.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.arrowpicker.TemperaturePicker;

public final class FragmentThermostatClimateControlBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ViewFlipper; bind casts the view it is given to that type, so a root
   * of another type fails with a ClassCastException.
   */
  @NonNull
  private final ViewFlipper rootView;

  /**
   * A nested binding for the included section rather than a raw view, so that section's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeThermostatClimateControlsBinding controls;

  @NonNull
  public final MaterialButton controlsButton;

  @NonNull
  public final TemperaturePicker coolPicker;

  @NonNull
  public final ConstraintLayout display;

  @NonNull
  public final TextView ecoDisclaimer;

  @NonNull
  public final TextView fanState;

  /**
   * Same instance as rootView; bind fills it by casting the root instead of by an ID lookup.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final TemperaturePicker heatPicker;

  @NonNull
  public final TextView holdIndicator;

  @NonNull
  public final ImageView holdIndicatorArrow;

  @NonNull
  public final TextView humidityState;

  @NonNull
  public final ImageView mode;

  /**
   * A ConstraintLayout helper that still lives in the view hierarchy, so it is found by ID like
   * the visible children.
   */
  @NonNull
  public final Barrier pickersBarrier;

  /**
   * A second ViewFlipper nested below the root, separate from flipper.
   */
  @NonNull
  public final ViewFlipper setPointFlipper;

  @NonNull
  public final TextView systemOff;

  @NonNull
  public final TextView temperature;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as flipper.
   */
  private FragmentThermostatClimateControlBinding(@NonNull ViewFlipper rootView,
      @NonNull IncludeThermostatClimateControlsBinding controls,
      @NonNull MaterialButton controlsButton, @NonNull TemperaturePicker coolPicker,
      @NonNull ConstraintLayout display, @NonNull TextView ecoDisclaimer,
      @NonNull TextView fanState, @NonNull ViewFlipper flipper,
      @NonNull TemperaturePicker heatPicker, @NonNull TextView holdIndicator,
      @NonNull ImageView holdIndicatorArrow, @NonNull TextView humidityState,
      @NonNull ImageView mode, @NonNull Barrier pickersBarrier,
      @NonNull ViewFlipper setPointFlipper, @NonNull TextView systemOff,
      @NonNull TextView temperature) {
    this.rootView = rootView;
    this.controls = controls;
    this.controlsButton = controlsButton;
    this.coolPicker = coolPicker;
    this.display = display;
    this.ecoDisclaimer = ecoDisclaimer;
    this.fanState = fanState;
    this.flipper = flipper;
    this.heatPicker = heatPicker;
    this.holdIndicator = holdIndicator;
    this.holdIndicatorArrow = holdIndicatorArrow;
    this.humidityState = humidityState;
    this.mode = mode;
    this.pickersBarrier = pickersBarrier;
    this.setPointFlipper = setPointFlipper;
    this.systemOff = systemOff;
    this.temperature = temperature;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatClimateControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatClimateControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the ViewFlipper root instead of parent; attaching is then
    // done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_thermostat_climate_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatClimateControlBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so the code after the labelled block knows which view was
    // absent; the flipper step sets no id because a cast of the root has no missing case.
    int id;
    missingId: {
      id = R.id.controls;
      // Held as a plain View because it is wrapped right away in
      // IncludeThermostatClimateControlsBinding, before coolPicker and the later views are
      // searched.
      View controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }
      IncludeThermostatClimateControlsBinding controlsBinding = IncludeThermostatClimateControlsBinding.bind(controls);

      id = R.id.controlsButton;
      MaterialButton controlsButton = ViewBindings.findChildViewById(rootView, id);
      if (controlsButton == null) {
        break missingId;
      }

      id = R.id.coolPicker;
      TemperaturePicker coolPicker = ViewBindings.findChildViewById(rootView, id);
      if (coolPicker == null) {
        break missingId;
      }

      id = R.id.display;
      ConstraintLayout display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.ecoDisclaimer;
      TextView ecoDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (ecoDisclaimer == null) {
        break missingId;
      }

      id = R.id.fanState;
      TextView fanState = ViewBindings.findChildViewById(rootView, id);
      if (fanState == null) {
        break missingId;
      }

      // The root view itself is the flipper.
      ViewFlipper flipper = (ViewFlipper) rootView;

      // ViewBindings.findChildViewById searches the root's children, not the root, which is why
      // flipper is taken from rootView above instead of through a lookup like this one.
      id = R.id.heatPicker;
      TemperaturePicker heatPicker = ViewBindings.findChildViewById(rootView, id);
      if (heatPicker == null) {
        break missingId;
      }

      id = R.id.holdIndicator;
      TextView holdIndicator = ViewBindings.findChildViewById(rootView, id);
      if (holdIndicator == null) {
        break missingId;
      }

      id = R.id.holdIndicatorArrow;
      ImageView holdIndicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (holdIndicatorArrow == null) {
        break missingId;
      }

      id = R.id.humidityState;
      TextView humidityState = ViewBindings.findChildViewById(rootView, id);
      if (humidityState == null) {
        break missingId;
      }

      id = R.id.mode;
      ImageView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.pickersBarrier;
      Barrier pickersBarrier = ViewBindings.findChildViewById(rootView, id);
      if (pickersBarrier == null) {
        break missingId;
      }

      id = R.id.setPointFlipper;
      ViewFlipper setPointFlipper = ViewBindings.findChildViewById(rootView, id);
      if (setPointFlipper == null) {
        break missingId;
      }

      id = R.id.systemOff;
      TextView systemOff = ViewBindings.findChildViewById(rootView, id);
      if (systemOff == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      // The root is cast to ViewFlipper here for rootView and earlier for flipper, so both fields
      // share one object.
      return new FragmentThermostatClimateControlBinding((ViewFlipper) rootView, controlsBinding,
          controlsButton, coolPicker, display, ecoDisclaimer, fanState, flipper, heatPicker,
          holdIndicator, holdIndicatorArrow, humidityState, mode, pickersBarrier, setPointFlipper,
          systemOff, temperature);
    }
    // Example: if every view through ecoDisclaimer exists but fanState does not, id equals
    // R.id.fanState here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
