/*
 * Gives typed access to the disclosure arrow, state, time and timeslot views of the
 * list_item_device_schedule layout under a ConstraintLayout root. inflate creates the view tree
 * and passes it to bind. bind returns a binding only when all four ids resolve, and otherwise
 * throws naming the first absent one.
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

public final class ListItemDeviceScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView disclosureArrow;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeslot;

  private ListItemDeviceScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView disclosureArrow, @NonNull TextView state, @NonNull TextView time,
      @NonNull TextView timeslot) {
    this.rootView = rootView;
    this.disclosureArrow = disclosureArrow;
    this.state = state;
    this.time = time;
    this.timeslot = timeslot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeviceScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeviceScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach. The guarded addView below
    // does that when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_device_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceScheduleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups follow the order disclosureArrow, state, time, timeslot, and id is overwritten
    // before each one. If state is the first missing view, id stays R.id.state at the break, and
    // time and timeslot are skipped.
    missingId: {
      id = R.id.disclosureArrow;
      ImageView disclosureArrow = ViewBindings.findChildViewById(rootView, id);
      if (disclosureArrow == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeslot;
      TextView timeslot = ViewBindings.findChildViewById(rootView, id);
      if (timeslot == null) {
        break missingId;
      }

      // Reached only after all four views are found. A root that is not a ConstraintLayout fails
      // this cast with a ClassCastException.
      return new ListItemDeviceScheduleBinding((ConstraintLayout) rootView, disclosureArrow, state,
          time, timeslot);
    }
    // Turns the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
