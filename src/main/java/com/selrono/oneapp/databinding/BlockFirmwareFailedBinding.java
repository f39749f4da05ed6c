/*
 * Binds the block_firmware_failed layout to a LinearLayout root with six required children: two
 * body texts, an image, a link, a title and a tryAgain button. bind resolves them in that order
 * and throws NullPointerException naming the first absent ID. Callers therefore either get every
 * field set or no binding at all.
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

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

public final class BlockFirmwareFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body1;

  @NonNull
  public final TextView body2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton tryAgain;

  private BlockFirmwareFailedBinding(@NonNull LinearLayout rootView, @NonNull TextView body1,
      @NonNull TextView body2, @NonNull ImageView image, @NonNull TextView link,
      @NonNull TextView title, @NonNull MaterialButton tryAgain) {
    this.rootView = rootView;
    this.body1 = body1;
    this.body2 = body2;
    this.image = image;
    this.link = link;
    this.title = title;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockFirmwareFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFirmwareFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root while
    // using the parent's layout params; a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.block_firmware_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockFirmwareFailedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // getResourceName turns it into a package:type/name string for the message.
    missingId: {
      id = R.id.body1;
      TextView body1 = ViewBindings.findChildViewById(rootView, id);
      if (body1 == null) {
        break missingId;
      }

      id = R.id.body2;
      TextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      // The button is typed MaterialButton; a plain view with this ID would fail the cast rather
      // than the null check.
      MaterialButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The found children are passed in the order of the constructor's parameters; the root cast
      // throws if the layout's root is not a LinearLayout.
      return new BlockFirmwareFailedBinding((LinearLayout) rootView, body1, body2, image, link,
          title, tryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
