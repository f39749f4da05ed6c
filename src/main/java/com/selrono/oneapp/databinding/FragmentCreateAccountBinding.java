/*
 * Binds the fifteen required views of the create account layout to public final fields: name,
 * email, confirm email and password inputs, each as a TextInputLayout and a TextInputEditText,
 * plus a terms check box, two terms-related TextViews, a ConstraintLayout, a create button, a back
 * button and a progress indicator. Both inflate overloads build the tree detached, attach it only
 * on request, and call bind. bind looks every view up in field-name order and throws naming the
 * first absent one, so a returned binding holds no null field.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrono.oneapp.R;

public final class FragmentCreateAccountBinding implements ViewBinding {
  /**
   * Exposed by getRoot; bind only produces a binding when this root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Each input has two fields of different classes, a TextInputEditText and a TextInputLayout
   * under separate ids, and bind requires both.
   */
  @NonNull
  public final TextInputEditText confirmEmailEditText;

  @NonNull
  public final TextInputLayout confirmEmailLayout;

  @NonNull
  public final MaterialButton createAccountButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialCheckBox termsCheckBox;

  /**
   * Declared as a TextView, so any TextView subclass with this id binds.
   */
  @NonNull
  public final TextView termsOfServiceButton;

  /**
   * Declared as ConstraintLayout; the view with this id must be that class or a subclass, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout termsOfServiceContainer;

  /**
   * Private; bind calls it only after all fifteen lookups succeeded, passing arguments in the same
   * order as the fields.
   */
  private FragmentCreateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementText, @NonNull MaterialButton backButton,
      @NonNull TextInputEditText confirmEmailEditText,
      @NonNull TextInputLayout confirmEmailLayout, @NonNull MaterialButton createAccountButton,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordLayout,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull MaterialCheckBox termsCheckBox,
      @NonNull TextView termsOfServiceButton,
      @NonNull ConstraintLayout termsOfServiceContainer) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.backButton = backButton;
    this.confirmEmailEditText = confirmEmailEditText;
    this.confirmEmailLayout = confirmEmailLayout;
    this.createAccountButton = createAccountButton;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.progressIndicator = progressIndicator;
    this.termsCheckBox = termsCheckBox;
    this.termsOfServiceButton = termsOfServiceButton;
    this.termsOfServiceContainer = termsOfServiceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root; parent, if any, supplies only
    // layout params.
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    // Attaching needs a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the new root whether or not it was attached, so the same checks run on every
    // inflate.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Leaving by break skips the return and reaches the error code below; id then names the lookup
    // that failed.
    missingId: {
      // Views are checked in alphabetical order of field name, and that order decides which id is
      // reported when several are missing.
      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // In the confirm email pair, a missing edit text is reported before the layout because it is
      // checked first.
      id = R.id.confirmEmailEditText;
      TextInputEditText confirmEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailEditText == null) {
        break missingId;
      }

      id = R.id.confirmEmailLayout;
      TextInputLayout confirmEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailLayout == null) {
        break missingId;
      }

      id = R.id.createAccountButton;
      MaterialButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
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

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // If progressIndicator and termsCheckBox are both missing, the message names
      // progressIndicator, the earlier of the two.
      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      MaterialCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.termsOfServiceButton;
      TextView termsOfServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceButton == null) {
        break missingId;
      }

      // This is the last lookup, so a message naming termsOfServiceContainer means the fourteen
      // before it were all found.
      id = R.id.termsOfServiceContainer;
      ConstraintLayout termsOfServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceContainer == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen views were found; a root that is not a
      // LinearLayout throws ClassCastException.
      return new FragmentCreateAccountBinding((LinearLayout) rootView, agreementText, backButton,
          confirmEmailEditText, confirmEmailLayout, createAccountButton, emailEditText, emailLayout,
          nameEditText, nameLayout, passwordEditText, passwordLayout, progressIndicator,
          termsCheckBox, termsOfServiceButton, termsOfServiceContainer);
    }
    // For example, a missing password layout yields "com.selrono.oneapp:id/passwordLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
