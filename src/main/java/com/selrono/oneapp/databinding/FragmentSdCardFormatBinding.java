/*
 * Binds the fragment_sd_card_format layout: a ViewFlipper, a text view, two Material buttons and
 * the app's toolbar, all under a LinearLayout root. inflate produces the view tree and passes its
 * root to bind, which can also be called on an existing tree. bind searches the five ids in a
 * fixed order and returns an instance only when every one is found; otherwise it throws an
 * exception naming the first missing id.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Holds typed references to the views of fragment_sd_card_format, all looked up once in bind.
 */
public final class FragmentSdCardFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final TextView formattingPercentageText;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final MaterialButton tryAgainButton;

  /**
   * Reachable only from bind, which supplies views it has already checked for null.
   */
  private FragmentSdCardFormatBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper flipper, @NonNull TextView formattingPercentageText, @NonNull MaterialButton nextButton, @NonNull OneToolbar toolbar, @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.formattingPercentageText = formattingPercentageText;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSdCardFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent; the caller is responsible for placing getRoot()
    // in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSdCardFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root; attaching, when
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_sd_card_format, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; asking to attach with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSdCardFormatBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Checks run in the order listed, so when several views are absent the message names only the
    // earliest. Example: with formattingPercentageText and tryAgainButton both missing, id is left
    // at R.id.formattingPercentageText.
    missingId: {
      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.formattingPercentageText;
      TextView formattingPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (formattingPercentageText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new FragmentSdCardFormatBinding((LinearLayout) rootView, flipper, formattingPercentageText, nextButton, toolbar, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the full resource name of the missing id appended to
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
