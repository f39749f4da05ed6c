/*
 * Gives typed access to the disclosure arrow, label and secondary label of the
 * list_item_disclosure layout under a ConstraintLayout root. inflate creates the view tree and
 * then calls bind. bind requires all three views and returns a binding with every field set, or
 * throws naming the first missing id.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

public final class ListItemDisclosureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView disclosureArrow;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView secondaryLabel;

  private ListItemDisclosureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView disclosureArrow, @NonNull TextView label,
      @NonNull TextView secondaryLabel) {
    this.rootView = rootView;
    this.disclosureArrow = disclosureArrow;
    this.label = label;
    this.secondaryLabel = secondaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can produce matching layout params, while false defers
    // attaching to the addView guarded by attachToParent.
    View root = inflater.inflate(R.layout.list_item_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDisclosureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The first lookup that returns null breaks out with id still set to that view. For example, a
    // layout with disclosureArrow and label but no secondaryLabel reports secondaryLabel after the
    // first two lookups succeed.
    missingId: {
      id = R.id.disclosureArrow;
      ImageView disclosureArrow = ViewBindings.findChildViewById(rootView, id);
      if (disclosureArrow == null) {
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

      // The cast requires a ConstraintLayout root. Any other root class throws a
      // ClassCastException once all three children are found.
      return new ListItemDisclosureBinding((ConstraintLayout) rootView, disclosureArrow, label,
          secondaryLabel);
    }
    // The missing id is converted to its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
