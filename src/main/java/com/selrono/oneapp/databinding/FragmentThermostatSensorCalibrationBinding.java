/*
 * Binds the fragment_thermostat_sensor_calibration layout, a LinearLayout root with nineteen
 * required child views. These are cancel and done buttons, a circular loading indicator, a linear
 * saving indicator, a toolbar, title and description text, and, for temperature and for humidity,
 * an offset section made of a ConstraintLayout, a Slider, a title and current/min/max value
 * TextViews. Both inflate overloads feed the inflated root to bind. bind checks the ids one by one
 * in a fixed order and creates the binding only when all nineteen are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentThermostatSensorCalibrationBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the inflated root to LinearLayout, so changing the
   * layout's root type breaks that cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * This and the other current/min/max offset TextViews are plain TextViews, and nothing in this
   * class ties their text to the matching Slider, so keeping them in step is left to the code that
   * uses this binding.
   */
  @NonNull
  public final TextView currentHumidityOffsetValue;

  @NonNull
  public final TextView currentTemperatureOffsetValue;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * Container for the humidity offset views; the Slider, title and value views are looked up from
   * rootView, not from this layout, so bind works whichever ViewGroup they sit in.
   */
  @NonNull
  public final ConstraintLayout humidityOffsetLayout;

  /**
   * Only the reference is stored here; value range, step and listeners come from the layout and
   * the callers.
   */
  @NonNull
  public final Slider humidityOffsetSlider;

  @NonNull
  public final TextView humidityOffsetTitle;

  /**
   * A CircularProgressIndicator, while savingProgressIndicator is a LinearProgressIndicator; if
   * the layout swaps these widget types, assigning the lookup result in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator loadingProgressIndicator;

  @NonNull
  public final TextView maxHumidityOffsetValue;

  @NonNull
  public final TextView maxTemperatureOffsetValue;

  @NonNull
  public final TextView minHumidityOffsetValue;

  @NonNull
  public final TextView minTemperatureOffsetValue;

  @NonNull
  public final LinearProgressIndicator savingProgressIndicator;

  /**
   * Same role for temperature as humidityOffsetLayout has for humidity, and its child views are
   * likewise found from rootView.
   */
  @NonNull
  public final ConstraintLayout temperatureOffsetLayout;

  @NonNull
  public final Slider temperatureOffsetSlider;

  @NonNull
  public final TextView temperatureOffsetTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Private, so only bind creates instances, and only after each of the nineteen views has passed
   * its null check.
   */
  private FragmentThermostatSensorCalibrationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull TextView currentHumidityOffsetValue,
      @NonNull TextView currentTemperatureOffsetValue, @NonNull TextView description,
      @NonNull MaterialButton doneButton, @NonNull ConstraintLayout humidityOffsetLayout,
      @NonNull Slider humidityOffsetSlider, @NonNull TextView humidityOffsetTitle,
      @NonNull CircularProgressIndicator loadingProgressIndicator,
      @NonNull TextView maxHumidityOffsetValue, @NonNull TextView maxTemperatureOffsetValue,
      @NonNull TextView minHumidityOffsetValue, @NonNull TextView minTemperatureOffsetValue,
      @NonNull LinearProgressIndicator savingProgressIndicator,
      @NonNull ConstraintLayout temperatureOffsetLayout, @NonNull Slider temperatureOffsetSlider,
      @NonNull TextView temperatureOffsetTitle, @NonNull TextView title, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.currentHumidityOffsetValue = currentHumidityOffsetValue;
    this.currentTemperatureOffsetValue = currentTemperatureOffsetValue;
    this.description = description;
    this.doneButton = doneButton;
    this.humidityOffsetLayout = humidityOffsetLayout;
    this.humidityOffsetSlider = humidityOffsetSlider;
    this.humidityOffsetTitle = humidityOffsetTitle;
    this.loadingProgressIndicator = loadingProgressIndicator;
    this.maxHumidityOffsetValue = maxHumidityOffsetValue;
    this.maxTemperatureOffsetValue = maxTemperatureOffsetValue;
    this.minHumidityOffsetValue = minHumidityOffsetValue;
    this.minTemperatureOffsetValue = minTemperatureOffsetValue;
    this.savingProgressIndicator = savingProgressIndicator;
    this.temperatureOffsetLayout = temperatureOffsetLayout;
    this.temperatureOffsetSlider = temperatureOffsetSlider;
    this.temperatureOffsetTitle = temperatureOffsetTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatSensorCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps default LayoutParams until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatSensorCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies LayoutParams; when attachToParent
    // is true, addView attaches it and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_thermostat_sensor_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatSensorCalibrationBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and read after the labelled block, so it always names the
    // view whose lookup returned null when break is taken.
    int id;
    missingId: {
      // Order follows the constructor's parameters, so with both cancelButton and toolbar missing
      // the exception names cancelButton, the first in this sequence.
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.currentHumidityOffsetValue;
      TextView currentHumidityOffsetValue = ViewBindings.findChildViewById(rootView, id);
      if (currentHumidityOffsetValue == null) {
        break missingId;
      }

      id = R.id.currentTemperatureOffsetValue;
      TextView currentTemperatureOffsetValue = ViewBindings.findChildViewById(rootView, id);
      if (currentTemperatureOffsetValue == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.humidityOffsetLayout;
      ConstraintLayout humidityOffsetLayout = ViewBindings.findChildViewById(rootView, id);
      if (humidityOffsetLayout == null) {
        break missingId;
      }

      id = R.id.humidityOffsetSlider;
      Slider humidityOffsetSlider = ViewBindings.findChildViewById(rootView, id);
      if (humidityOffsetSlider == null) {
        break missingId;
      }

      id = R.id.humidityOffsetTitle;
      TextView humidityOffsetTitle = ViewBindings.findChildViewById(rootView, id);
      if (humidityOffsetTitle == null) {
        break missingId;
      }

      id = R.id.loadingProgressIndicator;
      // The lookup result is assigned straight to the widget type, so a view with this id but
      // another class fails here with ClassCastException rather than with the missing-id message.
      CircularProgressIndicator loadingProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressIndicator == null) {
        break missingId;
      }

      id = R.id.maxHumidityOffsetValue;
      TextView maxHumidityOffsetValue = ViewBindings.findChildViewById(rootView, id);
      if (maxHumidityOffsetValue == null) {
        break missingId;
      }

      id = R.id.maxTemperatureOffsetValue;
      TextView maxTemperatureOffsetValue = ViewBindings.findChildViewById(rootView, id);
      if (maxTemperatureOffsetValue == null) {
        break missingId;
      }

      id = R.id.minHumidityOffsetValue;
      TextView minHumidityOffsetValue = ViewBindings.findChildViewById(rootView, id);
      if (minHumidityOffsetValue == null) {
        break missingId;
      }

      id = R.id.minTemperatureOffsetValue;
      TextView minTemperatureOffsetValue = ViewBindings.findChildViewById(rootView, id);
      if (minTemperatureOffsetValue == null) {
        break missingId;
      }

      id = R.id.savingProgressIndicator;
      LinearProgressIndicator savingProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (savingProgressIndicator == null) {
        break missingId;
      }

      id = R.id.temperatureOffsetLayout;
      ConstraintLayout temperatureOffsetLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureOffsetLayout == null) {
        break missingId;
      }

      id = R.id.temperatureOffsetSlider;
      Slider temperatureOffsetSlider = ViewBindings.findChildViewById(rootView, id);
      if (temperatureOffsetSlider == null) {
        break missingId;
      }

      id = R.id.temperatureOffsetTitle;
      TextView temperatureOffsetTitle = ViewBindings.findChildViewById(rootView, id);
      if (temperatureOffsetTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every one of the nineteen lookups returned a view; the argument order
      // must match the constructor's parameter list.
      return new FragmentThermostatSensorCalibrationBinding((LinearLayout) rootView, cancelButton,
          currentHumidityOffsetValue, currentTemperatureOffsetValue, description, doneButton,
          humidityOffsetLayout, humidityOffsetSlider, humidityOffsetTitle, loadingProgressIndicator,
          maxHumidityOffsetValue, maxTemperatureOffsetValue, minHumidityOffsetValue,
          minTemperatureOffsetValue, savingProgressIndicator, temperatureOffsetLayout,
          temperatureOffsetSlider, temperatureOffsetTitle, title, toolbar);
    }
    // Reached only by break; getResourceName turns the integer id into its full package:type/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
