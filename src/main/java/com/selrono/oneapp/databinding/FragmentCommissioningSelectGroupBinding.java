/*
 * Inflates or wraps the fragment_commissioning_select_group layout and exposes its back/next
 * button row, progress indicator and list as typed fields. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order, then either builds the binding or
 * throws an exception naming the first id it could not find. The layout's root must be a
 * LinearLayout. The constructor is private, so every instance comes from bind with each field
 * already checked against null.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_commissioning_select_group, all looked up once in bind.
 */
public final class FragmentCommissioningSelectGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCommissioningSelectGroupBinding(@NonNull LinearLayout rootView, @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull LinearProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissioningSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissioningSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps attaching in this method's hands. The
    // parent is still passed so the root's layout params are built for it. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_commissioning_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissioningSelectGroupBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Each step stores its id before the lookup, so on any break id names the view that was
    // missing. Views are checked in this order, and only the first gap is reported.
    missingId: {
      id = R.id.bottomButtons;
      View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, so any lookups that binding makes run against
      // the include's root, not this layout's root.
      IncludeBackNextButtonsBinding bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtonsView);

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentCommissioningSelectGroupBinding((LinearLayout) rootView, bottomButtons, progressIndicator, recyclerView);
    }
    // For example, if progressIndicator is absent, the break leaves id as R.id.progressIndicator
    // and the message ends in a name of the form package:id/progressIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
