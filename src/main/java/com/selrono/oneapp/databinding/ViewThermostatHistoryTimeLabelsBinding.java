/*
 * Binds the seven hour label TextViews of the thermostat history time labels layout. inflate
 * attaches layout view_thermostat_history_time_labels to a non-null parent and binds that parent.
 * bind finds all seven under the root and either returns a binding with every field set or throws
 * a NullPointerException naming the first missing id.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

import java.util.Objects;

public final class ViewThermostatHistoryTimeLabelsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hourEight;

  @NonNull
  public final TextView hourFour;

  @NonNull
  public final TextView hourSixteen;

  @NonNull
  public final TextView hourTwelve;

  @NonNull
  public final TextView hourTwenty;

  @NonNull
  public final TextView hourTwentyFour;

  @NonNull
  public final TextView hourZero;

  /**
   * Takes seven TextView parameters of one type, so the order must match the call in bind; a swap
   * would compile yet bind each field to the wrong label.
   */
  private ViewThermostatHistoryTimeLabelsBinding(@NonNull View rootView,
      @NonNull TextView hourEight, @NonNull TextView hourFour, @NonNull TextView hourSixteen,
      @NonNull TextView hourTwelve, @NonNull TextView hourTwenty, @NonNull TextView hourTwentyFour,
      @NonNull TextView hourZero) {
    this.rootView = rootView;
    this.hourEight = hourEight;
    this.hourFour = hourFour;
    this.hourSixteen = hourSixteen;
    this.hourTwelve = hourTwelve;
    this.hourTwenty = hourTwenty;
    this.hourTwentyFour = hourTwentyFour;
    this.hourZero = hourZero;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThermostatHistoryTimeLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation, with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_thermostat_history_time_labels, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewThermostatHistoryTimeLabelsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in alphabetical order of id name, not in hour order: hourEight, hourFour,
    // hourSixteen, hourTwelve, hourTwenty, hourTwentyFour, hourZero. So a layout lacking both
    // hourZero and hourFour reports hourFour.
    missingId: {
      id = R.id.hourEight;
      // findChildViewById looks below rootView, not at rootView itself; a non-TextView under this
      // id throws ClassCastException.
      TextView hourEight = ViewBindings.findChildViewById(rootView, id);
      if (hourEight == null) {
        break missingId;
      }

      id = R.id.hourFour;
      TextView hourFour = ViewBindings.findChildViewById(rootView, id);
      if (hourFour == null) {
        break missingId;
      }

      id = R.id.hourSixteen;
      TextView hourSixteen = ViewBindings.findChildViewById(rootView, id);
      if (hourSixteen == null) {
        break missingId;
      }

      id = R.id.hourTwelve;
      TextView hourTwelve = ViewBindings.findChildViewById(rootView, id);
      if (hourTwelve == null) {
        break missingId;
      }

      id = R.id.hourTwenty;
      TextView hourTwenty = ViewBindings.findChildViewById(rootView, id);
      if (hourTwenty == null) {
        break missingId;
      }

      id = R.id.hourTwentyFour;
      TextView hourTwentyFour = ViewBindings.findChildViewById(rootView, id);
      if (hourTwentyFour == null) {
        break missingId;
      }

      id = R.id.hourZero;
      TextView hourZero = ViewBindings.findChildViewById(rootView, id);
      if (hourZero == null) {
        break missingId;
      }

      return new ViewThermostatHistoryTimeLabelsBinding(rootView, hourEight, hourFour, hourSixteen,
          hourTwelve, hourTwenty, hourTwentyFour, hourZero);
    }
    // getResourceName yields the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
