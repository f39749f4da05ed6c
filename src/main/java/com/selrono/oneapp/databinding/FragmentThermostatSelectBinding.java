/*
 * Binds the fragment_thermostat_select layout: a LinearLayout root holding three TextViews, a
 * LottieAnimationView, a Guideline, a RecyclerView, a OneToolbar and an included back/next button
 * group. inflate passes the inflated root to bind, which checks each id in a fixed order and
 * throws a NullPointerException naming the first absent one. The included group is not kept as a
 * bare View. bind wraps it in its own IncludeBackNextButtonsBinding, so the views inside it are
 * reached through bottomButtons rather than as fields of this class.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentThermostatSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Nested binding for the included layout, built in bind from the View that carries
   * R.id.bottomButtons.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final LottieAnimationView contentGraphics;

  /**
   * The Guideline is looked up like any other child, so removing it from the layout makes bind
   * throw just as for a visible view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentThermostatSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull IncludeBackNextButtonsBinding bottomButtons,
      @NonNull LottieAnimationView contentGraphics, @NonNull Guideline guideline,
      @NonNull TextView header, @NonNull RecyclerView recyclerView, @NonNull OneToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.body = body;
    this.bottomButtons = bottomButtons;
    this.contentGraphics = contentGraphics;
    this.guideline = guideline;
    this.header = header;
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
  public static FragmentThermostatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermostatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies LayoutParams; attaching happens through
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_thermostat_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermostatSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      // Taken as a plain View and handed to IncludeBackNextButtonsBinding.bind, which receives the
      // root of the include rather than this layout's root.
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so it happens even when a later id turns out to be
      // missing, and any exception thrown by that call leaves this method before the missingId
      // message is built.
      IncludeBackNextButtonsBinding bindingBottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.contentGraphics;
      LottieAnimationView contentGraphics = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Every reference here has passed a null check above; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentThermostatSelectBinding((LinearLayout) rootView, body, bindingBottomButtons,
          contentGraphics, guideline, header, recyclerView, toolbar, toolbarTitle);
    }
    // id holds whichever lookup failed; for example, if only toolbarTitle is absent, the message
    // carries the resource name of R.id.toolbarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
