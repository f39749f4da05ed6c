/*
 * Binds the progress indicator, the not-available image and the value text of the temperature tile
 * status layout. inflate puts layout view_temperature_tile_status into a required parent and binds
 * that parent. bind finds the three views beneath the root in a fixed order and throws naming the
 * first one missing, so a returned binding holds all three.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrono.oneapp.R;

import java.util.Objects;

public final class ViewTemperatureTileStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The lookup in bind casts to CircularProgressIndicator, so the layout must use that class for
   * this id.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ImageView temperatureNotAvailable;

  @NonNull
  public final TextView temperatureValue;

  private ViewTemperatureTileStatusBinding(@NonNull View rootView,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ImageView temperatureNotAvailable, @NonNull TextView temperatureValue) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.temperatureNotAvailable = temperatureNotAvailable;
    this.temperatureValue = temperatureValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemperatureTileStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_temperature_tile_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTemperatureTileStatusBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order progressIndicator, temperatureNotAvailable, temperatureValue, and
    // the error names whichever null comes first in that order.
    missingId: {
      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.temperatureNotAvailable;
      ImageView temperatureNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (temperatureNotAvailable == null) {
        break missingId;
      }

      id = R.id.temperatureValue;
      TextView temperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (temperatureValue == null) {
        break missingId;
      }

      // Every field is non-null here because each null result left the block earlier.
      return new ViewTemperatureTileStatusBinding(rootView, progressIndicator, temperatureNotAvailable, temperatureValue);
    }
    // When control arrives here, id still holds the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
