/*
 * Binds the device-space item layout, whose root is the only view the binding keeps and which has
 * no required children. Both inflate overloads end in bind. bind accepts any non-null view.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrono.oneapp.R;

/**
 * A view binding for the layout "item_device_space".
 */
public final class ItemDeviceSpaceBinding implements ViewBinding {
  /**
   * Typed as plain View, so no cast is needed and any root class is accepted.
   */
  @NonNull
  private final View rootView;

  private ItemDeviceSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; addView attaches afterwards and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSpaceBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure is a null root, which is reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDeviceSpaceBinding(rootView);
  }
}
