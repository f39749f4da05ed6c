/*
 * Binds the disconnected devices header row, a LinearLayout that holds a title and a body
 * TextView. Both inflate overloads inflate the layout detached, optionally add it to the parent,
 * and then delegate to bind. bind looks up body first and then title, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

public final class ListItemSceneDisconnectedDevicesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView title;

  private ListItemSceneDisconnectedDevicesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView body, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSceneDisconnectedDevicesHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout params go unresolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSceneDisconnectedDevicesHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated header root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.list_item_scene_disconnected_devices_header, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSceneDisconnectedDevicesHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Any failed lookup breaks here with id still set, so the throw after the block reports that
    // view.
    missingId: {
      id = R.id.body;
      // body is looked up before title, so if both are missing the message names body.
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new ListItemSceneDisconnectedDevicesHeaderBinding((LinearLayout) rootView, body,
          title);
    }
    // The resource name, not the integer id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
