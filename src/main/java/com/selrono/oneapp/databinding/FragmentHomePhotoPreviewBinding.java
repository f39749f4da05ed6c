/*
 * Holds typed references to the views of the home photo preview layout: a photo with an overlay
 * image, instruction and home name texts, a linear progress indicator, the toolbar, a guideline
 * and an included back/next button bar. inflate builds R.layout.fragment_home_photo_preview and
 * hands the root to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first id not found. The included bar gets its own nested
 * binding, so its buttons are reached through bottomButtons rather than through fields here.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentHomePhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: its root is the included layout found under the bottomButtons
   * id, and its own fields reach the buttons inside.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Private, so the only way to obtain an instance is through bind, which supplies every argument
   * non-null.
   */
  private FragmentHomePhotoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull Guideline guideline,
      @NonNull TextView homeName, @NonNull TextView instruction, @NonNull ImageView overlay,
      @NonNull ImageView photo, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.guideline = guideline;
    this.homeName = homeName;
    this.instruction = instruction;
    this.overlay = overlay;
    this.photo = photo;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, inflation uses it for layout params before the explicit attach; attachToParent
   * true with a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static FragmentHomePhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePhotoPreviewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.bottomButtons;
      // Looked up as a plain View because the nested bind below needs only the included layout's
      // root, whatever its class.
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, ahead of the checks on the later
      // ids.
      IncludeBackNextButtonsBinding binding_bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.homeName;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.instruction;
      TextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.photo;
      // The photo id also names a view in the home layout; the lookup is scoped to this rootView,
      // so the two do not clash.
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups succeed, so a wrong root type shows
      // up as ClassCastException only when no view is missing.
      return new FragmentHomePhotoPreviewBinding((LinearLayout) rootView, binding_bottomButtons,
          guideline, homeName, instruction, overlay, photo, progressIndicator, toolbar);
    }
    // getResourceName maps the id left by the break to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
