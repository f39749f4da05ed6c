/*
 * Holds typed references to the schedule list screen: a LinearLayout root with two buttons, an
 * empty-state text, a fading-edge list and a toolbar. Callers either inflate the layout resource,
 * which then hands the new tree to bind, or call bind on a tree they already have. bind looks up
 * the five children in a fixed order and builds the object only when all are found, so every
 * public field of an instance is set. The fields are final and never change after construction.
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
import com.selrono.oneapp.elements.FadingEdgeRecyclerView;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentCameraDetectionScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addScheduleButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Private so that bind is the only way to get an instance; this keeps the guarantee that no
   * field is null.
   */
  private FragmentCameraDetectionScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addScheduleButton, @NonNull MaterialButton backButton,
      @NonNull TextView emptyTextView, @NonNull FadingEdgeRecyclerView recyclerView,
      @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.addScheduleButton = addScheduleButton;
    this.backButton = backButton;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraDetectionScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraDetectionScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params; the addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera_detection_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraDetectionScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that came back
    // null, and the exception below names that view.
    missingId: {
      id = R.id.addScheduleButton;
      MaterialButton addScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (addScheduleButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FadingEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentCameraDetectionScheduleBinding((LinearLayout) rootView, addScheduleButton,
          backButton, emptyTextView, recyclerView, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
