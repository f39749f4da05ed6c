/*
 * Binds the simple toggle scene device row: a checkbox, a nested status indicator binding, a title
 * and a switch under a LinearLayout root. Callers inflate through either inflate overload or hand
 * an existing view to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first one it cannot find. Unlike the dimmable and fan speed
 * rows, it binds no level control and no top container.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneSwitch;

public final class ListItemSceneDeviceToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * Nested binding built from the included status indicator view under R.id.statusIndicator.
   */
  @NonNull
  public final IncludeCardStatusIndicatorBinding statusIndicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneSwitch toggleSwitch;

  private ListItemSceneDeviceToggleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull IncludeCardStatusIndicatorBinding statusIndicator,
      @NonNull TextView title, @NonNull OneSwitch toggleSwitch) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.statusIndicator = statusIndicator;
    this.title = title;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSceneDeviceToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSceneDeviceToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself, so bind runs on the row and not on
    // the parent.
    View root = inflater.inflate(R.layout.list_item_scene_device_toggle, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSceneDeviceToggleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // A break carries control past the return to the throw, with id set to the lookup that failed.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }
      // The included layout's root is turned into its own binding before the title lookup.
      IncludeCardStatusIndicatorBinding binding_statusIndicator = IncludeCardStatusIndicatorBinding.bind(statusIndicator);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      OneSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails with
      // ClassCastException.
      return new ListItemSceneDeviceToggleBinding((LinearLayout) rootView, checkbox,
          binding_statusIndicator, title, toggleSwitch);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
