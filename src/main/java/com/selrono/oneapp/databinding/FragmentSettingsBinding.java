/*
 * Wraps a settings screen whose root is a LinearLayout and exposes a back button, an embedded home
 * card, a RecyclerView, a NestedScrollView and a sign-out button as final fields. Both inflate
 * overloads lead into bind. bind finds each child by id in a fixed order and binds the embedded
 * card through its own binding class. It then either builds the instance or throws, naming the
 * first id it could not find. Once built, every field is fixed: callers read the fields directly
 * and show the view returned by getRoot.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_settings, all looked up once in bind.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * The embedded card is held as its own binding, so its inner views are reached through homeCard
   * and not through this class.
   */
  @NonNull
  public final ItemHomeCardBinding homeCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton signOutButton;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull ItemHomeCardBinding homeCard, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull MaterialButton signOutButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.homeCard = homeCard;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.signOutButton = signOutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout params and the
    // view is added by hand below. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was missing.
    // For example, if backButton is found but homeCard is not, id is R.id.homeCard when control
    // leaves the block.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.homeCard;
      View homeCardView = ViewBindings.findChildViewById(rootView, id);
      if (homeCardView == null) {
        break missingId;
      }
      // Anything that fails inside the nested bind propagates unchanged, not through the message
      // built below.
      ItemHomeCardBinding homeCard = ItemHomeCardBinding.bind(homeCardView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      MaterialButton signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      // The cast requires the root of the inflated or supplied view to be a LinearLayout; any
      // other root type throws ClassCastException here.
      return new FragmentSettingsBinding((LinearLayout) rootView, backButton, homeCard, recyclerView, scrollView, signOutButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
