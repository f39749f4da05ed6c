/*
 * Turns the fragment_true_image_alignment_check layout into a binding object. inflate builds the
 * view tree and hands it to bind, which looks up seven required children by id in a fixed order.
 * If every child is found, bind wraps them together with the root, which must be a LinearLayout.
 * Otherwise it throws at the first missing child, so a binding never holds a null view. Callers
 * may also call bind directly on a view tree they inflated some other way.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Holds typed references to the views of fragment_true_image_alignment_check, all looked up once in bind.
 */
public final class FragmentTrueImageAlignmentCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ImageView offImage;

  @NonNull
  public final ImageView onImage;

  @NonNull
  public final MaterialButton retake;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentTrueImageAlignmentCheckBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelButton, @NonNull TextView name, @NonNull MaterialButton nextButton, @NonNull ImageView offImage, @NonNull ImageView onImage, @NonNull MaterialButton retake, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.name = name;
    this.nextButton = nextButton;
    this.offImage = offImage;
    this.onImage = onImage;
    this.retake = retake;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrueImageAlignmentCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot be turned into layout params, and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrueImageAlignmentCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done by hand
    // below, because letting the inflater attach would make it return the parent instead of the
    // layout root that bind needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_true_image_alignment_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrueImageAlignmentCheckBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The return at the end of the
    // block is reached only when all seven views are found.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.offImage;
      ImageView offImage = ViewBindings.findChildViewById(rootView, id);
      if (offImage == null) {
        break missingId;
      }

      id = R.id.onImage;
      ImageView onImage = ViewBindings.findChildViewById(rootView, id);
      if (onImage == null) {
        break missingId;
      }

      id = R.id.retake;
      MaterialButton retake = ViewBindings.findChildViewById(rootView, id);
      if (retake == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root of any other class fails here with a ClassCastException rather than the
      // missing-view message.
      return new FragmentTrueImageAlignmentCheckBinding((LinearLayout) rootView, cancelButton, name, nextButton, offImage, onImage, retake, toolbar);
    }
    // getResourceName gives the full name, for example com.selrono.oneapp:id/retake when retake is
    // the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
