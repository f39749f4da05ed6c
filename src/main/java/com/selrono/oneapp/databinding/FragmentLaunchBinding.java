/*
 * Holds typed references to the launch screen's views: a logo image, an animation view and a
 * splash view of plain View type, all under a ConstraintLayout root. inflate builds
 * R.layout.fragment_launch and passes the root to bind. bind finds the three children in order and
 * throws a NullPointerException naming the first one missing.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrono.oneapp.R;

public final class FragmentLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the other two fields, so a layout without this image fails to bind.
   */
  @NonNull
  public final ImageView savantLogoImage;

  @NonNull
  public final LottieAnimationView splashAnimation;

  /**
   * Typed as plain View, so only View methods are available through this field; a caller needing
   * more must cast it.
   */
  @NonNull
  public final View splashImage;

  private FragmentLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView savantLogoImage, @NonNull LottieAnimationView splashAnimation,
      @NonNull View splashImage) {
    this.rootView = rootView;
    this.savantLogoImage = savantLogoImage;
    this.splashAnimation = splashAnimation;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView below.
    View root = inflater.inflate(R.layout.fragment_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaunchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.savantLogoImage;
      ImageView savantLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (savantLogoImage == null) {
        break missingId;
      }

      id = R.id.splashAnimation;
      LottieAnimationView splashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (splashAnimation == null) {
        break missingId;
      }

      id = R.id.splashImage;
      // Any view class satisfies this lookup because the target type is View; only absence of the
      // id triggers the error.
      View splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed, so a wrong root type
      // throws ClassCastException only when no view is missing.
      return new FragmentLaunchBinding((ConstraintLayout) rootView, savantLogoImage,
          splashAnimation, splashImage);
    }
    // getResourceName maps the id left by the break to its package:type/name form, for example one
    // ending in id/splashAnimation when the animation view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
