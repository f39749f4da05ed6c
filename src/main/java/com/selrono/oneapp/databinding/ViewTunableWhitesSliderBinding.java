/*
 * Binds the single TunableWhitesThumb found under a parent for layout view_tunable_whites_slider.
 * inflate attaches the layout to a non-null parent and binds that parent, so getRoot returns the
 * parent itself. bind throws a NullPointerException naming the id if the thumb is absent.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.lighting.TunableWhitesThumb;

import java.util.Objects;

public final class ViewTunableWhitesSliderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TunableWhitesThumb tunableWhitesThumb;

  private ViewTunableWhitesSliderBinding(@NonNull View rootView,
      @NonNull TunableWhitesThumb tunableWhitesThumb) {
    this.rootView = rootView;
    this.tunableWhitesThumb = tunableWhitesThumb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTunableWhitesSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Adds the inflated children to parent; the returned view is not used.
    inflater.inflate(R.layout.view_tunable_whites_slider, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTunableWhitesSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tunableWhitesThumb;
      // Searches rootView's descendants only; a view of another class with this id throws
      // ClassCastException on this assignment.
      TunableWhitesThumb tunableWhitesThumb = ViewBindings.findChildViewById(rootView, id);
      if (tunableWhitesThumb == null) {
        break missingId;
      }

      return new ViewTunableWhitesSliderBinding(rootView, tunableWhitesThumb);
    }
    // With one lookup, id here is always R.id.tunableWhitesThumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
