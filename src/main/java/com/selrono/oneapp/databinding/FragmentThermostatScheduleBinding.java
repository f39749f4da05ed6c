/*
 * Binds the eight views of the fragment_thermostat_schedule layout, whose root is a LinearLayout,
 * to typed fields. The views are an add button, a FadingEdgeTabLayout of days, a progress bar, the
 * schedule mode text with its arrow and container, a ViewPager2 and a prompt. Every field holds
 * the view itself. The inflate overloads inflate the layout and call bind. bind resolves each ID
 * in turn and throws a NullPointerException naming the first one absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeTabLayout;

public final class FragmentThermostatScheduleBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts its argument to LinearLayout, so the root must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addScheduleButton;

  @NonNull
  public final FadingEdgeTabLayout days;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView scheduleMode;

  @NonNull
  public final ImageView scheduleModeArrow;

  /**
   * scheduleModeContainer, scheduleMode and scheduleModeArrow are three separately required views.
   * The binding records no parent-child link between them, only that each ID exists somewhere
   * under the root.
   */
  @NonNull
  public final LinearLayout scheduleModeContainer;

  @NonNull
  public final ViewPager2 schedulePager;

  @NonNull
  public final TextView schedulePrompt;

  /**
   * Private, so instances come only from bind after all eight views have been found; this keeps
   * every public field non-null.
   */
  private FragmentThermostatScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addScheduleButton, @NonNull FadingEdgeTabLayout days,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView scheduleMode,
      @NonNull ImageView scheduleModeArrow, @NonNull LinearLayout scheduleModeContainer,
      @NonNull ViewPager2 schedulePager, @NonNull TextView schedulePrompt) {
    this.rootView = rootView;
    this.addScheduleButton = addScheduleButton;
    this.days = days;
    this.progressIndicator = progressIndicator;
    this.scheduleMode = scheduleMode;
    this.scheduleModeArrow = scheduleModeArrow;
    this.scheduleModeContainer = scheduleModeContainer;
    this.schedulePager = schedulePager;
    this.schedulePrompt = schedulePrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attaching gives a detached root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with attaching left to addView, so the parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_thermostat_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each check assigns id before the lookup and breaks on null. The throw therefore always
    // reports the view whose lookup failed, never a later one.
    missingId: {
      id = R.id.addScheduleButton;
      MaterialButton addScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (addScheduleButton == null) {
        break missingId;
      }

      id = R.id.days;
      FadingEdgeTabLayout days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.scheduleMode;
      TextView scheduleMode = ViewBindings.findChildViewById(rootView, id);
      if (scheduleMode == null) {
        break missingId;
      }

      // If scheduleModeArrow is absent but everything before it is present, the break happens here
      // with id equal to R.id.scheduleModeArrow. The container, pager and prompt are then never
      // checked.
      id = R.id.scheduleModeArrow;
      ImageView scheduleModeArrow = ViewBindings.findChildViewById(rootView, id);
      if (scheduleModeArrow == null) {
        break missingId;
      }

      id = R.id.scheduleModeContainer;
      LinearLayout scheduleModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleModeContainer == null) {
        break missingId;
      }

      id = R.id.schedulePager;
      ViewPager2 schedulePager = ViewBindings.findChildViewById(rootView, id);
      if (schedulePager == null) {
        break missingId;
      }

      id = R.id.schedulePrompt;
      TextView schedulePrompt = ViewBindings.findChildViewById(rootView, id);
      if (schedulePrompt == null) {
        break missingId;
      }

      // The cast to LinearLayout is the final step; a root of another type throws
      // ClassCastException even though every view was found.
      return new FragmentThermostatScheduleBinding((LinearLayout) rootView, addScheduleButton, days,
          progressIndicator, scheduleMode, scheduleModeArrow, scheduleModeContainer, schedulePager,
          schedulePrompt);
    }
    // Looks up the resource name of the failed ID so the exception message names the missing view
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
