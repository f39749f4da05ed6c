/*
 * Binds the fragment_device_type_list layout, exposing a back button, a progress indicator, a
 * fading-edge recycler list and a toolbar under a LinearLayout root. Callers get an instance from
 * inflate, which inflates the layout and delegates to bind, or from bind on an existing root. bind
 * checks the views in field order and throws a NullPointerException naming the first missing id,
 * so a returned binding has every field set.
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
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeRecyclerView;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentDeviceTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentDeviceTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull FadingEdgeRecyclerView recyclerView, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added afterwards, so the returned binding
    // is the same whichever way attachToParent is set. Only a value of true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_device_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceTypeListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so if the element with this id is not a
      // FadingEdgeRecyclerView or a subclass, this assignment throws a ClassCastException rather
      // than yielding null.
      FadingEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A LinearLayout root is assumed; the cast is checked only here, after the four lookups.
      return new FragmentDeviceTypeListBinding((LinearLayout) rootView, backButton,
          progressIndicator, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
