/*
 * Binds the device-card list item, whose FrameLayout root holds a MaterialCardView with title and
 * subtitle texts, a Lottie animation for the device graphic, control, link and top-left buttons,
 * status images, and two overlays used when the card is disabled. Both inflate overloads delegate
 * to bind. bind resolves fourteen children by id in a fixed order and takes the fifteenth field,
 * parent, from the root itself. It returns a binding only when every lookup succeeds and the root
 * is a FrameLayout. Otherwise it throws NullPointerException naming the first missing id, or
 * ClassCastException for a root of the wrong type.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.selrono.oneapp.R;

public final class ItemDeviceCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContent;

  /**
   * Declared as a plain View, so any view class under this id satisfies the binding.
   */
  @NonNull
  public final View cardOutline;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton controlButton;

  /**
   * A LottieAnimationView from the Lottie library, so the layout must use that class under this id
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView deviceGraphics;

  @NonNull
  public final FrameLayout disabledButtonOverlay;

  @NonNull
  public final LinearLayout disabledImageOverlay;

  @NonNull
  public final TextView imageOverlayBody;

  @NonNull
  public final TextView imageOverlayTitle;

  @NonNull
  public final MaterialButton link;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child with this id.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final LinearLayout statusImages;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton topLeftButton;

  private ItemDeviceCardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomContent,
      @NonNull View cardOutline, @NonNull MaterialCardView cardView,
      @NonNull MaterialButton controlButton, @NonNull LottieAnimationView deviceGraphics,
      @NonNull FrameLayout disabledButtonOverlay, @NonNull LinearLayout disabledImageOverlay,
      @NonNull TextView imageOverlayBody, @NonNull TextView imageOverlayTitle,
      @NonNull MaterialButton link, @NonNull FrameLayout parent, @NonNull LinearLayout statusImages,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull MaterialButton topLeftButton) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.cardOutline = cardOutline;
    this.cardView = cardView;
    this.controlButton = controlButton;
    this.deviceGraphics = deviceGraphics;
    this.disabledButtonOverlay = disabledButtonOverlay;
    this.disabledImageOverlay = disabledImageOverlay;
    this.imageOverlayBody = imageOverlayBody;
    this.imageOverlayTitle = imageOverlayTitle;
    this.link = link;
    this.parent = parent;
    this.statusImages = statusImages;
    this.subtitle = subtitle;
    this.title = title;
    this.topLeftButton = topLeftButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent only as a source of layout params; the
    // addView below attaches the tree and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_device_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order, skipping parent; the first null result leaves id pointing at
    // that view and jumps past the constructor call to the error path.
    missingId: {
      id = R.id.bottomContent;
      LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.cardOutline;
      View cardOutline = ViewBindings.findChildViewById(rootView, id);
      if (cardOutline == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.controlButton;
      MaterialButton controlButton = ViewBindings.findChildViewById(rootView, id);
      if (controlButton == null) {
        break missingId;
      }

      id = R.id.deviceGraphics;
      LottieAnimationView deviceGraphics = ViewBindings.findChildViewById(rootView, id);
      if (deviceGraphics == null) {
        break missingId;
      }

      id = R.id.disabledButtonOverlay;
      FrameLayout disabledButtonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disabledButtonOverlay == null) {
        break missingId;
      }

      id = R.id.disabledImageOverlay;
      LinearLayout disabledImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disabledImageOverlay == null) {
        break missingId;
      }

      id = R.id.imageOverlayBody;
      TextView imageOverlayBody = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlayBody == null) {
        break missingId;
      }

      id = R.id.imageOverlayTitle;
      TextView imageOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlayTitle == null) {
        break missingId;
      }

      id = R.id.link;
      MaterialButton link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // The root is reused instead of looked up, because findChildViewById only searches below the
      // view it is given. The cast runs after ten lookups, so a non-FrameLayout root that is also
      // missing statusImages throws ClassCastException here, before the missing id is ever
      // reported.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.statusImages;
      LinearLayout statusImages = ViewBindings.findChildViewById(rootView, id);
      if (statusImages == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLeftButton;
      MaterialButton topLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (topLeftButton == null) {
        break missingId;
      }

      // By this point all fourteen lookups have returned non-null views, and the root has already
      // passed the FrameLayout cast above, so the second cast cannot fail.
      return new ItemDeviceCardBinding((FrameLayout) rootView, bottomContent, cardOutline, cardView,
          controlButton, deviceGraphics, disabledButtonOverlay, disabledImageOverlay, imageOverlayBody,
          imageOverlayTitle, link, parent, statusImages, subtitle, title, topLeftButton);
    }
    // getResourceName gives the id's package:type/entry name, so a missing title yields a message
    // ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
