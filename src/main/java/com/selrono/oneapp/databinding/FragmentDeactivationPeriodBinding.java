/*
 * Inflates or wraps the fragment_deactivation_period layout and exposes back and done buttons, a
 * progress indicator and a list as typed fields. Both inflate overloads end in bind. bind looks up
 * the four required children in order and either builds the binding or throws with the resource
 * name of the first missing one. The layout root must be a LinearLayout. The private constructor
 * means instances are made only by bind, after every lookup has succeeded.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_deactivation_period, all looked up once in bind.
 */
public final class FragmentDeactivationPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * Material's linear progress bar; the lookup only returns a usable reference when the view under
   * this id is of that class.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDeactivationPeriodBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull MaterialButton doneButton, @NonNull LinearProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView) {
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
  public static FragmentDeactivationPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is left detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeactivationPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The explicit addView handles attachToParent, and then parent
    // must not be null. Passing parent anyway lets the root's layout params match it.
    View root = inflater.inflate(R.layout.fragment_deactivation_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeactivationPeriodBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the
    // missing view. The checks run in this order, and the first absent view wins.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The done button sits beside the back button as a separate lookup; finding one says nothing
      // about the other.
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All four views were found; the cast fails if the layout's root is not a LinearLayout.
      return new FragmentDeactivationPeriodBinding((LinearLayout) rootView, backButton, doneButton, progressIndicator, recyclerView);
    }
    // For example, if backButton and doneButton exist but progressIndicator does not, id is
    // R.id.progressIndicator and the message ends in a name of the form
    // package:id/progressIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
