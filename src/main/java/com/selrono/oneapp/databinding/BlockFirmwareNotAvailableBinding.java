/*
 * Gives typed access to the views of the block_firmware_not_available layout: a body text, an
 * image and a title text under a LinearLayout root. Both inflate overloads build the view tree and
 * pass it to bind, which looks up each child by id and stores it with the root. Callers that
 * already hold an inflated root can call bind directly. A returned instance holds all three views,
 * because a missing one ends bind with a NullPointerException instead.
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

public final class BlockFirmwareNotAvailableBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notAvailableBody;

  @NonNull
  public final ImageView notAvailableImage;

  @NonNull
  public final TextView notAvailableTitle;

  private BlockFirmwareNotAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notAvailableBody, @NonNull ImageView notAvailableImage,
      @NonNull TextView notAvailableTitle) {
    this.rootView = rootView;
    this.notAvailableBody = notAvailableBody;
    this.notAvailableImage = notAvailableImage;
    this.notAvailableTitle = notAvailableTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockFirmwareNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFirmwareNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout parameters without attaching the view.
    // Attaching is then done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.block_firmware_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockFirmwareNotAvailableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.notAvailableBody;
      TextView notAvailableBody = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableBody == null) {
        break missingId;
      }

      id = R.id.notAvailableImage;
      ImageView notAvailableImage = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableImage == null) {
        break missingId;
      }

      id = R.id.notAvailableTitle;
      TextView notAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new BlockFirmwareNotAvailableBinding((LinearLayout) rootView, notAvailableBody,
          notAvailableImage, notAvailableTitle);
    }
    // getResourceName returns the full package:type/entry name, so a missing image yields a
    // message ending in id/notAvailableImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
