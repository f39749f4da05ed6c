/*
 * Binds the favourite-colour item layout, a FrameLayout root with a single ShapeableImageView
 * named swatch. Both inflate overloads delegate to bind. bind either returns a binding holding
 * that swatch or throws a NullPointerException naming the swatch id when the view is absent.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selrono.oneapp.R;

/**
 * A view binding for the layout "item_color_favorite".
 */
public final class ItemColorFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView swatch;

  private ItemColorFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView swatch) {
    this.rootView = rootView;
    this.swatch = swatch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent affects only layout params; the following
    // addView does the attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_color_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorFavoriteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // There is only one lookup, so a failure here always names swatch; the swatch must sit below
    // the root, because findChildViewById searches the root's children rather than the root
    // itself.
    missingId: {
      id = R.id.swatch;
      ShapeableImageView swatch = ViewBindings.findChildViewById(rootView, id);
      if (swatch == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new ItemColorFavoriteBinding((FrameLayout) rootView, swatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
