/*
 * Binds the TunableWhitesSlider and the whiteLevels LinearLayout of layout
 * view_tunable_whites_picker. inflate attaches that layout to a required parent and binds the
 * parent. bind looks up the slider and then the layout beneath the root, and throws naming the
 * first one it cannot find.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.lighting.TunableWhitesSlider;

import java.util.Objects;

public final class ViewTunableWhitesPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TunableWhitesSlider tunableWhitesSlider;

  @NonNull
  public final LinearLayout whiteLevels;

  private ViewTunableWhitesPickerBinding(@NonNull View rootView,
      @NonNull TunableWhitesSlider tunableWhitesSlider, @NonNull LinearLayout whiteLevels) {
    this.rootView = rootView;
    this.tunableWhitesSlider = tunableWhitesSlider;
    this.whiteLevels = whiteLevels;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTunableWhitesPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_tunable_whites_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTunableWhitesPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tunableWhitesSlider;
      // The cast to TunableWhitesSlider happens on assignment, so another view class under this id
      // throws ClassCastException.
      TunableWhitesSlider tunableWhitesSlider = ViewBindings.findChildViewById(rootView, id);
      if (tunableWhitesSlider == null) {
        break missingId;
      }

      id = R.id.whiteLevels;
      LinearLayout whiteLevels = ViewBindings.findChildViewById(rootView, id);
      if (whiteLevels == null) {
        break missingId;
      }

      return new ViewTunableWhitesPickerBinding(rootView, tunableWhitesSlider, whiteLevels);
    }
    // Reached only via break, with id naming the missing view; e.g. a missing whiteLevels after a
    // found slider leaves id as R.id.whiteLevels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
