/*
 * Binds the three RGBInputControlGroup children found under a parent to bControlGroup,
 * gControlGroup and rControlGroup. inflate attaches layout view_rgb_input to a non-null parent and
 * binds that parent. bind requires all three and throws a NullPointerException naming the first
 * one missing.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.lighting.RGBInputControlGroup;

import java.util.Objects;

public final class ViewRgbInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RGBInputControlGroup bControlGroup;

  @NonNull
  public final RGBInputControlGroup gControlGroup;

  @NonNull
  public final RGBInputControlGroup rControlGroup;

  private ViewRgbInputBinding(@NonNull View rootView,
      @NonNull RGBInputControlGroup bControlGroup,
      @NonNull RGBInputControlGroup gControlGroup, @NonNull RGBInputControlGroup rControlGroup) {
    this.rootView = rootView;
    this.bControlGroup = bControlGroup;
    this.gControlGroup = gControlGroup;
    this.rControlGroup = rControlGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRgbInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_rgb_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRgbInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run b, then g, then r; if both gControlGroup and rControlGroup are absent, the error
    // names gControlGroup because the block exits at the first null.
    missingId: {
      id = R.id.bControlGroup;
      // A child with this id that is not an RGBInputControlGroup fails with ClassCastException at
      // this assignment, not with the missing-view exception.
      RGBInputControlGroup bControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (bControlGroup == null) {
        break missingId;
      }

      id = R.id.gControlGroup;
      RGBInputControlGroup gControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (gControlGroup == null) {
        break missingId;
      }

      id = R.id.rControlGroup;
      RGBInputControlGroup rControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (rControlGroup == null) {
        break missingId;
      }

      return new ViewRgbInputBinding(rootView, bControlGroup, gControlGroup, rControlGroup);
    }
    // getResourceName gives the id's full resource name, so the message identifies the entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
