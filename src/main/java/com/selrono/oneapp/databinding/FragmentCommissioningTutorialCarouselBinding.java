/*
 * Holds the views of the commissioning tutorial carousel layout in typed final fields. Both
 * inflate overloads create the view tree and pass its root to bind, which can also wrap a tree
 * built elsewhere. bind checks every required view in a fixed order and throws on the first absent
 * one, so a returned binding never has a null field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentCommissioningTutorialCarouselBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for an included layout rather than a plain view; the included views are reached
   * through it.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final ViewPager2 carousel;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentCommissioningTutorialCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull ViewPager2 carousel,
      @NonNull TabLayout pageIndicator, @NonNull OneToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.carousel = carousel;
    this.pageIndicator = pageIndicator;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissioningTutorialCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissioningTutorialCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root itself; a non-null parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.fragment_commissioning_tutorial_carousel, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so a parent is
    // required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissioningTutorialCarouselBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // The included root is wrapped at once, before the carousel is looked up.
      IncludeBackNextButtonsBinding binding_bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.carousel;
      ViewPager2 carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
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

      // The cast throws ClassCastException when rootView is not a LinearLayout; it runs only after
      // all five lookups succeed.
      return new FragmentCommissioningTutorialCarouselBinding((LinearLayout) rootView,
          binding_bottomButtons, carousel, pageIndicator, toolbar, toolbarTitle);
    }
    // getResourceName gives the full form, e.g. "com.selrono.oneapp:id/carousel" for the
    // carousel lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
