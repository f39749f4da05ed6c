/*
 * Inflates or wraps the fragment_delete_hub_instructions layout and exposes two buttons, header
 * and body text, and an animation view as typed fields. Both inflate overloads pass the new root
 * to bind. bind resolves the five children in a fixed order and either returns a binding or
 * throws, naming the first id that is absent. The root must be a LinearLayout. Only bind calls the
 * private constructor, so each field of a returned binding is non-null.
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
import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_delete_hub_instructions, all looked up once in bind.
 */
public final class FragmentDeleteHubInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView body;

  /**
   * Typed as LottieAnimationView, so the view under this id must be that class for the lookup to
   * be usable.
   */
  @NonNull
  public final LottieAnimationView contentGraphics;

  @NonNull
  public final TextView header;

  /**
   * A second MaterialButton, looked up last, so it is only checked once all the other views have
   * been found.
   */
  @NonNull
  public final MaterialButton manageHome;

  private FragmentDeleteHubInstructionsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull TextView body, @NonNull LottieAnimationView contentGraphics, @NonNull TextView header, @NonNull MaterialButton manageHome) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.body = body;
    this.contentGraphics = contentGraphics;
    this.header = header;
    this.manageHome = manageHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteHubInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteHubInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below and happens only when requested; a null parent then
    // makes addView throw. The parent is still passed so the root's layout params fit it.
    View root = inflater.inflate(R.layout.fragment_delete_hub_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteHubInstructionsBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Before each lookup its id is stored, so after a break id is the missing view's id. With more
    // than one view absent, only the earliest in this order appears in the message.
    missingId: {
      id = R.id.backButton;
      // The search covers only rootView's descendants, so an id carried by the root itself is not
      // found.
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
      LottieAnimationView contentGraphics = ViewBindings.findChildViewById(rootView, id);
      if (contentGraphics == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.manageHome;
      MaterialButton manageHome = ViewBindings.findChildViewById(rootView, id);
      if (manageHome == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException for a root type other than
      // LinearLayout.
      return new FragmentDeleteHubInstructionsBinding((LinearLayout) rootView, backButton, body, contentGraphics, header, manageHome);
    }
    // For example, if backButton, body, contentGraphics and header are found but manageHome is
    // not, the message ends in a name of the form package:id/manageHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
