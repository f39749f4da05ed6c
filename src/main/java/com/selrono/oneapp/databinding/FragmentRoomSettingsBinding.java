/*
 * Gives typed access to the ten required views of the fragment_room_settings layout. Either
 * inflate overload builds the tree and calls bind on its root. bind looks up each child by id and
 * stops at the first one that is absent; if none is absent, it passes all ten to the private
 * constructor. The result exposes the views as public final fields and the root through getRoot,
 * and none of its fields is ever null, since an instance exists only after every lookup succeeded.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeRecyclerView;

/**
 * Built only by bind, so rootView and the ten public fields always come from the same inflated
 * tree.
 */
public final class FragmentRoomSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addDevicesButton;

  /**
   * A LinearLayout inside the root, looked up by its own id separately from rootView, which has
   * the same type.
   */
  @NonNull
  public final LinearLayout addDevicesLayout;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private FragmentRoomSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addDevicesButton, @NonNull LinearLayout addDevicesLayout,
      @NonNull MaterialButton backButton, @NonNull TextView bodyText,
      @NonNull Space bottomSpace, @NonNull MaterialButton deleteButton,
      @NonNull TextView headlineText, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull FadingEdgeRecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.addDevicesButton = addDevicesButton;
    this.addDevicesLayout = addDevicesLayout;
    this.backButton = backButton;
    this.bodyText = bodyText;
    this.bottomSpace = bottomSpace;
    this.deleteButton = deleteButton;
    this.headlineText = headlineText;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root; the parent
    // only informs its layout params.
    View root = inflater.inflate(R.layout.fragment_room_settings, parent, false);
    // Attaching is manual, so a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Each failed lookup leaves id set to the id it was searching for, and the break skips the
    // return, so the code after the block always knows which view was missing. The lookups run in
    // name order, so a layout missing both bottomSpace and title reports bottomSpace.
    missingId: {
      id = R.id.addDevicesButton;
      MaterialButton addDevicesButton = ViewBindings.findChildViewById(rootView, id);
      if (addDevicesButton == null) {
        break missingId;
      }

      id = R.id.addDevicesLayout;
      LinearLayout addDevicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDevicesLayout == null) {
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

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.headlineText;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup result is cast to FadingEdgeRecyclerView on assignment. A view of
      // another class under this id therefore throws ClassCastException instead of being treated
      // as missing.
      FadingEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only at the end: a layout whose root is not a LinearLayout throws
      // ClassCastException even though all of its children were found.
      return new FragmentRoomSettingsBinding((LinearLayout) rootView, addDevicesButton,
          addDevicesLayout, backButton, bodyText, bottomSpace, deleteButton, headlineText,
          progressIndicator, recyclerView, title);
    }
    // The label and this local share the name missingId but live in separate namespaces; the local
    // holds the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
