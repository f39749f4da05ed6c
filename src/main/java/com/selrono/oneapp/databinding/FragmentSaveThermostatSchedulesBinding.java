/*
 * Gives typed access to the thirteen required views of the fragment_save_thermostat_schedules
 * layout. The inflate overloads build the tree and call bind on its root. bind searches for each
 * child by id, throws on the first one that is absent, and otherwise hands all thirteen to the
 * private constructor. The holder then exposes them through public final fields, including a
 * ViewFlipper and the LinearLayouts progressBlock and successBlock, with the whole tree available
 * from getRoot.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Built only through bind, so each of the thirteen fields refers to a view in the tree under
 * rootView, and none is null.
 */
public final class FragmentSaveThermostatSchedulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Field names match the ids bind searched for, so this is the view with id progress, separate
   * from the progressBlock layout.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final LinearLayout progressBlock;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout successBlock;

  @NonNull
  public final TextView successBody;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final MaterialButton tryAgain;

  private FragmentSaveThermostatSchedulesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper flipper, @NonNull MaterialButton nextButton,
      @NonNull CircularProgressIndicator progress, @NonNull LinearLayout progressBlock,
      @NonNull TextView progressTitle, @NonNull ImageView statusImage, @NonNull TextView subtitle,
      @NonNull LinearLayout successBlock, @NonNull TextView successBody,
      @NonNull TextView successTitle, @NonNull TextView title, @NonNull OneToolbar toolbar,
      @NonNull MaterialButton tryAgain) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.nextButton = nextButton;
    this.progress = progress;
    this.progressBlock = progressBlock;
    this.progressTitle = progressTitle;
    this.statusImage = statusImage;
    this.subtitle = subtitle;
    this.successBlock = successBlock;
    this.successBody = successBody;
    this.successTitle = successTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveThermostatSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveThermostatSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind must receive;
    // the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_save_thermostat_schedules, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveThermostatSchedulesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The successful path returns from inside this block, so control reaches the code after it
    // only through a break, with id still naming the lookup that came back null. The thirteen
    // lookups run in alphabetical order, so if both statusImage and tryAgain were missing, the
    // message would name statusImage.
    missingId: {
      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBlock;
      LinearLayout progressBlock = ViewBindings.findChildViewById(rootView, id);
      if (progressBlock == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.statusImage;
      // The assignment casts the generic result to ImageView, so a view of another class under
      // this id throws ClassCastException rather than counting as missing.
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.successBlock;
      LinearLayout successBlock = ViewBindings.findChildViewById(rootView, id);
      if (successBlock == null) {
        break missingId;
      }

      id = R.id.successBody;
      TextView successBody = ViewBindings.findChildViewById(rootView, id);
      if (successBody == null) {
        break missingId;
      }

      id = R.id.successTitle;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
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

      id = R.id.tryAgain;
      MaterialButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another class throws
      // ClassCastException after every child lookup has passed.
      return new FragmentSaveThermostatSchedulesBinding((LinearLayout) rootView, flipper,
          nextButton, progress, progressBlock, progressTitle, statusImage, subtitle, successBlock,
          successBody, successTitle, title, toolbar, tryAgain);
    }
    // Resolves the failing int id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child therefore surfaces at once as a NullPointerException carrying the view's
    // name, not as a null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
