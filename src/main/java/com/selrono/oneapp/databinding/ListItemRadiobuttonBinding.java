/*
 * Holds typed references to the list_item_radiobutton layout: a LinearLayout root with a label and
 * a MaterialRadioButton. The inflate overloads create the views and call bind, which looks up both
 * children by id before it builds the binding. If either child is missing, bind throws with that
 * view's resource name, so neither field is ever null.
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

public final class ListItemRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialRadioButton selected;

  /**
   * Private so that construction happens only after bind has found both views.
   */
  private ListItemRadiobuttonBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull MaterialRadioButton selected) {
    this.rootView = rootView;
    this.label = label;
    this.selected = selected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container; use the
    // other overload inside a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching is handled below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRadiobuttonBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name whichever view was absent.
    int id;
    missingId: {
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

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ListItemRadiobuttonBinding((LinearLayout) rootView, label, selected);
    }
    // Example: a missing selected view leaves id as R.id.selected, and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
