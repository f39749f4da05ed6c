/*
 * Binds fragment_scene_photo to a typed object with an add button, a nested binding for an
 * included bottom-buttons layout, a linear progress indicator, a recycler view and a toolbar.
 * inflate creates the tree, and bind resolves each id in that order. The included view is found as
 * a plain View and wrapped by IncludeBackNextButtonsBinding.bind before the later lookups. The
 * first id not found ends bind with an exception naming it.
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
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Holds typed references to the views of fragment_scene_photo, all looked up once in bind.
 */
public final class FragmentScenePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  /**
   * Holds a binding for the included layout rather than a view. It is created inside bind from the
   * view found under R.id.bottomButtons.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentScenePhotoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addButton, @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull LinearProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bottomButtons = bottomButtons;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScenePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation whatever attachToParent is; the root is added to parent
    // afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_scene_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenePhotoBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // If addButton is absent, the block exits before bottomButtons is touched, so the nested bind
    // never runs.
    missingId: {
      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }
      // Runs between the bottomButtons and progressIndicator lookups, so any exception it throws
      // escapes bind before the remaining ids are checked.
      IncludeBackNextButtonsBinding bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtonsView);

      id = R.id.progressIndicator;
      // Assigning the result to LinearProgressIndicator casts the view, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Once this line is reached, only the root cast to LinearLayout can still fail.
      return new FragmentScenePhotoBinding((LinearLayout) rootView, addButton, bottomButtons, progressIndicator, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
