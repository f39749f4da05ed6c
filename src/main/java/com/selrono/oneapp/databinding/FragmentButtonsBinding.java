/*
 * Binds the buttons layout, a LinearLayout root with nine required children: a toolbar, a title, a
 * scroll view, a toggle button, a back button, a progress indicator, a bottom action container,
 * and left and right bottom action buttons. inflate produces the root, and bind resolves the nine
 * ids in a fixed order, throwing at the first one that is absent. Every field is final and
 * non-null once construction succeeds, so callers never need to null-check them.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Looked up from the root by id, like the two action buttons, so bind does not check that those
   * buttons sit inside this container.
   */
  @NonNull
  public final LinearLayout bottomActionContainer;

  @NonNull
  public final MaterialButton bottomActionLeft;

  @NonNull
  public final MaterialButton bottomActionRight;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton toggleButton;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton, @NonNull LinearLayout bottomActionContainer,
      @NonNull MaterialButton bottomActionLeft, @NonNull MaterialButton bottomActionRight,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull ScrollView scrollView,
      @NonNull TextView title, @NonNull MaterialButton toggleButton, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomActionContainer = bottomActionContainer;
    this.bottomActionLeft = bottomActionLeft;
    this.bottomActionRight = bottomActionRight;
    this.progressIndicator = progressIndicator;
    this.scrollView = scrollView;
    this.title = title;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout passed to the constructor; this is the view to add to a parent
   * or to return from a fragment's view creation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is the layout root that
    // bind needs; the addView afterwards does the attaching and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of assignments decides the error: if backButton through scrollView are found but
      // title is not, id is R.id.title when the break is taken, and the later ids are never looked
      // up.
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomActionContainer;
      LinearLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.bottomActionLeft;
      MaterialButton bottomActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLeft == null) {
        break missingId;
      }

      id = R.id.bottomActionRight;
      MaterialButton bottomActionRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionRight == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root passed in is a LinearLayout.
      return new FragmentButtonsBinding((LinearLayout) rootView, backButton, bottomActionContainer,
          bottomActionLeft, bottomActionRight, progressIndicator, scrollView, title, toggleButton,
          toolbar);
    }
    // getResourceName resolves id through the root's resources into package:type/entry form, for
    // example com.selrono.oneapp:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
