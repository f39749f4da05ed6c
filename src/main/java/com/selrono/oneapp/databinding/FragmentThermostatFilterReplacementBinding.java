/*
 * Binds the views of the fragment_thermostat_filter_replacement layout, whose root is a
 * ConstraintLayout, to typed fields. Both inflate overloads inflate that layout and hand the root
 * to bind, which can also be used on a root inflated elsewhere. bind checks each child ID in the
 * order the fields are declared and throws a NullPointerException naming the first one it cannot
 * find. Four of the eight children are included layouts, so for those the field is another binding
 * object built from the found view.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeScrollView;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentThermostatFilterReplacementBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to ConstraintLayout, so any other root
   * type fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final FadingEdgeScrollView content;

  /**
   * remindBasedOn and remindTime share the ListItemDropdownBinding type but are separate
   * instances, each bound to the view found under its own ID.
   */
  @NonNull
  public final ListItemDropdownBinding remindBasedOn;

  @NonNull
  public final ListItemDropdownBinding remindTime;

  @NonNull
  public final NumberPicker remindTimePicker;

  @NonNull
  public final ListItemInfoWithDescriptionBinding reminderInfo;

  @NonNull
  public final Button resetReminder;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * The private constructor is reached only from bind after all eight lookups have succeeded, so
   * no field is ever null.
   */
  private FragmentThermostatFilterReplacementBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBackNextButtonsBinding bottomButtons,
      @NonNull FadingEdgeScrollView content, @NonNull ListItemDropdownBinding remindBasedOn,
      @NonNull ListItemDropdownBinding remindTime, @NonNull NumberPicker remindTimePicker,
      @NonNull ListItemInfoWithDescriptionBinding reminderInfo, @NonNull Button resetReminder,
      @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.content = content;
    this.remindBasedOn = remindBasedOn;
    this.remindTime = remindTime;
    this.remindTimePicker = remindTimePicker;
    this.reminderInfo = reminderInfo;
    this.resetReminder = resetReminder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatFilterReplacementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatFilterReplacementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only contributes layout parameters. Attaching
    // happens through the explicit addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_thermostat_filter_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatFilterReplacementBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this label to the throw at the end. id is reassigned before
    // each lookup, so it always names the view that was not found.
    missingId: {
      id = R.id.bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      IncludeBackNextButtonsBinding binding_bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.content;
      FadingEdgeScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.remindBasedOn;
      // Fetched as a plain View because the nested binding, not this class, resolves the included
      // layout's own children. ListItemDropdownBinding.bind is reached only once the view is known
      // to exist.
      View remindBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (remindBasedOn == null) {
        break missingId;
      }
      ListItemDropdownBinding binding_remindBasedOn = ListItemDropdownBinding.bind(remindBasedOn);

      id = R.id.remindTime;
      View remindTime = ViewBindings.findChildViewById(rootView, id);
      if (remindTime == null) {
        break missingId;
      }
      ListItemDropdownBinding binding_remindTime = ListItemDropdownBinding.bind(remindTime);

      id = R.id.remindTimePicker;
      NumberPicker remindTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (remindTimePicker == null) {
        break missingId;
      }

      id = R.id.reminderInfo;
      // If reminderInfo is absent, the block exits with id equal to R.id.reminderInfo. By then
      // bottomButtons, remindBasedOn and remindTime have already been wrapped in bindings, and
      // those objects are simply dropped.
      View reminderInfo = ViewBindings.findChildViewById(rootView, id);
      if (reminderInfo == null) {
        break missingId;
      }
      ListItemInfoWithDescriptionBinding binding_reminderInfo = ListItemInfoWithDescriptionBinding.bind(reminderInfo);

      id = R.id.resetReminder;
      Button resetReminder = ViewBindings.findChildViewById(rootView, id);
      if (resetReminder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast is the last step. A root that is not a ConstraintLayout throws ClassCastException
      // here even though every view was found.
      return new FragmentThermostatFilterReplacementBinding((ConstraintLayout) rootView,
          binding_bottomButtons, content, binding_remindBasedOn, binding_remindTime,
          remindTimePicker, binding_reminderInfo, resetReminder, toolbar);
    }
    // getResourceName gives the package:type/entry name of the failed ID, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
