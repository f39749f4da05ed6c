/*
 * Binds the block_firmware_list_update_available layout, a LinearLayout with a body text, an image
 * and a title. It can be inflated on its own. BlockFirmwareListBinding also calls bind on its
 * included view with ID updateAvailable, and in that case the rootView here is that include's
 * root.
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

public final class BlockFirmwareListUpdateAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private BlockFirmwareListUpdateAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView body, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockFirmwareListUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFirmwareListUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is attached only afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.block_firmware_list_update_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockFirmwareListUpdateAvailableBinding bind(@NonNull View rootView) {
    int id;
    // Checks run body, image, title in that order. The first null leaves its ID in id and skips
    // the rest, and the thrown exception propagates to any enclosing bind.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout or include root to be a LinearLayout.
      return new BlockFirmwareListUpdateAvailableBinding((LinearLayout) rootView, body, image,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
