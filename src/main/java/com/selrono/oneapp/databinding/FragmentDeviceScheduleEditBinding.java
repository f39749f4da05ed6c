/*
 * Binds the schedule edit layout, whose LinearLayout root holds brightness and CCT controls, a
 * done button, a saving indicator, a start time section with picker, warning and error texts, the
 * toolbar and two included checkbox rows. inflate builds the tree from
 * R.layout.fragment_device_schedule_edit and hands its root to bind, which looks up every required
 * child by id in a fixed order and throws as soon as one is absent. The two included rows, enabled
 * and simpleMode, are not stored as plain views: bind wraps each in its own
 * ListItemCheckboxWithDescriptionBinding, so callers reach their inner views through those nested
 * bindings.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;
import com.selrono.oneapp.elements.timepicker.TimePicker;

public final class FragmentDeviceScheduleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Slider brightnessSlider;

  @NonNull
  public final TextView brightnessTitle;

  @NonNull
  public final SeekBar cctSeekBar;

  @NonNull
  public final TextView cctTitle;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * A nested binding over the included row found under the id enabled, not the row view itself;
   * that found view is the nested binding's root.
   */
  @NonNull
  public final ListItemCheckboxWithDescriptionBinding enabled;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearProgressIndicator saving;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Same nested form as enabled, built from the view found under the id simpleMode.
   */
  @NonNull
  public final ListItemCheckboxWithDescriptionBinding simpleMode;

  @NonNull
  public final LinearLayout startContainer;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ImageView startTimeArrow;

  @NonNull
  public final TextView startTimeError;

  @NonNull
  public final TimePicker startTimePicker;

  @NonNull
  public final TextView startTimeWarning;

  @NonNull
  public final TextView timeslotName;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Parameter order must match the argument order in bind; swapping two arguments of the same
   * type, such as two TextViews, would still compile and bind the wrong views.
   */
  private FragmentDeviceScheduleEditBinding(@NonNull LinearLayout rootView,
      @NonNull Slider brightnessSlider, @NonNull TextView brightnessTitle,
      @NonNull SeekBar cctSeekBar, @NonNull TextView cctTitle, @NonNull MaterialButton doneButton,
      @NonNull ListItemCheckboxWithDescriptionBinding enabled, @NonNull ImageView icon,
      @NonNull LinearProgressIndicator saving, @NonNull ScrollView scrollView,
      @NonNull ListItemCheckboxWithDescriptionBinding simpleMode,
      @NonNull LinearLayout startContainer, @NonNull TextView startTime,
      @NonNull ImageView startTimeArrow, @NonNull TextView startTimeError,
      @NonNull TimePicker startTimePicker, @NonNull TextView startTimeWarning,
      @NonNull TextView timeslotName, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.brightnessSlider = brightnessSlider;
    this.brightnessTitle = brightnessTitle;
    this.cctSeekBar = cctSeekBar;
    this.cctTitle = cctTitle;
    this.doneButton = doneButton;
    this.enabled = enabled;
    this.icon = icon;
    this.saving = saving;
    this.scrollView = scrollView;
    this.simpleMode = simpleMode;
    this.startContainer = startContainer;
    this.startTime = startTime;
    this.startTimeArrow = startTimeArrow;
    this.startTimeError = startTimeError;
    this.startTimePicker = startTimePicker;
    this.startTimeWarning = startTimeWarning;
    this.timeslotName = timeslotName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params for parent, and attaching
    // afterwards keeps the return value a binding over the new root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_schedule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceScheduleEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.brightnessSlider;
      Slider brightnessSlider = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlider == null) {
        break missingId;
      }

      id = R.id.brightnessTitle;
      TextView brightnessTitle = ViewBindings.findChildViewById(rootView, id);
      if (brightnessTitle == null) {
        break missingId;
      }

      id = R.id.cctSeekBar;
      SeekBar cctSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (cctSeekBar == null) {
        break missingId;
      }

      id = R.id.cctTitle;
      TextView cctTitle = ViewBindings.findChildViewById(rootView, id);
      if (cctTitle == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.enabled;
      // Found as a plain View because only its id is checked at this level; its typed children are
      // resolved by the nested bind below.
      View enabled = ViewBindings.findChildViewById(rootView, id);
      if (enabled == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the nested bind comes out of this
      // call even if later views in this layout are also missing.
      ListItemCheckboxWithDescriptionBinding binding_enabled = ListItemCheckboxWithDescriptionBinding.bind(enabled);

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.saving;
      LinearProgressIndicator saving = ViewBindings.findChildViewById(rootView, id);
      if (saving == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.simpleMode;
      View simpleMode = ViewBindings.findChildViewById(rootView, id);
      if (simpleMode == null) {
        break missingId;
      }
      // Both included rows use the same binding class, so the nested bind looks up the same ids
      // under each included root, and the two rows are told apart only by that root.
      ListItemCheckboxWithDescriptionBinding binding_simpleMode = ListItemCheckboxWithDescriptionBinding.bind(simpleMode);

      id = R.id.startContainer;
      LinearLayout startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimeArrow;
      ImageView startTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (startTimeArrow == null) {
        break missingId;
      }

      id = R.id.startTimeError;
      TextView startTimeError = ViewBindings.findChildViewById(rootView, id);
      if (startTimeError == null) {
        break missingId;
      }

      id = R.id.startTimePicker;
      TimePicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.startTimeWarning;
      TextView startTimeWarning = ViewBindings.findChildViewById(rootView, id);
      if (startTimeWarning == null) {
        break missingId;
      }

      id = R.id.timeslotName;
      TextView timeslotName = ViewBindings.findChildViewById(rootView, id);
      if (timeslotName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Each included row is passed as its binding object, not as the raw View found earlier; the
      // root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDeviceScheduleEditBinding((LinearLayout) rootView, brightnessSlider,
          brightnessTitle, cctSeekBar, cctTitle, doneButton, binding_enabled, icon, saving,
          scrollView, binding_simpleMode, startContainer, startTime, startTimeArrow, startTimeError,
          startTimePicker, startTimeWarning, timeslotName, toolbar);
    }
    // id is whatever was assigned last before the break, so the message names the first missing
    // view in lookup order; with the toolbar absent it ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
