/*
 * Exposes the dialog_add_scene layout as a binding over a LinearLayout root with two parallel
 * sections. Each section has a header text, a body text and an action button. Both inflate
 * overloads create the tree and end in bind. bind finds all six children and returns them together
 * with the root. If any child is absent, bind throws and no binding is created, so the fields can
 * be used without null checks.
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

public final class DialogAddSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first- and second- prefixed fields form two matching sets of header, body and action
   * button.
   */
  @NonNull
  public final MaterialButton firstAction;

  @NonNull
  public final TextView firstBody;

  @NonNull
  public final TextView firstHeader;

  @NonNull
  public final MaterialButton secondAction;

  @NonNull
  public final TextView secondBody;

  @NonNull
  public final TextView secondHeader;

  private DialogAddSceneBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton firstAction, @NonNull TextView firstBody,
      @NonNull TextView firstHeader, @NonNull MaterialButton secondAction,
      @NonNull TextView secondBody, @NonNull TextView secondHeader) {
    this.rootView = rootView;
    this.firstAction = firstAction;
    this.firstBody = firstBody;
    this.firstHeader = firstHeader;
    this.secondAction = secondAction;
    this.secondBody = secondBody;
    this.secondHeader = secondHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so the parent only shapes its layout parameters. addView
    // is called separately when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The six lookups run in declaration order, from firstAction through secondHeader. If only
      // secondHeader is missing, five lookups succeed before the block is left.
      id = R.id.firstAction;
      MaterialButton firstAction = ViewBindings.findChildViewById(rootView, id);
      if (firstAction == null) {
        break missingId;
      }

      id = R.id.firstBody;
      TextView firstBody = ViewBindings.findChildViewById(rootView, id);
      if (firstBody == null) {
        break missingId;
      }

      id = R.id.firstHeader;
      TextView firstHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstHeader == null) {
        break missingId;
      }

      id = R.id.secondAction;
      MaterialButton secondAction = ViewBindings.findChildViewById(rootView, id);
      if (secondAction == null) {
        break missingId;
      }

      id = R.id.secondBody;
      TextView secondBody = ViewBindings.findChildViewById(rootView, id);
      if (secondBody == null) {
        break missingId;
      }

      id = R.id.secondHeader;
      TextView secondHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root class fails here instead
      // of at the missing-view check.
      return new DialogAddSceneBinding((LinearLayout) rootView, firstAction, firstBody, firstHeader,
          secondAction, secondBody, secondHeader);
    }
    // Only the first missing child is named. For example, a layout lacking both body texts reports
    // id/firstBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
