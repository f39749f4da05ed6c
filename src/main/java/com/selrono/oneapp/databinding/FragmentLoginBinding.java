/*
 * Builds and holds the ten views of the fragment_login layout. These are four buttons, the email
 * and password fields with their input layouts, an image, and a progress bar. inflate creates the
 * view tree and passes its root to bind, which looks up each view below the root in a fixed order
 * and stores it in a final field. Callers use the fields and give getRoot to the host. If any view
 * is absent, bind stops at the first one and throws a NullPointerException naming its id, so a
 * finished instance never has a null field.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Holds typed references to the views of fragment_login, each found once in bind and never
 * reassigned.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton createAccountButton;

  @NonNull
  public final ImageView cyncLogo;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after all ten
   * lookups return non-null views.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton,
      @NonNull MaterialButton createAccountButton,
      @NonNull ImageView cyncLogo,
      @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailLayout,
      @NonNull MaterialButton forgotPasswordButton,
      @NonNull MaterialButton loginButton,
      @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordTextLayout,
      @NonNull LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createAccountButton = createAccountButton;
    this.cyncLogo = cyncLogo;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.passwordTextLayout = passwordTextLayout;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received and cast, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is created detached and without layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always told not to attach; the addView call below attaches instead, while
    // parent still supplies layout parameters. attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first one that was
    // not found.
    int id;
    // Each step assigns id before its lookup and breaks out on null. The return at the end of the
    // block skips the throw when every view is present. Example: if backButton,
    // createAccountButton and cyncLogo are found but emailEditText is not, control leaves the
    // block with id equal to R.id.emailEditText, and no later view is looked up.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.createAccountButton;
      MaterialButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.cyncLogo;
      ImageView cyncLogo = ViewBindings.findChildViewById(rootView, id);
      if (cyncLogo == null) {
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

      id = R.id.forgotPasswordButton;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextLayout;
      TextInputLayout passwordTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, backButton, createAccountButton, cyncLogo, emailEditText, emailLayout, forgotPasswordButton, loginButton, passwordEditText, passwordTextLayout, progressIndicator);
    }
    // getResourceName gives a name of the form package:id/emailEditText, which is added to the
    // message instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
