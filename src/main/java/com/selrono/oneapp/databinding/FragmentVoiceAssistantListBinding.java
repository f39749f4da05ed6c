/*
 * Holds typed references to the voice-assistant list layout: the assistantList RecyclerView and a
 * back button under a LinearLayout root. inflate builds the tree from
 * R.layout.fragment_voice_assistant_list, and bind finds both views by id. If either is absent,
 * bind throws a NullPointerException naming the missing one.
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
import com.selrono.oneapp.R;

public final class FragmentVoiceAssistantListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView assistantList;

  @NonNull
  public final MaterialButton backButton;

  private FragmentVoiceAssistantListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView assistantList, @NonNull MaterialButton backButton) {
    this.rootView = rootView;
    this.assistantList = assistantList;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceAssistantListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceAssistantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout root. When attachToParent is true, addView
    // attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_voice_assistant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceAssistantListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If assistantList is missing, the break happens with id at R.id.assistantList and backButton
    // is not checked, so only one missing view is ever reported.
    missingId: {
      id = R.id.assistantList;
      RecyclerView assistantList = ViewBindings.findChildViewById(rootView, id);
      if (assistantList == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Reached only with both views found; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new FragmentVoiceAssistantListBinding((LinearLayout) rootView, assistantList,
          backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
