/*
 * Binds three NumberPicker views that the time picker layout adds straight into a parent the
 * caller supplies. inflate attaches the layout's views to that parent and then binds the parent
 * itself. getRoot therefore returns the caller's ViewGroup and not a newly created view.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

import java.util.Objects;

public final class LayoutTimePickerBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was passed to bind; this binding does not
   * create it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPicker hoursPicker;

  @NonNull
  public final NumberPicker minutesPicker;

  @NonNull
  public final NumberPicker periodPicker;

  private LayoutTimePickerBinding(@NonNull View rootView, @NonNull NumberPicker hoursPicker,
      @NonNull NumberPicker minutesPicker, @NonNull NumberPicker periodPicker) {
    this.rootView = rootView;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
    this.periodPicker = periodPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views go straight into it; a null parent fails
    // here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate overload attaches the new views to it. The return value
    // is not needed because bind then searches the parent.
    inflater.inflate(R.layout.layout_time_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTimePickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.hoursPicker;
      NumberPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursPicker == null) {
        break missingId;
      }

      id = R.id.minutesPicker;
      NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      id = R.id.periodPicker;
      NumberPicker periodPicker = ViewBindings.findChildViewById(rootView, id);
      if (periodPicker == null) {
        break missingId;
      }

      // No cast is made, so any view that contains the three pickers is accepted as the root.
      return new LayoutTimePickerBinding(rootView, hoursPicker, minutesPicker, periodPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
