/*
 * Binds the bulb type layout, a LinearLayout root holding a back button, an included block of back
 * and next buttons, a progress indicator and a FadingEdgeRecyclerView. bind looks up each child in
 * order, stops at the first one missing and throws with its id. The included block is found as a
 * plain view and then handed to IncludeBackNextButtonsBinding.bind, so bottomButtons exposes that
 * nested binding rather than a view.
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

public final class FragmentBulbTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Nested binding for the included button row; the row's own views are reached through this
   * object.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  private FragmentBulbTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton, @NonNull IncludeBackNextButtonsBinding bottomButtons,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull FadingEdgeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomButtons = bottomButtons;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulbTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulbTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind expects; parent, if
    // given, only shapes layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_bulb_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulbTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include's root is found, before progressIndicator and
      // recyclerView are checked, so it is called even when a later lookup then fails.
      IncludeBackNextButtonsBinding bindingBottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentBulbTypeBinding((LinearLayout) rootView, backButton, bindingBottomButtons,
          progressIndicator, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
