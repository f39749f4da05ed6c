/*
 * Builds and holds the views of the fragment_enable_location layout. inflate creates the tree, and
 * bind finds the bottom button row, the Lottie animation, the enable button and the OneToolbar
 * under its root. The bottom row is an included layout, so it is wrapped in an
 * IncludeBackNextButtonsBinding built from the found view. The fields are set once and read by the
 * caller. The first missing view stops bind with a NullPointerException naming its id.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Holds typed references to the views of fragment_enable_location, all looked up once in bind.
 */
public final class FragmentEnableLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included layout's own binding rather than a view, built in bind from the view with
   * id bottomButtons.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final LottieAnimationView contentAnimation;

  @NonNull
  public final MaterialButton enableButton;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * bind calls this only after all four lookups succeed, so no field is null and none is
   * reassigned.
   */
  private FragmentEnableLocationBinding(@NonNull LinearLayout rootView, @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull LottieAnimationView contentAnimation, @NonNull MaterialButton enableButton, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.contentAnimation = contentAnimation;
    this.enableButton = enableButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnableLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the addView call below does that. The parent is still
    // passed for layout parameters. addView throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_enable_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnableLocationBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Setting id before each lookup means a break leaves the failing id in it. The return inside
    // the block skips the throw when every view is found.
    missingId: {
      id = R.id.bottomButtons;
      // Looked up as a plain View so it can be handed to the included layout's binding.
      View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }
      // Only the included subtree is passed to the nested bind.
      IncludeBackNextButtonsBinding bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtonsView);

      id = R.id.contentAnimation;
      LottieAnimationView contentAnimation = ViewBindings.findChildViewById(rootView, id);
      if (contentAnimation == null) {
        break missingId;
      }

      id = R.id.enableButton;
      MaterialButton enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentEnableLocationBinding((LinearLayout) rootView, bottomButtons, contentAnimation, enableButton, toolbar);
    }
    // Example: a missing toolbar leaves id as R.id.toolbar, which getResourceName turns into a
    // name like package:id/toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
