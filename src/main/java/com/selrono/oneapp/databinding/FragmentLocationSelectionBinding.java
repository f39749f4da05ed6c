/*
 * Gives typed access to the views of the fragment_location_selection layout: add and logout
 * buttons, the add-home container, a ViewFlipper, the location pager and the toolbar title.
 * inflate creates the view tree and passes its root to bind. bind requires all six children and
 * checks them in a fixed order. If one is missing, it throws a NullPointerException naming that id
 * instead of returning a partly filled binding.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.CardPager;

public final class FragmentLocationSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final LinearLayout addHome;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final CardPager locationPager;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to obtain an instance and its checks always run first.
   */
  private FragmentLocationSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addButton, @NonNull LinearLayout addHome,
      @NonNull ViewFlipper flipper, @NonNull CardPager locationPager,
      @NonNull MaterialButton logoutButton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addHome = addHome;
    this.flipper = flipper;
    this.locationPager = locationPager;
    this.logoutButton = logoutButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs; attaching happens
    // by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSelectionBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that, after a failed lookup, the error can name it.
    int id;
    // Each null result breaks out of this block, so the binding is built only after all six views
    // are found.
    missingId: {
      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addHome;
      LinearLayout addHome = ViewBindings.findChildViewById(rootView, id);
      if (addHome == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.locationPager;
      CardPager locationPager = ViewBindings.findChildViewById(rootView, id);
      if (locationPager == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The view handed to bind is cast to LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentLocationSelectionBinding((LinearLayout) rootView, addButton, addHome,
          flipper, locationPager, logoutButton, toolbarTitle);
    }
    // Reached only after a break; getResourceName converts the stored int into a readable name, so
    // a missing flipper shows up as a name ending in ":id/flipper".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
