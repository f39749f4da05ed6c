/*
 * Wraps a ConstraintLayout row that carries one required TextView, tileName. inflate creates the
 * row and hands it to bind, which checks for that child. If the child is absent, bind throws a
 * NullPointerException with the child's resource name.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

public final class ListItemThermostatWireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tileName;

  private ListItemThermostatWireBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tileName) {
    this.rootView = rootView;
    this.tileName = tileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemThermostatWireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThermostatWireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.list_item_thermostat_wire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThermostatWireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tileName;
      TextView tileName = ViewBindings.findChildViewById(rootView, id);
      if (tileName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after tileName is found, so a root of another
      // type surfaces here as a ClassCastException.
      return new ListItemThermostatWireBinding((ConstraintLayout) rootView, tileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
