/*
 * Inflates fragment_add_wifi, or binds a root that is already inflated, and finds four required
 * children: the included bottom button layout, two text fields and the password field's layout.
 * Both inflate overloads route through bind. bind checks the views in a fixed order and returns a
 * binding only when all of them are present; otherwise it throws.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_add_wifi, all looked up once in bind.
 */
public final class FragmentAddWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final TextInputEditText networkEditText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordLayout;

  private FragmentAddWifiBinding(@NonNull LinearLayout rootView, @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull TextInputEditText networkEditText, @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.networkEditText = networkEditText;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and has no parent-resolved
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root that bind needs. Manual
    // attaching follows, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWifiBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // On the first null lookup the block exits with id still naming that view. For example, if
    // passwordEditText is absent, the message names passwordEditText and passwordLayout is not
    // checked.
    missingId: {
      id = R.id.bottomButtons;
      View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws leaves this
      // method unchanged.
      IncludeBackNextButtonsBinding bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtonsView);

      id = R.id.networkEditText;
      TextInputEditText networkEditText = ViewBindings.findChildViewById(rootView, id);
      if (networkEditText == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAddWifiBinding((LinearLayout) rootView, bottomButtons, networkEditText, passwordEditText, passwordLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
