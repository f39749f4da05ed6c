/*
 * Binds the eight views of the fragment_camera_qr layout to final fields of an instance whose root
 * is a LinearLayout. All eight are required. inflate inflates the layout, optionally attaches it
 * and passes the root to bind. bind looks up each id in turn and throws a NullPointerException
 * naming the first one it cannot find, so a returned binding has every field set.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

public final class FragmentCameraQrBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind casts the root it receives. A root of another type fails with a
   * ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final MaterialButton yesButton;

  private FragmentCameraQrBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull LinearLayout bottomButtons, @NonNull ViewFlipper flipper,
      @NonNull MaterialButton helpButton, @NonNull MaterialButton noButton,
      @NonNull ImageView qrCodeImage, @NonNull TextView toolbarTitle,
      @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.body = body;
    this.bottomButtons = bottomButtons;
    this.flipper = flipper;
    this.helpButton = helpButton;
    this.noButton = noButton;
    this.qrCodeImage = qrCodeImage;
    this.toolbarTitle = toolbarTitle;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the inflater returns the layout's root
    // rather than the parent, and that root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_camera_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraQrBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // id is assigned before each lookup so the error path below can report exactly which view
      // was missing.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.helpButton;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.noButton;
      MaterialButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.yesButton;
      MaterialButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast is done only here, after every required view was found.
      return new FragmentCameraQrBinding((LinearLayout) rootView, body, bottomButtons, flipper,
          helpButton, noButton, qrCodeImage, toolbarTitle, yesButton);
    }
    // Reached only by a break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
