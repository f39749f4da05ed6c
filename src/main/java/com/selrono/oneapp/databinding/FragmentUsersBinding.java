/*
 * Holds typed references to the views of the users layout: three buttons, the
 * FadingEdgeRecyclerView, the name, role and header texts, the profile image and a divider.
 * inflate creates the tree from R.layout.fragment_users, and bind fills nine final fields from it
 * in one pass. Construction succeeds only if each of the nine ids is found below a LinearLayout
 * root; otherwise bind throws.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeRecyclerView;

public final class FragmentUsersBinding implements ViewBinding {
  /**
   * The root is private and only reachable through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addUserPlus;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton manageProfileButton;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ShapeableImageView userProfileImage;

  @NonNull
  public final TextView userRole;

  @NonNull
  public final View usersDivider;

  @NonNull
  public final TextView usersHeader;

  private FragmentUsersBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addUserPlus,
      @NonNull MaterialButton backButton, @NonNull MaterialButton manageProfileButton,
      @NonNull FadingEdgeRecyclerView recyclerView, @NonNull TextView userName,
      @NonNull ShapeableImageView userProfileImage, @NonNull TextView userRole,
      @NonNull View usersDivider, @NonNull TextView usersHeader) {
    this.rootView = rootView;
    this.addUserPlus = addUserPlus;
    this.backButton = backButton;
    this.manageProfileButton = manageProfileButton;
    this.recyclerView = recyclerView;
    this.userName = userName;
    this.userProfileImage = userProfileImage;
    this.userRole = userRole;
    this.usersDivider = usersDivider;
    this.usersHeader = usersHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller has to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root, while passing
    // parent still supplies its layout params. A true attachToParent with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null exits the block with id naming that view.
    // Example: if both userRole and usersHeader are absent, the message names userRole, because
    // the usersHeader lookup is never reached.
    missingId: {
      id = R.id.addUserPlus;
      MaterialButton addUserPlus = ViewBindings.findChildViewById(rootView, id);
      if (addUserPlus == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.manageProfileButton;
      MaterialButton manageProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (manageProfileButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FadingEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      ShapeableImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.userRole;
      TextView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      id = R.id.usersDivider;
      // usersDivider is kept as a plain View, so any view type carrying this id satisfies the
      // lookup.
      View usersDivider = ViewBindings.findChildViewById(rootView, id);
      if (usersDivider == null) {
        break missingId;
      }

      id = R.id.usersHeader;
      TextView usersHeader = ViewBindings.findChildViewById(rootView, id);
      if (usersHeader == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentUsersBinding((LinearLayout) rootView, addUserPlus, backButton,
          manageProfileButton, recyclerView, userName, userProfileImage, userRole, usersDivider,
          usersHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix followed by the resource name, for example
    // package:id/userRole in the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
