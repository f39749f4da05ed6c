/*
 * Binds the eight required views of the voice assistant setup layout (logo, name, title, body
 * text, an instruction link and three buttons) to public final fields. inflate builds the tree
 * detached, attaches it to the parent only on request, then calls bind. bind looks the views up in
 * field-name order and throws for the first one that is missing, so no field of a returned binding
 * is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

public final class FragmentCommissioningVoiceAssistantSetupBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind's cast guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assistantLogo;

  @NonNull
  public final TextView assistantName;

  /**
   * Three MaterialButton fields (backButton, setupButton, skipButton) share a class, so only their
   * ids keep them apart.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView instructionLink;

  @NonNull
  public final TextView setupBody;

  @NonNull
  public final MaterialButton setupButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final TextView title;

  /**
   * Private: bind is the only caller, which is what keeps every field non-null.
   */
  private FragmentCommissioningVoiceAssistantSetupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView assistantLogo, @NonNull TextView assistantName,
      @NonNull MaterialButton backButton, @NonNull TextView instructionLink,
      @NonNull TextView setupBody, @NonNull MaterialButton setupButton,
      @NonNull MaterialButton skipButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.assistantLogo = assistantLogo;
    this.assistantName = assistantName;
    this.backButton = backButton;
    this.instructionLink = instructionLink;
    this.setupBody = setupBody;
    this.setupButton = setupButton;
    this.skipButton = skipButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissioningVoiceAssistantSetupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a root that has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissioningVoiceAssistantSetupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it.
    View root = inflater.inflate(R.layout.fragment_commissioning_voice_assistant_setup, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissioningVoiceAssistantSetupBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.assistantLogo;
      // A view whose id matches but whose class is not an ImageView fails with ClassCastException
      // at this assignment, not with the missing-view error.
      ImageView assistantLogo = ViewBindings.findChildViewById(rootView, id);
      if (assistantLogo == null) {
        break missingId;
      }

      id = R.id.assistantName;
      TextView assistantName = ViewBindings.findChildViewById(rootView, id);
      if (assistantName == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.instructionLink;
      TextView instructionLink = ViewBindings.findChildViewById(rootView, id);
      if (instructionLink == null) {
        break missingId;
      }

      id = R.id.setupBody;
      TextView setupBody = ViewBindings.findChildViewById(rootView, id);
      if (setupBody == null) {
        break missingId;
      }

      id = R.id.setupButton;
      MaterialButton setupButton = ViewBindings.findChildViewById(rootView, id);
      if (setupButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // title is checked last, so a message naming it means the seven lookups before it all
      // succeeded.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root passed in is any other kind
      // of view.
      return new FragmentCommissioningVoiceAssistantSetupBinding((LinearLayout) rootView,
          assistantLogo, assistantName, backButton, instructionLink, setupBody, setupButton,
          skipButton, title);
    }
    // For example, a layout without the title view reports "com.selrono.oneapp:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
