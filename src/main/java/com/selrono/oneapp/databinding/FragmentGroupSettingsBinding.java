/*
 * Binds the group-settings layout to typed fields for its buttons, texts, spacer, progress
 * indicator and list. inflate builds the view tree and forwards its root to bind, which resolves
 * ten required children by ID in a fixed order. bind throws at the first missing one, naming it,
 * and only constructs the binding through the private constructor when all are found. The root
 * itself must also be a LinearLayout, the same type as addDevicesLayout, though only the root is
 * returned by getRoot.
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

public final class FragmentGroupSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addDevicesButton;

  @NonNull
  public final LinearLayout addDevicesLayout;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView bodyText;

  /**
   * The lookup requires this ID to be present even though a Space draws nothing.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * This is held as the project's FadingEdgeRecyclerView type, so the layout must declare that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances exist only through bind.
   */
  private FragmentGroupSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addDevicesButton, @NonNull LinearLayout addDevicesLayout,
      @NonNull MaterialButton backButton, @NonNull TextView bodyText, @NonNull Space bottomSpace,
      @NonNull MaterialButton deleteButton, @NonNull TextView headlineText,
      @NonNull CircularProgressIndicator progressIndicator,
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
  public static FragmentGroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params from the XML unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself rather than parent, so bind
    // receives the layout's top view.
    View root = inflater.inflate(R.layout.fragment_group_settings, parent, false);
    // This requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSettingsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.addDevicesButton;
      // Each lookup assigns id first, so a break always reports the view that was just searched
      // for.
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
      // This screen uses a circular indicator. A view with this ID but another type fails the
      // generic cast with a ClassCastException, not with the missing-view exception.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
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

      // This runs only when all ten views were found. The root must be a LinearLayout for the
      // cast.
      return new FragmentGroupSettingsBinding((LinearLayout) rootView, addDevicesButton,
          addDevicesLayout, backButton, bodyText, bottomSpace, deleteButton, headlineText,
          progressIndicator, recyclerView, title);
    }
    // For example, with deleteButton missing, the five earlier lookups pass, id is
    // R.id.deleteButton, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
