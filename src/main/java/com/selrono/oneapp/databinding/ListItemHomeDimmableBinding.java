/*
 * Binds the list_item_home_dimmable layout, rooted at a SwipeRevealLayout, into typed final
 * fields: image views, linear layouts, a slider, text views, a frame layout, a custom switch, and
 * two nested bindings for included sub-layouts. inflate builds the tree and passes its root to
 * bind, which resolves each child by id in field order. Included sub-layouts are found as plain
 * views and then handed to their own binding classes' bind methods. The first id not found aborts
 * with a NullPointerException naming it.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneSwitch;
import com.selrono.oneapp.elements.SwipeRevealLayout;

public final class ListItemHomeDimmableBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * Holds a nested binding object rather than a view, built from the included layout's root in
   * bind.
   */
  @NonNull
  public final IncludeHomeCardActionsMenuBinding actionsMenu;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView ellipsis;

  @NonNull
  public final Slider slider;

  @NonNull
  public final IncludeCardStatusIndicatorBinding statusIndicator;

  @NonNull
  public final TextView statusText;

  /**
   * Refers to the same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final SwipeRevealLayout swipeMenu;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toggleActions;

  @NonNull
  public final OneSwitch toggleSwitch;

  /**
   * Private; bind is the only caller and passes it values only after every lookup and nested bind
   * has returned.
   */
  private ListItemHomeDimmableBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull IncludeHomeCardActionsMenuBinding actionsMenu, @NonNull AppCompatImageView arrow,
      @NonNull LinearLayout card, @NonNull LinearLayout container,
      @NonNull AppCompatImageView ellipsis, @NonNull Slider slider,
      @NonNull IncludeCardStatusIndicatorBinding statusIndicator, @NonNull TextView statusText,
      @NonNull SwipeRevealLayout swipeMenu, @NonNull TextView title,
      @NonNull FrameLayout toggleActions, @NonNull OneSwitch toggleSwitch) {
    this.rootView = rootView;
    this.actionsMenu = actionsMenu;
    this.arrow = arrow;
    this.card = card;
    this.container = container;
    this.ellipsis = ellipsis;
    this.slider = slider;
    this.statusIndicator = statusIndicator;
    this.statusText = statusText;
    this.swipeMenu = swipeMenu;
    this.title = title;
    this.toggleActions = toggleActions;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeDimmableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeDimmableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the SwipeRevealLayout root that bind casts;
    // attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_home_dimmable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeDimmableBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found; for
    // example, if actionsMenu is found but arrow is not, id is R.id.arrow and nothing after it
    // runs.
    missingId: {
      id = R.id.actionsMenu;
      View actionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionsMenu == null) {
        break missingId;
      }
      // Nested binding happens right after the include's root is found and before the next lookup;
      // any exception it throws propagates straight out, bypassing this method's error path.
      IncludeHomeCardActionsMenuBinding binding_actionsMenu = IncludeHomeCardActionsMenuBinding.bind(actionsMenu);

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ellipsis;
      AppCompatImageView ellipsis = ViewBindings.findChildViewById(rootView, id);
      if (ellipsis == null) {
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
      // Same two-step pattern as actionsMenu: find the include's root view, then wrap it in its
      // own binding.
      IncludeCardStatusIndicatorBinding binding_statusIndicator = IncludeCardStatusIndicatorBinding.bind(statusIndicator);

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // swipeMenu is the root itself, so it is cast rather than looked up among the children, and
      // id is left unchanged.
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

      id = R.id.toggleSwitch;
      OneSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // The root is cast to SwipeRevealLayout again for the rootView field; a root of another type
      // would already have thrown ClassCastException at the swipeMenu cast.
      return new ListItemHomeDimmableBinding((SwipeRevealLayout) rootView, binding_actionsMenu,
          arrow, card, container, ellipsis, slider, binding_statusIndicator, statusText, swipeMenu,
          title, toggleActions, toggleSwitch);
    }
    // Reached only by a break; id holds the first missing view's id, which getResourceName turns
    // into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
