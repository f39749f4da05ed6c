/*
 * Inflates the camera live-view layout and gathers its child views into one object of final
 * fields. Both inflate overloads build the view tree with LayoutInflater and pass its root to
 * bind, which looks up each id in a fixed order. Views that bind checks for null are required: if
 * one is absent, binding stops with a NullPointerException naming the first missing one. The other
 * views are stored as found, so their fields may be null and callers must check them. Once built,
 * an instance keeps the same view references and never looks them up again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.selrono.oneapp.R;
import com.selrono.oneapp.camera.elements.tuya.TuyaCameraLiveView;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentCameraLiveViewBinding implements ViewBinding {
  /**
   * Typed as plain View because bind passes the root through without casting, so getRoot works
   * whatever view class the layout's root is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout actionButtons;

  @NonNull
  public final TextView actionInfo;

  /**
   * Null whenever bind finds no view with this id; the same holds for every field marked Nullable
   * here. NonNull fields are always set, because bind throws before construction if one of them is
   * missing.
   */
  @Nullable
  public final MaterialButton backButton;

  @Nullable
  public final RecyclerView clipHistoryRecycler;

  @Nullable
  public final TextView clipsFilter;

  @Nullable
  public final MaterialButton clipsHelp;

  @Nullable
  public final MaterialButton clipsRetry;

  @Nullable
  public final MaterialCardView emptyFilterResult;

  @Nullable
  public final MaterialButton filterButton;

  @NonNull
  public final ViewFlipper flipper;

  @Nullable
  public final ViewFlipper flipperClipsHistory;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ViewFlipper infoFlipper;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout offline;

  @NonNull
  public final ConstraintLayout online;

  @Nullable
  public final ConstraintLayout onlineControls;

  @Nullable
  public final MaterialButton privacyModeButton;

  @Nullable
  public final MaterialButton privacyModeInfo;

  @Nullable
  public final ConstraintLayout privacyModeLayout;

  @NonNull
  public final LinearLayout privateMode;

  @NonNull
  public final TextView quality;

  @NonNull
  public final TextView recordingTime;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialButton screenshotButton;

  @Nullable
  public final MaterialButton settingsButton;

  @NonNull
  public final MaterialButton speakerButton;

  @NonNull
  public final MaterialButton talkToCameraButton;

  @Nullable
  public final TextView title;

  @Nullable
  public final OneToolbar toolbar;

  @NonNull
  public final TuyaCameraLiveView tuyaCamera;

  @NonNull
  public final MaterialButton videoRecordingButton;

  /**
   * Only bind calls this, and only after every required view has been found, so NonNull arguments
   * arrive non-null while Nullable ones are passed straight from the lookups.
   */
  private FragmentCameraLiveViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout actionButtons, @NonNull TextView actionInfo,
      @Nullable MaterialButton backButton, @Nullable RecyclerView clipHistoryRecycler,
      @Nullable TextView clipsFilter, @Nullable MaterialButton clipsHelp,
      @Nullable MaterialButton clipsRetry, @Nullable MaterialCardView emptyFilterResult,
      @Nullable MaterialButton filterButton, @NonNull ViewFlipper flipper,
      @Nullable ViewFlipper flipperClipsHistory, @NonNull ImageView fullscreen,
      @NonNull ViewFlipper infoFlipper, @NonNull LottieAnimationView loadingAnimation,
      @NonNull LinearLayout offline, @NonNull ConstraintLayout online,
      @Nullable ConstraintLayout onlineControls, @Nullable MaterialButton privacyModeButton,
      @Nullable MaterialButton privacyModeInfo, @Nullable ConstraintLayout privacyModeLayout,
      @NonNull LinearLayout privateMode, @NonNull TextView quality,
      @NonNull TextView recordingTime, @NonNull MaterialButton retryButton,
      @NonNull MaterialButton screenshotButton, @Nullable MaterialButton settingsButton,
      @NonNull MaterialButton speakerButton, @NonNull MaterialButton talkToCameraButton,
      @Nullable TextView title, @Nullable OneToolbar toolbar, @NonNull TuyaCameraLiveView tuyaCamera,
      @NonNull MaterialButton videoRecordingButton) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.actionInfo = actionInfo;
    this.backButton = backButton;
    this.clipHistoryRecycler = clipHistoryRecycler;
    this.clipsFilter = clipsFilter;
    this.clipsHelp = clipsHelp;
    this.clipsRetry = clipsRetry;
    this.emptyFilterResult = emptyFilterResult;
    this.filterButton = filterButton;
    this.flipper = flipper;
    this.flipperClipsHistory = flipperClipsHistory;
    this.fullscreen = fullscreen;
    this.infoFlipper = infoFlipper;
    this.loadingAnimation = loadingAnimation;
    this.offline = offline;
    this.online = online;
    this.onlineControls = onlineControls;
    this.privacyModeButton = privacyModeButton;
    this.privacyModeInfo = privacyModeInfo;
    this.privacyModeLayout = privacyModeLayout;
    this.privateMode = privateMode;
    this.quality = quality;
    this.recordingTime = recordingTime;
    this.retryButton = retryButton;
    this.screenshotButton = screenshotButton;
    this.settingsButton = settingsButton;
    this.speakerButton = speakerButton;
    this.talkToCameraButton = talkToCameraButton;
    this.title = title;
    this.toolbar = toolbar;
    this.tuyaCamera = tuyaCamera;
    this.videoRecordingButton = videoRecordingButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, which is the inflated layout root rather than any parent it
    // was added to.
    return rootView;
  }

  @NonNull
  public static FragmentCameraLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while the
    // returned view stays the layout root. With true, inflate would return the parent instead, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_camera_live_view, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraLiveViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id; optional views may stay null.
    int id;
    // Every required check jumps out of this labelled block to the throw below, so falling through
    // to the return means all of them passed.
    missingId: {
      id = R.id.actionButtons;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view of another class under this id would throw ClassCastException here
      // rather than yield null.
      ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.actionInfo;
      TextView actionInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionInfo == null) {
        break missingId;
      }

      // Optional lookups still overwrite id but never break, so whenever a break happens, id holds
      // the required view that was just found missing.
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clipHistoryRecycler;
      RecyclerView clipHistoryRecycler = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clipsFilter;
      TextView clipsFilter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clipsHelp;
      MaterialButton clipsHelp = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clipsRetry;
      MaterialButton clipsRetry = ViewBindings.findChildViewById(rootView, id);

      id = R.id.emptyFilterResult;
      MaterialCardView emptyFilterResult = ViewBindings.findChildViewById(rootView, id);

      id = R.id.filterButton;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);

      // Required views are checked in this order, so if both flipper and fullscreen are absent the
      // message names flipper, the first one reached.
      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.flipperClipsHistory;
      ViewFlipper flipperClipsHistory = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.infoFlipper;
      ViewFlipper infoFlipper = ViewBindings.findChildViewById(rootView, id);
      if (infoFlipper == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.offline;
      LinearLayout offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.online;
      ConstraintLayout online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.onlineControls;
      ConstraintLayout onlineControls = ViewBindings.findChildViewById(rootView, id);

      id = R.id.privacyModeButton;
      MaterialButton privacyModeButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.privacyModeInfo;
      MaterialButton privacyModeInfo = ViewBindings.findChildViewById(rootView, id);

      // The resource id uses underscores while the field is camelCase, so renaming the layout id
      // means updating this reference; talk_to_camera_button below works the same way.
      id = R.id.privacy_mode_layout;
      ConstraintLayout privacyModeLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.privateMode;
      LinearLayout privateMode = ViewBindings.findChildViewById(rootView, id);
      if (privateMode == null) {
        break missingId;
      }

      id = R.id.quality;
      TextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.recordingTime;
      TextView recordingTime = ViewBindings.findChildViewById(rootView, id);
      if (recordingTime == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.screenshotButton;
      MaterialButton screenshotButton = ViewBindings.findChildViewById(rootView, id);
      if (screenshotButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.speakerButton;
      MaterialButton speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.talk_to_camera_button;
      MaterialButton talkToCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (talkToCameraButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tuyaCamera;
      // TuyaCameraLiveView is an app view class, so the layout must declare this id with that
      // class, or the assignment cast fails as described above.
      TuyaCameraLiveView tuyaCamera = ViewBindings.findChildViewById(rootView, id);
      if (tuyaCamera == null) {
        break missingId;
      }

      id = R.id.videoRecordingButton;
      MaterialButton videoRecordingButton = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordingButton == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, since neighbouring
      // parameters often share a type, such as the many MaterialButton values, and a swap would
      // still compile.
      return new FragmentCameraLiveViewBinding(rootView, actionButtons, actionInfo, backButton,
          clipHistoryRecycler, clipsFilter, clipsHelp, clipsRetry, emptyFilterResult, filterButton,
          flipper, flipperClipsHistory, fullscreen, infoFlipper, loadingAnimation, offline, online,
          onlineControls, privacyModeButton, privacyModeInfo, privacyModeLayout, privateMode,
          quality, recordingTime, retryButton, screenshotButton, settingsButton, speakerButton,
          talkToCameraButton, title, toolbar, tuyaCamera, videoRecordingButton);
    }
    // Turns the numeric id into its full resource name for the message, such as
    // com.selrono.oneapp:id/flipper for the flipper lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, reports a layout mismatch at once instead of as a null
    // dereference later, when calling code first touches the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
