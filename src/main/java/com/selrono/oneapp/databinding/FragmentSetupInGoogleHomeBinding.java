/*
 * Binds a setup screen with a LinearLayout root holding a back button, a TextView and a setup
 * button. inflate inflates the layout, optionally adds it to the parent, and hands the root to
 * bind. bind looks up the three views in order and stops at the first one absent. The result holds
 * only final references, so it reflects the view tree as it was when bind ran.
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
import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_setup_in_google_home, all looked up once in bind.
 */
public final class FragmentSetupInGoogleHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView instructionLink;

  @NonNull
  public final MaterialButton setupButton;

  private FragmentSetupInGoogleHomeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull TextView instructionLink, @NonNull MaterialButton setupButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.instructionLink = instructionLink;
    this.setupButton = setupButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupInGoogleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupInGoogleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards gives both modes one code path. parent then
    // supplies layout params only, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setup_in_google_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupInGoogleHomeBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // The labeled block gives every missing view one exit. A break skips the constructor and falls
    // through to the throw, with id still set to the view just searched for.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.instructionLink;
      TextView instructionLink = ViewBindings.findChildViewById(rootView, id);
      if (instructionLink == null) {
        break missingId;
      }

      id = R.id.setupButton;
      MaterialButton setupButton = ViewBindings.findChildViewById(rootView, id);
      if (setupButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentSetupInGoogleHomeBinding((LinearLayout) rootView, backButton, instructionLink, setupButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here at bind time, not at the first use of the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
