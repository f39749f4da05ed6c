/*
 * Binds fragment_reconnect_wifi to a typed object holding its next and settings buttons, a custom
 * toolbar and a toolbar title. inflate creates the views from the layout and passes the root to
 * bind. bind resolves the four ids in a fixed order and either returns a complete binding or
 * throws on the first id it cannot find.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Holds typed references to the views of fragment_reconnect_wifi, all looked up once in bind.
 */
public final class FragmentReconnectWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton settingsButton;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentReconnectWifiBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton nextButton, @NonNull MaterialButton settingsButton, @NonNull OneToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.settingsButton = settingsButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReconnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReconnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent shape the root's layout params
    // without adding the root yet; the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_reconnect_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReconnectWifiBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    missingId: {
      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so assigning its result to OneToolbar casts it. A view of
      // another class with this id throws ClassCastException here rather than reaching the break.
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; a root of any other class throws
      // ClassCastException.
      return new FragmentReconnectWifiBinding((LinearLayout) rootView, nextButton, settingsButton, toolbar, toolbarTitle);
    }
    // getResourceName turns the integer id into its full resource name, of the form
    // package:type/entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
