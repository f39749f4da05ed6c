/*
 * Holds the views of the fragment_location_name layout: the text, animation and name input, the
 * progress indicator and the toolbar, plus a nested binding for the included back and next
 * buttons. inflate creates the view tree from the layout and hands its root to bind. bind finds
 * each required child by id, in the order of its fields, and wraps the bottomButtons include in
 * its own binding before going on. Construction happens only after every lookup has succeeded.
 * Otherwise a NullPointerException names the first id that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentLocationNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * The binding of the included back and next buttons layout rather than its root view; its own
   * fields reach the buttons inside.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final LottieAnimationView contentAnimation;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Private, so every instance comes from bind, which has checked each view before this call.
   */
  private FragmentLocationNameBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull IncludeBackNextButtonsBinding bottomButtons,
      @NonNull LottieAnimationView contentAnimation, @NonNull Guideline guideline,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameLayout,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView title,
      @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.body = body;
    this.bottomButtons = bottomButtons;
    this.contentAnimation = contentAnimation;
    this.guideline = guideline;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.progressIndicator = progressIndicator;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, so the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind; attaching is done next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationNameBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value is still readable after a break.
    int id;
    // Any null lookup breaks out here, so the constructor call at the end runs only if all nine
    // lookups succeed.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      // The include is looked up as a plain View and only then handed to its own binding class.
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this nested bind throws, contentAnimation and the
      // views after it are never checked.
      IncludeBackNextButtonsBinding binding_bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtons);

      id = R.id.contentAnimation;
      LottieAnimationView contentAnimation = ViewBindings.findChildViewById(rootView, id);
      if (contentAnimation == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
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

      // The cast requires the top element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentLocationNameBinding((LinearLayout) rootView, body, binding_bottomButtons,
          contentAnimation, guideline, nameEditText, nameLayout, progressIndicator, title, toolbar);
    }
    // Reached only via a break; getResourceName turns, for example, the nameLayout id into a
    // package:id/nameLayout name, so the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
