/*
 * Wraps a network row laid out in a LinearLayout: a label, a MaterialRadioButton for selection, a
 * low-signal TextView and a signal-strength image. inflate builds the row and bind fetches the
 * four children in declaration order. The holder is created only when each lookup succeeds.
 * Otherwise bind throws a NullPointerException naming the first id that failed.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.selrono.oneapp.R;

public final class ListItemWifiNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialRadioButton selected;

  @NonNull
  public final TextView signalLow;

  @NonNull
  public final ImageView signalStrength;

  private ListItemWifiNetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull MaterialRadioButton selected, @NonNull TextView signalLow,
      @NonNull ImageView signalStrength) {
    this.rootView = rootView;
    this.label = label;
    this.selected = selected;
    this.signalLow = signalLow;
    this.signalStrength = signalStrength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWifiNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row's declared layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWifiNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView runs only for attachToParent true, and then a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_wifi_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWifiNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is label, selected, signalLow, signalStrength. If signalLow and signalStrength are
      // both missing, the message names signalLow.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.selected;
      MaterialRadioButton selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.signalLow;
      TextView signalLow = ViewBindings.findChildViewById(rootView, id);
      if (signalLow == null) {
        break missingId;
      }

      id = R.id.signalStrength;
      ImageView signalStrength = ViewBindings.findChildViewById(rootView, id);
      if (signalStrength == null) {
        break missingId;
      }

      // All four children are non-null here; the root cast throws a ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ListItemWifiNetworkBinding((LinearLayout) rootView, label, selected, signalLow,
          signalStrength);
    }
    // id holds the last id assigned before the break, which is the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
