/*
 * Wraps the schedule-card actions layout, a LinearLayout holding a delete and an edit image
 * button, so callers reach both buttons through typed fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and pass it to bind, which resolves each child by id and
 * fails fast if one is absent. bind can also be called directly on a tree that was inflated
 * elsewhere, as long as that tree has the same ids.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

public final class IncludeThermostatScheduleCardActionsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteAction;

  @NonNull
  public final ImageButton editAction;

  private IncludeThermostatScheduleCardActionsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deleteAction, @NonNull ImageButton editAction) {
    this.rootView = rootView;
    this.deleteAction = deleteAction;
    this.editAction = editAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeThermostatScheduleCardActionsMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeThermostatScheduleCardActionsMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the manual
    // addView below does the attaching and therefore needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_thermostat_schedule_card_actions_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeThermostatScheduleCardActionsMenuBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run deleteAction first, then editAction; the first null result breaks out with id
    // still holding that id, so a layout missing both buttons reports only deleteAction.
    missingId: {
      id = R.id.deleteAction;
      ImageButton deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.editAction;
      ImageButton editAction = ViewBindings.findChildViewById(rootView, id);
      if (editAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // buttons were found.
      return new IncludeThermostatScheduleCardActionsMenuBinding((LinearLayout) rootView,
          deleteAction, editAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
