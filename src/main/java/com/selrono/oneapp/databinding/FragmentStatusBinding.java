/*
 * Binds a status screen built from a LinearLayout root with headline, body and toolbar title
 * texts, a status image, a linear progress indicator and two bottom action buttons. Every path to
 * an instance goes through bind. bind resolves the seven ids in order, stops at the first null,
 * and otherwise passes all views to the private constructor. The instance keeps no other state,
 * and holding it keeps the whole view tree reachable through rootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_status, all looked up once in bind.
 */
public final class FragmentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton bottomActionLeft;

  @NonNull
  public final MaterialButton bottomActionRight;

  @NonNull
  public final TextView headlineText;

  /**
   * Exposed as found; visibility and progress are left to the code using the binding.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyText, @NonNull MaterialButton bottomActionLeft, @NonNull MaterialButton bottomActionRight, @NonNull TextView headlineText, @NonNull LinearProgressIndicator progressIndicator, @NonNull ImageView statusImage, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.bottomActionLeft = bottomActionLeft;
    this.bottomActionRight = bottomActionRight;
    this.headlineText = headlineText;
    this.progressIndicator = progressIndicator;
    this.statusImage = statusImage;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root carries no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // The seven lookups share one failure exit. For example, if only statusImage is missing, the
    // first five succeed, id becomes R.id.statusImage, the break fires, and toolbarTitle is never
    // searched.
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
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

      id = R.id.headlineText;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is what keeps the NonNull promise on
      // the public fields.
      return new FragmentStatusBinding((LinearLayout) rootView, bodyText, bottomActionLeft, bottomActionRight, headlineText, progressIndicator, statusImage, toolbarTitle);
    }
    // The message names the resource entry; in the case traced above, the name ends in
    // statusImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
