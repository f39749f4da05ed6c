/*
 * Holds typed references to the views of the list_item_scene layout, a swipeable row with a card,
 * photo, title, subtitle, schedule icon, progress indicator, overlay and edit and delete controls.
 * The inflate overloads build the tree and call bind. bind finds each child by id and treats the
 * root, a SwipeRevealLayout, as swipeMenu. Only when all lookups succeed does it call the private
 * constructor, so a missing view causes an exception and never a partly filled binding.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.SwipeRevealLayout;

public final class ListItemSceneBinding implements ViewBinding {
  /**
   * The same object as swipeMenu, since bind uses the one cast root for both.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final FrameLayout activationOverlay;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ConstraintLayout card;

  /**
   * delete and edit are typed as plain ImageView, unlike arrow, which bind expects to be an
   * AppCompatImageView.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ImageView sceneSchedule;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwipeRevealLayout swipeMenu;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toggleActions;

  /**
   * Private so that instances are made only by bind after all 13 child views have been found; the
   * values are stored as given.
   */
  private ListItemSceneBinding(@NonNull SwipeRevealLayout rootView, @NonNull LinearLayout actions,
      @NonNull FrameLayout activationOverlay, @NonNull AppCompatImageView arrow,
      @NonNull ConstraintLayout card, @NonNull ImageView delete, @NonNull ImageView edit,
      @NonNull ShapeableImageView photo, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ImageView sceneSchedule, @NonNull TextView subtitle,
      @NonNull SwipeRevealLayout swipeMenu, @NonNull TextView title,
      @NonNull FrameLayout toggleActions) {
    this.rootView = rootView;
    this.actions = actions;
    this.activationOverlay = activationOverlay;
    this.arrow = arrow;
    this.card = card;
    this.delete = delete;
    this.edit = edit;
    this.photo = photo;
    this.progressIndicator = progressIndicator;
    this.sceneSchedule = sceneSchedule;
    this.subtitle = subtitle;
    this.swipeMenu = swipeMenu;
    this.title = title;
    this.toggleActions = toggleActions;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any container; use
    // the three-argument form inside a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView below does, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSceneBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, which lets the code after the block report the
    // first view that failed.
    int id;
    // Lookups run in field-name order and stop at the first null. Example: if photo and title are
    // both missing, the error names photo, because photo is checked first.
    missingId: {
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.activationOverlay;
      FrameLayout activationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (activationOverlay == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.sceneSchedule;
      ImageView sceneSchedule = ViewBindings.findChildViewById(rootView, id);
      if (sceneSchedule == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The row's root is the swipe layout itself, so it is cast rather than looked up. A root of
      // another type fails here with ClassCastException, before title and toggleActions are
      // checked.
      SwipeRevealLayout swipeMenu = (SwipeRevealLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleActions;
      FrameLayout toggleActions = ViewBindings.findChildViewById(rootView, id);
      if (toggleActions == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new ListItemSceneBinding((SwipeRevealLayout) rootView, actions, activationOverlay, arrow,
          card, delete, edit, photo, progressIndicator, sceneSchedule, subtitle, swipeMenu, title,
          toggleActions);
    }
    // getResourceName gives the package:type/entry form of the failed id, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
