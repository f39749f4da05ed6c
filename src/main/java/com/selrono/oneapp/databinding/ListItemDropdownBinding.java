/*
 * Binds the list_item_dropdown layout to a typed holder of its dropdown arrow, label and secondary
 * label. inflate builds the tree and hands the layout root to bind, which looks each child up by
 * id, stores them in final fields and throws on the first one not found.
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

public final class ListItemDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dropdownArrow;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView secondaryLabel;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private ListItemDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dropdownArrow, @NonNull TextView label, @NonNull TextView secondaryLabel) {
    this.rootView = rootView;
    this.dropdownArrow = dropdownArrow;
    this.label = label;
    this.secondaryLabel = secondaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while inflate still
    // returns the layout root for bind; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDropdownBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order; if dropdownArrow is missing, the break leaves id at
    // R.id.dropdownArrow and label is never searched.
    missingId: {
      id = R.id.dropdownArrow;
      ImageView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrow == null) {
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

      return new ListItemDropdownBinding((ConstraintLayout) rootView, dropdownArrow, label,
          secondaryLabel);
    }
    // getResourceName gives the name of the id that was last set before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
