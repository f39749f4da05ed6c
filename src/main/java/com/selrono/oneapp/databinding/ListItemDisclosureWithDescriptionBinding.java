/*
 * Binds the list_item_disclosure_with_description layout to a typed holder: inflate builds the
 * view tree and passes its root to bind, which finds the description, arrow, label and secondary
 * label children by id and keeps them in final fields. bind can also be called alone on a tree
 * inflated elsewhere.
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

public final class ListItemDisclosureWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView disclosureArrow;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView secondaryLabel;

  private ListItemDisclosureWithDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView disclosureArrow, @NonNull TextView label,
      @NonNull TextView secondaryLabel) {
    this.rootView = rootView;
    this.description = description;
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
  public static ListItemDisclosureWithDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDisclosureWithDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs; with
    // true it would return the parent. If attachToParent is true, parent must be non-null, as
    // addView is called on it.
    View root = inflater.inflate(R.layout.list_item_disclosure_with_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDisclosureWithDescriptionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id first, so the first miss breaks out with id naming that view: with
    // description and disclosureArrow found but label absent, id holds R.id.label and the later
    // lookups are skipped.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemDisclosureWithDescriptionBinding((ConstraintLayout) rootView, description,
          disclosureArrow, label, secondaryLabel);
    }
    // Reached only by a break; the int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
