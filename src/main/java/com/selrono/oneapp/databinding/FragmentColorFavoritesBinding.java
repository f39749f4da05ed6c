/*
 * Binds the color favorites layout, whose root is a FrameLayout, to three fields: a text view, a
 * circular progress indicator and a fading-edge list. inflate builds the tree from
 * R.layout.fragment_color_favorites and passes the root to bind. bind looks up each view by ID and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeRecyclerView;

public final class FragmentColorFavoritesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  private FragmentColorFavoritesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyTextView, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull FadingEdgeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If parent is given, it supplies layout params for the inflated root. With attachToParent true,
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentColorFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_color_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorFavoritesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so when a null check breaks out it still holds the ID
    // that failed.
    missingId: {
      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FadingEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast must match this layout's root type; any other root type would throw
      // ClassCastException.
      return new FragmentColorFavoritesBinding((FrameLayout) rootView, emptyTextView,
          progressIndicator, recyclerView);
    }
    // Example: if recyclerView is absent, emptyTextView and progressIndicator are still found, id
    // ends as R.id.recyclerView, and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
