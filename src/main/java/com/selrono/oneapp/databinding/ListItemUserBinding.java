/*
 * Binds a user row: a LinearLayout holding a name TextView, a ShapeableImageView for the profile
 * picture and a role TextView. The inflate overloads create the row and pass it to bind. bind
 * requires all three children, looked up in declaration order. Any one missing aborts with a
 * NullPointerException that names it.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selrono.oneapp.R;

public final class ListItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final ShapeableImageView itemUserProfileImage;

  @NonNull
  public final TextView itemUserRole;

  private ListItemUserBinding(@NonNull LinearLayout rootView, @NonNull TextView itemUserName,
      @NonNull ShapeableImageView itemUserProfileImage, @NonNull TextView itemUserRole) {
    this.rootView = rootView;
    this.itemUserName = itemUserName;
    this.itemUserProfileImage = itemUserProfileImage;
    this.itemUserRole = itemUserRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's declared layout params are not resolved and the result must
    // be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view the row itself; addView then
    // attaches when requested.
    View root = inflater.inflate(R.layout.list_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups is name, profile image, role; the first absent view stops the search and
      // is the only one reported.
      id = R.id.itemUserName;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.itemUserProfileImage;
      ShapeableImageView itemUserProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileImage == null) {
        break missingId;
      }

      id = R.id.itemUserRole;
      TextView itemUserRole = ViewBindings.findChildViewById(rootView, id);
      if (itemUserRole == null) {
        break missingId;
      }

      // All three children were found; the root cast to LinearLayout throws a ClassCastException
      // if the layout's root differs.
      return new ListItemUserBinding((LinearLayout) rootView, itemUserName, itemUserProfileImage,
          itemUserRole);
    }
    // id still holds the id of the lookup that broke out, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
