/*
 * Binds the time-picker container layout, whose root is a LinearLayout, to typed references for an
 * error text, a start-time label and arrow, a container showing the time value, and the app's own
 * TimePicker widget. Inflation always ends in bind, which looks up all six children by id in field
 * order. bind either returns a binding with every field set or throws, naming the first id it
 * could not find. The binding keeps only these final view references and adds no behaviour of its
 * own.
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

import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.timepicker.TimePicker;

public final class IncludeTimePickerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView startTimeArrow;

  @NonNull
  public final TextView startTimeLabel;

  /**
   * Typed as the app's own TimePicker rather than the platform widget, so the assignment in bind
   * throws ClassCastException if the view under this id is any other class.
   */
  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final LinearLayout timeValueContainer;

  private IncludeTimePickerContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText, @NonNull ImageView startTimeArrow,
      @NonNull TextView startTimeLabel, @NonNull TimePicker timePicker,
      @NonNull TextView timeValue, @NonNull LinearLayout timeValueContainer) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.startTimeArrow = startTimeArrow;
    this.startTimeLabel = startTimeLabel;
    this.timePicker = timePicker;
    this.timeValue = timeValue;
    this.timeValueContainer = timeValueContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTimePickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTimePickerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree while still letting parent shape
    // its layout params; attaching is left to addView, so a true attachToParent with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.include_time_picker_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTimePickerContainerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so at a break id names the missing view; for
    // example, if only timeValue is absent, the first four lookups succeed, id equals
    // R.id.timeValue, and the message names timeValue.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.startTimeArrow;
      ImageView startTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (startTimeArrow == null) {
        break missingId;
      }

      id = R.id.startTimeLabel;
      TextView startTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLabel == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.timeValueContainer;
      LinearLayout timeValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeValueContainer == null) {
        break missingId;
      }

      // The LinearLayout cast is only reached after all six lookups succeed, and it throws
      // ClassCastException if bind was handed a root of another type.
      return new IncludeTimePickerContainerBinding((LinearLayout) rootView, errorText, startTimeArrow,
          startTimeLabel, timePicker, timeValue, timeValueContainer);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
