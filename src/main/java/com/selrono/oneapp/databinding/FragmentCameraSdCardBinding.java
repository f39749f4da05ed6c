/*
 * Binds the seventeen views of the fragment_camera_sd_card layout to final fields of an instance
 * whose root is a FrameLayout. An instance comes from inflate, which inflates the layout,
 * optionally adds it to a parent and calls bind, or from bind on an existing root. bind checks
 * every id in a fixed order and stops at the first one missing, throwing a NullPointerException
 * with that id's resource name. Only when all seventeen are found does it cast the root and build
 * the binding, so no field is ever null.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentCameraSdCardBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind casts its View argument. A root of any other class fails with a
   * ClassCastException once the lookups are done.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final LinearLayout cardStatsContainer;

  /**
   * checkbox and sdCardInfoRecordingCheckbox are bound from different ids, so each field refers to
   * its own view.
   */
  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final MaterialButton formatCardButton;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final LinearLayout itemCheck;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LottieAnimationView sdCardInfoAnimation;

  @NonNull
  public final TextView sdCardInfoDescription;

  @NonNull
  public final MaterialButton sdCardInfoFormatButton;

  /**
   * A ConstraintLayout Group, looked up and required by bind like every other view here.
   */
  @NonNull
  public final Group sdCardInfoRecording;

  @NonNull
  public final MaterialCheckBox sdCardInfoRecordingCheckbox;

  @NonNull
  public final TextView sdCardInfoRecordingText;

  @NonNull
  public final TextView sdCardInfoTitle;

  @NonNull
  public final TextView textSpace;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * null argument. The constructor only stores the references.
   */
  private FragmentCameraSdCardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton backButton, @NonNull LinearLayout cardStatsContainer,
      @NonNull MaterialCheckBox checkbox, @NonNull ViewFlipper flipper,
      @NonNull MaterialButton formatCardButton, @NonNull MaterialButton helpButton,
      @NonNull LinearLayout itemCheck, @NonNull ProgressBar progressBar,
      @NonNull LottieAnimationView sdCardInfoAnimation,
      @NonNull TextView sdCardInfoDescription, @NonNull MaterialButton sdCardInfoFormatButton,
      @NonNull Group sdCardInfoRecording, @NonNull MaterialCheckBox sdCardInfoRecordingCheckbox,
      @NonNull TextView sdCardInfoRecordingText, @NonNull TextView sdCardInfoTitle,
      @NonNull TextView textSpace, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardStatsContainer = cardStatsContainer;
    this.checkbox = checkbox;
    this.flipper = flipper;
    this.formatCardButton = formatCardButton;
    this.helpButton = helpButton;
    this.itemCheck = itemCheck;
    this.progressBar = progressBar;
    this.sdCardInfoAnimation = sdCardInfoAnimation;
    this.sdCardInfoDescription = sdCardInfoDescription;
    this.sdCardInfoFormatButton = sdCardInfoFormatButton;
    this.sdCardInfoRecording = sdCardInfoRecording;
    this.sdCardInfoRecordingCheckbox = sdCardInfoRecordingCheckbox;
    this.sdCardInfoRecordingText = sdCardInfoRecordingText;
    this.sdCardInfoTitle = sdCardInfoTitle;
    this.textSpace = textSpace;
    this.toolbar = toolbar;
  }

  /**
   * Returns the FrameLayout given to bind; after inflate with attachToParent true, it is already a
   * child of that parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraSdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params for the root. The inflater never attaches, so
    // it returns the layout root itself, which is attached by addView only on request and then
    // bound.
    View root = inflater.inflate(R.layout.fragment_camera_sd_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked case: the layout defines every id except sdCardInfoTitle. The fourteen lookups before
   * it succeed, then its check breaks out with id equal to R.id.sdCardInfoTitle. textSpace and
   * toolbar are never looked up, and the exception names sdCardInfoTitle.
   */
  @NonNull
  public static FragmentCameraSdCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: the
      // earliest in this sequence wins.
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardStatsContainer;
      LinearLayout cardStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsContainer == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.formatCardButton;
      MaterialButton formatCardButton = ViewBindings.findChildViewById(rootView, id);
      if (formatCardButton == null) {
        break missingId;
      }

      id = R.id.helpButton;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.itemCheck;
      LinearLayout itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The lookups from here to sdCardInfoTitle fetch the info-panel views. Each is required, so
      // a layout without any one of them fails the whole bind.
      id = R.id.sdCardInfoAnimation;
      LottieAnimationView sdCardInfoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (sdCardInfoAnimation == null) {
        break missingId;
      }

      id = R.id.sdCardInfoDescription;
      TextView sdCardInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (sdCardInfoDescription == null) {
        break missingId;
      }

      id = R.id.sdCardInfoFormatButton;
      MaterialButton sdCardInfoFormatButton = ViewBindings.findChildViewById(rootView, id);
      if (sdCardInfoFormatButton == null) {
        break missingId;
      }

      id = R.id.sdCardInfoRecording;
      Group sdCardInfoRecording = ViewBindings.findChildViewById(rootView, id);
      if (sdCardInfoRecording == null) {
        break missingId;
      }

      id = R.id.sdCardInfoRecordingCheckbox;
      MaterialCheckBox sdCardInfoRecordingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sdCardInfoRecordingCheckbox == null) {
        break missingId;
      }

      id = R.id.sdCardInfoRecordingText;
      TextView sdCardInfoRecordingText = ViewBindings.findChildViewById(rootView, id);
      if (sdCardInfoRecordingText == null) {
        break missingId;
      }

      id = R.id.sdCardInfoTitle;
      TextView sdCardInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdCardInfoTitle == null) {
        break missingId;
      }

      id = R.id.textSpace;
      TextView textSpace = ViewBindings.findChildViewById(rootView, id);
      if (textSpace == null) {
        break missingId;
      }

      // toolbar is the last check; passing it means all seventeen required views were found.
      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast is deferred until here, so a missing view is always reported before a root type
      // mismatch would be.
      return new FragmentCameraSdCardBinding((FrameLayout) rootView, backButton, cardStatsContainer,
          checkbox, flipper, formatCardButton, helpButton, itemCheck, progressBar,
          sdCardInfoAnimation, sdCardInfoDescription, sdCardInfoFormatButton, sdCardInfoRecording,
          sdCardInfoRecordingCheckbox, sdCardInfoRecordingText, sdCardInfoTitle, textSpace, toolbar);
    }
    // Reached only by a break. getResourceName converts the id of the failed lookup into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never see a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
