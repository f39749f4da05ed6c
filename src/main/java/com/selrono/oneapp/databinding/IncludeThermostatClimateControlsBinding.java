/*
 * Collects typed references for the include_thermostat_climate_controls layout, whose root is a
 * FadingEdgeScrollView. Most children are plain views: TextViews, a Slider, two RecyclerViews, two
 * dividers and a ConstraintLayout Group. Two children, fanModeAuto and fanModeOn, are instead
 * wrapped in ListItemToggleBinding holders. inflate builds the tree and passes it to bind, which
 * searches for the twelve children in a fixed order and wraps the two toggle views as it goes. It
 * builds the holder only after every search succeeds; the first child not found ends the search
 * and raises an exception naming it.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeScrollView;

public final class IncludeThermostatClimateControlsBinding implements ViewBinding {
  @NonNull
  private final FadingEdgeScrollView rootView;

  @NonNull
  public final TextView circulateFan;

  @NonNull
  public final TextView circulateLabel;

  @NonNull
  public final Slider circulateSlider;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerSensors;

  /**
   * Holds a nested binding built from the fanModeAuto view rather than the view itself; fanModeOn
   * below works the same way.
   */
  @NonNull
  public final ListItemToggleBinding fanModeAuto;

  @NonNull
  public final ListItemToggleBinding fanModeOn;

  @NonNull
  public final TextView fanModeTitle;

  @NonNull
  public final RecyclerView hvacMode;

  @NonNull
  public final TextView hvacModeTitle;

  @NonNull
  public final RecyclerView sensors;

  /**
   * A ConstraintLayout Group applies visibility to the views it references; it is found by id like
   * the other children.
   */
  @NonNull
  public final Group sensorsGroup;

  private IncludeThermostatClimateControlsBinding(@NonNull FadingEdgeScrollView rootView,
      @NonNull TextView circulateFan, @NonNull TextView circulateLabel,
      @NonNull Slider circulateSlider, @NonNull View divider, @NonNull View dividerSensors,
      @NonNull ListItemToggleBinding fanModeAuto, @NonNull ListItemToggleBinding fanModeOn,
      @NonNull TextView fanModeTitle, @NonNull RecyclerView hvacMode,
      @NonNull TextView hvacModeTitle, @NonNull RecyclerView sensors,
      @NonNull Group sensorsGroup) {
    this.rootView = rootView;
    this.circulateFan = circulateFan;
    this.circulateLabel = circulateLabel;
    this.circulateSlider = circulateSlider;
    this.divider = divider;
    this.dividerSensors = dividerSensors;
    this.fanModeAuto = fanModeAuto;
    this.fanModeOn = fanModeOn;
    this.fanModeTitle = fanModeTitle;
    this.hvacMode = hvacMode;
    this.hvacModeTitle = hvacModeTitle;
    this.sensors = sensors;
    this.sensorsGroup = sensorsGroup;
  }

  @Override
  @NonNull
  public FadingEdgeScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeThermostatClimateControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeThermostatClimateControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below, so the root joins parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.include_thermostat_climate_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeThermostatClimateControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.circulateFan;
      TextView circulateFan = ViewBindings.findChildViewById(rootView, id);
      if (circulateFan == null) {
        break missingId;
      }

      id = R.id.circulateLabel;
      TextView circulateLabel = ViewBindings.findChildViewById(rootView, id);
      if (circulateLabel == null) {
        break missingId;
      }

      id = R.id.circulateSlider;
      Slider circulateSlider = ViewBindings.findChildViewById(rootView, id);
      if (circulateSlider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerSensors;
      View dividerSensors = ViewBindings.findChildViewById(rootView, id);
      if (dividerSensors == null) {
        break missingId;
      }

      id = R.id.fanModeAuto;
      // Typed as plain View because it is only passed on to ListItemToggleBinding.bind.
      View fanModeAuto = ViewBindings.findChildViewById(rootView, id);
      if (fanModeAuto == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so a missing fanModeAuto still exits through
      // the label with its id before any nested binding is attempted.
      ListItemToggleBinding binding_fanModeAuto = ListItemToggleBinding.bind(fanModeAuto);

      id = R.id.fanModeOn;
      View fanModeOn = ViewBindings.findChildViewById(rootView, id);
      if (fanModeOn == null) {
        break missingId;
      }
      // Same pattern for fanModeOn; binding_fanModeAuto is already built at this point and is
      // simply dropped if a later child is missing.
      ListItemToggleBinding binding_fanModeOn = ListItemToggleBinding.bind(fanModeOn);

      id = R.id.fanModeTitle;
      TextView fanModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fanModeTitle == null) {
        break missingId;
      }

      id = R.id.hvacMode;
      RecyclerView hvacMode = ViewBindings.findChildViewById(rootView, id);
      if (hvacMode == null) {
        break missingId;
      }

      id = R.id.hvacModeTitle;
      TextView hvacModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (hvacModeTitle == null) {
        break missingId;
      }

      id = R.id.sensors;
      RecyclerView sensors = ViewBindings.findChildViewById(rootView, id);
      if (sensors == null) {
        break missingId;
      }

      id = R.id.sensorsGroup;
      // Last of the twelve searches; reaching the return below means every id was found.
      Group sensorsGroup = ViewBindings.findChildViewById(rootView, id);
      if (sensorsGroup == null) {
        break missingId;
      }

      // Casts rootView to FadingEdgeScrollView, so a layout with another root type throws
      // ClassCastException here even after all children were found.
      return new IncludeThermostatClimateControlsBinding((FadingEdgeScrollView) rootView,
          circulateFan, circulateLabel, circulateSlider, divider, dividerSensors,
          binding_fanModeAuto, binding_fanModeOn, fanModeTitle, hvacMode, hvacModeTitle, sensors,
          sensorsGroup);
    }
    // Names the missing id, for example com.selrono.oneapp:id/sensorsGroup, in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if hvacMode is absent, the message names hvacMode, and hvacModeTitle, sensors
    // and sensorsGroup are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
