/*
 * Gives typed access to the label and min text views of the
 * list_item_commissioning_overview_section layout, whose root is a LinearLayout. inflate creates
 * the tree, and bind checks that both views exist before building the binding, throwing with the
 * missing id's resource name otherwise.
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

import com.selrono.oneapp.R;

public final class ListItemCommissioningOverviewSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView min;

  private ListItemCommissioningOverviewSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label, @NonNull TextView min) {
    this.rootView = rootView;
    this.label = label;
    this.min = min;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommissioningOverviewSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommissioningOverviewSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is deferred to the addView
    // below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_commissioning_overview_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommissioningOverviewSectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // label is checked before min. If both are missing, only label is reported, because the first
    // failed lookup leaves the block immediately.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      // The LinearLayout cast holds only if the layout root is a LinearLayout. Otherwise a
      // ClassCastException is thrown after both lookups succeed.
      return new ListItemCommissioningOverviewSectionBinding((LinearLayout) rootView, label, min);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
