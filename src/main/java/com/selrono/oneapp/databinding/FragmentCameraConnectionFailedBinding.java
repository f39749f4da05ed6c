/*
 * Binds the camera connection failed layout, a LinearLayout root with an error code text, a
 * headline, a status image, a scroll view, a toolbar title, and help and try-again buttons.
 * Callers create it through inflate, which builds the view tree and hands its root to bind, or
 * call bind directly for a view inflated elsewhere. bind resolves the seven ids in a fixed order
 * and throws NullPointerException naming the first missing one, so every field is set once
 * construction succeeds.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

public final class FragmentCameraConnectionFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final MaterialButton tryAgainButton;

  private FragmentCameraConnectionFailedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorCode, @NonNull TextView headlineText,
      @NonNull MaterialButton helpButton, @NonNull ScrollView scrollView,
      @NonNull ImageView statusImage, @NonNull TextView toolbarTitle,
      @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.errorCode = errorCode;
    this.headlineText = headlineText;
    this.helpButton = helpButton;
    this.scrollView = scrollView;
    this.statusImage = statusImage;
    this.toolbarTitle = toolbarTitle;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraConnectionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind gets the layout's root, not the parent;
    // addView then does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera_connection_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraConnectionFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup makes the break report the right view; if errorCode
      // through scrollView exist but statusImage is not found, id is R.id.statusImage and
      // tryAgainButton is never searched for.
      id = R.id.errorCode;
      TextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.headlineText;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.helpButton;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout, even when every
      // child was found.
      return new FragmentCameraConnectionFailedBinding((LinearLayout) rootView, errorCode,
          headlineText, helpButton, scrollView, statusImage, toolbarTitle, tryAgainButton);
    }
    // The message uses the full resource name, such as Missing required view with ID:
    // com.selrono.oneapp:id/statusImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
