/*
 * Holds typed references to the color picker control layout: an HSVColorPicker and a LinearLayout
 * under the notAvailableLayout id, both inside a FrameLayout root. inflate builds
 * R.layout.fragment_hsv_control and passes the root to bind. bind finds both children by id, the
 * picker first, and throws a NullPointerException naming the first one missing.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.lighting.HSVColorPicker;

public final class FragmentHsvControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HSVColorPicker hsvColorPicker;

  @NonNull
  public final LinearLayout notAvailableLayout;

  private FragmentHsvControlBinding(@NonNull FrameLayout rootView,
      @NonNull HSVColorPicker hsvColorPicker, @NonNull LinearLayout notAvailableLayout) {
    this.rootView = rootView;
    this.hsvColorPicker = hsvColorPicker;
    this.notAvailableLayout = notAvailableLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHsvControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentHsvControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView afterwards lets parent supply layout params
    // even when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_hsv_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHsvControlBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.hsvColorPicker;
      HSVColorPicker hsvColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (hsvColorPicker == null) {
        break missingId;
      }

      id = R.id.notAvailableLayout;
      LinearLayout notAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableLayout == null) {
        break missingId;
      }

      // Both views were found; the root is cast only now, so a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-id error.
      return new FragmentHsvControlBinding((FrameLayout) rootView, hsvColorPicker,
          notAvailableLayout);
    }
    // If both ids are missing, only hsvColorPicker is named, because the lookup stops at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
