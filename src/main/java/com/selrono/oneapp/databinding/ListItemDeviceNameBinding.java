/*
 * Gives typed access to the list_item_device_name layout, a LinearLayout holding a title text view
 * and an included status indicator. The status indicator is exposed as a nested
 * IncludeCardStatusIndicatorBinding. inflate builds the tree and calls bind, which finds both
 * children by id, wraps the included one in its own binding, and throws with the resource name of
 * the first id it cannot find.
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

import com.selrono.oneapp.R;

public final class ListItemDeviceNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding of the included layout rather than a single view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final IncludeCardStatusIndicatorBinding statusIndicator;

  @NonNull
  public final TextView title;

  private ListItemDeviceNameBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCardStatusIndicatorBinding statusIndicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.statusIndicator = statusIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView so that attachToParent decides it, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceNameBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.statusIndicator;
      // The included layout's root is found as a plain View here, because its concrete type is
      // handled by the nested binding.
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }
      // The nested binding is created before title is looked up, so work inside the included
      // layout happens even if title later turns out to be missing.
      IncludeCardStatusIndicatorBinding binding_statusIndicator = IncludeCardStatusIndicatorBinding.bind(statusIndicator);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListItemDeviceNameBinding((LinearLayout) rootView, binding_statusIndicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
