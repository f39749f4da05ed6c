/*
 * Binds an inflated fragment_true_image_crop layout, rooted at a LinearLayout, to eight typed
 * final fields. inflate builds the view tree, with or without a parent, and delegates to bind.
 * bind looks up each child id alphabetically and constructs the object only if every view exists.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing one.
 * Nothing here reads or changes view state; the class only holds references.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;
import com.selrono.oneapp.elements.cropper.CroppingImageView;

public final class FragmentTrueImageCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * A CroppingImageView found by id; this class only locates and types it.
   */
  @NonNull
  public final CroppingImageView cropImageView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextView name;

  /**
   * Here progressIndicator is a LinearProgressIndicator, while the capture layout's binding types
   * the same id name as a CircularProgressIndicator. Each binding casts on its own, so a shared id
   * name can hold different classes in different layouts.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton retake;

  @NonNull
  public final TextView textView;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Private, so instances come only from bind after all eight views were found.
   */
  private FragmentTrueImageCropBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull CroppingImageView cropImageView,
      @NonNull MaterialButton doneButton, @NonNull TextView name,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull MaterialButton retake,
      @NonNull TextView textView, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cropImageView = cropImageView;
    this.doneButton = doneButton;
    this.name = name;
    this.progressIndicator = progressIndicator;
    this.retake = retake;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrueImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrueImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach stays false so the returned view is the
    // layout root, and the optional addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_true_image_crop, parent, false);
    // A null parent combined with attachToParent true fails here when addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrueImageCropBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Example: if retake and textView are both missing, the lookup stops at retake; textView is
    // never searched, and only retake appears in the message.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CroppingImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.retake;
      MaterialButton retake = ViewBindings.findChildViewById(rootView, id);
      if (retake == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every argument here is non-null; the LinearLayout cast is the last check and throws
      // ClassCastException for a root of another class.
      return new FragmentTrueImageCropBinding((LinearLayout) rootView, cancelButton, cropImageView,
          doneButton, name, progressIndicator, retake, textView, toolbar);
    }
    // getResourceName gives the full package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
