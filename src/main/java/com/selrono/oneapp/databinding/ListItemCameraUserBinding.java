/*
 * Binds a camera user list row: name and role text, a shaped profile image and a remove button
 * under a LinearLayout root. inflate creates the row and passes it to bind. bind requires all four
 * children and checks them in a fixed order. It throws a NullPointerException naming the first
 * missing ID, and otherwise returns a binding whose fields never change.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.selrono.oneapp.R;

public final class ListItemCameraUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemUserName;

  /**
   * ShapeableImageView comes from the Material library and lets the profile picture be drawn in a
   * configurable shape.
   */
  @NonNull
  public final ShapeableImageView itemUserProfileImage;

  @NonNull
  public final TextView itemUserRole;

  @NonNull
  public final MaterialButton removeButton;

  private ListItemCameraUserBinding(@NonNull LinearLayout rootView, @NonNull TextView itemUserName,
      @NonNull ShapeableImageView itemUserProfileImage, @NonNull TextView itemUserRole,
      @NonNull MaterialButton removeButton) {
    this.rootView = rootView;
    this.itemUserName = itemUserName;
    this.itemUserProfileImage = itemUserProfileImage;
    this.itemUserRole = itemUserRole;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCameraUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCameraUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the row is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_camera_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCameraUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The checks stop at the first gap. For example, if itemUserRole and removeButton are both
    // missing, the block breaks at itemUserRole and the message names only that ID.
    missingId: {
      id = R.id.itemUserName;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.itemUserProfileImage;
      ShapeableImageView itemUserProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileImage == null) {
        break missingId;
      }

      id = R.id.itemUserRole;
      TextView itemUserRole = ViewBindings.findChildViewById(rootView, id);
      if (itemUserRole == null) {
        break missingId;
      }

      id = R.id.removeButton;
      MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListItemCameraUserBinding((LinearLayout) rootView, itemUserName,
          itemUserProfileImage, itemUserRole, removeButton);
    }
    // getResourceName returns the name in package:type/entry form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
