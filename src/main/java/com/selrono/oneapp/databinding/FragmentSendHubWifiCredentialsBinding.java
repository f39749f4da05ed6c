/*
 * Binds the fragment_send_hub_wifi_credentials layout: two Material buttons, three text views, a
 * Lottie animation view, a linear progress indicator and the app's toolbar, under a LinearLayout
 * root. inflate creates the tree and passes its root to bind, and bind can also be applied to an
 * existing tree. bind searches the eight ids in a fixed order and either returns an object with
 * every field set or throws an exception naming the first id it failed to find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Holds typed references to the views of fragment_send_hub_wifi_credentials, all looked up once in bind.
 */
public final class FragmentSendHubWifiCredentialsBinding implements ViewBinding {
  /**
   * Root passed to bind, returned unchanged through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView body;

  /**
   * Must be a LottieAnimationView in the layout, because the lookup result is cast to that type.
   */
  @NonNull
  public final LottieAnimationView contentGraphics;

  /**
   * A plain TextView here, not a nested binding; the lookup fails with ClassCastException if the
   * view under R.id.header is not a TextView.
   */
  @NonNull
  public final TextView header;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton settingsButton;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private FragmentSendHubWifiCredentialsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull TextView body, @NonNull LottieAnimationView contentGraphics, @NonNull TextView header, @NonNull LinearProgressIndicator progressIndicator, @NonNull MaterialButton settingsButton, @NonNull OneToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.body = body;
    this.contentGraphics = contentGraphics;
    this.header = header;
    this.progressIndicator = progressIndicator;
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
  public static FragmentSendHubWifiCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendHubWifiCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's root; the parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_send_hub_wifi_credentials, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendHubWifiCredentialsBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Each lookup records its id first, so the break leaves id on the failed one. Example: if the
    // first five views exist but settingsButton does not, id is R.id.settingsButton and toolbar
    // and toolbarTitle are not searched.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.contentGraphics;
      // The declared type sets the cast inside the generic lookup, so a view of another class
      // under this id throws ClassCastException rather than giving null.
      LottieAnimationView contentGraphics = ViewBindings.findChildViewById(rootView, id);
      if (contentGraphics == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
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

      // All eight lookups succeeded; the cast needs the layout's root to be a LinearLayout.
      return new FragmentSendHubWifiCredentialsBinding((LinearLayout) rootView, backButton, body, contentGraphics, header, progressIndicator, settingsButton, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
