/*
 * Binds a day layout whose root is a ViewFlipper containing a FadingEdgeRecyclerView. bind casts
 * the root into both rootView and flipper, then requires the recycler child. If that child is
 * absent, it throws with the child's resource name.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeRecyclerView;

public final class ListItemThermostatScheduleDayBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final FadingEdgeRecyclerView setpointsRecyclerView;

  private ListItemThermostatScheduleDayBinding(@NonNull ViewFlipper rootView,
      @NonNull ViewFlipper flipper,
      @NonNull FadingEdgeRecyclerView setpointsRecyclerView) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.setpointsRecyclerView = setpointsRecyclerView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemThermostatScheduleDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThermostatScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the explicit addView does that when asked,
    // and bind always gets the inflated root.
    View root = inflater.inflate(R.layout.list_item_thermostat_schedule_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThermostatScheduleDayBinding bind(@NonNull View rootView) {
    // This cast runs before the labelled block, so a root of the wrong type throws a
    // ClassCastException before any id is searched.
    ViewFlipper flipper = (ViewFlipper) rootView;

    int id;
    missingId: {
      // There is only one required child, so whenever the exception below is reached, id names
      // setpointsRecyclerView.
      id = R.id.setpointsRecyclerView;
      FadingEdgeRecyclerView setpointsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (setpointsRecyclerView == null) {
        break missingId;
      }

      return new ListItemThermostatScheduleDayBinding((ViewFlipper) rootView, flipper,
          setpointsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
