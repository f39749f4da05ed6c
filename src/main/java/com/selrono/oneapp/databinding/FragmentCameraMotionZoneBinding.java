/*
 * Binds the motion-zone settings layout, whose root must be a LinearLayout, to fifteen final
 * fields in one pass. The inflate overloads create the tree and call bind, which resolves each id
 * in order and treats every one as required. The first absent view ends binding with a
 * NullPointerException naming its resource. There are no optional views here, so no field of a
 * constructed instance is ever null.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.camera.elements.tuya.TuyaCameraLiveView;
import com.selrono.oneapp.devices.settings.camera.zone.MotionZoneOverlayView;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentCameraMotionZoneBinding implements ViewBinding {
  /**
   * Stored as LinearLayout so that getRoot can return that type directly; bind casts the root
   * before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under this id; topSpacer is handled the
   * same way.
   */
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final LinearLayout enableContainer;

  @NonNull
  public final MaterialCheckBox enabledCheckBox;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final MotionZoneOverlayView motionZoneOverlay;

  @NonNull
  public final LinearLayout offline;

  @NonNull
  public final LinearLayout privateMode;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final View topSpacer;

  @NonNull
  public final TuyaCameraLiveView tuyaCamera;

  /**
   * Reached only from bind, after all fifteen lookups have succeeded.
   */
  private FragmentCameraMotionZoneBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSpacer, @NonNull MaterialButton cancelButton,
      @NonNull LinearLayout enableContainer, @NonNull MaterialCheckBox enabledCheckBox,
      @NonNull ViewFlipper flipper, @NonNull LottieAnimationView loadingAnimation,
      @NonNull MotionZoneOverlayView motionZoneOverlay, @NonNull LinearLayout offline,
      @NonNull LinearLayout privateMode, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull MaterialButton retryButton, @NonNull MaterialButton saveButton,
      @NonNull OneToolbar toolbar, @NonNull View topSpacer,
      @NonNull TuyaCameraLiveView tuyaCamera) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.cancelButton = cancelButton;
    this.enableContainer = enableContainer;
    this.enabledCheckBox = enabledCheckBox;
    this.flipper = flipper;
    this.loadingAnimation = loadingAnimation;
    this.motionZoneOverlay = motionZoneOverlay;
    this.offline = offline;
    this.privateMode = privateMode;
    this.progressIndicator = progressIndicator;
    this.retryButton = retryButton;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.topSpacer = topSpacer;
    this.tuyaCamera = tuyaCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraMotionZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree is detached, and adding getRoot() to a hierarchy is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraMotionZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind expects
    // and can cast to LinearLayout; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_camera_motion_zone, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraMotionZoneBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // Every lookup here is followed by a null check, so at the throw, id is the first view in this
    // order that was not found.
    missingId: {
      id = R.id.bottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.enableContainer;
      LinearLayout enableContainer = ViewBindings.findChildViewById(rootView, id);
      if (enableContainer == null) {
        break missingId;
      }

      id = R.id.enabledCheckBox;
      MaterialCheckBox enabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enabledCheckBox == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.motionZoneOverlay;
      MotionZoneOverlayView motionZoneOverlay = ViewBindings.findChildViewById(rootView, id);
      if (motionZoneOverlay == null) {
        break missingId;
      }

      id = R.id.offline;
      LinearLayout offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.privateMode;
      LinearLayout privateMode = ViewBindings.findChildViewById(rootView, id);
      if (privateMode == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topSpacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.tuyaCamera;
      TuyaCameraLiveView tuyaCamera = ViewBindings.findChildViewById(rootView, id);
      if (tuyaCamera == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. It runs only
      // after all lookups pass, so a missing child is reported before a wrong root type.
      return new FragmentCameraMotionZoneBinding((LinearLayout) rootView, bottomSpacer, cancelButton,
          enableContainer, enabledCheckBox, flipper, loadingAnimation, motionZoneOverlay, offline,
          privateMode, progressIndicator, retryButton, saveButton, toolbar, topSpacer, tuyaCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking saveButton passes the eleven checks before it, breaks at
    // saveButton, and the message carries that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
