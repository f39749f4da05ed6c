/*
 * Holds typed references to the views of the initial device setup screen: title and body texts, an
 * animation view, a guideline, the toolbar, and an included back/next button bar exposed as a
 * nested binding. inflate builds R.layout.fragment_initial_device_setup and hands the root to
 * bind. bind resolves the six children in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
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
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentInitialDeviceSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Same nested binding type as the photo preview screen uses, so both screens reach their button
   * bars through identical fields.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  /**
   * Only located here; which animation plays and when is left to the caller.
   */
  @NonNull
  public final LottieAnimationView contentAnimation;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Private, so instances come only from bind, with each argument already checked non-null.
   */
  private FragmentInitialDeviceSetupBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull IncludeBackNextButtonsBinding bottomButtons,
      @NonNull LottieAnimationView contentAnimation, @NonNull Guideline guideline,
      @NonNull TextView title, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.body = body;
    this.bottomButtons = bottomButtons;
    this.contentAnimation = contentAnimation;
    this.guideline = guideline;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialDeviceSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialDeviceSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets parent supply layout params in
    // both cases; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_initial_device_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialDeviceSetupBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      // Looked up as a plain View so the nested bind receives the included layout's root whatever
      // its class.
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // An exception from the nested bind propagates from here, ahead of the checks on
      // contentAnimation and the later ids.
      IncludeBackNextButtonsBinding binding_bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all lookups, so a wrong root type is reported only
      // when no view is missing.
      return new FragmentInitialDeviceSetupBinding((LinearLayout) rootView, body, binding_bottomButtons,
          contentAnimation, guideline, title, toolbar);
    }
    // The id left by the break becomes a package:type/name string, for example one ending in
    // id/body if the body text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
