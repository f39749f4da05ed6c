/*
 * Holds typed references to the views of the home screen layout, so callers reach its buttons,
 * texts, toolbar, app bar, image and fragment container without repeated lookups. Either inflate
 * overload builds R.layout.fragment_home and passes the root to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names that id. The constructor is private, so every instance comes
 * from bind with all fields set once and final. The CoordinatorLayout root is exposed both through
 * getRoot and as homeContainer.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Instances hold the views found at bind time, so reinflating the layout needs a new binding
 * rather than reuse of an old one.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as homeContainer, since bind casts the one root
   * view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addDevicesButton;

  @NonNull
  public final TextView addDevicesDescription;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Only located here; what fragment is placed inside it is left to the caller.
   */
  @NonNull
  public final FragmentContainerView deviceControlContainer;

  /**
   * Not looked up by id: bind assigns the root view itself, so it can never be missing, only of
   * the wrong type.
   */
  @NonNull
  public final CoordinatorLayout homeContainer;

  @NonNull
  public final LinearLayout noDevices;

  @NonNull
  public final TextView noDevicesTitle;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final MaterialButton scenesButton;

  @NonNull
  public final MaterialButton settingsButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Parameters arrive in the exact order bind passes them, so adding a view means extending the
   * fields, this list and the call in bind together.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addDevicesButton, @NonNull TextView addDevicesDescription,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FragmentContainerView deviceControlContainer,
      @NonNull CoordinatorLayout homeContainer, @NonNull LinearLayout noDevices,
      @NonNull TextView noDevicesTitle, @NonNull AppCompatImageView photo,
      @NonNull MaterialButton scenesButton, @NonNull MaterialButton settingsButton,
      @NonNull TextView title, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.addDevicesButton = addDevicesButton;
    this.addDevicesDescription = addDevicesDescription;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.deviceControlContainer = deviceControlContainer;
    this.homeContainer = homeContainer;
    this.noDevices = noDevices;
    this.noDevicesTitle = noDevicesTitle;
    this.photo = photo;
    this.scenesButton = scenesButton;
    this.settingsButton = settingsButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach set to false so parent can still supply layout params,
   * then attaches with addView only when asked; attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves twelve children under rootView; rootView must be a CoordinatorLayout or the casts
   * throw ClassCastException.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.addDevicesButton;
      // findChildViewById returns null when no descendant has the id; a view of the wrong class
      // instead fails at this assignment with ClassCastException and never reaches the missing-id
      // path.
      MaterialButton addDevicesButton = ViewBindings.findChildViewById(rootView, id);
      if (addDevicesButton == null) {
        break missingId;
      }

      id = R.id.addDevicesDescription;
      TextView addDevicesDescription = ViewBindings.findChildViewById(rootView, id);
      if (addDevicesDescription == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.deviceControlContainer;
      FragmentContainerView deviceControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceControlContainer == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of the wrong type fails here even
      // if later ids are also missing.
      CoordinatorLayout homeContainer = (CoordinatorLayout) rootView;

      id = R.id.noDevices;
      LinearLayout noDevices = ViewBindings.findChildViewById(rootView, id);
      if (noDevices == null) {
        break missingId;
      }

      id = R.id.noDevicesTitle;
      TextView noDevicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesTitle == null) {
        break missingId;
      }

      id = R.id.photo;
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.scenesButton;
      MaterialButton scenesButton = ViewBindings.findChildViewById(rootView, id);
      if (scenesButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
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

      // Reached only when every lookup succeeded; argument order must match the constructor, since
      // three MaterialButtons and three TextViews share types and would still compile if swapped.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, addDevicesButton,
          addDevicesDescription, appBarLayout, collapsingToolbar, deviceControlContainer,
          homeContainer, noDevices, noDevicesTitle, photo, scenesButton, settingsButton, title,
          toolbar);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/name
    // string, for example one ending in id/addDevicesButton when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
