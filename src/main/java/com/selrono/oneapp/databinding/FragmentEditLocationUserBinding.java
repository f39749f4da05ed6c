/*
 * Binds the fragment_edit_location_user layout, which holds a profile image, name and email text
 * views with their containers, a back button and a revoke-access button. Unlike the home name and
 * photo bindings, it has no toolbar, no progress indicator and no included layouts; all ten
 * children are plain views. inflate produces the root, and bind resolves the ten children in field
 * order. It creates the object through the private constructor only when every child is present,
 * so no public field is ever null.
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

public final class FragmentEditLocationUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Bound from R.id.email_item, the only snake_case id in this layout. The field name is the
   * camel-case form of that id.
   */
  @NonNull
  public final TextView emailItem;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView fullName;

  /**
   * A LinearLayout container rather than a text view; the name text itself is held by fullName and
   * userName.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final MaterialButton revokeAccessButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ShapeableImageView userProfileImage;

  private FragmentEditLocationUserBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton, @NonNull TextView emailItem,
      @NonNull LinearLayout emailLayout, @NonNull TextView fullName,
      @NonNull LinearLayout nameLayout, @NonNull MaterialButton revokeAccessButton,
      @NonNull TextView title, @NonNull TextView userEmail, @NonNull TextView userName,
      @NonNull ShapeableImageView userProfileImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailItem = emailItem;
    this.emailLayout = emailLayout;
    this.fullName = fullName;
    this.nameLayout = nameLayout;
    this.revokeAccessButton = revokeAccessButton;
    this.title = title;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userProfileImage = userProfileImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditLocationUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result has no parent and
    // default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLocationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The optional parent only supplies layout parameters, and
    // attaching happens below with addView, so bind always receives the inflated root. Passing
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_edit_location_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLocationUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ten lookups run in field order. The first null ends the block with id set to that view's
    // id, and the remaining lookups are skipped. For example, if only userEmail is missing, the
    // seven lookups before it succeed and userName is never searched.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.revokeAccessButton;
      MaterialButton revokeAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (revokeAccessButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Casting the root to LinearLayout succeeds only when bind was given this layout's own root.
      // Binding an inner view fails either in the lookups above or at this cast.
      return new FragmentEditLocationUserBinding((LinearLayout) rootView, backButton, emailItem,
          emailLayout, fullName, nameLayout, revokeAccessButton, title, userEmail, userName,
          userProfileImage);
    }
    // The message is built from the resource name of the failed id, not from its number, so it
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
