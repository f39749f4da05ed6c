/*
 * Binds the activity_true_image_capture layout, whose root is itself the FragmentContainerView
 * exposed as container, so no child lookup is needed.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.selrono.oneapp.R;

public final class ActivityTrueImageCaptureBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private ActivityTrueImageCaptureBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrueImageCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrueImageCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.activity_true_image_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrueImageCaptureBinding bind(@NonNull View rootView) {
    // The check is needed because casting null succeeds and would otherwise leave both rootView
    // and container null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the same object as rootView, so getRoot() and container refer to one view; a
    // root of any other type throws ClassCastException.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ActivityTrueImageCaptureBinding((FragmentContainerView) rootView, container);
  }
}
