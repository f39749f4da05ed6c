/*
 * Holds typed references to the views of the list_item_home_toggle layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves each required child by id, wraps the two included sub-layouts in their
 * own binding objects, and returns a fully populated instance. The root must be a
 * SwipeRevealLayout, and it is exposed both through getRoot and as swipeMenu. If a required child
 * is absent, bind throws rather than returning a partial binding, so every public field is
 * non-null once an instance exists.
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

import com.google.android.material.card.MaterialCardView;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneSwitch;
import com.selrono.oneapp.elements.SwipeRevealLayout;

public final class ListItemHomeToggleBinding implements ViewBinding {
  /**
   * Refers to the same object as swipeMenu, because bind casts the one root view for both.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * Nested binding for the included actions-menu layout; that layout's own children are reached
   * through this object, not through fields here.
   */
  @NonNull
  public final IncludeHomeCardActionsMenuBinding actionsMenu;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView ellipsis;

  /**
   * Nested binding for the included status-indicator layout, built from the view found under
   * R.id.statusIndicator.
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
  public final FrameLayout toggleActions;

  @NonNull
  public final OneSwitch toggleSwitch;

  /**
   * Private so that instances come only from bind, which has already checked every view; the
   * arguments are stored unchanged.
   */
  private ListItemHomeToggleBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull IncludeHomeCardActionsMenuBinding actionsMenu, @NonNull AppCompatImageView arrow,
      @NonNull MaterialCardView card, @NonNull LinearLayout container,
      @NonNull AppCompatImageView ellipsis, @NonNull IncludeCardStatusIndicatorBinding statusIndicator,
      @NonNull TextView statusText, @NonNull SwipeRevealLayout swipeMenu, @NonNull TextView title,
      @NonNull FrameLayout toggleActions, @NonNull OneSwitch toggleSwitch) {
    this.rootView = rootView;
    this.actionsMenu = actionsMenu;
    this.arrow = arrow;
    this.card = card;
    this.container = container;
    this.ellipsis = ellipsis;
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

  /**
   * Passes a null parent, so the root's layout attributes are not resolved against any container;
   * use the three-argument overload when the result goes into a ViewGroup such as a list.
   */
  @NonNull
  public static ListItemHomeToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params and attaching
    // happens below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.list_item_home_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeToggleBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being looked up, so after a break it names the view
    // that was not found.
    int id;
    // A labeled block: any failed lookup breaks straight to the single throw after the block, and
    // the return inside is reached only when all lookups succeed.
    missingId: {
      id = R.id.actionsMenu;
      View actionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionsMenu == null) {
        break missingId;
      }
      // Delegates to the included layout's binding; any exception thrown there propagates directly
      // rather than through the missing-id path.
      IncludeHomeCardActionsMenuBinding binding_actionsMenu = IncludeHomeCardActionsMenuBinding.bind(actionsMenu);

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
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

      // The root itself is the swipe layout, so it is cast rather than looked up by id. A root of
      // another type fails here with ClassCastException, before title and the later views are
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

      id = R.id.toggleSwitch;
      OneSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      return new ListItemHomeToggleBinding((SwipeRevealLayout) rootView, binding_actionsMenu, arrow,
          card, container, ellipsis, binding_statusIndicator, statusText, swipeMenu, title,
          toggleActions, toggleSwitch);
    }
    // Example: if only title is missing, id still equals R.id.title, getResourceName gives its
    // package:type/entry name, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
