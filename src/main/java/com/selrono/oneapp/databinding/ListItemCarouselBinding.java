/*
 * Binds a carousel item: a title, text, an image and a button placed in a ConstraintLayout with a
 * Guideline. inflate creates the layout and passes it to bind. bind looks up the five children in
 * order and throws an exception on the first one missing. Otherwise it returns a binding whose
 * fields never change.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

public final class ListItemCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton carouselButton;

  @NonNull
  public final ImageView carouselImage;

  @NonNull
  public final TextView carouselText;

  @NonNull
  public final TextView carouselTitle;

  /**
   * A Guideline is a ConstraintLayout helper that other views are positioned against. It is itself
   * a View, so findChildViewById finds it like any other child.
   */
  @NonNull
  public final Guideline guideline;

  private ListItemCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton carouselButton, @NonNull ImageView carouselImage,
      @NonNull TextView carouselText, @NonNull TextView carouselTitle, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.carouselButton = carouselButton;
    this.carouselImage = carouselImage;
    this.carouselText = carouselText;
    this.carouselTitle = carouselTitle;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the item is inflated without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so that attachToParent alone decides it.
    View root = inflater.inflate(R.layout.list_item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCarouselBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run top to bottom and stop at the first gap. For example, if carouselText and
    // guideline are both absent, the message names carouselText.
    missingId: {
      id = R.id.carouselButton;
      MaterialButton carouselButton = ViewBindings.findChildViewById(rootView, id);
      if (carouselButton == null) {
        break missingId;
      }

      id = R.id.carouselImage;
      ImageView carouselImage = ViewBindings.findChildViewById(rootView, id);
      if (carouselImage == null) {
        break missingId;
      }

      id = R.id.carouselText;
      TextView carouselText = ViewBindings.findChildViewById(rootView, id);
      if (carouselText == null) {
        break missingId;
      }

      id = R.id.carouselTitle;
      TextView carouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemCarouselBinding((ConstraintLayout) rootView, carouselButton, carouselImage,
          carouselText, carouselTitle, guideline);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
