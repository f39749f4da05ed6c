/*
 * Binds the fragment_thermostat_control layout, a LinearLayout root whose descendants include a
 * toolbar, title and subtitle labels, three MaterialButtons, an image, a ViewFlipper, a
 * ConstraintLayout, a ViewPager2 and a BottomNavigationView. Both inflate overloads end in bind,
 * which finds eleven children by ID in alphabetical field order. It returns the holder when all
 * eleven exist and otherwise throws a NullPointerException naming the first missing ID. The
 * holder's fields are final, and getRoot returns the same LinearLayout that was passed to bind.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentThermostatControlBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final MaterialButton optionsButton;

  @NonNull
  public final MaterialButton settingsButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleArrowDown;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * A ViewFlipper found among the children; unlike the climate-control layout, the root here is a
   * LinearLayout, not a flipper.
   */
  @NonNull
  public final ViewFlipper toolbarActionButtonFlipper;

  @NonNull
  public final ConstraintLayout toolbarContent;

  /**
   * Found like any other child; bind only looks it up and sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind after all eleven lookups have returned non-null
   * views.
   */
  private FragmentThermostatControlBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton, @NonNull BottomNavigationView bottomNavigation,
      @NonNull MaterialButton optionsButton, @NonNull MaterialButton settingsButton,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ImageView titleArrowDown,
      @NonNull OneToolbar toolbar, @NonNull ViewFlipper toolbarActionButtonFlipper,
      @NonNull ConstraintLayout toolbarContent, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomNavigation = bottomNavigation;
    this.optionsButton = optionsButton;
    this.settingsButton = settingsButton;
    this.subtitle = subtitle;
    this.title = title;
    this.titleArrowDown = titleArrowDown;
    this.toolbar = toolbar;
    this.toolbarActionButtonFlipper = toolbarActionButtonFlipper;
    this.toolbarContent = toolbarContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than parent; attachment is done
    // explicitly afterwards, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_thermostat_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatControlBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, once a check breaks out of the labelled block, it
    // identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      MaterialButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // title is checked before titleArrowDown, so a layout lacking both reports title in the
      // exception.
      id = R.id.titleArrowDown;
      ImageView titleArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (titleArrowDown == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarActionButtonFlipper;
      ViewFlipper toolbarActionButtonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionButtonFlipper == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      ConstraintLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups broke out of the block.
      return new FragmentThermostatControlBinding((LinearLayout) rootView, backButton,
          bottomNavigation, optionsButton, settingsButton, subtitle, title, titleArrowDown,
          toolbar, toolbarActionButtonFlipper, toolbarContent, viewPager);
    }
    // Converts the failing ID, the one set just before the failed lookup, into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
