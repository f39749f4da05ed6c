/*
 * Gives typed access to the checkbox, description, label and secondary label inside the
 * list_item_checkbox_with_description layout, whose root is a LinearLayout. Both inflate overloads
 * end in bind. bind resolves each child by id and either returns a binding with every field set or
 * throws, so callers can use the public fields and getRoot without null checks.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.selrono.oneapp.R;

public final class ListItemCheckboxWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView secondaryLabel;

  private ListItemCheckboxWithDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView description, @NonNull TextView label,
      @NonNull TextView secondaryLabel) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.description = description;
    this.label = label;
    this.secondaryLabel = secondaryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckboxWithDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckboxWithDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps it from
    // attaching, so the attachToParent flag below alone decides whether addView runs.
    View root = inflater.inflate(R.layout.list_item_checkbox_with_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckboxWithDescriptionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The lookups run in a fixed order, and the first missing view breaks out of the block with id
    // still holding it. For example, if checkbox and description are found but label is absent,
    // the exception names label and secondaryLabel is never searched.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.secondaryLabel;
      TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded. The cast requires the layout's root
      // to be a LinearLayout, and any other root type fails with a ClassCastException.
      return new ListItemCheckboxWithDescriptionBinding((LinearLayout) rootView, checkbox,
          description, label, secondaryLabel);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is absent rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
