/*
 * Wraps the scene section spacer layout, whose root has no bound children, so the binding only
 * exposes that root as a plain View. bind checks the root for null and stores it without any cast.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrono.oneapp.R;

public final class ListItemSceneSectionSpacerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemSceneSectionSpacerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSceneSectionSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the spacer is returned detached with its layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSceneSectionSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the spacer itself, which bind stores.
    View root = inflater.inflate(R.layout.list_item_scene_section_spacer, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSceneSectionSpacerBinding bind(@NonNull View rootView) {
    // The only check made is for a null root, since there are no children to find and no cast to
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemSceneSectionSpacerBinding(rootView);
  }
}
