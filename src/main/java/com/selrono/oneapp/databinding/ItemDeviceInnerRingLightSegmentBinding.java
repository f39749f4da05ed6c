/*
 * Binds the inner-ring light segment item, a ConstraintLayout root holding a MaterialCheckBox
 * named checked and a TextView named label. Both inflate overloads delegate to bind. bind resolves
 * the two children in that order and returns a binding only when both are present. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.selrono.oneapp.R;

public final class ItemDeviceInnerRingLightSegmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as MaterialCheckBox, so a plain CheckBox under this id would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox checked;

  @NonNull
  public final TextView label;

  private ItemDeviceInnerRingLightSegmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checked, @NonNull TextView label) {
    this.rootView = rootView;
    this.checked = checked;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceInnerRingLightSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceInnerRingLightSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here because attach is false; the following addView
    // attaches, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_inner_ring_light_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceInnerRingLightSegmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // checked is resolved before label, so a layout missing both reports checked.
    missingId: {
      id = R.id.checked;
      MaterialCheckBox checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDeviceInnerRingLightSegmentBinding((ConstraintLayout) rootView, checked, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
