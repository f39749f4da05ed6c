/*
 * Wraps the list_item_device_control_spacer layout, which exposes no child views, so the binding
 * holds only its root. inflate creates the view and bind wraps it. No ids are looked up, so bind
 * never fails on a missing child.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrono.oneapp.R;

public final class ListItemDeviceControlSpacerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemDeviceControlSpacerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeviceControlSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeviceControlSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so addView below is the single place the root joins
    // parent.
    View root = inflater.inflate(R.layout.list_item_device_control_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceControlSpacerBinding bind(@NonNull View rootView) {
    // An explicit null check is needed here because, unlike the other bindings, nothing
    // dereferences rootView before the constructor stores it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View is accepted as the root because its type is not narrowed.
    return new ListItemDeviceControlSpacerBinding(rootView);
  }
}
