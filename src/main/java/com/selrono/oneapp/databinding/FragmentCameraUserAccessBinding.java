/*
 * Binds the camera user access layout, whose root is a LinearLayout, to typed fields. inflate
 * builds the tree from R.layout.fragment_camera_user_access and calls bind, which looks up six
 * views by ID in a fixed order. The included bottom-button view is passed on to
 * IncludeBackNextButtonsBinding.bind, so its field holds a nested binding rather than a plain
 * view. Any missing view ends binding with a NullPointerException that names it.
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

import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeRecyclerView;

public final class FragmentCameraUserAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included bottom-button block, created in bind from the included view.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView noGuestUsersText;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View usersDivider;

  @NonNull
  public final TextView usersHeader;

  private FragmentCameraUserAccessBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull TextView description,
      @NonNull TextView noGuestUsersText, @NonNull FadingEdgeRecyclerView recyclerView,
      @NonNull View usersDivider, @NonNull TextView usersHeader) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.description = description;
    this.noGuestUsersText = noGuestUsersText;
    this.recyclerView = recyclerView;
    this.usersDivider = usersDivider;
    this.usersHeader = usersHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraUserAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentCameraUserAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_user_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraUserAccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // Built right after the included view is found and before the remaining lookups run. The
      // field keeps this nested object.
      IncludeBackNextButtonsBinding binding_bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.noGuestUsersText;
      TextView noGuestUsersText = ViewBindings.findChildViewById(rootView, id);
      if (noGuestUsersText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FadingEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.usersDivider;
      View usersDivider = ViewBindings.findChildViewById(rootView, id);
      if (usersDivider == null) {
        break missingId;
      }

      id = R.id.usersHeader;
      TextView usersHeader = ViewBindings.findChildViewById(rootView, id);
      if (usersHeader == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast assumes the layout root is a
      // LinearLayout.
      return new FragmentCameraUserAccessBinding((LinearLayout) rootView, binding_bottomButtons,
          description, noGuestUsersText, recyclerView, usersDivider, usersHeader);
    }
    // Example: if every view exists except usersHeader, id is R.id.usersHeader when the block is
    // left, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
