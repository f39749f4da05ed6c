/*
 * Holds typed references to the views of the validate-email layout: a body text, a bottom action
 * container and three buttons. inflate builds the tree from R.layout.fragment_validate_email, and
 * bind looks up the five views below the root. bind returns a binding only when all five are
 * present and throws a NullPointerException otherwise.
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

public final class FragmentValidateEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayout bottomActionContainer;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final MaterialButton signOutButton;

  @NonNull
  public final MaterialButton yesButton;

  private FragmentValidateEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyText,
      @NonNull LinearLayout bottomActionContainer, @NonNull MaterialButton noButton,
      @NonNull MaterialButton signOutButton, @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.bottomActionContainer = bottomActionContainer;
    this.noButton = noButton;
    this.signOutButton = signOutButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so root is always the
    // layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_validate_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id left at that view, so only the first missing one of
    // the five is reported. For instance, a missing noButton stops the search before signOutButton
    // and yesButton are checked.
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bottomActionContainer;
      LinearLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.noButton;
      MaterialButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      MaterialButton signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      MaterialButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here even
      // after every child was found.
      return new FragmentValidateEmailBinding((LinearLayout) rootView, bodyText,
          bottomActionContainer, noButton, signOutButton, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
