/*
 * Holds typed references to the views of the home card layout so callers avoid repeated lookups.
 * Either inflate overload creates the layout and hands its root to bind. bind finds each required
 * child by ID, throws on the first one that is absent, and otherwise builds one instance around a
 * MaterialCardView root. Every field is final and set once by the private constructor, so a
 * binding always points at the view tree it was bound to.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.selrono.oneapp.R;

public final class ItemHomeCardBinding implements ViewBinding {
  /**
   * The card at the top of the inflated tree; getRoot returns it so a caller can place the card in
   * a parent or a list.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final MaterialButton controlButton;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final MaterialButton secondButton;

  private ItemHomeCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView bodyText,
      @NonNull LinearLayout bottomContent, @NonNull MaterialButton controlButton,
      @NonNull MaterialButton editButton, @NonNull TextView homeName,
      @NonNull AppCompatImageView photo, @NonNull MaterialButton secondButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.bottomContent = bottomContent;
    this.controlButton = controlButton;
    this.editButton = editButton;
    this.homeName = homeName;
    this.photo = photo;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the card gets no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets the parent supply layout parameters
    // while attaching stays the caller's choice through attachToParent.
    View root = inflater.inflate(R.layout.item_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the ID that
    // failed. For example, if editButton is missing, the message names editButton and not
    // bodyText.
    missingId: {
      id = R.id.bodyText;
      // findChildViewById searches the root's descendants, not the root view itself.
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bottomContent;
      LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.controlButton;
      MaterialButton controlButton = ViewBindings.findChildViewById(rootView, id);
      if (controlButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.homeName;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.photo;
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a MaterialCardView.
      return new ItemHomeCardBinding((MaterialCardView) rootView, bodyText, bottomContent,
          controlButton, editButton, homeName, photo, secondButton);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
