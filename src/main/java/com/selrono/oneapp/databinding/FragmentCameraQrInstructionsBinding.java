/*
 * Binds the views of the fragment_camera_qr_instructions layout, whose root is a LinearLayout, and
 * nests a second binding for the included bottomButtons block. bind checks eight ids in order, and
 * all of them are required. The bottomButtons view is passed to IncludeBackNextButtonsBinding.bind
 * before the remaining lookups continue. The first missing id aborts with a NullPointerException
 * naming it, so a returned instance holds no null fields.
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

public final class FragmentCameraQrInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Exposes the included block as its own binding object rather than as a raw View, so callers
   * reach its child views through it.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final LottieAnimationView contentAnimation;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so instances come only from bind, after all required views and the
   * nested binding exist.
   */
  private FragmentCameraQrInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView body, @NonNull IncludeBackNextButtonsBinding bottomButtons,
      @NonNull LottieAnimationView contentAnimation, @NonNull Guideline guideline,
      @NonNull TextView header, @NonNull MaterialButton helpButton, @NonNull OneToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.body = body;
    this.bottomButtons = bottomButtons;
    this.contentAnimation = contentAnimation;
    this.guideline = guideline;
    this.header = header;
    this.helpButton = helpButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraQrInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller is responsible for placing getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraQrInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; addView then attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera_qr_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraQrInstructionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      // Fetched as a plain View because only its nested binding is kept. The null check must come
      // before the nested bind so that bind never receives null.
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // If the nested bind throws, the lookups that follow in this method never run.
      IncludeBackNextButtonsBinding bindingBottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.contentAnimation;
      LottieAnimationView contentAnimation = ViewBindings.findChildViewById(rootView, id);
      if (contentAnimation == null) {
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

      id = R.id.helpButton;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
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

      // The root is cast here, after every lookup succeeded. A root that is not a LinearLayout
      // fails at this point.
      return new FragmentCameraQrInstructionsBinding((LinearLayout) rootView, body,
          bindingBottomButtons, contentAnimation, guideline, header, helpButton, toolbar,
          toolbarTitle);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
