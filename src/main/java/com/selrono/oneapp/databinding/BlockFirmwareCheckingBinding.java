/*
 * Binds the block_firmware_checking layout: a LinearLayout root holding a body TextView, a
 * CircularProgressIndicator and a title TextView. inflate builds the tree and delegates to bind,
 * which resolves all three children or throws, so a returned binding never has a null field.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrono.oneapp.R;

public final class BlockFirmwareCheckingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkingBody;

  @NonNull
  public final CircularProgressIndicator checkingProgress;

  @NonNull
  public final TextView checkingTitle;

  private BlockFirmwareCheckingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkingBody, @NonNull CircularProgressIndicator checkingProgress,
      @NonNull TextView checkingTitle) {
    this.rootView = rootView;
    this.checkingBody = checkingBody;
    this.checkingProgress = checkingProgress;
    this.checkingTitle = checkingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockFirmwareCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFirmwareCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.block_firmware_checking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockFirmwareCheckingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it holds the ID of the first missing view.
    // getResourceName then turns it into a readable name such as
    // com.selrono.oneapp:id/checkingTitle.
    missingId: {
      // Lookups run body, progress, title. When several IDs are absent, only the first in that
      // order is reported: missing progress and title gives checkingProgress.
      id = R.id.checkingBody;
      TextView checkingBody = ViewBindings.findChildViewById(rootView, id);
      if (checkingBody == null) {
        break missingId;
      }

      id = R.id.checkingProgress;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // ID but of another class would throw ClassCastException.
      CircularProgressIndicator checkingProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkingProgress == null) {
        break missingId;
      }

      id = R.id.checkingTitle;
      TextView checkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkingTitle == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed, and the root must be a
      // LinearLayout.
      return new BlockFirmwareCheckingBinding((LinearLayout) rootView, checkingBody,
          checkingProgress, checkingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
