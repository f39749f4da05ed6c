/*
 * Turns an inflated fragment_true_image_capture layout into one object whose final fields hold its
 * eighteen child views, each typed as the class bind assigns it to. Callers either use an inflate
 * overload, which builds the view tree and hands its root to bind, or pass a root they already
 * inflated straight to bind. bind finds the children one by one and builds the object only when
 * all of them exist. If one is missing, it throws instead, naming the first absent id. The fields
 * are final, so one instance stays tied to the single view tree it was bound from.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.selrono.oneapp.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. bind assigns each
 * found view to a local of a fixed class, so a view of another class under one of these ids fails
 * with a ClassCastException inside bind rather than later at a call site.
 */
public final class FragmentTrueImageCaptureBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot. It is a FrameLayout
   * because bind casts the given root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton autoExposureButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final TextView captureButtonLabel;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout exposureSidebar;

  @NonNull
  public final Slider exposureSlider;

  @NonNull
  public final FrameLayout exposureSliderContainer;

  @NonNull
  public final ConstraintLayout exposureTopToolbar;

  @NonNull
  public final MaterialButton nextDoneButton;

  @NonNull
  public final LinearLayout overlayView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * A CameraX PreviewView that is only located here; nothing in this class connects a camera or
   * use case to it.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all
   * eighteen presence checks.
   */
  private FragmentTrueImageCaptureBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton autoExposureButton, @NonNull MaterialButton cancelButton,
      @NonNull ImageButton captureButton, @NonNull TextView captureButtonLabel,
      @NonNull MaterialButton closeButton, @NonNull ConstraintLayout container,
      @NonNull LinearLayout exposureSidebar, @NonNull Slider exposureSlider,
      @NonNull FrameLayout exposureSliderContainer,
      @NonNull ConstraintLayout exposureTopToolbar, @NonNull MaterialButton nextDoneButton,
      @NonNull LinearLayout overlayView, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView progressTitle, @NonNull ImageButton settingsButton,
      @NonNull TextView titleView, @NonNull FrameLayout toolbar, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.autoExposureButton = autoExposureButton;
    this.cancelButton = cancelButton;
    this.captureButton = captureButton;
    this.captureButtonLabel = captureButtonLabel;
    this.closeButton = closeButton;
    this.container = container;
    this.exposureSidebar = exposureSidebar;
    this.exposureSlider = exposureSlider;
    this.exposureSliderContainer = exposureSliderContainer;
    this.exposureTopToolbar = exposureTopToolbar;
    this.nextDoneButton = nextDoneButton;
    this.overlayView = overlayView;
    this.progressIndicator = progressIndicator;
    this.progressTitle = progressTitle;
    this.settingsButton = settingsButton;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.viewFinder = viewFinder;
  }

  /**
   * Returns the exact view that was passed to bind, with ViewBinding's View return type narrowed
   * to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout params from and the
   * root's layout_* attributes are dropped until the view is added somewhere with params of its
   * own.
   */
  @NonNull
  public static FragmentTrueImageCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrueImageCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's layout params from it.
    // Attach is kept false so that inflate returns the layout root itself, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_true_image_capture, parent, false);
    // With attachToParent true, parent must be non-null because it is dereferenced here; with
    // false, it may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. The FrameLayout cast happens only after every lookup
   * has succeeded, so a wrong root with all the ids present fails with a ClassCastException, not
   * the missing-view message.
   */
  @NonNull
  public static FragmentTrueImageCaptureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each failed lookup leaves the block with id still set to the failing id; the return at the
    // end is the only normal exit. Example: if exposureSlider and viewFinder are both absent, the
    // search stops at exposureSlider, and only that id appears in the message.
    missingId: {
      // The ids are checked in alphabetical order. findChildViewById searches the descendants of
      // rootView, so a matching id on the root itself is not found.
      id = R.id.autoExposureButton;
      MaterialButton autoExposureButton = ViewBindings.findChildViewById(rootView, id);
      if (autoExposureButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.captureButton;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.captureButtonLabel;
      TextView captureButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (captureButtonLabel == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.exposureSidebar;
      LinearLayout exposureSidebar = ViewBindings.findChildViewById(rootView, id);
      if (exposureSidebar == null) {
        break missingId;
      }

      id = R.id.exposureSlider;
      Slider exposureSlider = ViewBindings.findChildViewById(rootView, id);
      if (exposureSlider == null) {
        break missingId;
      }

      id = R.id.exposureSliderContainer;
      FrameLayout exposureSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (exposureSliderContainer == null) {
        break missingId;
      }

      id = R.id.exposureTopToolbar;
      ConstraintLayout exposureTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (exposureTopToolbar == null) {
        break missingId;
      }

      id = R.id.nextDoneButton;
      MaterialButton nextDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDoneButton == null) {
        break missingId;
      }

      id = R.id.overlayView;
      LinearLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all eighteen locals are non-null; they are passed in the constructor's
      // parameter order.
      return new FragmentTrueImageCaptureBinding((FrameLayout) rootView, autoExposureButton,
          cancelButton, captureButton, captureButtonLabel, closeButton, container,
          exposureSidebar, exposureSlider, exposureSliderContainer, exposureTopToolbar,
          nextDoneButton, overlayView, progressIndicator, progressTitle, settingsButton,
          titleView, toolbar, viewFinder);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // is readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
