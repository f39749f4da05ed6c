/*
 * Holds typed references to the views of the fragment_thermostat_schedule_commissioning layout:
 * two MaterialButtons, a FragmentContainerView, two TextViews and a OneToolbar, all under a
 * LinearLayout root. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up each child id in a fixed order and creates the instance only when every lookup
 * succeeds. A missing id stops the lookup at once with a NullPointerException that names that id,
 * so callers get either a fully populated binding or an exception.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentThermostatScheduleCommissioningBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this same LinearLayout on every call;
   * bind casts the root to LinearLayout, so a layout whose root is of another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialButton optionsButton;

  @NonNull
  public final FragmentContainerView scheduleFragmentContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; that check is what backs the NonNull marks on the public final fields.
   */
  private FragmentThermostatScheduleCommissioningBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull MaterialButton optionsButton,
      @NonNull FragmentContainerView scheduleFragmentContainer, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.optionsButton = optionsButton;
    this.scheduleFragmentContainer = scheduleFragmentContainer;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatScheduleCommissioningBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no LayoutParams from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatScheduleCommissioningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and any attaching is
    // done by addView below; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_thermostat_schedule_commissioning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatScheduleCommissioningBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup just returned null, which the code after the block turns into a resource name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if both title and toolbar are
      // absent the exception names title.
      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      MaterialButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.scheduleFragmentContainer;
      FragmentContainerView scheduleFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFragmentContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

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

      return new FragmentThermostatScheduleCommissioningBinding((LinearLayout) rootView, doneButton,
          optionsButton, scheduleFragmentContainer, subtitle, title, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
