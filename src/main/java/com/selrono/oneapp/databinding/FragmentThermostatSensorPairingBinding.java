/*
 * Binds the fragment_thermostat_sensor_pairing layout: a LinearLayout root with four TextViews, a
 * ViewFlipper, an ImageView, a MaterialButton and an included back/next button group wrapped as
 * its own IncludeBackNextButtonsBinding. inflate hands the inflated root to bind. bind checks each
 * id in a fixed order and builds the binding only once all eight are present; otherwise it throws
 * a NullPointerException that names the first missing id.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

public final class FragmentThermostatSensorPairingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyText;

  /**
   * Nested binding built in bind from the View with R.id.bottomButtons; the views inside that
   * include are reached through it, not as fields here.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  /**
   * Only the ViewFlipper itself is stored, and its children get fields here only if they carry one
   * of the ids looked up in bind.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView successBody;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final MaterialButton tryAgainButton;

  /**
   * Private, so instances come only from bind after all eight lookups are checked against null.
   */
  private FragmentThermostatSensorPairingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyText, @NonNull IncludeBackNextButtonsBinding bottomButtons,
      @NonNull ViewFlipper flipper, @NonNull TextView headlineText,
      @NonNull ImageView statusImage, @NonNull TextView successBody,
      @NonNull TextView toolbarTitle, @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.bottomButtons = bottomButtons;
    this.flipper = flipper;
    this.headlineText = headlineText;
    this.statusImage = statusImage;
    this.successBody = successBody;
    this.toolbarTitle = toolbarTitle;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatSensorPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatSensorPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies LayoutParams; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_thermostat_sensor_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatSensorPairingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      // Looked up as a plain View because IncludeBackNextButtonsBinding.bind takes the include's
      // root and resolves the views inside it.
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // This runs before the later lookups, so it happens even if a later id is missing, and an
      // exception from this call propagates instead of the missing-id message.
      IncludeBackNextButtonsBinding bindingBottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.headlineText;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // The only snake_case id here: the field successBody is read from R.id.success_body, so
      // renaming that id in the layout means changing this reference too.
      id = R.id.success_body;
      TextView successBody = ViewBindings.findChildViewById(rootView, id);
      if (successBody == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Every argument has passed its null check; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentThermostatSensorPairingBinding((LinearLayout) rootView, bodyText,
          bindingBottomButtons, flipper, headlineText, statusImage, successBody, toolbarTitle,
          tryAgainButton);
    }
    // id holds the failed lookup; for example, with only tryAgainButton absent, the message ends
    // with the resource name of R.id.tryAgainButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
