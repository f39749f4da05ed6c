/*
 * Holds typed references to the views of one history row whose root is a MaterialCardView. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks up each required child by id, in a fixed order, and builds the holder only when every one
 * is found. Otherwise it throws a NullPointerException naming the first missing id. The root card
 * is exposed twice, through getRoot() and through the card field.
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

import com.google.android.material.card.MaterialCardView;
import com.selrono.oneapp.R;
import com.selrono.oneapp.control.thermostat.history.ThermostatHistoryCollapsedBarView;
import com.selrono.oneapp.control.thermostat.history.ThermostatHistoryExpandedBarView;
import com.selrono.oneapp.control.thermostat.history.ThermostatHistoryTimeLabelView;

public final class ListItemThermostatHistoryEntryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child,
   * so styling card also styles the root.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ThermostatHistoryCollapsedBarView collapsedBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ThermostatHistoryExpandedBarView expandedBar;

  @NonNull
  public final ThermostatHistoryTimeLabelView timeLabels;

  private ListItemThermostatHistoryEntryBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrow, @NonNull MaterialCardView card,
      @NonNull ThermostatHistoryCollapsedBarView collapsedBar, @NonNull LinearLayout container,
      @NonNull TextView date, @NonNull TextView duration,
      @NonNull ThermostatHistoryExpandedBarView expandedBar,
      @NonNull ThermostatHistoryTimeLabelView timeLabels) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.card = card;
    this.collapsedBar = collapsedBar;
    this.container = container;
    this.date = date;
    this.duration = duration;
    this.expandedBar = expandedBar;
    this.timeLabels = timeLabels;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemThermostatHistoryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout params declared on the row's root
    // element, and nothing is attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThermostatHistoryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaching is done by hand afterwards, so bind receives the
    // row root rather than the parent. With attachToParent true and a null parent, the addView
    // call throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_thermostat_history_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThermostatHistoryEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // that was not found, and the code after the block turns that id into the exception message.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The card is not looked up; the root is cast, so a root of another type fails with a
      // ClassCastException instead of the missing-id error.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.collapsedBar;
      ThermostatHistoryCollapsedBarView collapsedBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedBar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.expandedBar;
      ThermostatHistoryExpandedBarView expandedBar = ViewBindings.findChildViewById(rootView, id);
      if (expandedBar == null) {
        break missingId;
      }

      id = R.id.timeLabels;
      ThermostatHistoryTimeLabelView timeLabels = ViewBindings.findChildViewById(rootView, id);
      if (timeLabels == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned a view; the root is cast again for the
      // private rootView field.
      return new ListItemThermostatHistoryEntryBinding((MaterialCardView) rootView, arrow, card,
          collapsedBar, container, date, duration, expandedBar, timeLabels);
    }
    // getResourceName returns the id's full name in package:id/name form, so the message says
    // which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
