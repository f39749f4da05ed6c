/*
 * Gives typed access to the body text, Lottie animation, guideline, header and link button of the
 * list_item_comissioning_tutorial_carousel layout, which has a ConstraintLayout root. Both inflate
 * overloads delegate to bind once the tree exists. bind requires every one of the five views to be
 * present and throws naming the first one it misses.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

public final class ListItemComissioningTutorialCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final LottieAnimationView contentGraphics;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialButton link;

  private ListItemComissioningTutorialCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull LottieAnimationView contentGraphics,
      @NonNull Guideline guideline, @NonNull TextView header, @NonNull MaterialButton link) {
    this.rootView = rootView;
    this.body = body;
    this.contentGraphics = contentGraphics;
    this.guideline = guideline;
    this.header = header;
    this.link = link;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemComissioningTutorialCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemComissioningTutorialCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching the root itself. Attaching happens only through
    // the addView call guarded by attachToParent.
    View root = inflater.inflate(R.layout.list_item_comissioning_tutorial_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemComissioningTutorialCarouselBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each assignment to id comes before its lookup, so whichever lookup returns null leaves its
    // own id for the error path. For example, a missing link after body, contentGraphics,
    // guideline and header were found produces a message naming link.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.contentGraphics;
      // The lookup result is typed by the assignment target, so a view with this id that is not a
      // LottieAnimationView fails with a ClassCastException rather than a null.
      LottieAnimationView contentGraphics = ViewBindings.findChildViewById(rootView, id);
      if (contentGraphics == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.link;
      MaterialButton link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found. A different
      // root class raises a ClassCastException here.
      return new ListItemComissioningTutorialCarouselBinding((ConstraintLayout) rootView, body,
          contentGraphics, guideline, header, link);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
