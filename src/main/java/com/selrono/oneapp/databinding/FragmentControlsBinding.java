/*
 * Binds the eleven required views of the controls layout, including two TemperaturePicker views, a
 * TimePicker, a scroll view, a card and a text input, to public final fields. Both inflate
 * overloads build the tree without attaching it, add it to the parent only when asked, and then
 * call bind. bind resolves the views one by one in field-name order, returns a binding only when
 * all eleven were found, and otherwise throws naming the first absent id.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;
import com.selrono.oneapp.elements.arrowpicker.TemperaturePicker;
import com.selrono.oneapp.elements.timepicker.TimePicker;

public final class FragmentControlsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialCardView card;

  /**
   * coolPicker and heatPicker share the TemperaturePicker class and differ only by id.
   */
  @NonNull
  public final TemperaturePicker coolPicker;

  @NonNull
  public final TemperaturePicker heatPicker;

  @NonNull
  public final MaterialButton midnightButton;

  @NonNull
  public final MaterialButton noonButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout testTextInput;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every lookup returned a view.
   */
  private FragmentControlsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialCardView card,
      @NonNull TemperaturePicker coolPicker, @NonNull TemperaturePicker heatPicker,
      @NonNull MaterialButton midnightButton, @NonNull MaterialButton noonButton,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout testTextInput,
      @NonNull TimePicker timePicker, @NonNull TextView title, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.card = card;
    this.coolPicker = coolPicker;
    this.heatPicker = heatPicker;
    this.midnightButton = midnightButton;
    this.noonButton = noonButton;
    this.scrollView = scrollView;
    this.testTextInput = testTextInput;
    this.timePicker = timePicker;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs; parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.fragment_controls, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // break missingId jumps past the return to the error code after this block, with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.coolPicker;
      // Swapping the coolPicker and heatPicker ids in the layout would still bind without error,
      // each field then holding the other picker.
      TemperaturePicker coolPicker = ViewBindings.findChildViewById(rootView, id);
      if (coolPicker == null) {
        break missingId;
      }

      id = R.id.heatPicker;
      TemperaturePicker heatPicker = ViewBindings.findChildViewById(rootView, id);
      if (heatPicker == null) {
        break missingId;
      }

      id = R.id.midnightButton;
      MaterialButton midnightButton = ViewBindings.findChildViewById(rootView, id);
      if (midnightButton == null) {
        break missingId;
      }

      id = R.id.noonButton;
      MaterialButton noonButton = ViewBindings.findChildViewById(rootView, id);
      if (noonButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Views nested inside scrollView are still found, because the lookup searches the whole tree
      // below rootView.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.testTextInput;
      TextInputLayout testTextInput = ViewBindings.findChildViewById(rootView, id);
      if (testTextInput == null) {
        break missingId;
      }

      id = R.id.timePicker;
      // The declared type drives the lookup's generic result; a view with this id but another
      // class throws ClassCastException here.
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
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

      // The root cast comes only after all eleven lookups; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new FragmentControlsBinding((LinearLayout) rootView, backButton, card, coolPicker,
          heatPicker, midnightButton, noonButton, scrollView, testTextInput, timePicker, title,
          toolbar);
    }
    // The message carries the full name, e.g. "com.selrono.oneapp:id/timePicker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
