/*
 * Binds the fragment_edit_home layout, a ConstraintLayout screen with a toolbar, a photo area, a
 * name row, and back and delete buttons. inflate builds the tree and passes its root to bind. bind
 * resolves eleven required ids in order and throws a NullPointerException naming the first one
 * missing. A returned binding therefore holds a non-null reference for every field, including the
 * ConstraintLayout helpers photoGroup and photoGuideline.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentEditHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView changePhoto;

  @NonNull
  public final MaterialButton delete;

  /**
   * Typed as plain View, so the element with this id can be any view class without failing the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nameArrow;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final AppCompatImageView photo;

  /**
   * A ConstraintLayout Group: setting its visibility sets that of the views it references in the
   * layout.
   */
  @NonNull
  public final Group photoGroup;

  /**
   * A Guideline is a positioning helper with no drawn content. bind still requires it like any
   * other view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline photoGuideline;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentEditHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull TextView changePhoto,
      @NonNull MaterialButton delete, @NonNull View divider, @NonNull TextView name,
      @NonNull ImageView nameArrow, @NonNull LinearLayout nameLayout,
      @NonNull AppCompatImageView photo, @NonNull Group photoGroup,
      @NonNull Guideline photoGuideline, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changePhoto = changePhoto;
    this.delete = delete;
    this.divider = divider;
    this.name = name;
    this.nameArrow = nameArrow;
    this.nameLayout = nameLayout;
    this.photo = photo;
    this.photoGroup = photoGroup;
    this.photoGuideline = photoGuideline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root is left unattached and its XML layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Passing attachToParent as true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_edit_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.changePhoto;
      TextView changePhoto = ViewBindings.findChildViewById(rootView, id);
      if (changePhoto == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameArrow;
      ImageView nameArrow = ViewBindings.findChildViewById(rootView, id);
      if (nameArrow == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.photo;
      // Bound as AppCompatImageView rather than the plain ImageView used for nameArrow, so the
      // photo element must be that class or a subclass, or this assignment throws a
      // ClassCastException.
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoGroup;
      Group photoGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoGroup == null) {
        break missingId;
      }

      id = R.id.photoGuideline;
      Guideline photoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (photoGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eleven lookups succeed.
      return new FragmentEditHomeBinding((ConstraintLayout) rootView, backButton, changePhoto,
          delete, divider, name, nameArrow, nameLayout, photo, photoGroup, photoGuideline, toolbar);
    }
    // For example, if nameLayout is missing, the six earlier lookups have succeeded and id still
    // holds R.id.nameLayout, so the message names nameLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
