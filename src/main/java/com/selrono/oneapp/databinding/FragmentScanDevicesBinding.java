/*
 * Binds fragment_scan_devices to a typed object with eleven required views: text fields, several
 * buttons, a ViewPager2, a ViewFlipper and a custom toolbar. inflate builds the tree from the
 * layout and hands off to bind, which looks up every id in alphabetical order of the field names
 * and stops at the first one that is absent. Callers get either a binding whose every field is a
 * view from this tree, or an exception, never a partly filled object.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Holds typed references to the views of fragment_scan_devices, all looked up once in bind.
 */
public final class FragmentScanDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton bottomButton;

  @NonNull
  public final ViewPager2 devicePager;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final MaterialButton helpButton;

  /**
   * helpButton, helpButton1 and helpButton2 are separate ids and each is required, so a layout
   * with only one of them fails bind.
   */
  @NonNull
  public final MaterialButton helpButton1;

  @NonNull
  public final MaterialButton helpButton2;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final MaterialButton tryAgainButton;

  /**
   * Private, so instances come only from bind, after each argument has been checked to be
   * non-null.
   */
  private FragmentScanDevicesBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyText, @NonNull MaterialButton bottomButton, @NonNull ViewPager2 devicePager, @NonNull ViewFlipper flipper, @NonNull MaterialButton helpButton, @NonNull MaterialButton helpButton1, @NonNull MaterialButton helpButton2, @NonNull TextView searchHint, @NonNull OneToolbar toolbar, @NonNull TextView toolbarTitle, @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.bottomButton = bottomButton;
    this.devicePager = devicePager;
    this.flipper = flipper;
    this.helpButton = helpButton;
    this.helpButton1 = helpButton1;
    this.helpButton2 = helpButton2;
    this.searchHint = searchHint;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, so the parent only informs layout params; the root is
    // added below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_scan_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanDevicesBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // With eleven checks, the id reported is the earliest missing one in this order. Example: if
    // flipper and searchHint are both absent, the break at flipper leaves id at R.id.flipper, and
    // searchHint is never looked up.
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.devicePager;
      // Assigning the result to ViewPager2 casts the found view, so a different class under this
      // id throws ClassCastException rather than reaching the break.
      ViewPager2 devicePager = ViewBindings.findChildViewById(rootView, id);
      if (devicePager == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.helpButton;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.helpButton1;
      MaterialButton helpButton1 = ViewBindings.findChildViewById(rootView, id);
      if (helpButton1 == null) {
        break missingId;
      }

      id = R.id.helpButton2;
      MaterialButton helpButton2 = ViewBindings.findChildViewById(rootView, id);
      if (helpButton2 == null) {
        break missingId;
      }

      id = R.id.searchHint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; all other arguments are
      // already known to be non-null.
      return new FragmentScanDevicesBinding((LinearLayout) rootView, bodyText, bottomButton, devicePager, flipper, helpButton, helpButton1, helpButton2, searchHint, toolbar, toolbarTitle, tryAgainButton);
    }
    // The message carries the full resource name from getResourceName, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
