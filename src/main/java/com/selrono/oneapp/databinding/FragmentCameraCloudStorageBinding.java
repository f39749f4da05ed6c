/*
 * Binds the camera cloud storage layout, whose root is a ConstraintLayout with nine required
 * children, among them a ViewFlipper, a Lottie animation view, header and body texts, a link
 * button, a toolbar with a title, and a Guideline. Callers get an instance from inflate, or from
 * bind on a view that is already inflated. bind checks the children one by one in a fixed order
 * and throws at the first missing id. Once built, all fields stay fixed for the binding's life.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentCameraCloudStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView body;

  @NonNull
  public final LottieAnimationView contentAnimation;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views but draws nothing; it is
   * still looked up and required like the visible children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialButton link;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentCameraCloudStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull TextView body,
      @NonNull LottieAnimationView contentAnimation, @NonNull ViewFlipper flipper,
      @NonNull Guideline guideline, @NonNull TextView header, @NonNull MaterialButton link,
      @NonNull OneToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.body = body;
    this.contentAnimation = contentAnimation;
    this.flipper = flipper;
    this.guideline = guideline;
    this.header = header;
    this.link = link;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraCloudStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the ConstraintLayout that bind
    // casts; when attaching is asked for, addView does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera_cloud_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraCloudStorageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so the thrown message names the missing view; if the
      // first eight are found and toolbarTitle is not, the message names R.id.toolbarTitle.
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.contentAnimation;
      // LottieAnimationView comes from the Lottie library; like the other children it is only
      // located here, with no animation set or started.
      LottieAnimationView contentAnimation = ViewBindings.findChildViewById(rootView, id);
      if (contentAnimation == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.link;
      MaterialButton link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentCameraCloudStorageBinding((ConstraintLayout) rootView, backButton, body,
          contentAnimation, flipper, guideline, header, link, toolbar, toolbarTitle);
    }
    // Reached only through a break; the root's resources turn id into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
