/*
 * Holds typed references to the views of the fragment_thermostat_eco_temperature layout, whose
 * root is a LinearLayout. Both inflate overloads inflate that layout and pass the root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up each required view by
 * resource ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Only when all nine are found does it call the private
 * constructor. The bottomButtons child is stored as its own IncludeBackNextButtonsBinding, not as
 * a raw view.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;
import com.selrono.oneapp.elements.arrowpicker.TemperaturePicker;

public final class FragmentThermostatEcoTemperatureBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts the root it is given to LinearLayout,
   * so the root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field holds a nested binding built by IncludeBackNextButtonsBinding.bind from the view
   * found under R.id.bottomButtons, not that view itself.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final TemperaturePicker coolPicker;

  @NonNull
  public final TemperaturePicker heatPicker;

  @NonNull
  public final CircularProgressIndicator loadingData;

  @NonNull
  public final LinearLayout pickers;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView schedulePrompt;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentThermostatEcoTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBackNextButtonsBinding bottomButtons,
      @NonNull TemperaturePicker coolPicker, @NonNull TemperaturePicker heatPicker,
      @NonNull CircularProgressIndicator loadingData, @NonNull LinearLayout pickers,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView schedulePrompt,
      @NonNull TextView title, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.coolPicker = coolPicker;
    this.heatPicker = heatPicker;
    this.loadingData = loadingData;
    this.pickers = pickers;
    this.progressIndicator = progressIndicator;
    this.schedulePrompt = schedulePrompt;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatEcoTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatEcoTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters here and the addView below does the attaching. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_thermostat_eco_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatEcoTemperatureBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw below, skipping the
    // constructor. At that point id still holds the ID whose lookup just failed.
    missingId: {
      id = R.id.bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested binding is always given an existing view.
      IncludeBackNextButtonsBinding binding_bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.coolPicker;
      TemperaturePicker coolPicker = ViewBindings.findChildViewById(rootView, id);
      if (coolPicker == null) {
        break missingId;
      }

      // If heatPicker is absent, the block exits here with id equal to R.id.heatPicker, and later
      // views such as toolbar are never looked up. The error names heatPicker even if those later
      // views are missing too.
      id = R.id.heatPicker;
      TemperaturePicker heatPicker = ViewBindings.findChildViewById(rootView, id);
      if (heatPicker == null) {
        break missingId;
      }

      id = R.id.loadingData;
      CircularProgressIndicator loadingData = ViewBindings.findChildViewById(rootView, id);
      if (loadingData == null) {
        break missingId;
      }

      id = R.id.pickers;
      LinearLayout pickers = ViewBindings.findChildViewById(rootView, id);
      if (pickers == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.schedulePrompt;
      TextView schedulePrompt = ViewBindings.findChildViewById(rootView, id);
      if (schedulePrompt == null) {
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

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new FragmentThermostatEcoTemperatureBinding((LinearLayout) rootView,
          binding_bottomButtons, coolPicker, heatPicker, loadingData, pickers, progressIndicator,
          schedulePrompt, title, toolbar);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message names
    // the view, for example one ending in id/heatPicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
