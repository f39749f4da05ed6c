/*
 * Binds ten views of the fan speed switch slider layout: four dots, four labels, a Material Slider
 * and a plain line View. inflate attaches layout view_fan_speed_switch_slider to a non-null parent
 * and binds that parent. bind looks up all ten in alphabetical id order and builds the binding
 * only if each one is found; otherwise it throws naming the first absent id.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.selrono.oneapp.R;

import java.util.Objects;

public final class ViewFanSpeedSwitchSliderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView dotHigh;

  @NonNull
  public final ImageView dotLow;

  @NonNull
  public final ImageView dotMax;

  @NonNull
  public final ImageView dotMed;

  @NonNull
  public final TextView labelHigh;

  @NonNull
  public final TextView labelLow;

  @NonNull
  public final TextView labelMax;

  @NonNull
  public final TextView labelMed;

  @NonNull
  public final Slider slider;

  /**
   * Typed only as View, so any widget class under this id is accepted.
   */
  @NonNull
  public final View sliderLine;

  /**
   * Private, so instances come only from bind.
   */
  private ViewFanSpeedSwitchSliderBinding(@NonNull View rootView, @NonNull ImageView dotHigh,
      @NonNull ImageView dotLow, @NonNull ImageView dotMax, @NonNull ImageView dotMed,
      @NonNull TextView labelHigh, @NonNull TextView labelLow, @NonNull TextView labelMax,
      @NonNull TextView labelMed, @NonNull Slider slider, @NonNull View sliderLine) {
    this.rootView = rootView;
    this.dotHigh = dotHigh;
    this.dotLow = dotLow;
    this.dotMax = dotMax;
    this.dotMed = dotMed;
    this.labelHigh = labelHigh;
    this.labelLow = labelLow;
    this.labelMax = labelMax;
    this.labelMed = labelMed;
    this.slider = slider;
    this.sliderLine = sliderLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because the views are attached to parent, calling this twice on the same parent adds a second
   * set of children.
   */
  @NonNull
  public static ViewFanSpeedSwitchSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_fan_speed_switch_slider, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFanSpeedSwitchSliderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still holding the id just tried; e.g. if dotHigh and
    // dotLow exist but dotMax does not, id is R.id.dotMax at the break.
    missingId: {
      id = R.id.dotHigh;
      // findChildViewById searches beneath rootView, not rootView itself. Its generic result is
      // cast on assignment, so a view of another class under this id throws ClassCastException.
      ImageView dotHigh = ViewBindings.findChildViewById(rootView, id);
      if (dotHigh == null) {
        break missingId;
      }

      id = R.id.dotLow;
      ImageView dotLow = ViewBindings.findChildViewById(rootView, id);
      if (dotLow == null) {
        break missingId;
      }

      id = R.id.dotMax;
      ImageView dotMax = ViewBindings.findChildViewById(rootView, id);
      if (dotMax == null) {
        break missingId;
      }

      id = R.id.dotMed;
      ImageView dotMed = ViewBindings.findChildViewById(rootView, id);
      if (dotMed == null) {
        break missingId;
      }

      id = R.id.labelHigh;
      TextView labelHigh = ViewBindings.findChildViewById(rootView, id);
      if (labelHigh == null) {
        break missingId;
      }

      id = R.id.labelLow;
      TextView labelLow = ViewBindings.findChildViewById(rootView, id);
      if (labelLow == null) {
        break missingId;
      }

      id = R.id.labelMax;
      TextView labelMax = ViewBindings.findChildViewById(rootView, id);
      if (labelMax == null) {
        break missingId;
      }

      id = R.id.labelMed;
      TextView labelMed = ViewBindings.findChildViewById(rootView, id);
      if (labelMed == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderLine;
      View sliderLine = ViewBindings.findChildViewById(rootView, id);
      if (sliderLine == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null.
      return new ViewFanSpeedSwitchSliderBinding(rootView, dotHigh, dotLow, dotMax, dotMed,
          labelHigh, labelLow, labelMax, labelMed, slider, sliderLine);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
