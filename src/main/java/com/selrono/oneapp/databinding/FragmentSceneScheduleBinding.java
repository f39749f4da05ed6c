/*
 * Wraps an inflated fragment_scene_schedule tree in one object whose public fields reach its
 * widgets and the bindings of three included layouts. Callers either use inflate, which builds the
 * tree and hands its root to bind, or call bind directly on an existing tree. bind resolves every
 * view in a fixed order and either returns a fully filled instance or throws, so a returned object
 * never holds a null field. The root must be a LinearLayout, because bind casts it to one.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.timepicker.TimePicker;

/**
 * Holds typed references to the views of fragment_scene_schedule, all looked up once in bind.
 */
public final class FragmentSceneScheduleBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers get back exactly the view that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a widget: it is built from the included layout's root found under
   * R.id.bottomButtons, and its own views are reached through it.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final ListItemDisclosureBinding days;

  @NonNull
  public final ListItemCheckboxBinding enabled;

  @NonNull
  public final LinearLayout fadeContainer;

  @NonNull
  public final TextView fadeTime;

  @NonNull
  public final ImageView fadeTimeArrow;

  @NonNull
  public final NumberPicker fadeTimePicker;

  @NonNull
  public final LinearLayout startContainer;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ImageView startTimeArrow;

  /**
   * Declared as the app's own TimePicker, not the platform class, so the view with this id must be
   * that type or the lookup cast fails.
   */
  @NonNull
  public final TimePicker startTimePicker;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private FragmentSceneScheduleBinding(@NonNull LinearLayout rootView, @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull ListItemDisclosureBinding days, @NonNull ListItemCheckboxBinding enabled, @NonNull LinearLayout fadeContainer, @NonNull TextView fadeTime, @NonNull ImageView fadeTimeArrow, @NonNull NumberPicker fadeTimePicker, @NonNull LinearLayout startContainer, @NonNull TextView startTime, @NonNull ImageView startTimeArrow, @NonNull TimePicker startTimePicker, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.days = days;
    this.enabled = enabled;
    this.fadeContainer = fadeContainer;
    this.fadeTime = fadeTime;
    this.fadeTimeArrow = fadeTimeArrow;
    this.fadeTimePicker = fadeTimePicker;
    this.startContainer = startContainer;
    this.startTime = startTime;
    this.startTimeArrow = startTimeArrow;
    this.startTimePicker = startTimePicker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies suitable layout params, and
    // attaching is done by hand below so that the root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_scene_schedule, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneScheduleBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. Example: if the
    // first four views are found but fadeTime is not, the break leaves id at R.id.fadeTime and the
    // later views are never searched.
    missingId: {
      id = R.id.bottomButtons;
      // Found as a plain View because it is the root of an included layout, which goes to that
      // layout's own bind next.
      View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }
      IncludeBackNextButtonsBinding bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtonsView);

      id = R.id.days;
      View daysView = ViewBindings.findChildViewById(rootView, id);
      if (daysView == null) {
        break missingId;
      }
      ListItemDisclosureBinding days = ListItemDisclosureBinding.bind(daysView);

      id = R.id.enabled;
      View enabledView = ViewBindings.findChildViewById(rootView, id);
      if (enabledView == null) {
        break missingId;
      }
      ListItemCheckboxBinding enabled = ListItemCheckboxBinding.bind(enabledView);

      id = R.id.fadeContainer;
      // findChildViewById is generic, so the declared type decides the cast; a view with this id
      // of another class fails with ClassCastException, not with null.
      LinearLayout fadeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fadeContainer == null) {
        break missingId;
      }

      id = R.id.fadeTime;
      TextView fadeTime = ViewBindings.findChildViewById(rootView, id);
      if (fadeTime == null) {
        break missingId;
      }

      id = R.id.fadeTimeArrow;
      ImageView fadeTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (fadeTimeArrow == null) {
        break missingId;
      }

      id = R.id.fadeTimePicker;
      NumberPicker fadeTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (fadeTimePicker == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new FragmentSceneScheduleBinding((LinearLayout) rootView, bottomButtons, days, enabled, fadeContainer, fadeTime, fadeTimeArrow, fadeTimePicker, startContainer, startTime, startTimeArrow, startTimePicker, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
