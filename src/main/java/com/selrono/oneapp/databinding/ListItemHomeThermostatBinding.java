/*
 * Gives typed, non-null access to the views of the home thermostat card, rooted at a
 * MaterialCardView. Both inflate overloads inflate the layout resource and pass the root to bind.
 * bind looks up ten required children by ID in declaration order, wraps the included status
 * indicator in its own binding, and calls the private constructor. The first missing ID stops the
 * lookups and is reported in a NullPointerException, so no partial binding is ever returned.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrono.oneapp.R;

public final class ListItemHomeThermostatBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as MaterialCardView. The card and container fields are
   * LinearLayout children, distinct from this root.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View sensorDivider;

  /**
   * Bound only as a view; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView sensors;

  @NonNull
  public final IncludeCardStatusIndicatorBinding statusIndicator;

  @NonNull
  public final TextView systemOff;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperatureCool;

  @NonNull
  public final TextView temperatureHeat;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has checked each argument for null.
   */
  private ListItemHomeThermostatBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout card, @NonNull LinearLayout container, @NonNull View sensorDivider,
      @NonNull RecyclerView sensors,
      @NonNull IncludeCardStatusIndicatorBinding statusIndicator, @NonNull TextView systemOff,
      @NonNull TextView temperature, @NonNull TextView temperatureCool,
      @NonNull TextView temperatureHeat, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.sensorDivider = sensorDivider;
    this.sensors = sensors;
    this.statusIndicator = statusIndicator;
    this.systemOff = systemOff;
    this.temperature = temperature;
    this.temperatureCool = temperatureCool;
    this.temperatureHeat = temperatureHeat;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeThermostatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeThermostatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the card root, not the parent, then
    // attaches separately when asked. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_home_thermostat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeThermostatBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sensorDivider;
      View sensorDivider = ViewBindings.findChildViewById(rootView, id);
      if (sensorDivider == null) {
        break missingId;
      }

      id = R.id.sensors;
      RecyclerView sensors = ViewBindings.findChildViewById(rootView, id);
      if (sensors == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      // The include's root is found by its include ID and then handed to its own binding class,
      // which runs only once the view has been found.
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }
      IncludeCardStatusIndicatorBinding binding_statusIndicator = IncludeCardStatusIndicatorBinding.bind(statusIndicator);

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

      id = R.id.temperatureCool;
      TextView temperatureCool = ViewBindings.findChildViewById(rootView, id);
      if (temperatureCool == null) {
        break missingId;
      }

      id = R.id.temperatureHeat;
      TextView temperatureHeat = ViewBindings.findChildViewById(rootView, id);
      if (temperatureHeat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two TextViews, such as
      // temperatureCool and temperatureHeat, would still compile but would bind them to the wrong
      // fields.
      return new ListItemHomeThermostatBinding((MaterialCardView) rootView, card, container,
          sensorDivider, sensors, binding_statusIndicator, systemOff, temperature, temperatureCool,
          temperatureHeat, title);
    }
    // For example, if sensors is missing, card, container and sensorDivider were already found, id
    // is R.id.sensors, and the message ends with that resource's name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
