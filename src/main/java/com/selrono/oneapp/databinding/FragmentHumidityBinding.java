/*
 * Holds typed references to the views of the humidity screen: a slider with value and title texts
 * in a ConstraintLayout, cancel and done buttons, a circular loading indicator, a linear progress
 * indicator, the toolbar, a title, and an included checkbox row exposed as a nested binding under
 * dryMode. inflate builds R.layout.fragment_humidity and passes the root to bind. bind finds the
 * eleven children in a fixed order and throws a NullPointerException naming the first id not
 * found. All fields are final and set once by the private constructor.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentHumidityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * A nested binding whose root is the included row found under the dryMode id; the checkbox and
   * its texts are reached through that binding's own fields.
   */
  @NonNull
  public final ListItemCheckboxWithDescriptionBinding dryMode;

  /**
   * Separate from the slider; the binding does not link the two, so any value shown here is set by
   * the caller.
   */
  @NonNull
  public final TextView humidity;

  @NonNull
  public final ConstraintLayout humidityLayout;

  @NonNull
  public final TextView humidityTitle;

  /**
   * loadingData is the circular indicator and progressIndicator the linear one; both are required,
   * so the layout must contain each.
   */
  @NonNull
  public final CircularProgressIndicator loadingData;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final Slider sliderHumidity;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * bind relies on this parameter order; the two MaterialButtons and the three TextViews share
   * types, so swapping them would still compile.
   */
  private FragmentHumidityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton doneButton,
      @NonNull ListItemCheckboxWithDescriptionBinding dryMode, @NonNull TextView humidity,
      @NonNull ConstraintLayout humidityLayout, @NonNull TextView humidityTitle,
      @NonNull CircularProgressIndicator loadingData,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull Slider sliderHumidity,
      @NonNull TextView title, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.dryMode = dryMode;
    this.humidity = humidity;
    this.humidityLayout = humidityLayout;
    this.humidityTitle = humidityTitle;
    this.loadingData = loadingData;
    this.progressIndicator = progressIndicator;
    this.sliderHumidity = sliderHumidity;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHumidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHumidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted for inflation, but attachToParent true then throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_humidity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHumidityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.dryMode;
      // Found as a plain View because only the included layout's root is needed for the nested
      // bind.
      View dryMode = ViewBindings.findChildViewById(rootView, id);
      if (dryMode == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the humidity text and
      // later ids are checked.
      ListItemCheckboxWithDescriptionBinding binding_dryMode = ListItemCheckboxWithDescriptionBinding.bind(dryMode);

      id = R.id.humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.humidityLayout;
      ConstraintLayout humidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (humidityLayout == null) {
        break missingId;
      }

      id = R.id.humidityTitle;
      TextView humidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (humidityTitle == null) {
        break missingId;
      }

      id = R.id.loadingData;
      CircularProgressIndicator loadingData = ViewBindings.findChildViewById(rootView, id);
      if (loadingData == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.sliderHumidity;
      Slider sliderHumidity = ViewBindings.findChildViewById(rootView, id);
      if (sliderHumidity == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eleven lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when nothing is missing.
      return new FragmentHumidityBinding((LinearLayout) rootView, cancelButton, doneButton,
          binding_dryMode, humidity, humidityLayout, humidityTitle, loadingData, progressIndicator,
          sliderHumidity, title, toolbar);
    }
    // getResourceName gives the package:type/name form of the id left by the break, for example
    // one ending in id/sliderHumidity when the slider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
