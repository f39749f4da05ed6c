/*
 * Binds the views of the fragment_device_settings_wake_up layout to typed fields, so callers reach
 * them without repeated lookups. Callers either call inflate, which builds the view tree from the
 * layout and passes its root to bind, or call bind on a root that is already inflated. bind finds
 * each required child by id and builds the nested button-bar binding from the bottomButtons view.
 * It throws a NullPointerException naming the first id it cannot find. getRoot returns the
 * LinearLayout under which every other field was found.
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
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentDeviceSettingsWakeUpBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a layout whose root is another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Holds the included button bar as its own binding rather than as the bare included view.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final LottieAnimationView contentAnimation;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentDeviceSettingsWakeUpBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull IncludeBackNextButtonsBinding bottomButtons,
      @NonNull LottieAnimationView contentAnimation, @NonNull Guideline guideline,
      @NonNull TextView header, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView title, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.body = body;
    this.bottomButtons = bottomButtons;
    this.contentAnimation = contentAnimation;
    this.guideline = guideline;
    this.header = header;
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
  public static FragmentDeviceSettingsWakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsWakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, so the parent
    // only supplies layout params. Attaching is left to addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_settings_wake_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingsWakeUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      // The include is looked up as a plain View by its own id, and
      // IncludeBackNextButtonsBinding.bind runs on it before the remaining views are checked. Any
      // failure raised there therefore surfaces ahead of the contentAnimation lookup and the ones
      // after it.
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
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

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      // Execution reaches here only when every lookup has succeeded, and the cast comes last, so a
      // missing view is reported before a root of the wrong type.
      return new FragmentDeviceSettingsWakeUpBinding((LinearLayout) rootView, body,
          binding_bottomButtons, contentAnimation, guideline, header, progressIndicator, title,
          toolbar);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields its
    // full name. For a missing header, the message ends in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
