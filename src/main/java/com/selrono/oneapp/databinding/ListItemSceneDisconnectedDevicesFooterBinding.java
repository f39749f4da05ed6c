/*
 * Binds the footer row for disconnected devices, whose whole layout is a single TextView. The root
 * is the only view, so bind checks it for null, casts it and stores it as both root and label.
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

public final class ListItemSceneDisconnectedDevicesFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ListItemSceneDisconnectedDevicesFooterBinding(@NonNull TextView rootView,
      @NonNull TextView label) {
    this.rootView = rootView;
    // label is the same object as rootView, since bind passes the one TextView for both.
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSceneDisconnectedDevicesFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSceneDisconnectedDevicesFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the TextView itself is returned, which is what bind casts below.
    View root = inflater.inflate(R.layout.list_item_scene_disconnected_devices_footer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSceneDisconnectedDevicesFooterBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is just the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; a root that is not a TextView throws ClassCastException here.
    TextView label = (TextView) rootView;

    return new ListItemSceneDisconnectedDevicesFooterBinding((TextView) rootView, label);
  }
}
