/*
 * Wraps a LinearLayout row that pairs a label TextView with a MaterialButton field called state.
 * inflate turns the layout into views and bind looks both children up by id. It returns the holder
 * only when both exist and otherwise throws a NullPointerException naming the missing one.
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

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

public final class ListItemToggleWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialButton state;

  private ListItemToggleWithDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label, @NonNull MaterialButton state) {
    this.rootView = rootView;
    this.label = label;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemToggleWithDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemToggleWithDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separated from inflating so bind always works on the row root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_toggle_with_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemToggleWithDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // label is checked before state, so with both missing, the error names label.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.state;
      MaterialButton state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Both lookups succeeded by this point; the root cast fails if the layout's root is not a
      // LinearLayout.
      return new ListItemToggleWithDescriptionBinding((LinearLayout) rootView, label, state);
    }
    // id holds whichever lookup broke out of the block, and getResourceName expands it to
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
