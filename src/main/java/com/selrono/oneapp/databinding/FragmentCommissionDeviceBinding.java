/*
 * Binds the commission device layout to typed fields: a toolbar, a title, a ViewFlipper, two
 * LinearLayout blocks with progress, text and image views, a try-again button and an included
 * bottom-button block. inflate builds the tree from R.layout.fragment_commission_device and always
 * hands the root to bind. bind finds thirteen views by ID in a fixed order and wraps the included
 * block in IncludeBackNextButtonsBinding. The fields are public and final, and the private
 * constructor only stores them, so bind decides which views an instance holds. Any missing ID ends
 * binding with a NullPointerException that names it.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentCommissionDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding made from the included view; the plain View itself is not kept.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final LinearLayout checkingBlock;

  @NonNull
  public final CircularProgressIndicator checkingProgress;

  @NonNull
  public final TextView checkingTitle;

  @NonNull
  public final LinearLayout failedBlock;

  @NonNull
  public final TextView failedBody;

  @NonNull
  public final ImageView failedImage;

  @NonNull
  public final TextView failedLink;

  @NonNull
  public final TextView failedTitle;

  /**
   * Whatever view carries this ID must be a ViewFlipper, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final MaterialButton tryAgain;

  private FragmentCommissionDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull LinearLayout checkingBlock,
      @NonNull CircularProgressIndicator checkingProgress, @NonNull TextView checkingTitle,
      @NonNull LinearLayout failedBlock, @NonNull TextView failedBody,
      @NonNull ImageView failedImage, @NonNull TextView failedLink, @NonNull TextView failedTitle,
      @NonNull ViewFlipper flipper, @NonNull TextView title, @NonNull OneToolbar toolbar,
      @NonNull MaterialButton tryAgain) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.checkingBlock = checkingBlock;
    this.checkingProgress = checkingProgress;
    this.checkingTitle = checkingTitle;
    this.failedBlock = failedBlock;
    this.failedBody = failedBody;
    this.failedImage = failedImage;
    this.failedLink = failedLink;
    this.failedTitle = failedTitle;
    this.flipper = flipper;
    this.title = title;
    this.toolbar = toolbar;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree, so the root has no parent until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentCommissionDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissionDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches the root. Attaching happens once below
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_commission_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissionDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets any failed null check jump straight to the error path, skipping every
    // later lookup and the constructor.
    missingId: {
      id = R.id.bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found, before checkingBlock is looked
      // up.
      IncludeBackNextButtonsBinding binding_bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.checkingBlock;
      LinearLayout checkingBlock = ViewBindings.findChildViewById(rootView, id);
      if (checkingBlock == null) {
        break missingId;
      }

      id = R.id.checkingProgress;
      CircularProgressIndicator checkingProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkingProgress == null) {
        break missingId;
      }

      id = R.id.checkingTitle;
      TextView checkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkingTitle == null) {
        break missingId;
      }

      id = R.id.failedBlock;
      LinearLayout failedBlock = ViewBindings.findChildViewById(rootView, id);
      if (failedBlock == null) {
        break missingId;
      }

      id = R.id.failedBody;
      TextView failedBody = ViewBindings.findChildViewById(rootView, id);
      if (failedBody == null) {
        break missingId;
      }

      id = R.id.failedImage;
      ImageView failedImage = ViewBindings.findChildViewById(rootView, id);
      if (failedImage == null) {
        break missingId;
      }

      id = R.id.failedLink;
      TextView failedLink = ViewBindings.findChildViewById(rootView, id);
      if (failedLink == null) {
        break missingId;
      }

      id = R.id.failedTitle;
      TextView failedTitle = ViewBindings.findChildViewById(rootView, id);
      if (failedTitle == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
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

      id = R.id.tryAgain;
      MaterialButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The cast needs the layout root to
      // be a LinearLayout.
      return new FragmentCommissionDeviceBinding((LinearLayout) rootView, binding_bottomButtons,
          checkingBlock, checkingProgress, checkingTitle, failedBlock, failedBody, failedImage,
          failedLink, failedTitle, flipper, title, toolbar, tryAgain);
    }
    // Example: if failedLink is missing, lookups stop at the eighth step with id set to
    // R.id.failedLink, and failedTitle and the rest are never looked up. getResourceName then
    // turns that ID into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
