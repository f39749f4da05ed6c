/*
 * Binds the camera connecting layout, a LinearLayout root with a bottom button, a ViewFlipper, a
 * help button, a progress text and a toolbar title. bind finds the five children by id in that
 * order and throws at the first one absent, so a partly built object is never returned. inflate
 * only adds the step of creating the view tree before calling bind.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

public final class FragmentCameraConnectingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bottomButton;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentCameraConnectingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bottomButton, @NonNull ViewFlipper flipper,
      @NonNull MaterialButton helpButton, @NonNull TextView progressText,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.flipper = flipper;
    this.helpButton = helpButton;
    this.progressText = progressText;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the LinearLayout root given at construction; this is the view to add to a parent or
   * return to the framework.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout root comes back; parent still
    // supplies layout params, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_camera_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraConnectingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With bottomButton and flipper present but helpButton missing, the break leaves id at
      // R.id.helpButton, so the message names that view.
      id = R.id.bottomButton;
      MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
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

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException for any other type.
      return new FragmentCameraConnectingBinding((LinearLayout) rootView, bottomButton, flipper,
          helpButton, progressText, toolbarTitle);
    }
    // Converts the stored int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
