/*
 * Binds the fragment_thermostat_holds layout, a LinearLayout root with back and done
 * MaterialButtons, a LinearProgressIndicator and a FadingEdgeRecyclerView. inflate inflates the
 * layout and delegates to bind, the single place where views are resolved. bind looks each view up
 * by ID in turn and builds the binding only if every lookup succeeds. At the first view it cannot
 * find, it throws a NullPointerException with that view's resource name.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.FadingEdgeRecyclerView;

public final class FragmentThermostatHoldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  /**
   * Only bind calls this constructor, and only with the four views it has verified to be non-null.
   */
  private FragmentThermostatHoldsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialButton doneButton,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull FadingEdgeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatHoldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is inflated without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatHoldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters during inflation; attaching is
    // done separately by addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_thermostat_holds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatHoldsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. If, for example, doneButton is absent, the break happens with id
    // equal to R.id.doneButton, and progressIndicator and recyclerView are never looked up.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FadingEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root type throws ClassCastException at
      // this cast.
      return new FragmentThermostatHoldsBinding((LinearLayout) rootView, backButton, doneButton,
          progressIndicator, recyclerView);
    }
    // The resource name of the last attempted ID is appended to the message, so the missing view
    // is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
