/*
 * Binds the dimmable scene device row layout to typed view fields, so callers can reach the
 * checkbox, color circle, slider, status indicator, title, switch and top container without doing
 * their own lookups. Both inflate overloads end in bind, which can also be called directly on a
 * view that was inflated elsewhere. bind resolves each child from the root and wraps the status
 * indicator in its nested binding. If a child is missing, bind throws a NullPointerException
 * naming the first id it could not find. The fields are final, so one binding stays tied to the
 * single view tree it was built from.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneSwitch;

public final class ListItemSceneDeviceDimmableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final AppCompatImageView colorCircle;

  @NonNull
  public final Slider slider;

  /**
   * Nested binding for the included status indicator layout, built from the view found under
   * R.id.statusIndicator rather than kept as a raw View.
   */
  @NonNull
  public final IncludeCardStatusIndicatorBinding statusIndicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneSwitch toggleSwitch;

  @NonNull
  public final LinearLayout topContainer;

  private ListItemSceneDeviceDimmableBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull AppCompatImageView colorCircle,
      @NonNull Slider slider, @NonNull IncludeCardStatusIndicatorBinding statusIndicator,
      @NonNull TextView title, @NonNull OneSwitch toggleSwitch,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.colorCircle = colorCircle;
    this.slider = slider;
    this.statusIndicator = statusIndicator;
    this.title = title;
    this.toggleSwitch = toggleSwitch;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSceneDeviceDimmableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSceneDeviceDimmableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params and the inflated
    // root is returned instead of the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_scene_device_dimmable, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSceneDeviceDimmableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, and
    // control falls through to the throw; the method returns from inside the block only when every
    // child is found.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.colorCircle;
      AppCompatImageView colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }
      // The plain View found above becomes the root of the nested binding stored in the
      // statusIndicator field.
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

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ListItemSceneDeviceDimmableBinding((LinearLayout) rootView, checkbox, colorCircle,
          slider, binding_statusIndicator, title, toggleSwitch, topContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the view to check in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
