/*
 * Provides typed fields for the fragment_thermostat_question layout, whose root is a LinearLayout.
 * Its eight required children include a ConstraintLayout Guideline and an included back/next
 * button layout, which is kept as an IncludeBackNextButtonsBinding. The inflate overloads inflate
 * this layout and call bind. bind resolves every child by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding always has all
 * fields set.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentThermostatQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final ImageView contentGraphics;

  /**
   * The Guideline is required like any visible view: a layout without this ID makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * toolbarTitle is looked up on its own, separately from toolbar, so the layout must provide both
   * IDs.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private; bind is the only caller and passes it only views it has checked
   * for null.
   */
  private FragmentThermostatQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull ImageView contentGraphics,
      @NonNull Guideline guideline, @NonNull TextView header, @NonNull MaterialButton helpButton,
      @NonNull RecyclerView recyclerView, @NonNull OneToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.contentGraphics = contentGraphics;
    this.guideline = guideline;
    this.header = header;
    this.helpButton = helpButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermostatQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_thermostat_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatQuestionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this label to the throw, skipping the constructor; id then
    // holds the ID of that lookup.
    missingId: {
      id = R.id.bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then wrapped, so the nested binding can
      // resolve its own children; this runs only after the null check.
      IncludeBackNextButtonsBinding binding_bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.contentGraphics;
      ImageView contentGraphics = ViewBindings.findChildViewById(rootView, id);
      if (contentGraphics == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.helpButton;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbarTitle is checked last. If it alone is missing, all seven earlier lookups succeed
      // and the exception names toolbarTitle.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException here,
      // after every view was found.
      return new FragmentThermostatQuestionBinding((LinearLayout) rootView, binding_bottomButtons,
          contentGraphics, guideline, header, helpButton, recyclerView, toolbar, toolbarTitle);
    }
    // Resolves the failed ID to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
