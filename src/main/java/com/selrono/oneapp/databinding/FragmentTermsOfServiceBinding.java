/*
 * Binds the fragment_terms_of_service layout, a LinearLayout root whose children include a
 * WebView, a circular progress indicator, a toolbar, accept and decline buttons and a second
 * LinearLayout. Either inflate overload funnels into bind, which looks up six child views in a
 * fixed order. It returns the filled holder when all six exist and otherwise throws a
 * NullPointerException naming the first absent ID.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentTermsOfServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  /**
   * Distinct from rootView even though both are LinearLayouts; this one is a descendant found by
   * its own ID, not the root.
   */
  @NonNull
  public final LinearLayout bottomActionContainer;

  @NonNull
  public final MaterialButton declineButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final WebView termsOfService;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private FragmentTermsOfServiceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull LinearLayout bottomActionContainer,
      @NonNull MaterialButton declineButton, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull WebView termsOfService, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.bottomActionContainer = bottomActionContainer;
    this.declineButton = declineButton;
    this.progressIndicator = progressIndicator;
    this.termsOfService = termsOfService;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated root instead of parent; attaching is
    // then done explicitly when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsOfServiceBinding bind(@NonNull View rootView) {
    // Lookups follow the field order, so when several views are missing the error reports the
    // earliest one in this sequence, for example acceptButton ahead of toolbar.
    int id;
    missingId: {
      id = R.id.acceptButton;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.bottomActionContainer;
      LinearLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.declineButton;
      MaterialButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      WebView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the type getRoot declares.
      return new FragmentTermsOfServiceBinding((LinearLayout) rootView, acceptButton,
          bottomActionContainer, declineButton, progressIndicator, termsOfService, toolbar);
    }
    // id still holds the value set just before the lookup that failed, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
