/*
 * Wraps the home section header item, a LinearLayout root with a title and an info button.
 * Inflation delegates to bind, which looks up both children by ID and throws with the resource
 * name of the first one missing.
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

public final class ListItemHomeSectionHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton infoButton;

  @NonNull
  public final TextView title;

  private ListItemHomeSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton infoButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the header root; the parent only lends layout
    // params. A true attachToParent with no parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_home_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If infoButton is missing, title is never looked up and the error names infoButton.
    missingId: {
      id = R.id.infoButton;
      MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListItemHomeSectionHeaderBinding((LinearLayout) rootView, infoButton, title);
    }
    // Reached only after a break, when id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
