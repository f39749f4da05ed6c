/*
 * Inflates fragment_alexa_settings, or binds a root that is already inflated, and finds two
 * required children: a back button and a WebView. bind returns a binding only when both are
 * present; otherwise it throws naming the first one missing.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_alexa_settings, all looked up once in bind.
 */
public final class FragmentAlexaSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final WebView webView;

  private FragmentAlexaSettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlexaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlexaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back for bind. Manual attaching needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alexa_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlexaSettingsBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // backButton is checked before webView, so if both are missing the message names backButton.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentAlexaSettingsBinding((LinearLayout) rootView, backButton, webView);
    }
    // Resolves the missing view's id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
