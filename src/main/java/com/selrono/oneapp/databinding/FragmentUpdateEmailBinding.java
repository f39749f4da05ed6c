/*
 * Holds typed references to the views of the update-email layout. inflate builds the tree from
 * R.layout.fragment_update_email and passes its root to bind. bind finds seven child views by id
 * and stores them, together with the root, in final fields. bind either returns an instance with
 * every field set or throws a NullPointerException naming the first id it could not find. The root
 * must be a LinearLayout, because bind casts it.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrono.oneapp.R;

public final class FragmentUpdateEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText confirmEmailEditText;

  @NonNull
  public final TextInputLayout confirmEmailLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton signOutButton;

  @NonNull
  public final MaterialButton updateEmailButton;

  /**
   * Private, so an instance only comes out of bind after all seven lookups have succeeded; it
   * stores what it is given without checks.
   */
  private FragmentUpdateEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText confirmEmailEditText,
      @NonNull TextInputLayout confirmEmailLayout, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailLayout, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull MaterialButton signOutButton, @NonNull MaterialButton updateEmailButton) {
    this.rootView = rootView;
    this.confirmEmailEditText = confirmEmailEditText;
    this.confirmEmailLayout = confirmEmailLayout;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.progressIndicator = progressIndicator;
    this.signOutButton = signOutButton;
    this.updateEmailButton = updateEmailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own root rather than the parent.
    // parent only lets LayoutInflater derive the root's layout params, and attaching happens
    // through the addView below. With attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_update_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this labelled block, skipping the return and reaching the throw with id
    // still set to the failed lookup. Example: if emailLayout is missing, id is R.id.emailLayout
    // at the break and the three later lookups never run.
    missingId: {
      id = R.id.confirmEmailEditText;
      // findChildViewById searches the views under rootView but not rootView itself, and yields
      // null when nothing matches.
      TextInputEditText confirmEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailEditText == null) {
        break missingId;
      }

      id = R.id.confirmEmailLayout;
      TextInputLayout confirmEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      MaterialButton signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.updateEmailButton;
      MaterialButton updateEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (updateEmailButton == null) {
        break missingId;
      }

      return new FragmentUpdateEmailBinding((LinearLayout) rootView, confirmEmailEditText,
          confirmEmailLayout, emailEditText, emailLayout, progressIndicator, signOutButton,
          updateEmailButton);
    }
    // getResourceName gives a readable form such as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
