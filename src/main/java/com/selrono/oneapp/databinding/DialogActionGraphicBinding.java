/*
 * Binds the dialog_action_graphic layout: a ConstraintLayout root with a title, a body, an
 * animation view and negative and positive buttons. Either inflate overload produces the tree and
 * passes it to bind. bind resolves every child by id and builds the binding. Callers then read the
 * public final fields directly and set texts, actions and the animation on them. The first child
 * that cannot be found ends bind with a NullPointerException that names it, so no field is ever
 * left null.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

public final class DialogActionGraphicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Holds the animation view from the Lottie library, in the place where the sibling action dialog
   * has a static icon.
   */
  @NonNull
  public final LottieAnimationView deviceAnimation;

  @NonNull
  public final MaterialButton negativeAction;

  @NonNull
  public final MaterialButton positiveAction;

  @NonNull
  public final TextView title;

  private DialogActionGraphicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull LottieAnimationView deviceAnimation, @NonNull MaterialButton negativeAction,
      @NonNull MaterialButton positiveAction, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.deviceAnimation = deviceAnimation;
    this.negativeAction = negativeAction;
    this.positiveAction = positiveAction;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then calling addView when asked, gives the same result as
    // attaching during inflation while always returning the layout's root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_action_graphic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionGraphicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.deviceAnimation;
      // The generic lookup takes its type from this variable, so a same-id view that is not a
      // LottieAnimationView would fail with a ClassCastException rather than be reported missing.
      LottieAnimationView deviceAnimation = ViewBindings.findChildViewById(rootView, id);
      if (deviceAnimation == null) {
        break missingId;
      }

      id = R.id.negativeAction;
      MaterialButton negativeAction = ViewBindings.findChildViewById(rootView, id);
      if (negativeAction == null) {
        break missingId;
      }

      id = R.id.positiveAction;
      MaterialButton positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for this
      // cast to pass.
      return new DialogActionGraphicBinding((ConstraintLayout) rootView, body, deviceAnimation,
          negativeAction, positiveAction, title);
    }
    // id still holds the value set just before the failing lookup. If deviceAnimation is absent,
    // the message names id/deviceAnimation, and later children are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
