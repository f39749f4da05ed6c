/*
 * Ties the fragment_scenes_list layout to a binding object holding eight typed widgets, including
 * a ViewFlipper, a RecyclerView and a Lottie animation view. inflate creates the tree from the
 * layout and then defers to bind, while bind can also be used alone on a tree that is already
 * inflated. bind looks each id up in order and either builds the object from all of them or throws
 * naming the first id it could not find. The root is cast to LinearLayout, so the layout's top
 * element must be one.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Holds typed references to the views of fragment_scenes_list, all looked up once in bind.
 */
public final class FragmentScenesListBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView body;

  /**
   * Typed as LottieAnimationView, so the view under R.id.emptyAnimation must be that class for the
   * lookup cast to hold.
   */
  @NonNull
  public final LottieAnimationView emptyAnimation;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final TextView link;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The app's own toolbar class from its elements package, not a platform toolbar.
   */
  @NonNull
  public final OneToolbar toolbar;

  private FragmentScenesListBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addButton, @NonNull MaterialButton backButton, @NonNull TextView body, @NonNull LottieAnimationView emptyAnimation, @NonNull ViewFlipper flipper, @NonNull TextView link, @NonNull RecyclerView recyclerView, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.body = body;
    this.emptyAnimation = emptyAnimation;
    this.flipper = flipper;
    this.link = link;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScenesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; the parent is given only for layout
    // params, and adding is done below so bind still gets the layout's root.
    View root = inflater.inflate(R.layout.fragment_scenes_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenesListBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    missingId: {
      id = R.id.addButton;
      // addButton is checked first, so if it is absent id stays R.id.addButton and none of the
      // other seven ids are searched.
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.emptyAnimation;
      LottieAnimationView emptyAnimation = ViewBindings.findChildViewById(rootView, id);
      if (emptyAnimation == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is any other view
      // type.
      return new FragmentScenesListBinding((LinearLayout) rootView, addButton, backButton, body, emptyAnimation, flipper, link, recyclerView, toolbar);
    }
    // Builds the message from the full resource name of the id left by the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
