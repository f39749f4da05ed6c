/*
 * Gives typed access to the voice assistant list layout's required views: a RecyclerView, a linear
 * progress indicator and a skip button. Both inflate overloads end in bind, which looks the three
 * up by id in a fixed order and either builds the binding or throws naming the first missing one.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;

public final class FragmentCommissioningVoiceAssistantListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView assistantList;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton skipButton;

  private FragmentCommissioningVoiceAssistantListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView assistantList, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull MaterialButton skipButton) {
    this.rootView = rootView;
    this.assistantList = assistantList;
    this.progressIndicator = progressIndicator;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissioningVoiceAssistantListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is built without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissioningVoiceAssistantListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root without attaching it;
    // attaching is done just below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_commissioning_voice_assistant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissioningVoiceAssistantListBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // A break leaves this block and skips the constructor, so execution reaches the throw; only
    // the return inside builds a binding.
    missingId: {
      id = R.id.assistantList;
      RecyclerView assistantList = ViewBindings.findChildViewById(rootView, id);
      if (assistantList == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new FragmentCommissioningVoiceAssistantListBinding((LinearLayout) rootView,
          assistantList, progressIndicator, skipButton);
    }
    // If assistantList and skipButton are both absent, id still holds R.id.assistantList here,
    // since the first break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
