/*
 * Binds the views of a home photo list item, a ConstraintLayout root that holds a photo and a
 * check overlay. Inflation always goes through bind, which requires all four child IDs. If any is
 * absent, bind throws and names the first one missing in lookup order, rather than returning a
 * partial binding.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrono.oneapp.R;

public final class ListItemHomePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final View checkBg;

  /**
   * A constraint Group is looked up by ID like any other view, so it must sit under the root for
   * bind to succeed.
   */
  @NonNull
  public final Group checkGroup;

  @NonNull
  public final ShapeableImageView photo;

  private ListItemHomePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView check, @NonNull View checkBg, @NonNull Group checkGroup,
      @NonNull ShapeableImageView photo) {
    this.rootView = rootView;
    this.check = check;
    this.checkBg = checkBg;
    this.checkGroup = checkGroup;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the item root, not the parent. Attachment,
    // when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_home_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw below, with id left at the ID of the
    // view that was not found.
    missingId: {
      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkBg;
      View checkBg = ViewBindings.findChildViewById(rootView, id);
      if (checkBg == null) {
        break missingId;
      }

      id = R.id.checkGroup;
      Group checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ConstraintLayout.
      return new ListItemHomePhotoBinding((ConstraintLayout) rootView, check, checkBg, checkGroup,
          photo);
    }
    // For example, if checkGroup is missing, check and checkBg were already found but id is
    // R.id.checkGroup, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
