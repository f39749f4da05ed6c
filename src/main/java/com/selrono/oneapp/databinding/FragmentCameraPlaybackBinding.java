/*
 * Holds typed references to the views of the fragment_camera_playback layout, so callers reach
 * them without repeated lookups. An instance comes from inflate, which inflates the layout and
 * hands the root to bind, or from bind called directly on a root that is already inflated. bind
 * looks up 26 ids under the root. Thirteen of them are required: the first one found absent aborts
 * binding with a NullPointerException that names that id. The other thirteen are stored as null
 * when absent. Every field is final and set once in the private constructor, so a binding never
 * changes after bind returns.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.selrono.oneapp.R;
import com.selrono.oneapp.camera.elements.tuya.TuyaCameraLiveView;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentCameraPlaybackBinding implements ViewBinding {
  /**
   * Kept as a plain View rather than a specific layout class, so bind stores whatever root it
   * receives without a cast.
   */
  @NonNull
  private final View rootView;

  /**
   * bind looks up fields marked Nullable but never checks them. Each holds null whenever its id is
   * absent from the bound tree, so callers must test it before use.
   */
  @Nullable
  public final ConstraintLayout actionButtons;

  @Nullable
  public final MaterialButton backButton;

  /**
   * bind throws before construction if any NonNull field is missing, so a returned binding always
   * holds a real view in each of them.
   */
  @NonNull
  public final ImageView circlePic;

  @Nullable
  public final ConstraintLayout clipInfo;

  @NonNull
  public final ConstraintLayout controls;

  @Nullable
  public final TextView dateTime;

  @Nullable
  public final ImageButton delete;

  @NonNull
  public final TextView end;

  @NonNull
  public final LinearLayout error;

  @Nullable
  public final TextView event;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @Nullable
  public final ImageButton next;

  @Nullable
  public final ImageButton play;

  @NonNull
  public final FrameLayout playCircle;

  @Nullable
  public final ImageButton previous;

  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final Slider slider;

  @NonNull
  public final ImageView sound;

  @Nullable
  public final TextView source;

  @Nullable
  public final ImageView sourcePic;

  @NonNull
  public final TextView start;

  @Nullable
  public final TextView title;

  @Nullable
  public final OneToolbar toolbar;

  @NonNull
  public final TuyaCameraLiveView tuyaPlayback;

  /**
   * The constructor is private, so instances come only from bind. By the time bind calls it, bind
   * has already enforced the non-null contract for the required arguments; the constructor itself
   * only stores the references.
   */
  private FragmentCameraPlaybackBinding(@NonNull View rootView,
      @Nullable ConstraintLayout actionButtons, @Nullable MaterialButton backButton,
      @NonNull ImageView circlePic, @Nullable ConstraintLayout clipInfo,
      @NonNull ConstraintLayout controls, @Nullable TextView dateTime, @Nullable ImageButton delete,
      @NonNull TextView end, @NonNull LinearLayout error, @Nullable TextView event,
      @NonNull ViewFlipper flipper, @NonNull ImageView fullscreen,
      @NonNull LottieAnimationView loadingAnimation, @Nullable ImageButton next,
      @Nullable ImageButton play, @NonNull FrameLayout playCircle, @Nullable ImageButton previous,
      @NonNull MaterialButton retry, @NonNull Slider slider, @NonNull ImageView sound,
      @Nullable TextView source, @Nullable ImageView sourcePic, @NonNull TextView start,
      @Nullable TextView title, @Nullable OneToolbar toolbar, @NonNull TuyaCameraLiveView tuyaPlayback) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.backButton = backButton;
    this.circlePic = circlePic;
    this.clipInfo = clipInfo;
    this.controls = controls;
    this.dateTime = dateTime;
    this.delete = delete;
    this.end = end;
    this.error = error;
    this.event = event;
    this.flipper = flipper;
    this.fullscreen = fullscreen;
    this.loadingAnimation = loadingAnimation;
    this.next = next;
    this.play = play;
    this.playCircle = playCircle;
    this.previous = previous;
    this.retry = retry;
    this.slider = slider;
    this.sound = sound;
    this.source = source;
    this.sourcePic = sourcePic;
    this.start = start;
    this.title = title;
    this.toolbar = toolbar;
    this.tuyaPlayback = tuyaPlayback;
  }

  /**
   * Returns the exact root that was passed to bind. After inflate with attachToParent true, that
   * root is also a child of the given parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and is not
   * attached to anything, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentCameraPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root.
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and that root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_camera_playback, parent, false);
    if (attachToParent) {
      // Attachment, when requested, is done here by addView, and it happens before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in a fixed order. The id is stored in id before every lookup, so on failure
   * id names the view that was missing. Optional lookups continue whatever they return; required
   * ones break to the error path. Example: if circlePic is absent, the block stops at its check
   * with id equal to R.id.circlePic. That is the id reported, even if later required views are
   * also missing.
   */
  @NonNull
  public static FragmentCameraPlaybackBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // actionButtons and backButton are optional, so a null result here does not end the block.
      id = R.id.actionButtons;
      ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, id);

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.circlePic;
      ImageView circlePic = ViewBindings.findChildViewById(rootView, id);
      if (circlePic == null) {
        break missingId;
      }

      id = R.id.clipInfo;
      ConstraintLayout clipInfo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.controls;
      ConstraintLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.event;
      TextView event = ViewBindings.findChildViewById(rootView, id);

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);

      id = R.id.play;
      ImageButton play = ViewBindings.findChildViewById(rootView, id);

      id = R.id.playCircle;
      FrameLayout playCircle = ViewBindings.findChildViewById(rootView, id);
      if (playCircle == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageButton previous = ViewBindings.findChildViewById(rootView, id);

      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);

      id = R.id.sourcePic;
      ImageView sourcePic = ViewBindings.findChildViewById(rootView, id);

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tuyaPlayback;
      TuyaCameraLiveView tuyaPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tuyaPlayback == null) {
        break missingId;
      }

      // Reached only when all thirteen required lookups succeeded, so every NonNull argument is
      // non-null at this point.
      return new FragmentCameraPlaybackBinding(rootView, actionButtons, backButton, circlePic,
          clipInfo, controls, dateTime, delete, end, error, event, flipper, fullscreen,
          loadingAnimation, next, play, playCircle, previous, retry, slider, sound, source,
          sourcePic, start, title, toolbar, tuyaPlayback);
    }
    // Reached only through a break. getResourceName turns the integer id still held in id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is constructed on this path; the caller receives the exception instead of a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
