/*
 * Gives typed access to a selectable row: a radio button, a container, a label, an error text and
 * a nested status-indicator layout. bind checks the five ids in order. It hands the
 * statusIndicator child to IncludeCardStatusIndicatorBinding.bind, so the included layout is
 * wrapped in its own binding. A missing child ends in a NullPointerException naming its resource.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.selrono.oneapp.R;

public final class ListItemThermostatSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton checkbox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView label;

  /**
   * A nested binding rather than a View, so views inside the included layout are reached through
   * this object's own fields.
   */
  @NonNull
  public final IncludeCardStatusIndicatorBinding statusIndicator;

  private ListItemThermostatSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton checkbox, @NonNull LinearLayout container,
      @NonNull TextView errorMessage, @NonNull TextView label,
      @NonNull IncludeCardStatusIndicatorBinding statusIndicator) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
    this.errorMessage = errorMessage;
    this.label = label;
    this.statusIndicator = statusIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemThermostatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThermostatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater, so the returned
    // binding always wraps the row root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.list_item_thermostat_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThermostatSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run checkbox, container, errorMessage, label, statusIndicator, and the first null
      // stops the search. If two views are absent, only the earlier one in this order is reported.
      id = R.id.checkbox;
      MaterialRadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      // Fetched as a plain View because its typed access comes from wrapping it in its own binding
      // on the next step.
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }
      // Anything the nested bind throws is not caught here and reaches the caller unchanged.
      IncludeCardStatusIndicatorBinding binding_statusIndicator = IncludeCardStatusIndicatorBinding.bind(statusIndicator);

      // Built only after the nested binding succeeded, so statusIndicator is never null in a
      // returned object.
      return new ListItemThermostatSelectBinding((LinearLayout) rootView, checkbox, container,
          errorMessage, label, binding_statusIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
