/*
 * Inflates or wraps the fragment_day_picker_example layout and exposes two buttons, a text view
 * and the toolbar as typed fields. Both inflate overloads call bind on the inflated root. bind
 * looks up the four children in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The root must be a LinearLayout. Since only bind calls the private
 * constructor, every field of an instance has been found.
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
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Holds typed references to the views of fragment_day_picker_example, all looked up once in bind.
 */
public final class FragmentDayPickerExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Typed as MaterialButton; selectedDays below is a separate text view with a similar id, and
   * neither lookup depends on the other.
   */
  @NonNull
  public final MaterialButton selectDays;

  @NonNull
  public final TextView selectedDays;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentDayPickerExampleBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull MaterialButton selectDays, @NonNull TextView selectedDays, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.selectDays = selectDays;
    this.selectedDays = selectedDays;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayPickerExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller gets a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayPickerExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens only through the addView below, which needs
    // a non-null parent whenever attachToParent is true. Passing parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_day_picker_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayPickerExampleBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Each lookup first saves its id, so on a break id identifies the missing view. If several are
    // missing, only the earliest in this order is named.
    missingId: {
      id = R.id.backButton;
      // findChildViewById looks only below rootView, so the root itself never satisfies a lookup.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.selectDays;
      MaterialButton selectDays = ViewBindings.findChildViewById(rootView, id);
      if (selectDays == null) {
        break missingId;
      }

      id = R.id.selectedDays;
      TextView selectedDays = ViewBindings.findChildViewById(rootView, id);
      if (selectedDays == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four views were found; the cast fails if the layout root is not a
      // LinearLayout.
      return new FragmentDayPickerExampleBinding((LinearLayout) rootView, backButton, selectDays, selectedDays, toolbar);
    }
    // For example, with backButton and selectDays present but selectedDays absent, id is
    // R.id.selectedDays and the message ends in a name of the form package:id/selectedDays.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
