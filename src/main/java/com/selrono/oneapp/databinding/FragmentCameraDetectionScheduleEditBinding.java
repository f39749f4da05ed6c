/*
 * Holds typed references to the schedule editor screen, a LinearLayout root with nineteen named
 * children. Fourteen are plain widgets: start and end time labels, arrows, pickers and containers,
 * a delete button, a progress indicator, an error text, an outer time container and the toolbar
 * with its title. The other five are included layouts, each wrapped in its own binding type.
 * inflate builds the tree from the layout resource and passes it to bind, which looks up children
 * in declaration order, wraps each included layout as soon as it is found, and constructs the
 * object only when all nineteen exist.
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
import com.selrono.oneapp.elements.timepicker.TimePicker;

public final class FragmentCameraDetectionScheduleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included checkbox row found under R.id.allDay; the row's inner views are reached
   * through this binding, not through the raw view.
   */
  @NonNull
  public final ListItemCheckboxBinding allDay;

  /**
   * Wraps the included back and next buttons; its root is the child found under
   * R.id.bottomButtons.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final LinearLayout editTimeContainer;

  /**
   * Same binding type as allDay but built from a different included view, so the two rows never
   * share widgets.
   */
  @NonNull
  public final ListItemCheckboxBinding enabled;

  @NonNull
  public final LinearLayout endContainer;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView endTimeArrow;

  /**
   * Start and end each have their own container, label, arrow and picker, all looked up
   * separately, so the layout must define all eight ids for bind to succeed.
   */
  @NonNull
  public final TimePicker endTimePicker;

  @NonNull
  public final LinearProgressIndicator saving;

  /**
   * Both disclosure rows use one binding type, each built from a separate included view.
   */
  @NonNull
  public final ListItemDisclosureBinding selectedDays;

  @NonNull
  public final ListItemDisclosureBinding selectedEventTypes;

  @NonNull
  public final LinearLayout startContainer;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ImageView startTimeArrow;

  @NonNull
  public final TimePicker startTimePicker;

  @NonNull
  public final TextView timeError;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; only bind calls it. Argument order must match the call at the end of bind, with
   * nested bindings passed in place of the raw included views.
   */
  private FragmentCameraDetectionScheduleEditBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemCheckboxBinding allDay,
      @NonNull IncludeBackNextButtonsBinding bottomButtons,
      @NonNull MaterialButton deleteButton, @NonNull LinearLayout editTimeContainer,
      @NonNull ListItemCheckboxBinding enabled, @NonNull LinearLayout endContainer,
      @NonNull TextView endTime, @NonNull ImageView endTimeArrow,
      @NonNull TimePicker endTimePicker, @NonNull LinearProgressIndicator saving,
      @NonNull ListItemDisclosureBinding selectedDays,
      @NonNull ListItemDisclosureBinding selectedEventTypes,
      @NonNull LinearLayout startContainer, @NonNull TextView startTime,
      @NonNull ImageView startTimeArrow, @NonNull TimePicker startTimePicker,
      @NonNull TextView timeError, @NonNull OneToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.allDay = allDay;
    this.bottomButtons = bottomButtons;
    this.deleteButton = deleteButton;
    this.editTimeContainer = editTimeContainer;
    this.enabled = enabled;
    this.endContainer = endContainer;
    this.endTime = endTime;
    this.endTimeArrow = endTimeArrow;
    this.endTimePicker = endTimePicker;
    this.saving = saving;
    this.selectedDays = selectedDays;
    this.selectedEventTypes = selectedEventTypes;
    this.startContainer = startContainer;
    this.startTime = startTime;
    this.startTimeArrow = startTimeArrow;
    this.startTimePicker = startTimePicker;
    this.timeError = timeError;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraDetectionScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraDetectionScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera_detection_schedule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraDetectionScheduleEditBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which missing view is reported. If deleteButton and toolbar were both
    // absent, the break happens at deleteButton, the third lookup, and only its name appears in
    // the message.
    missingId: {
      id = R.id.allDay;
      View allDay = ViewBindings.findChildViewById(rootView, id);
      if (allDay == null) {
        break missingId;
      }
      // An included layout is found as a plain View and handed to its own bind right away, so that
      // call runs before any later lookup. If a later id is missing, the nested bindings already
      // built are simply dropped.
      ListItemCheckboxBinding binding_allDay = ListItemCheckboxBinding.bind(allDay);

      id = R.id.bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      IncludeBackNextButtonsBinding binding_bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editTimeContainer;
      LinearLayout editTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTimeContainer == null) {
        break missingId;
      }

      id = R.id.enabled;
      View enabled = ViewBindings.findChildViewById(rootView, id);
      if (enabled == null) {
        break missingId;
      }
      ListItemCheckboxBinding binding_enabled = ListItemCheckboxBinding.bind(enabled);

      id = R.id.endContainer;
      LinearLayout endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeArrow;
      ImageView endTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (endTimeArrow == null) {
        break missingId;
      }

      id = R.id.endTimePicker;
      TimePicker endTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.saving;
      // findChildViewById's result is assigned to a typed local, so a view of the wrong class
      // under this id fails with ClassCastException here rather than producing null.
      LinearProgressIndicator saving = ViewBindings.findChildViewById(rootView, id);
      if (saving == null) {
        break missingId;
      }

      id = R.id.selectedDays;
      View selectedDays = ViewBindings.findChildViewById(rootView, id);
      if (selectedDays == null) {
        break missingId;
      }
      ListItemDisclosureBinding binding_selectedDays = ListItemDisclosureBinding.bind(selectedDays);

      id = R.id.selectedEventTypes;
      View selectedEventTypes = ViewBindings.findChildViewById(rootView, id);
      if (selectedEventTypes == null) {
        break missingId;
      }
      ListItemDisclosureBinding binding_selectedEventTypes = ListItemDisclosureBinding.bind(selectedEventTypes);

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

      id = R.id.startTimePicker;
      TimePicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.timeError;
      TextView timeError = ViewBindings.findChildViewById(rootView, id);
      if (timeError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentCameraDetectionScheduleEditBinding((LinearLayout) rootView,
          binding_allDay, binding_bottomButtons, deleteButton, editTimeContainer,
          binding_enabled, endContainer, endTime, endTimeArrow, endTimePicker, saving,
          binding_selectedDays, binding_selectedEventTypes, startContainer, startTime,
          startTimeArrow, startTimePicker, timeError, toolbar, toolbarTitle);
    }
    // Converts the failing id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
