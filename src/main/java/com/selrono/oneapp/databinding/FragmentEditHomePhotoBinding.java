/*
 * Binds the fragment_edit_home_photo layout: an add button, a progress indicator, a fading-edge
 * recycler view, the title, the toolbar and the binding of an included layout. inflate creates the
 * root view and hands it to bind. bind looks up each child by id and builds the object through the
 * private constructor only after every lookup succeeds. The included layout is found as a plain
 * View and then passed to IncludeBackNextButtonsBinding.bind, which deals with that layout's own
 * children.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeRecyclerView;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentEditHomePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentEditHomePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addButton, @NonNull IncludeBackNextButtonsBinding bottomButtons,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull FadingEdgeRecyclerView recyclerView, @NonNull TextView title,
      @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bottomButtons = bottomButtons;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditHomePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout parameters and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditHomePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is done by hand
    // afterwards so that bind always receives the inflated root. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_edit_home_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditHomePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      // Looked up as a plain View, because here only the id of the include's container is known.
      // Its children are resolved in the next step.
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // The included view is bound here, between this layout's own lookups. Its binding is
      // therefore already built before progressIndicator and the later views are checked.
      IncludeBackNextButtonsBinding binding_bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FadingEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout. Any other view type fails here,
      // after all the lookups have succeeded.
      return new FragmentEditHomePhotoBinding((LinearLayout) rootView, addButton,
          binding_bottomButtons, progressIndicator, recyclerView, title, toolbar);
    }
    // id still holds the id of the first lookup that returned null. For example, if recyclerView
    // is the first missing view, the message carries the full resource name ending in
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
