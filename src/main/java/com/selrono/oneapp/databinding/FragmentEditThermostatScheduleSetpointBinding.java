/*
 * Binds the fragment_edit_thermostat_schedule_setpoint layout: back and done buttons, a days row
 * made of a container, label, value and arrow, a progress indicator, the title, the toolbar and
 * two included layouts. inflate creates the root and passes it to bind. bind looks up the eleven
 * children by id in field order and stops at the first one missing. Each included layout is first
 * found as a View and then handed to its own binding class, so the finished object exposes nested
 * bindings alongside plain views. The constructor runs only after every lookup has succeeded.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentEditThermostatScheduleSetpointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ImageView daysArrow;

  /**
   * The LinearLayout wrapping the days row. daysLabel, daysValue and daysArrow are bound
   * separately and found anywhere under the root, not necessarily inside this container.
   */
  @NonNull
  public final LinearLayout daysContainer;

  @NonNull
  public final TextView daysLabel;

  @NonNull
  public final TextView daysValue;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * A nested binding built by IncludeTemperaturePickersBinding.bind from the view found under
   * R.id.pickers. Its inner views are reached through this object, not through fields of this
   * class.
   */
  @NonNull
  public final IncludeTemperaturePickersBinding pickers;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * A second nested binding, built from the view under R.id.timePickerContainer. Field and id
   * share the same name here, unlike bottomButtons in the photo binding.
   */
  @NonNull
  public final IncludeTimePickerContainerBinding timePickerContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentEditThermostatScheduleSetpointBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ImageView daysArrow,
      @NonNull LinearLayout daysContainer, @NonNull TextView daysLabel,
      @NonNull TextView daysValue, @NonNull MaterialButton doneButton,
      @NonNull IncludeTemperaturePickersBinding pickers,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull IncludeTimePickerContainerBinding timePickerContainer, @NonNull TextView title,
      @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.daysArrow = daysArrow;
    this.daysContainer = daysContainer;
    this.daysLabel = daysLabel;
    this.daysValue = daysValue;
    this.doneButton = doneButton;
    this.pickers = pickers;
    this.progressIndicator = progressIndicator;
    this.timePickerContainer = timePickerContainer;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditThermostatScheduleSetpointBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The root gets default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditThermostatScheduleSetpointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach. Attaching is done afterwards with
    // addView, so bind sees the inflated root and never the parent. A null parent together with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_edit_thermostat_schedule_setpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditThermostatScheduleSetpointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup sets id before searching, so at any break id names exactly the view that was
    // not found. For example, with daysValue missing, id is R.id.daysValue, and neither included
    // layout has been bound yet.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.daysArrow;
      ImageView daysArrow = ViewBindings.findChildViewById(rootView, id);
      if (daysArrow == null) {
        break missingId;
      }

      id = R.id.daysContainer;
      LinearLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer == null) {
        break missingId;
      }

      id = R.id.daysLabel;
      TextView daysLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysLabel == null) {
        break missingId;
      }

      id = R.id.daysValue;
      TextView daysValue = ViewBindings.findChildViewById(rootView, id);
      if (daysValue == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.pickers;
      // Typed as View because the include's root class is not fixed here. Only the container id is
      // checked in this method.
      View pickers = ViewBindings.findChildViewById(rootView, id);
      if (pickers == null) {
        break missingId;
      }
      // The included binding is created immediately after its view is found, before
      // progressIndicator is looked up.
      IncludeTemperaturePickersBinding binding_pickers = IncludeTemperaturePickersBinding.bind(pickers);

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.timePickerContainer;
      View timePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timePickerContainer == null) {
        break missingId;
      }
      // Same two-step pattern as pickers: first a null check on the container view, then the
      // included layout's own bind.
      IncludeTimePickerContainerBinding binding_timePickerContainer = IncludeTimePickerContainerBinding.bind(timePickerContainer);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The binding objects are passed to the constructor, not the raw included views. The root
      // cast requires a LinearLayout.
      return new FragmentEditThermostatScheduleSetpointBinding((LinearLayout) rootView, backButton,
          daysArrow, daysContainer, daysLabel, daysValue, doneButton, binding_pickers,
          progressIndicator, binding_timePickerContainer, title, toolbar);
    }
    // Turns the saved id into its package:type/entry name, so the exception says which view of
    // this layout was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
