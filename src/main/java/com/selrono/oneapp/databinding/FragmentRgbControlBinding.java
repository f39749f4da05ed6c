/*
 * Binds fragment_rgb_control, whose root is a FrameLayout, to a typed object holding a
 * not-available layout, an RGBPicker, a ViewSwitcher and an RGBInputView. inflate produces the
 * tree from the layout, and bind resolves the four child views by id, in that order, under the
 * root. A binding is constructed only once all four are found; otherwise bind throws with the
 * resource name of the missing view.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.lighting.RGBInputView;
import com.selrono.oneapp.elements.lighting.RGBPicker;

/**
 * Holds typed references to the views of fragment_rgb_control, all looked up once in bind.
 */
public final class FragmentRgbControlBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout, and getRoot returns it with this narrower type than the
   * View that the ViewBinding interface declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout notAvailableLayout;

  @NonNull
  public final RGBPicker rgbColorPicker;

  @NonNull
  public final ViewSwitcher rgbControlViewSwitcher;

  @NonNull
  public final RGBInputView rgbInputView;

  private FragmentRgbControlBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout notAvailableLayout, @NonNull RGBPicker rgbColorPicker, @NonNull ViewSwitcher rgbControlViewSwitcher, @NonNull RGBInputView rgbInputView) {
    this.rootView = rootView;
    this.notAvailableLayout = notAvailableLayout;
    this.rgbColorPicker = rgbColorPicker;
    this.rgbControlViewSwitcher = rgbControlViewSwitcher;
    this.rgbInputView = rgbInputView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRgbControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRgbControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the parent, when given, only guides layout params. The
    // branch below adds the root only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_rgb_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRgbControlBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    missingId: {
      id = R.id.notAvailableLayout;
      LinearLayout notAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableLayout == null) {
        break missingId;
      }

      id = R.id.rgbColorPicker;
      RGBPicker rgbColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (rgbColorPicker == null) {
        break missingId;
      }

      id = R.id.rgbControlViewSwitcher;
      // A view with this id that is not a ViewSwitcher fails with ClassCastException on assignment
      // instead of being reported as missing.
      ViewSwitcher rgbControlViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (rgbControlViewSwitcher == null) {
        break missingId;
      }

      id = R.id.rgbInputView;
      RGBInputView rgbInputView = ViewBindings.findChildViewById(rootView, id);
      if (rgbInputView == null) {
        break missingId;
      }

      // This cast assumes the top element of the layout is a FrameLayout.
      return new FragmentRgbControlBinding((FrameLayout) rootView, notAvailableLayout, rgbColorPicker, rgbControlViewSwitcher, rgbInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
