/*
 * Gives typed access to the four views of the fragment_thermostat_history layout. These are a
 * LinearLayout root containing a ViewFlipper, a month TextView, a FadingEdgeRecyclerView and a
 * tryAgain button. inflate creates the layout and passes the root to bind, which resolves each
 * view by ID. bind builds the instance only when all four are present; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeRecyclerView;

public final class FragmentThermostatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final TextView month;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  @NonNull
  public final MaterialButton tryAgain;

  /**
   * Private, so the only way to get an instance is through bind or inflate, after every view has
   * been found.
   */
  private FragmentThermostatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper flipper, @NonNull TextView month,
      @NonNull FadingEdgeRecyclerView recyclerView, @NonNull MaterialButton tryAgain) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.month = month;
    this.recyclerView = recyclerView;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and, if asked, added afterwards with addView; attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_thermostat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The checks run flipper, month, recyclerView, then tryAgain. A failed check leaves id on that
    // view and breaks to the throw, so the error reports the earliest missing view in this order.
    missingId: {
      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FadingEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      MaterialButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // lookups have succeeded.
      return new FragmentThermostatHistoryBinding((LinearLayout) rootView, flipper, month,
          recyclerView, tryAgain);
    }
    // Converts the failed ID to its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
