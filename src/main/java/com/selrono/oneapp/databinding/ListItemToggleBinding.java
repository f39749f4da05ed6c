/*
 * Wraps a FrameLayout row holding a single MaterialButton named toggle. inflate builds the row and
 * bind requires the button, throwing a NullPointerException with its resource name when the button
 * cannot be found.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

public final class ListItemToggleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton toggle;

  private ListItemToggleBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton toggle) {
    this.rootView = rootView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the row's declared layout params are not
    // applied, and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind receives the row root, never the
    // parent.
    View root = inflater.inflate(R.layout.list_item_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toggle;
      MaterialButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Reached only with the button found; the cast fails with a ClassCastException if the root
      // is not a FrameLayout.
      return new ListItemToggleBinding((FrameLayout) rootView, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
