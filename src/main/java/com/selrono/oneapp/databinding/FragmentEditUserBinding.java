/*
 * Binds the fragment_edit_user layout: back, change-password and logout buttons, a scroll view, a
 * profile image with a circular progress indicator, and the name, email and user-type rows, each
 * with a LinearLayout container and text views. It has no included layouts, so every field holds a
 * view found directly by id. inflate creates the root and bind resolves all fifteen children in
 * field order. bind stops at the first one missing, so the private constructor only ever receives
 * non-null views. With fifteen lookups, this binding has the longest chain of checks among these
 * classes.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeScrollView;

public final class FragmentEditUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton changePasswordButton;

  /**
   * An ImageView bound separately from the name row. bind does not check that it sits inside
   * nameLayout.
   */
  @NonNull
  public final ImageView changeUserFullNameArrowIcon;

  /**
   * Bound from R.id.email_item; the other ids in this layout are camel-case.
   */
  @NonNull
  public final TextView emailItem;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * A CircularProgressIndicator rather than the linear one used by the home and setpoint bindings.
   */
  @NonNull
  public final CircularProgressIndicator profileImageProgressIndicator;

  /**
   * A FadingEdgeScrollView found by id like any other child. bind only checks that it exists, not
   * which views it contains.
   */
  @NonNull
  public final FadingEdgeScrollView scrollView;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ShapeableImageView userProfileImage;

  @NonNull
  public final TextView userType;

  /**
   * Like emailLayout and nameLayout, a LinearLayout row container, separate from the userType text
   * view.
   */
  @NonNull
  public final LinearLayout userTypeLayout;

  private FragmentEditUserBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialButton changePasswordButton,
      @NonNull ImageView changeUserFullNameArrowIcon, @NonNull TextView emailItem,
      @NonNull LinearLayout emailLayout, @NonNull TextView fullName,
      @NonNull MaterialButton logoutButton, @NonNull LinearLayout nameLayout,
      @NonNull CircularProgressIndicator profileImageProgressIndicator,
      @NonNull FadingEdgeScrollView scrollView, @NonNull TextView userEmail,
      @NonNull TextView userName, @NonNull ShapeableImageView userProfileImage,
      @NonNull TextView userType, @NonNull LinearLayout userTypeLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changePasswordButton = changePasswordButton;
    this.changeUserFullNameArrowIcon = changeUserFullNameArrowIcon;
    this.emailItem = emailItem;
    this.emailLayout = emailLayout;
    this.fullName = fullName;
    this.logoutButton = logoutButton;
    this.nameLayout = nameLayout;
    this.profileImageProgressIndicator = profileImageProgressIndicator;
    this.scrollView = scrollView;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userProfileImage = userProfileImage;
    this.userType = userType;
    this.userTypeLayout = userTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout parameters for the root, because
    // attachToRoot is always false. The manual addView below attaches it, and fails if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Fifteen lookups, each guarded by the same break. Only the first missing id is ever reported.
    // For example, if userType and userTypeLayout are both absent, the exception names userType,
    // because it is checked first.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.changePasswordButton;
      MaterialButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.changeUserFullNameArrowIcon;
      ImageView changeUserFullNameArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeUserFullNameArrowIcon == null) {
        break missingId;
      }

      id = R.id.email_item;
      TextView emailItem = ViewBindings.findChildViewById(rootView, id);
      if (emailItem == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.profileImageProgressIndicator;
      // Typed as CircularProgressIndicator. findChildViewById returns a generic type, so a view
      // under this id of another class fails with a ClassCastException at this assignment, not
      // with the missing-view message.
      CircularProgressIndicator profileImageProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileImageProgressIndicator == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FadingEdgeScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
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

      id = R.id.userType;
      TextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.userTypeLayout;
      LinearLayout userTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userTypeLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The LinearLayout cast is the last point
      // where bind can fail.
      return new FragmentEditUserBinding((LinearLayout) rootView, backButton, changePasswordButton,
          changeUserFullNameArrowIcon, emailItem, emailLayout, fullName, logoutButton, nameLayout,
          profileImageProgressIndicator, scrollView, userEmail, userName, userProfileImage, userType,
          userTypeLayout);
    }
    // id holds the id of the failed lookup. getResourceName gives its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
