/*
 * Binds the block_firmware_success layout, a LinearLayout root holding a body text, an image and a
 * title text, to final fields. inflate creates the tree from the layout resource and always
 * finishes through bind. bind fills the fields in a fixed order and gives up at the first child it
 * cannot find. A binding that is returned therefore never has a null field.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

public final class BlockFirmwareSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView successBody;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView successTitle;

  private BlockFirmwareSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView successBody, @NonNull ImageView successImage,
      @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.successBody = successBody;
    this.successImage = successImage;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockFirmwareSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is never attached, and the inflater has no parent to take layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFirmwareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_firmware_success, parent, false);
    // Attaching here rather than in the inflate call keeps the returned root equal to the layout's
    // own root view; parent must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockFirmwareSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.successBody;
      // findChildViewById is generic, so the target type comes from the variable. A view with this
      // id but of another class fails with a ClassCastException.
      TextView successBody = ViewBindings.findChildViewById(rootView, id);
      if (successBody == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.successTitle;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      return new BlockFirmwareSuccessBinding((LinearLayout) rootView, successBody, successImage,
          successTitle);
    }
    // Reached only by a break, so id holds the first missing child. For example, a layout lacking
    // successTitle reports id/successTitle after the body and image were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
