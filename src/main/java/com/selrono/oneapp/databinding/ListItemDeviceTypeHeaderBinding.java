/*
 * Wraps the list_item_device_type_header layout, whose root is itself the TextView exposed as
 * label, so getRoot and label return the same object. inflate creates the view and bind casts it.
 * No child lookup takes place.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrono.oneapp.R;

public final class ListItemDeviceTypeHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ListItemDeviceTypeHeaderBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeviceTypeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeviceTypeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that attachToParent alone controls it.
    View root = inflater.inflate(R.layout.list_item_device_type_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceTypeHeaderBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup here would otherwise dereference rootView first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, and any other view type fails here with a ClassCastException.
    TextView rootView_ = (TextView) rootView;
    // The label is the root view itself, so text set through label is what getRoot shows.
    TextView label = rootView_;

    return new ListItemDeviceTypeHeaderBinding(rootView_, label);
  }
}
