/*
 * Holds typed references for the include_card_status_indicator layout, whose root is a ViewFlipper
 * with a CircularProgressIndicator and an AppCompatImageView as required children. Callers reach
 * the holder through inflate or bind. bind looks up connectingIndicator first and error second,
 * and returns only when both exist; otherwise it throws with the missing id's resource name.
 * getRoot is typed as ViewFlipper, so callers can use ViewFlipper methods on it without a cast.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrono.oneapp.R;

public final class IncludeCardStatusIndicatorBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final CircularProgressIndicator connectingIndicator;

  @NonNull
  public final AppCompatImageView error;

  private IncludeCardStatusIndicatorBinding(@NonNull ViewFlipper rootView,
      @NonNull CircularProgressIndicator connectingIndicator,
      @NonNull AppCompatImageView error) {
    this.rootView = rootView;
    this.connectingIndicator = connectingIndicator;
    this.error = error;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    // Returns the same ViewFlipper instance stored at construction on every call.
    return rootView;
  }

  @NonNull
  public static IncludeCardStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_card_status_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardStatusIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookup order decides the message: with both children absent, only connectingIndicator is
      // reported, since the break happens before error is searched.
      id = R.id.connectingIndicator;
      CircularProgressIndicator connectingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (connectingIndicator == null) {
        break missingId;
      }

      id = R.id.error;
      AppCompatImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // The root is cast to ViewFlipper; a different root type throws ClassCastException here.
      return new IncludeCardStatusIndicatorBinding((ViewFlipper) rootView, connectingIndicator,
          error);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
