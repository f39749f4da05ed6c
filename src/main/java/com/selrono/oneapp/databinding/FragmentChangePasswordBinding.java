/*
 * Binds the change-password layout to typed fields: three buttons, two password inputs with their
 * wrapping layouts, and a linear progress bar. inflate creates the view tree from
 * R.layout.fragment_change_password and always ends in bind. bind finds all eight child views by
 * ID in declaration order and builds the object around the LinearLayout root. Each field is set
 * once in the private constructor, so bind is the only way an instance is made. A missing view
 * stops binding with a NullPointerException that names the first absent ID.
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

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton changePasswordButton;

  /**
   * Each edit text is looked up separately from its TextInputLayout, so both must carry their own
   * IDs in the layout.
   */
  @NonNull
  public final TextInputEditText currentPasswordEditText;

  @NonNull
  public final TextInputLayout currentPasswordTextLayout;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordTextLayout;

  /**
   * The view found under this ID must be a LinearProgressIndicator, or the typed assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialButton changePasswordButton,
      @NonNull TextInputEditText currentPasswordEditText,
      @NonNull TextInputLayout currentPasswordTextLayout,
      @NonNull MaterialButton forgotPasswordButton, @NonNull TextInputEditText newPasswordEditText,
      @NonNull TextInputLayout newPasswordTextLayout,
      @NonNull LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changePasswordButton = changePasswordButton;
    this.currentPasswordEditText = currentPasswordEditText;
    this.currentPasswordTextLayout = currentPasswordTextLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordTextLayout = newPasswordTextLayout;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the root. It is added below only when requested,
    // so it is never added twice.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the same order as the constructor's parameters. id is overwritten before each
    // one, so it always names the view currently being sought.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.changePasswordButton;
      MaterialButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.currentPasswordEditText;
      TextInputEditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.currentPasswordTextLayout;
      TextInputLayout currentPasswordTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTextLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordTextLayout;
      TextInputLayout newPasswordTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. rootView must be a LinearLayout for
      // the cast to succeed.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, backButton,
          changePasswordButton, currentPasswordEditText, currentPasswordTextLayout,
          forgotPasswordButton, newPasswordEditText, newPasswordTextLayout, progressIndicator);
    }
    // Example: with every view present except newPasswordTextLayout, the first six lookups pass
    // and id is set to R.id.newPasswordTextLayout. The null check then breaks out and that
    // resource name goes into the message; progressIndicator is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
