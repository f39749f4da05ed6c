/*
 * Inflates or wraps the fragment_device_control layout, whose root is a FrameLayout holding one
 * required list. Both inflate overloads pass their root to bind. bind looks up the list and either
 * builds the binding or throws, naming the missing id.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_device_control, all looked up once in bind.
 */
public final class FragmentDeviceControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDeviceControlBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates parentless, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does so only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // There is a single lookup, so a break always leaves id as R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      // Searches only below rootView; a root carrying this id itself would not be found.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Here the cast is to FrameLayout, not LinearLayout as in the other screens; a root of
      // another type fails here.
      return new FragmentDeviceControlBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
