/*
 * Wraps a device control screen: a LinearLayout root with back and settings buttons, title and
 * subtitle text, a OneToolbar, and a FragmentContainerView that can host a child fragment.
 * Construction flows from inflate to bind to the private constructor. bind resolves six ids in
 * field order and throws on the first one absent, naming it. The fields only point into the tree
 * returned by getRoot, which is the view callers attach or return.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Holds typed references to the views of fragment_standalone_device_control, all looked up once in bind.
 */
public final class FragmentStandaloneDeviceControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * This binding only references the container; it places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView deviceControlContainer;

  @NonNull
  public final MaterialButton settingsButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentStandaloneDeviceControlBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull FragmentContainerView deviceControlContainer, @NonNull MaterialButton settingsButton, @NonNull TextView subtitle, @NonNull TextView title, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deviceControlContainer = deviceControlContainer;
    this.settingsButton = settingsButton;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandaloneDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandaloneDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, the inflated root gets no layout params from a parent. With a parent and
    // attachToParent false, it gets them but is not added.
    View root = inflater.inflate(R.layout.fragment_standalone_device_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandaloneDeviceControlBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Lookups run in this order, so if both subtitle and title are absent the message names
    // subtitle, the first one missing.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deviceControlContainer;
      FragmentContainerView deviceControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceControlContainer == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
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

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentStandaloneDeviceControlBinding((LinearLayout) rootView, backButton, deviceControlContainer, settingsButton, subtitle, title, toolbar);
    }
    // Resolving the name needs the id to exist in the app's resources, which holds for each R.id
    // constant used above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
