/*
 * Binds the fragment_device_type_error layout: a toolbar, a title and two buttons under a
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind looks up the four
 * required views in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentDeviceTypeErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addHome;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentDeviceTypeErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addHome, @NonNull MaterialButton backButton, @NonNull TextView title,
      @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.addHome = addHome;
    this.backButton = backButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceTypeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are not turned into layout
    // params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceTypeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for the root's layout params, and attaching is left
    // to addView. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_type_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceTypeErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addHome;
      MaterialButton addHome = ViewBindings.findChildViewById(rootView, id);
      if (addHome == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups pass, so a wrong root type
      // surfaces as a ClassCastException rather than as a missing-view error.
      return new FragmentDeviceTypeErrorBinding((LinearLayout) rootView, addHome, backButton, title,
          toolbar);
    }
    // For example, if backButton is absent, addHome was already found and id holds
    // R.id.backButton, so the message names backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
