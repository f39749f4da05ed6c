/*
 * Binds the views of a thermostat schedule setpoint row whose root is a SwipeRevealLayout. inflate
 * creates the layout and passes it to bind. bind looks up each required child in turn, throws an
 * exception naming the first missing ID, and otherwise returns a binding whose fields never
 * change. The included actions menu is found as a plain View and wrapped in its own binding type,
 * and the root itself also fills the swipeMenu field.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.SwipeRevealLayout;

public final class ItemThermostatScheduleSetpointBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * A binding for the included actions menu, not a raw view; the menu's own children are reached
   * through its fields.
   */
  @NonNull
  public final IncludeThermostatScheduleCardActionsMenuBinding actionsMenu;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView coolTemperature;

  @NonNull
  public final TextView heatTemperature;

  @NonNull
  public final TextView scheduleStartTime;

  /**
   * Holds the same object as rootView, exposed under this name.
   */
  @NonNull
  public final SwipeRevealLayout swipeMenu;

  @NonNull
  public final FrameLayout toggleActions;

  private ItemThermostatScheduleSetpointBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull IncludeThermostatScheduleCardActionsMenuBinding actionsMenu,
      @NonNull AppCompatImageView arrow, @NonNull ConstraintLayout card,
      @NonNull TextView coolTemperature, @NonNull TextView heatTemperature,
      @NonNull TextView scheduleStartTime, @NonNull SwipeRevealLayout swipeMenu,
      @NonNull FrameLayout toggleActions) {
    this.rootView = rootView;
    this.actionsMenu = actionsMenu;
    this.arrow = arrow;
    this.card = card;
    this.coolTemperature = coolTemperature;
    this.heatTemperature = heatTemperature;
    this.scheduleStartTime = scheduleStartTime;
    this.swipeMenu = swipeMenu;
    this.toggleActions = toggleActions;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThermostatScheduleSetpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThermostatScheduleSetpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below through addView and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_thermostat_schedule_setpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThermostatScheduleSetpointBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The root of the included layout is found first, as an untyped View, and is handed to the
      // nested binding only after the null check passes.
      id = R.id.actionsMenu;
      View actionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionsMenu == null) {
        break missingId;
      }
      // The wrapping happens inside the block, so a missing include stops here before any later
      // lookup runs.
      IncludeThermostatScheduleCardActionsMenuBinding binding_actionsMenu = IncludeThermostatScheduleCardActionsMenuBinding.bind(actionsMenu);

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.coolTemperature;
      TextView coolTemperature = ViewBindings.findChildViewById(rootView, id);
      if (coolTemperature == null) {
        break missingId;
      }

      id = R.id.heatTemperature;
      TextView heatTemperature = ViewBindings.findChildViewById(rootView, id);
      if (heatTemperature == null) {
        break missingId;
      }

      id = R.id.scheduleStartTime;
      TextView scheduleStartTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStartTime == null) {
        break missingId;
      }

      // The swipe menu is the root itself, and findChildViewById looks only at descendants. The
      // root is therefore cast instead of searched, and no ID check applies to it.
      SwipeRevealLayout swipeMenu = (SwipeRevealLayout) rootView;

      id = R.id.toggleActions;
      FrameLayout toggleActions = ViewBindings.findChildViewById(rootView, id);
      if (toggleActions == null) {
        break missingId;
      }

      // rootView is cast here a second time. Both casts succeed or fail together and throw
      // ClassCastException if the root is not a SwipeRevealLayout.
      return new ItemThermostatScheduleSetpointBinding((SwipeRevealLayout) rootView,
          binding_actionsMenu, arrow, card, coolTemperature, heatTemperature, scheduleStartTime,
          swipeMenu, toggleActions);
    }
    // id still holds the last ID tried, which is the one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
