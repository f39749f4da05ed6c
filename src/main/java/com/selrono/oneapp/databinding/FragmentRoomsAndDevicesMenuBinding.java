/*
 * Gives typed access to the seven required views of the fragment_rooms_and_devices_menu layout.
 * inflate builds the tree and defers to bind, which finds each child by id. bind either returns a
 * holder with all seven views set or throws, naming the first id it could not find. Callers reach
 * the views through public final fields and the tree through getRoot.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeRecyclerView;

public final class FragmentRoomsAndDevicesMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView bodyText;

  /**
   * Required like every other child: bind fails if the layout lacks a view with this id.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  private FragmentRoomsAndDevicesMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addButton, @NonNull MaterialButton backButton,
      @NonNull TextView bodyText, @NonNull LinearLayout emptyContainer,
      @NonNull TextView headlineText, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull FadingEdgeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.bodyText = bodyText;
    this.emptyContainer = emptyContainer;
    this.headlineText = headlineText;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomsAndDevicesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomsAndDevicesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever the flag says, so the inflater returns the inflated
    // root itself, which bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_rooms_and_devices_menu, parent, false);
    // Needs a non-null parent when true, because addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomsAndDevicesMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Control leaves this labelled block only through a break, with id naming the failed lookup.
    // The order of lookups matters only for the message: they run alphabetically, so a layout
    // missing both emptyContainer and recyclerView reports emptyContainer.
    missingId: {
      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.headlineText;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // A view under this id that is not a CircularProgressIndicator throws ClassCastException at
      // this assignment rather than being reported as missing.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FadingEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type shows up as ClassCastException only after all
      // seven children were found.
      return new FragmentRoomsAndDevicesMenuBinding((LinearLayout) rootView, addButton, backButton,
          bodyText, emptyContainer, headlineText, progressIndicator, recyclerView);
    }
    // Converts the int id into its full resource name, so the exception text identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
