/*
 * Binds the section header row for disconnected devices, whose layout is one TextView that is both
 * root and label. bind checks the root for null, casts it to TextView and stores that same object
 * in both fields.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrono.oneapp.R;

public final class ListItemSceneDisconnectedDevicesSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ListItemSceneDisconnectedDevicesSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView label) {
    this.rootView = rootView;
    // Holds the same TextView as rootView.
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSceneDisconnectedDevicesSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the header is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSceneDisconnectedDevicesSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView itself, which bind casts below.
    View root = inflater.inflate(R.layout.list_item_scene_disconnected_devices_section_header, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSceneDisconnectedDevicesSectionHeaderBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched for; a root that is not a TextView throws ClassCastException.
    TextView label = (TextView) rootView;

    return new ListItemSceneDisconnectedDevicesSectionHeaderBinding((TextView) rootView, label);
  }
}
