/*
 * Holds direct references to the views of the device pager example layout, so callers reach its
 * ten required children without repeated lookups. Instances come only from the static factories:
 * inflate builds the tree from R.layout.fragment_device_pager_example and hands its root to bind,
 * and bind can also wrap a tree inflated elsewhere. bind resolves each child by id beneath the
 * root and either returns a fully populated binding or throws, so no field is ever null. The root
 * must be a LinearLayout, and getRoot returns that same view.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.CardPager;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Immutable once built: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class FragmentDevicePagerExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton deleteMinusOne;

  @NonNull
  public final MaterialButton deleteOther;

  @NonNull
  public final MaterialButton deletePlusOne;

  @NonNull
  public final CardPager devicePager;

  @NonNull
  public final MaterialButton shuffleButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentDevicePagerExampleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addButton, @NonNull MaterialButton backButton,
      @NonNull MaterialButton deleteButton, @NonNull MaterialButton deleteMinusOne,
      @NonNull MaterialButton deleteOther, @NonNull MaterialButton deletePlusOne,
      @NonNull CardPager devicePager, @NonNull MaterialButton shuffleButton,
      @NonNull TextView title, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.deleteMinusOne = deleteMinusOne;
    this.deleteOther = deleteOther;
    this.deletePlusOne = deletePlusOne;
    this.devicePager = devicePager;
    this.shuffleButton = shuffleButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePagerExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePagerExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, so the result is always a binding over the new root rather than over
    // the parent.
    View root = inflater.inflate(R.layout.fragment_device_pager_example, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePagerExampleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteMinusOne;
      MaterialButton deleteMinusOne = ViewBindings.findChildViewById(rootView, id);
      if (deleteMinusOne == null) {
        break missingId;
      }

      id = R.id.deleteOther;
      MaterialButton deleteOther = ViewBindings.findChildViewById(rootView, id);
      if (deleteOther == null) {
        break missingId;
      }

      id = R.id.deletePlusOne;
      MaterialButton deletePlusOne = ViewBindings.findChildViewById(rootView, id);
      if (deletePlusOne == null) {
        break missingId;
      }

      id = R.id.devicePager;
      CardPager devicePager = ViewBindings.findChildViewById(rootView, id);
      if (devicePager == null) {
        break missingId;
      }

      id = R.id.shuffleButton;
      MaterialButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new FragmentDevicePagerExampleBinding((LinearLayout) rootView, addButton, backButton,
          deleteButton, deleteMinusOne, deleteOther, deletePlusOne, devicePager, shuffleButton,
          title, toolbar);
    }
    // id still holds the last id tried, which is the first one whose lookup returned null;
    // getResourceName turns it into the full resource name, ending in id/title when the title view
    // is absent, for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
