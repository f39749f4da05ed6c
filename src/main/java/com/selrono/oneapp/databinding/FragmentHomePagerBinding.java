/*
 * Wraps the home pager layout, whose root view is itself the ViewPager2: inflate builds
 * R.layout.fragment_home_pager and bind casts that root with no child lookups, so getRoot and
 * homeViewPager return the same object.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrono.oneapp.R;

public final class FragmentHomePagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 homeViewPager;

  private FragmentHomePagerBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 homeViewPager) {
    this.rootView = rootView;
    this.homeViewPager = homeViewPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePagerBinding bind(@NonNull View rootView) {
    // The only failure checks here: a null root gives a NullPointerException with message
    // rootView, and a root that is not a ViewPager2 gives ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager2 homeViewPager = (ViewPager2) rootView;

    return new FragmentHomePagerBinding((ViewPager2) rootView, homeViewPager);
  }
}
