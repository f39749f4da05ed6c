/*
 * Binds the capture-wiring commissioning layout to typed fields: body and header texts, a capture
 * button, a Lottie animation view, a ConstraintLayout Guideline, a toolbar with its own title
 * text, and an included bottom-button block. inflate builds the tree from
 * R.layout.fragment_commissioning_capture_wiring and calls bind. bind checks eight IDs in a fixed
 * order, turns the included block into an IncludeBackNextButtonsBinding, and stores everything
 * with the LinearLayout root. A missing ID stops binding with a NullPointerException that names
 * it.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentCommissioningCaptureWiringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Holds the nested binding built in bind from the included view, not the view itself.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final MaterialButton captureImage;

  @NonNull
  public final LottieAnimationView contentGraphics;

  /**
   * Although a Guideline is only a layout helper, it is still required: bind throws if its ID is
   * absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Found by its own ID from the root, separately from toolbar. Because the lookup searches the
   * whole tree under the root, binding succeeds whether or not this view sits inside the toolbar.
   */
  @NonNull
  public final TextView toolbarTitle;

  private FragmentCommissioningCaptureWiringBinding(@NonNull LinearLayout rootView,
      @NonNull TextView body, @NonNull IncludeBackNextButtonsBinding bottomButtons,
      @NonNull MaterialButton captureImage, @NonNull LottieAnimationView contentGraphics,
      @NonNull Guideline guideline, @NonNull TextView header, @NonNull OneToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.body = body;
    this.bottomButtons = bottomButtons;
    this.captureImage = captureImage;
    this.contentGraphics = contentGraphics;
    this.guideline = guideline;
    this.header = header;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached result, the same as passing a null parent and false.
   */
  @NonNull
  public static FragmentCommissioningCaptureWiringBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissioningCaptureWiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view below keeps attaching to a single,
    // explicit step.
    View root = inflater.inflate(R.layout.fragment_commissioning_capture_wiring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissioningCaptureWiringBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // Built before captureImage is looked up, so this nested bind runs even when a later view
      // turns out to be missing.
      IncludeBackNextButtonsBinding binding_bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.captureImage;
      MaterialButton captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.contentGraphics;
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

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eight views are found. The root must be a LinearLayout for the cast
      // to succeed.
      return new FragmentCommissioningCaptureWiringBinding((LinearLayout) rootView, body,
          binding_bottomButtons, captureImage, contentGraphics, guideline, header, toolbar,
          toolbarTitle);
    }
    // Example: if only toolbarTitle is missing, seven lookups pass, id is R.id.toolbarTitle at the
    // break, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
