/*
 * Holds typed references to the views of the list_item_home_toggle_true_image layout, a toggle
 * card whose content sits in a ConstraintLayout with a TrueImageView, a scrim, barriers and
 * guidelines. The inflate overloads create the tree and pass its root to bind. bind looks up every
 * child by id, wraps the two included layouts in their nested bindings, and casts the root to
 * SwipeRevealLayout. The private constructor then stores the 18 resolved objects. A missing view
 * stops bind with an exception naming that id, so a binding that exists has every field set.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneSwitch;
import com.selrono.oneapp.elements.SwipeRevealLayout;
import com.selrono.oneapp.trueimage.TrueImageView;

public final class ListItemHomeToggleTrueImageBinding implements ViewBinding {
  /**
   * The same object as swipeMenu; both come from the one cast of the root in bind.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * Nested binding over the included actions-menu layout; reach its children through this object.
   */
  @NonNull
  public final IncludeHomeCardActionsMenuBinding actionsMenu;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final AppCompatImageView ellipsis;

  /**
   * Constraint helpers such as this barrier and the guidelines are still required views: if a
   * layout change removes one, bind throws even though nothing draws it.
   */
  @NonNull
  public final Barrier endContentBarrier;

  @NonNull
  public final Guideline scrimGuideline;

  /**
   * Nested binding over the included status-indicator layout.
   */
  @NonNull
  public final IncludeCardStatusIndicatorBinding statusIndicator;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SwipeRevealLayout swipeMenu;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline titleStartGuide;

  /**
   * Typed as plain View although its name suggests a guide, so callers get only View methods
   * unless they cast it themselves.
   */
  @NonNull
  public final View titleVerticalGuide;

  @NonNull
  public final FrameLayout toggleActions;

  @NonNull
  public final Barrier toggleActionsBarrier;

  @NonNull
  public final OneSwitch toggleSwitch;

  @NonNull
  public final TrueImageView trueImage;

  @NonNull
  public final View trueImageScrim;

  /**
   * Private so that only bind, after checking all lookups, can create an instance; each argument
   * is kept as given.
   */
  private ListItemHomeToggleTrueImageBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull IncludeHomeCardActionsMenuBinding actionsMenu, @NonNull AppCompatImageView arrow,
      @NonNull ConstraintLayout card, @NonNull AppCompatImageView ellipsis,
      @NonNull Barrier endContentBarrier, @NonNull Guideline scrimGuideline,
      @NonNull IncludeCardStatusIndicatorBinding statusIndicator, @NonNull TextView statusText,
      @NonNull SwipeRevealLayout swipeMenu, @NonNull TextView title,
      @NonNull Guideline titleStartGuide, @NonNull View titleVerticalGuide,
      @NonNull FrameLayout toggleActions, @NonNull Barrier toggleActionsBarrier,
      @NonNull OneSwitch toggleSwitch, @NonNull TrueImageView trueImage,
      @NonNull View trueImageScrim) {
    this.rootView = rootView;
    this.actionsMenu = actionsMenu;
    this.arrow = arrow;
    this.card = card;
    this.ellipsis = ellipsis;
    this.endContentBarrier = endContentBarrier;
    this.scrimGuideline = scrimGuideline;
    this.statusIndicator = statusIndicator;
    this.statusText = statusText;
    this.swipeMenu = swipeMenu;
    this.title = title;
    this.titleStartGuide = titleStartGuide;
    this.titleVerticalGuide = titleVerticalGuide;
    this.toggleActions = toggleActions;
    this.toggleActionsBarrier = toggleActionsBarrier;
    this.toggleSwitch = toggleSwitch;
    this.trueImage = trueImage;
    this.trueImageScrim = trueImageScrim;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout attributes are not resolved against a container; prefer
   * the three-argument form when the view will live inside a ViewGroup.
   */
  @NonNull
  public static ListItemHomeToggleTrueImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeToggleTrueImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent is used only for layout params; the optional addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_home_toggle_true_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeToggleTrueImageBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so the code after the block can report exactly which
    // lookup failed.
    int id;
    // Lookups run in field-name order, and the first failure wins. Example: if both title and
    // trueImage are missing, the error names title, because title is checked earlier.
    missingId: {
      id = R.id.actionsMenu;
      View actionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionsMenu == null) {
        break missingId;
      }
      // Any exception from the included layout's own bind propagates directly instead of going
      // through the missing-id throw.
      IncludeHomeCardActionsMenuBinding binding_actionsMenu = IncludeHomeCardActionsMenuBinding.bind(actionsMenu);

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

      id = R.id.ellipsis;
      AppCompatImageView ellipsis = ViewBindings.findChildViewById(rootView, id);
      if (ellipsis == null) {
        break missingId;
      }

      id = R.id.endContentBarrier;
      Barrier endContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endContentBarrier == null) {
        break missingId;
      }

      id = R.id.scrimGuideline;
      Guideline scrimGuideline = ViewBindings.findChildViewById(rootView, id);
      if (scrimGuideline == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }
      IncludeCardStatusIndicatorBinding binding_statusIndicator = IncludeCardStatusIndicatorBinding.bind(statusIndicator);

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The swipe layout is the root itself and is not searched for by id; this cast throws
      // ClassCastException for any other root type before the remaining lookups run.
      SwipeRevealLayout swipeMenu = (SwipeRevealLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleStartGuide;
      Guideline titleStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (titleStartGuide == null) {
        break missingId;
      }

      id = R.id.titleVerticalGuide;
      View titleVerticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (titleVerticalGuide == null) {
        break missingId;
      }

      id = R.id.toggleActions;
      FrameLayout toggleActions = ViewBindings.findChildViewById(rootView, id);
      if (toggleActions == null) {
        break missingId;
      }

      id = R.id.toggleActionsBarrier;
      Barrier toggleActionsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (toggleActionsBarrier == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      OneSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.trueImage;
      TrueImageView trueImage = ViewBindings.findChildViewById(rootView, id);
      if (trueImage == null) {
        break missingId;
      }

      id = R.id.trueImageScrim;
      View trueImageScrim = ViewBindings.findChildViewById(rootView, id);
      if (trueImageScrim == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here for the private
      // rootView field.
      return new ListItemHomeToggleTrueImageBinding((SwipeRevealLayout) rootView, binding_actionsMenu,
          arrow, card, ellipsis, endContentBarrier, scrimGuideline, binding_statusIndicator,
          statusText, swipeMenu, title, titleStartGuide, titleVerticalGuide, toggleActions,
          toggleActionsBarrier, toggleSwitch, trueImage, trueImageScrim);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the failed view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
