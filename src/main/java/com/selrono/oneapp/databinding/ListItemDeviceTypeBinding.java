/*
 * Gives typed access to the list_item_device_type layout, whose root is a MaterialCardView holding
 * a guideline field named barrier, a device image and a label. inflate builds the tree and passes
 * it to bind. bind resolves the three children by id in order and throws with the first missing
 * id's resource name.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrono.oneapp.R;

public final class ListItemDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The field is named barrier but is typed and looked up as a Guideline, so a view with this id
   * of another class fails with a ClassCastException.
   */
  @NonNull
  public final Guideline barrier;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView label;

  private ListItemDeviceTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline barrier, @NonNull ImageView deviceImage, @NonNull TextView label) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.deviceImage = deviceImage;
    this.label = label;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView only when asked keeps attaching under the
    // caller's control.
    View root = inflater.inflate(R.layout.list_item_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // barrier is checked first, then deviceImage, then label. A missing deviceImage with barrier
    // present leaves id at R.id.deviceImage, and label is not searched.
    missingId: {
      id = R.id.barrier;
      Guideline barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.deviceImage;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. Any other root class fails this cast after all
      // lookups succeed.
      return new ListItemDeviceTypeBinding((MaterialCardView) rootView, barrier, deviceImage,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
