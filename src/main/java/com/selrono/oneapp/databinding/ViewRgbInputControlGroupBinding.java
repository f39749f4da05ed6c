/*
 * Gives typed access to the five views of one RGB input control group: an EditText, two
 * ImageButtons, a TextView label and a divider. inflate adds layout view_rgb_input_control_group
 * under a parent that must not be null and binds that parent. bind finds each view below the root
 * in alphabetical id order and throws on the first one that is absent.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

import java.util.Objects;

public final class ViewRgbInputControlGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText channelValue;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton downButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageButton upButton;

  /**
   * Private, so a binding exists only once bind has found every view; nothing checks the arguments
   * here.
   */
  private ViewRgbInputControlGroupBinding(@NonNull View rootView,
      @NonNull EditText channelValue, @NonNull View divider, @NonNull ImageButton downButton,
      @NonNull TextView label, @NonNull ImageButton upButton) {
    this.rootView = rootView;
    this.channelValue = channelValue;
    this.divider = divider;
    this.downButton = downButton;
    this.label = label;
    this.upButton = upButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRgbInputControlGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first, so a null parent stops here with the message parent before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_rgb_input_control_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRgbInputControlGroupBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before every lookup, the code after this block knows which lookup
    // failed; e.g. a layout lacking downButton leaves id equal to R.id.downButton.
    missingId: {
      id = R.id.channelValue;
      // Typed as EditText, so a view of another class with this id throws ClassCastException here.
      EditText channelValue = ViewBindings.findChildViewById(rootView, id);
      if (channelValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.downButton;
      ImageButton downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.upButton;
      ImageButton upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      return new ViewRgbInputControlGroupBinding(rootView, channelValue, divider, downButton, label,
          upButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
