/*
 * Gives typed access to the views of the home fan card, whose root is a MaterialCardView. The
 * inflate overloads inflate the layout resource and delegate to bind. bind finds each required
 * child by ID in a fixed order and wraps the included status indicator in its own binding. It then
 * either builds the binding or throws, naming the first missing ID.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FanSpeedSwitchSlider;
import com.selrono.oneapp.elements.OneSwitch;

public final class ListItemHomeFanBinding implements ViewBinding {
  /**
   * Returned by getRoot with its MaterialCardView type; card and container are separate
   * LinearLayout children found by ID, not this root.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView ellipsis;

  @NonNull
  public final FanSpeedSwitchSlider speedSlider;

  @NonNull
  public final IncludeCardStatusIndicatorBinding statusIndicator;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneSwitch toggleSwitch;

  /**
   * Private, so bind is the only way to create an instance and every field is non-null once
   * constructed.
   */
  private ListItemHomeFanBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout card,
      @NonNull LinearLayout container, @NonNull AppCompatImageView ellipsis,
      @NonNull FanSpeedSwitchSlider speedSlider,
      @NonNull IncludeCardStatusIndicatorBinding statusIndicator, @NonNull TextView statusText,
      @NonNull TextView title, @NonNull OneSwitch toggleSwitch) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.ellipsis = ellipsis;
    this.speedSlider = speedSlider;
    this.statusIndicator = statusIndicator;
    this.statusText = statusText;
    this.title = title;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching through addView below keeps the
    // returned root as the item view rather than the parent. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_home_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeFanBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that the error path can report it.
    int id;
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ellipsis;
      AppCompatImageView ellipsis = ViewBindings.findChildViewById(rootView, id);
      if (ellipsis == null) {
        break missingId;
      }

      id = R.id.speedSlider;
      FanSpeedSwitchSlider speedSlider = ViewBindings.findChildViewById(rootView, id);
      if (speedSlider == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      // Found as a plain View and then passed to the include's binding class, so the field exposes
      // the include's inner views.
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }
      IncludeCardStatusIndicatorBinding binding_statusIndicator = IncludeCardStatusIndicatorBinding.bind(statusIndicator);

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      OneSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast with ClassCastException, after all
      // lookups have succeeded.
      return new ListItemHomeFanBinding((MaterialCardView) rootView, card, container, ellipsis,
          speedSlider, binding_statusIndicator, statusText, title, toggleSwitch);
    }
    // Reached only through a break. For example, a missing speedSlider leaves id at
    // R.id.speedSlider, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
