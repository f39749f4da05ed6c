/*
 * Binds the list_item_home_camera layout, a card whose children are exposed as typed final fields:
 * a view flipper, several ConstraintLayout blocks, a Lottie loading animation, a guideline, an
 * arrow, a title and a custom camera view. inflate builds the tree and hands its root to bind,
 * which resolves all thirteen children by id in a fixed order. The first child not found stops
 * binding with a NullPointerException naming that id; otherwise the holder is returned with every
 * field set.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.selrono.oneapp.R;
import com.selrono.oneapp.camera.elements.tuya.TuyaCameraLiveView;

public final class ListItemHomeCameraBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout cameraBlock;

  /**
   * Typed as plain View, so callers get only the base View API for this overlay without casting.
   */
  @NonNull
  public final View cameraOverlay;

  @NonNull
  public final ConstraintLayout disconnectedBlock;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ConstraintLayout liveBlock;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout privateBlock;

  /**
   * A ConstraintLayout Guideline, a positioning helper that other views constrain to rather than
   * drawn content.
   */
  @NonNull
  public final Guideline scrimGuideline;

  @NonNull
  public final View snapshot;

  @NonNull
  public final ConstraintLayout snapshotBlock;

  @NonNull
  public final TextView title;

  @NonNull
  public final TuyaCameraLiveView tuyaCamera;

  /**
   * Private, so every instance passes through bind, which calls it only once all thirteen lookups
   * have returned non-null.
   */
  private ListItemHomeCameraBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout cameraBlock, @NonNull View cameraOverlay,
      @NonNull ConstraintLayout disconnectedBlock, @NonNull ViewFlipper flipper,
      @NonNull ConstraintLayout liveBlock, @NonNull LottieAnimationView loadingAnimation,
      @NonNull ConstraintLayout privateBlock, @NonNull Guideline scrimGuideline,
      @NonNull View snapshot, @NonNull ConstraintLayout snapshotBlock, @NonNull TextView title,
      @NonNull TuyaCameraLiveView tuyaCamera) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cameraBlock = cameraBlock;
    this.cameraOverlay = cameraOverlay;
    this.disconnectedBlock = disconnectedBlock;
    this.flipper = flipper;
    this.liveBlock = liveBlock;
    this.loadingAnimation = loadingAnimation;
    this.privateBlock = privateBlock;
    this.scrimGuideline = scrimGuideline;
    this.snapshot = snapshot;
    this.snapshotBlock = snapshotBlock;
    this.title = title;
    this.tuyaCamera = tuyaCamera;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the card gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card itself for bind; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_home_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeCameraBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups follow the field order, and each sets id before searching; if arrow through
    // loadingAnimation are found but privateBlock is not, the break leaves id at R.id.privateBlock
    // and the remaining five lookups are skipped.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cameraBlock;
      ConstraintLayout cameraBlock = ViewBindings.findChildViewById(rootView, id);
      if (cameraBlock == null) {
        break missingId;
      }

      id = R.id.cameraOverlay;
      View cameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.id.disconnectedBlock;
      ConstraintLayout disconnectedBlock = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedBlock == null) {
        break missingId;
      }

      id = R.id.flipper;
      // The generic lookup infers ViewFlipper from the assignment; a view of another class under
      // this id throws ClassCastException rather than returning null.
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.liveBlock;
      ConstraintLayout liveBlock = ViewBindings.findChildViewById(rootView, id);
      if (liveBlock == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.privateBlock;
      ConstraintLayout privateBlock = ViewBindings.findChildViewById(rootView, id);
      if (privateBlock == null) {
        break missingId;
      }

      id = R.id.scrimGuideline;
      Guideline scrimGuideline = ViewBindings.findChildViewById(rootView, id);
      if (scrimGuideline == null) {
        break missingId;
      }

      id = R.id.snapshot;
      View snapshot = ViewBindings.findChildViewById(rootView, id);
      if (snapshot == null) {
        break missingId;
      }

      id = R.id.snapshotBlock;
      ConstraintLayout snapshotBlock = ViewBindings.findChildViewById(rootView, id);
      if (snapshotBlock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tuyaCamera;
      TuyaCameraLiveView tuyaCamera = ViewBindings.findChildViewById(rootView, id);
      if (tuyaCamera == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView here, throwing ClassCastException if the layout's
      // root is of another type.
      return new ListItemHomeCameraBinding((MaterialCardView) rootView, arrow, cameraBlock,
          cameraOverlay, disconnectedBlock, flipper, liveBlock, loadingAnimation, privateBlock,
          scrimGuideline, snapshot, snapshotBlock, title, tuyaCamera);
    }
    // Reached only by a break, with id holding the first missing child's id, which getResourceName
    // makes readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
