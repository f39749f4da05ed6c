/*
 * Holds typed references to the views with IDs in one home list item whose root is a
 * SwipeRevealLayout, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout resource and pass the result to bind. bind looks up each required child by
 * ID, wraps the two included sub-layouts in their own binding objects, and hands everything to the
 * private constructor. If any required child is absent, bind stops at the first one in its lookup
 * order and throws, so a returned binding never holds a null view. The binding keeps no state
 * beyond these final references.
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

import com.google.android.material.slider.Slider;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneSwitch;
import com.selrono.oneapp.elements.SwipeRevealLayout;
import com.selrono.oneapp.trueimage.TrueImageView;

public final class ListItemHomeDimmableTrueImageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * SwipeRevealLayout type rather than as a plain View.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * A binding for an included sub-layout rather than a raw view; callers reach the include's inner
   * views through this object.
   */
  @NonNull
  public final IncludeHomeCardActionsMenuBinding actionsMenu;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final AppCompatImageView ellipsis;

  @NonNull
  public final Guideline scrimGuideline;

  @NonNull
  public final Slider slider;

  @NonNull
  public final IncludeCardStatusIndicatorBinding statusIndicator;

  @NonNull
  public final TextView statusText;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for it
   * among the children.
   */
  @NonNull
  public final SwipeRevealLayout swipeMenu;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline titleStartGuide;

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
   * Private so that instances come only from bind, after bind has checked every view reference for
   * null.
   */
  private ListItemHomeDimmableTrueImageBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull IncludeHomeCardActionsMenuBinding actionsMenu, @NonNull AppCompatImageView arrow,
      @NonNull FrameLayout bottomContainer, @NonNull ConstraintLayout card,
      @NonNull AppCompatImageView ellipsis, @NonNull Guideline scrimGuideline,
      @NonNull Slider slider, @NonNull IncludeCardStatusIndicatorBinding statusIndicator,
      @NonNull TextView statusText, @NonNull SwipeRevealLayout swipeMenu, @NonNull TextView title,
      @NonNull Guideline titleStartGuide, @NonNull View titleVerticalGuide,
      @NonNull FrameLayout toggleActions, @NonNull Barrier toggleActionsBarrier,
      @NonNull OneSwitch toggleSwitch, @NonNull TrueImageView trueImage,
      @NonNull View trueImageScrim) {
    this.rootView = rootView;
    this.actionsMenu = actionsMenu;
    this.arrow = arrow;
    this.bottomContainer = bottomContainer;
    this.card = card;
    this.ellipsis = ellipsis;
    this.scrimGuideline = scrimGuideline;
    this.slider = slider;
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

  /**
   * Narrows the ViewBinding return type from View, so callers can use SwipeRevealLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a container itself.
   */
  @NonNull
  public static ListItemHomeDimmableTrueImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeDimmableTrueImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent, when given, only supplies layout
    // params, and attaching happens separately below, so bind receives the inflated item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.list_item_home_dimmable_true_image, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeDimmableTrueImageBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, so after a break it names the first one
    // that is missing.
    int id;
    // A labeled block used as an early exit: each failed lookup breaks out past the return to the
    // error path below and skips the remaining lookups.
    missingId: {
      id = R.id.actionsMenu;
      // findChildViewById searches the root's children, not the root itself. It returns null when
      // nothing matches or when the root is not a ViewGroup.
      View actionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionsMenu == null) {
        break missingId;
      }
      // The include is wrapped only after its view has been found, so its own bind never receives
      // null.
      IncludeHomeCardActionsMenuBinding binding_actionsMenu = IncludeHomeCardActionsMenuBinding.bind(actionsMenu);

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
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

      id = R.id.scrimGuideline;
      Guideline scrimGuideline = ViewBindings.findChildViewById(rootView, id);
      if (scrimGuideline == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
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

      // The root is cast instead of looked up because child searches skip the root. A root of any
      // other type fails here with ClassCastException.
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

      // Arguments must follow the constructor's parameter order; rootView and swipeMenu are passed
      // as the same object.
      return new ListItemHomeDimmableTrueImageBinding((SwipeRevealLayout) rootView, binding_actionsMenu,
          arrow, bottomContainer, card, ellipsis, scrimGuideline, slider, binding_statusIndicator,
          statusText, swipeMenu, title, titleStartGuide, titleVerticalGuide, toggleActions,
          toggleActionsBarrier, toggleSwitch, trueImage, trueImageScrim);
    }
    // Reached only through a break. For example, if arrow is absent, id still holds R.id.arrow, so
    // the message names that resource in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing with the resource name, rather than storing a null field, exposes a layout that
    // lacks a required view as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
