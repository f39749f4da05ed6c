/*
 * Builds and holds the views of the fragment_edit_user_full_name layout. inflate creates the view
 * tree, and bind finds the back and done buttons, the name field, its input layout and the
 * progress bar under the root. bind keeps them in final fields for the caller, while getRoot gives
 * the host the top view. The views are checked one by one in a fixed order. The first absent view
 * ends bind with a NullPointerException naming its id, so no instance ever has a null field.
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

/**
 * Holds typed references to the views of fragment_edit_user_full_name, all looked up once in bind.
 */
public final class FragmentEditUserFullNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Only reached from bind after all five lookups have returned non-null views, so every field is
   * set once and never null.
   */
  private FragmentEditUserFullNameBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull MaterialButton doneButton, @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameLayout, @NonNull LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserFullNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is created detached and without layout parameters from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserFullNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by hand below. Passing parent still lets it
    // shape the root's layout parameters. attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.fragment_edit_user_full_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserFullNameBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that was not found.
    // The return inside the block means the code after the block runs only on a break. Example: if
    // backButton and doneButton are found but nameEditText is missing, id is R.id.nameEditText
    // when control leaves.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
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

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root view is not a LinearLayout.
      return new FragmentEditUserFullNameBinding((LinearLayout) rootView, backButton, doneButton, nameEditText, nameLayout, progressIndicator);
    }
    // Converts the failing int id into a readable name such as package:id/nameEditText for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
