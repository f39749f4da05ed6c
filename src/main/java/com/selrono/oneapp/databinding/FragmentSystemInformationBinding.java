/*
 * Holds typed references to the views of the fragment_system_information layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads, both
 * of which end in bind, or pass an already inflated view straight to bind. bind resolves nine
 * child views by resource ID and builds the holder, or throws a NullPointerException naming the
 * first ID it cannot find.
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

public final class FragmentSystemInformationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind obtains it by casting the view it is
   * given, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acknowledgments;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton diagnosticsButton;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView showDebugActivityButton;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already confirmed that none of these
   * views is null.
   */
  private FragmentSystemInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acknowledgments, @NonNull TextView appVersion,
      @NonNull MaterialButton backButton, @NonNull MaterialButton diagnosticsButton,
      @NonNull TextView privacyPolicy, @NonNull TextView showDebugActivityButton,
      @NonNull TextView termsOfService, @NonNull TextView title, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.acknowledgments = acknowledgments;
    this.appVersion = appVersion;
    this.backButton = backButton;
    this.diagnosticsButton = diagnosticsButton;
    this.privacyPolicy = privacyPolicy;
    this.showDebugActivityButton = showDebugActivityButton;
    this.termsOfService = termsOfService;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemInformationBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID into id before searching, so after a break out of the labelled
    // block id holds the ID that failed. For example, if acknowledgments is found but appVersion
    // is not, id equals R.id.appVersion and the exception names that resource.
    int id;
    missingId: {
      id = R.id.acknowledgments;
      TextView acknowledgments = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgments == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.diagnosticsButton;
      MaterialButton diagnosticsButton = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsButton == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.showDebugActivityButton;
      TextView showDebugActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (showDebugActivityButton == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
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

      // Reached only when all nine lookups succeed; leaving the block by any break means a view is
      // missing.
      return new FragmentSystemInformationBinding((LinearLayout) rootView, acknowledgments,
          appVersion, backButton, diagnosticsButton, privacyPolicy, showDebugActivityButton,
          termsOfService, title, toolbar);
    }
    // Turns the failing integer ID into its resource name, in the package:id/entry form, so the
    // error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
