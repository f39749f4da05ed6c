/*
 * Binds an inflated fragment_two_factor layout, whose root is a LinearLayout, to seven typed final
 * fields covering a progress bar, text views, buttons and a text input pair. Either inflate
 * overload builds the tree and passes its root to bind. bind finds the views in alphabetical order
 * of id and constructs the object only when all seven exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrono.oneapp.R;

public final class FragmentTwoFactorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Typed as a plain TextView despite its name. bind assigns it to a TextView local, so any
   * TextView subclass under this id binds.
   */
  @NonNull
  public final TextView resendEmailButton;

  @NonNull
  public final MaterialButton signOutButton;

  @NonNull
  public final TextView twoFactorExplanationTextView;

  /**
   * The edit text and its TextInputLayout are looked up and held separately, so each must carry
   * its own id in the layout.
   */
  @NonNull
  public final TextInputEditText verificationEditText;

  @NonNull
  public final TextInputLayout verificationLayout;

  @NonNull
  public final MaterialButton verifyButton;

  /**
   * Private, so bind is the only creator, and every field is set from a successful lookup.
   */
  private FragmentTwoFactorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView resendEmailButton,
      @NonNull MaterialButton signOutButton, @NonNull TextView twoFactorExplanationTextView,
      @NonNull TextInputEditText verificationEditText,
      @NonNull TextInputLayout verificationLayout, @NonNull MaterialButton verifyButton) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.resendEmailButton = resendEmailButton;
    this.signOutButton = signOutButton;
    this.twoFactorExplanationTextView = twoFactorExplanationTextView;
    this.verificationEditText = verificationEditText;
    this.verificationLayout = verificationLayout;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoFactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false returns the layout root with the parent's layout
    // params instead of returning the parent.
    View root = inflater.inflate(R.layout.fragment_two_factor, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoFactorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Example: with both signOutButton and verifyButton absent, the lookup stops at signOutButton,
    // and the message names only that id.
    missingId: {
      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.resendEmailButton;
      TextView resendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailButton == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      MaterialButton signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.twoFactorExplanationTextView;
      TextView twoFactorExplanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorExplanationTextView == null) {
        break missingId;
      }

      id = R.id.verificationEditText;
      TextInputEditText verificationEditText = ViewBindings.findChildViewById(rootView, id);
      if (verificationEditText == null) {
        break missingId;
      }

      id = R.id.verificationLayout;
      TextInputLayout verificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationLayout == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      MaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the LinearLayout cast then checks the root's
      // class.
      return new FragmentTwoFactorBinding((LinearLayout) rootView, progressIndicator,
          resendEmailButton, signOutButton, twoFactorExplanationTextView, verificationEditText,
          verificationLayout, verifyButton);
    }
    // getResourceName converts the failing integer id into its readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
