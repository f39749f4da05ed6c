/*
 * Binds fragment_remote_config_testing to a typed object exposing a back button, a message text, a
 * refresh button and a toolbar. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or call bind directly on a view tree they already own. bind
 * searches for the four ids in the order back button, message, refresh button, toolbar, and keeps
 * the id of the first one that is missing.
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

/**
 * Holds typed references to the views of fragment_remote_config_testing, all looked up once in bind.
 */
public final class FragmentRemoteConfigTestingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton refreshTestValue;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentRemoteConfigTestingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull TextView message, @NonNull MaterialButton refreshTestValue, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.message = message;
    this.refreshTestValue = refreshTestValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteConfigTestingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is returned detached, and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteConfigTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_remote_config_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteConfigTestingBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // If message is missing, the block is left with id equal to R.id.message before
    // refreshTestValue and toolbar are searched. So only the first absent view is reported, even
    // when several are absent.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.refreshTestValue;
      MaterialButton refreshTestValue = ViewBindings.findChildViewById(rootView, id);
      if (refreshTestValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRemoteConfigTestingBinding((LinearLayout) rootView, backButton, message, refreshTestValue, toolbar);
    }
    // Reached only through a break, so id here names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
