/*
 * Binds the fragment_thermostat_schedule_control layout, whose FrameLayout root must contain one
 * required FragmentContainerView, exposed as scheduleFragmentContainer. inflate inflates the
 * layout and passes its root to bind, which either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

public final class FragmentThermostatScheduleControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView scheduleFragmentContainer;

  private FragmentThermostatScheduleControlBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView scheduleFragmentContainer) {
    this.rootView = rootView;
    this.scheduleFragmentContainer = scheduleFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatScheduleControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatScheduleControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams because attachToRoot is false; attachToParent true with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_thermostat_schedule_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatScheduleControlBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold R.id.scheduleFragmentContainer when the block is left
    // by break.
    int id;
    missingId: {
      id = R.id.scheduleFragmentContainer;
      FragmentContainerView scheduleFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's root is not a FrameLayout.
      return new FragmentThermostatScheduleControlBinding((FrameLayout) rootView,
          scheduleFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
