/*
 * Holds typed references to the views of the voice-assistant info layout: a logo, name, title,
 * introduction and sample-phrase texts, an instruction link, and back and setup buttons. inflate
 * builds the tree from R.layout.fragment_voice_assistant_info, and bind fills nine final fields
 * from it. bind fails with a NullPointerException that names the first view it cannot find.
 * getRoot hands back the LinearLayout root that bind was given.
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

public final class FragmentVoiceAssistantInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assistantLogo;

  @NonNull
  public final TextView assistantName;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView instructionLink;

  @NonNull
  public final TextView introductionText;

  @NonNull
  public final TextView samplePhrases;

  @NonNull
  public final TextView samplePhrasesTitle;

  @NonNull
  public final MaterialButton setupButton;

  @NonNull
  public final TextView title;

  /**
   * Private constructor; bind is its only caller, after all nine lookups succeeded.
   */
  private FragmentVoiceAssistantInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView assistantLogo, @NonNull TextView assistantName,
      @NonNull MaterialButton backButton, @NonNull TextView instructionLink,
      @NonNull TextView introductionText, @NonNull TextView samplePhrases,
      @NonNull TextView samplePhrasesTitle, @NonNull MaterialButton setupButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.assistantLogo = assistantLogo;
    this.assistantName = assistantName;
    this.backButton = backButton;
    this.instructionLink = instructionLink;
    this.introductionText = introductionText;
    this.samplePhrases = samplePhrases;
    this.samplePhrasesTitle = samplePhrasesTitle;
    this.setupButton = setupButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceAssistantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceAssistantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root, and parent is used only for layout
    // params. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_voice_assistant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceAssistantInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id at that view. Example: if instructionLink is
    // missing, id is R.id.instructionLink, and introductionText, the sample-phrase views,
    // setupButton and title are never looked up.
    missingId: {
      id = R.id.assistantLogo;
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

      // The id uses the underscored name introduction_text while the field is introductionText;
      // renaming the id in the layout means changing this reference.
      id = R.id.introduction_text;
      TextView introductionText = ViewBindings.findChildViewById(rootView, id);
      if (introductionText == null) {
        break missingId;
      }

      id = R.id.samplePhrases;
      TextView samplePhrases = ViewBindings.findChildViewById(rootView, id);
      if (samplePhrases == null) {
        break missingId;
      }

      id = R.id.samplePhrasesTitle;
      TextView samplePhrasesTitle = ViewBindings.findChildViewById(rootView, id);
      if (samplePhrasesTitle == null) {
        break missingId;
      }

      id = R.id.setupButton;
      MaterialButton setupButton = ViewBindings.findChildViewById(rootView, id);
      if (setupButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new FragmentVoiceAssistantInfoBinding((LinearLayout) rootView, assistantLogo,
          assistantName, backButton, instructionLink, introductionText, samplePhrases,
          samplePhrasesTitle, setupButton, title);
    }
    // The message carries the resource name of the failed id, for example
    // package:id/instructionLink in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
