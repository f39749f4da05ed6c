/*
 * Inflates fragment_add_thermostat_schedule_setpoint, or binds a root that is already inflated,
 * and finds six required children. Three of them (bottomButtons, pickers and timePickerContainer)
 * are included layouts, wrapped in their own binding classes. Each included view is bound
 * immediately after it is found, before the next lookup. Both inflate overloads end in bind, which
 * either returns a complete binding or throws.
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
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Holds typed references to the views of fragment_add_thermostat_schedule_setpoint, all looked up once in bind.
 */
public final class FragmentAddThermostatScheduleSetpointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final IncludeTemperaturePickersBinding pickers;

  @NonNull
  public final TextView schedulePrompt;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final IncludeTimePickerContainerBinding timePickerContainer;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentAddThermostatScheduleSetpointBinding(@NonNull LinearLayout rootView, @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull IncludeTemperaturePickersBinding pickers, @NonNull TextView schedulePrompt, @NonNull MaterialButton skipButton, @NonNull IncludeTimePickerContainerBinding timePickerContainer, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.pickers = pickers;
    this.schedulePrompt = schedulePrompt;
    this.skipButton = skipButton;
    this.timePickerContainer = timePickerContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddThermostatScheduleSetpointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout parameters are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddThermostatScheduleSetpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind. When attachToParent is
    // true, the root is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_thermostat_schedule_setpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddThermostatScheduleSetpointBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Lookups run in a fixed order, and id tracks the current one. If pickers is missing,
    // bottomButtons is found and bound first, then the block breaks with id equal to R.id.pickers.
    missingId: {
      id = R.id.bottomButtons;
      View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }
      // Binds the included layout as soon as its root is found. This bind has no try/catch, so an
      // exception from IncludeBackNextButtonsBinding.bind propagates out unchanged and the later
      // lookups never run.
      IncludeBackNextButtonsBinding bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtonsView);

      id = R.id.pickers;
      View pickersView = ViewBindings.findChildViewById(rootView, id);
      if (pickersView == null) {
        break missingId;
      }
      // Same pattern for the temperature pickers include. A failure here stops bind before
      // schedulePrompt is looked up.
      IncludeTemperaturePickersBinding pickers = IncludeTemperaturePickersBinding.bind(pickersView);

      id = R.id.schedulePrompt;
      TextView schedulePrompt = ViewBindings.findChildViewById(rootView, id);
      if (schedulePrompt == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.timePickerContainer;
      View timePickerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (timePickerContainerView == null) {
        break missingId;
      }
      // The time picker include is bound the same way, by id of its root view in this layout.
      IncludeTimePickerContainerBinding timePickerContainer = IncludeTimePickerContainerBinding.bind(timePickerContainerView);

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup and nested bind succeeded. A root that is not a
      // LinearLayout throws ClassCastException.
      return new FragmentAddThermostatScheduleSetpointBinding((LinearLayout) rootView, bottomButtons, pickers, schedulePrompt, skipButton, timePickerContainer, toolbar);
    }
    // Resolves the numeric id of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
