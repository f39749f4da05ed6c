/*
 * Wraps the header_select_group layout, a ConstraintLayout holding two MaterialButtons and a
 * TextView, so callers get typed references instead of repeated lookups. Callers either inflate
 * the layout through one of the two inflate methods or hand an already inflated view to bind. Both
 * paths end in bind, which finds the three children and builds the holder, or throws if any of
 * them is absent.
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

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

/**
 * Instances come only from bind, so every field is filled and none changes after construction.
 */
public final class HeaderSelectGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addNewGroup;

  @NonNull
  public final MaterialButton addNewGroupPlus;

  @NonNull
  public final TextView selectAGroup;

  private HeaderSelectGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNewGroup, @NonNull MaterialButton addNewGroupPlus,
      @NonNull TextView selectAGroup) {
    this.rootView = rootView;
    this.addNewGroup = addNewGroup;
    this.addNewGroupPlus = addNewGroupPlus;
    this.selectAGroup = selectAGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout parameters from it, but with attaching turned off;
    // attaching is done below only when asked, so the inflater never adds the view itself.
    View root = inflater.inflate(R.layout.header_select_group, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSelectGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.addNewGroup;
      MaterialButton addNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (addNewGroup == null) {
        break missingId;
      }

      id = R.id.addNewGroupPlus;
      MaterialButton addNewGroupPlus = ViewBindings.findChildViewById(rootView, id);
      if (addNewGroupPlus == null) {
        break missingId;
      }

      id = R.id.selectAGroup;
      TextView selectAGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectAGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // all three children were found.
      return new HeaderSelectGroupBinding((ConstraintLayout) rootView, addNewGroup, addNewGroupPlus,
          selectAGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
