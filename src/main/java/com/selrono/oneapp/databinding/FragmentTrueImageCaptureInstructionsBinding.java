/*
 * Binds an inflated fragment_true_image_capture_instructions layout, whose root is a LinearLayout,
 * to four typed final fields. The inflate overloads build the tree and pass its root to bind. bind
 * looks up cancelButton, name, nextButton and toolbar in that order and either constructs the
 * object or throws naming the first missing id.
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
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentTrueImageCaptureInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Typed as OneToolbar. bind assigns the found view to a OneToolbar local, so a view of another
   * class under this id throws a ClassCastException during binding.
   */
  @NonNull
  public final OneToolbar toolbar;

  private FragmentTrueImageCaptureInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull TextView name,
      @NonNull MaterialButton nextButton, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.name = name;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrueImageCaptureInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrueImageCaptureInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the parent while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_true_image_capture_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrueImageCaptureInstructionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Example: with both name and toolbar absent, the lookup stops at name, and the message names
    // that id.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a wrong root is reported as a
      // ClassCastException rather than a missing view.
      return new FragmentTrueImageCaptureInstructionsBinding((LinearLayout) rootView, cancelButton,
          name, nextButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
