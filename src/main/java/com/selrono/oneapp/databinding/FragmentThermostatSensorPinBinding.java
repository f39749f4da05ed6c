/*
 * Binds a PIN entry screen. Its LinearLayout root holds a text input layout and its edit text, a
 * scan-QR button, a fading-edge scroll view, a toolbar with a title text, and an embedded
 * back/next button row kept as its own binding. bind walks the ids in order and binds the embedded
 * row as soon as its view is found. It throws, naming the first missing id, if any lookup fails.
 * pinLayout and pinEditText are distinct references, each found independently by its own id.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeScrollView;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Holds typed references to the views of fragment_thermostat_sensor_pin, all looked up once in bind.
 */
public final class FragmentThermostatSensorPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the embedded row's binding; its buttons are reached through this field, not through
   * lookups in this class.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  /**
   * Found by its own id, independent of pinLayout; both must be present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText pinEditText;

  @NonNull
  public final TextInputLayout pinLayout;

  @NonNull
  public final MaterialButton scanQrCode;

  @NonNull
  public final FadingEdgeScrollView scrollView;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentThermostatSensorPinBinding(@NonNull LinearLayout rootView, @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull TextInputEditText pinEditText, @NonNull TextInputLayout pinLayout, @NonNull MaterialButton scanQrCode, @NonNull FadingEdgeScrollView scrollView, @NonNull OneToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.pinEditText = pinEditText;
    this.pinLayout = pinLayout;
    this.scanQrCode = scanQrCode;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatSensorPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatSensorPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_thermostat_sensor_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatSensorPinBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Order decides what is reported. If both pinLayout and toolbar are missing, id stops at
    // R.id.pinLayout and only that name appears.
    missingId: {
      id = R.id.bottomButtons;
      // Kept as a plain View because it is handed to the nested binding's bind rather than stored
      // directly.
      View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }
      // If this nested bind throws, that exception escapes before pinEditText is searched and
      // before the message below is built.
      IncludeBackNextButtonsBinding bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtonsView);

      id = R.id.pinEditText;
      TextInputEditText pinEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      TextInputLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.scanQrCode;
      MaterialButton scanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCode == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FadingEdgeScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new FragmentThermostatSensorPinBinding((LinearLayout) rootView, bottomButtons, pinEditText, pinLayout, scanQrCode, scrollView, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so adding that view can reveal the next missing one
    // on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
