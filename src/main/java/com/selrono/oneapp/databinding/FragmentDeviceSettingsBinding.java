/*
 * Binds the device settings layout, whose CoordinatorLayout root holds an AppBarLayout with a
 * collapsing toolbar, a device image with title and body overlay texts, a status image, a
 * FadingEdgeRecyclerView and the toolbar. inflate creates the tree from
 * R.layout.fragment_device_settings and passes its root to bind, which resolves each child by id
 * and throws on the first missing one. One field, coordinatorLayout, is not looked up at all: it
 * is the root itself, so it and getRoot return the same object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeRecyclerView;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentDeviceSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout appBarImageOverlay;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A public alias of the private root; it holds the same instance that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView overlayBody;

  @NonNull
  public final TextView overlayTitle;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentDeviceSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout appBarImageOverlay, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton backButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView deviceImage,
      @NonNull TextView overlayBody, @NonNull TextView overlayTitle,
      @NonNull FadingEdgeRecyclerView recyclerView, @NonNull ImageView statusImage,
      @NonNull TextView title, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.appBarImageOverlay = appBarImageOverlay;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.deviceImage = deviceImage;
    this.overlayBody = overlayBody;
    this.overlayTitle = overlayTitle;
    this.recyclerView = recyclerView;
    this.statusImage = statusImage;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it; addView below attaches
    // only when asked, and throws if parent is null in that case.
    View root = inflater.inflate(R.layout.fragment_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookup order follows the field order, apart from the root alias, and decides which id the
    // error names when several views are missing.
    missingId: {
      id = R.id.appBarImageOverlay;
      LinearLayout appBarImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (appBarImageOverlay == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // No id lookup and no null check here: the root is cast directly, so id keeps the collapsing
      // toolbar id, and a root that is not a CoordinatorLayout throws ClassCastException at this
      // step, before the remaining children are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.deviceImage;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.overlayBody;
      TextView overlayBody = ViewBindings.findChildViewById(rootView, id);
      if (overlayBody == null) {
        break missingId;
      }

      id = R.id.overlayTitle;
      TextView overlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (overlayTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FadingEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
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

      // The root is cast a second time for the private field; both casts yield the same instance
      // as coordinatorLayout.
      return new FragmentDeviceSettingsBinding((CoordinatorLayout) rootView, appBarImageOverlay,
          appBarLayout, backButton, collapsingToolbar, coordinatorLayout, deviceImage, overlayBody,
          overlayTitle, recyclerView, statusImage, title, toolbar);
    }
    // Reached only through a break, so id is always one whose lookup failed; getResourceName makes
    // it readable, for example ending in id/statusImage when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
