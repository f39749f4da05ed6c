/*
 * Binds the fragment_dialogs layout: a toolbar, a title, a ScrollView, a back button and seven
 * further buttons, all under a LinearLayout root. inflate inflates the layout and delegates to
 * bind. bind walks eleven ids in order and returns a binding only when all of them are found;
 * otherwise it throws a NullPointerException naming the first missing id. This class sets no
 * listeners on the buttons, so click handling is up to whoever holds the binding.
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
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

public final class FragmentDialogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionDialog;

  @NonNull
  public final MaterialButton actionDialogAnimation;

  @NonNull
  public final MaterialButton actionDialogIcon;

  @NonNull
  public final MaterialButton actionDialogImage;

  @NonNull
  public final MaterialButton alertDialog;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton bottomMenuDialog;

  @NonNull
  public final MaterialButton harmfulConfirmDialog;

  /**
   * The ScrollView is looked up by id like the other views; bind does not check which views it
   * contains.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * bind is the only caller of this private constructor and calls it after every lookup has
   * succeeded, so no field is null.
   */
  private FragmentDialogsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionDialog, @NonNull MaterialButton actionDialogAnimation,
      @NonNull MaterialButton actionDialogIcon, @NonNull MaterialButton actionDialogImage,
      @NonNull MaterialButton alertDialog, @NonNull MaterialButton backButton,
      @NonNull MaterialButton bottomMenuDialog,
      @NonNull MaterialButton harmfulConfirmDialog, @NonNull ScrollView scrollView,
      @NonNull TextView title, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.actionDialog = actionDialog;
    this.actionDialogAnimation = actionDialogAnimation;
    this.actionDialogIcon = actionDialogIcon;
    this.actionDialogImage = actionDialogImage;
    this.alertDialog = alertDialog;
    this.backButton = backButton;
    this.bottomMenuDialog = bottomMenuDialog;
    this.harmfulConfirmDialog = harmfulConfirmDialog;
    this.scrollView = scrollView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root's XML layout_ attributes are dropped and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent can supply layout params without being changed.
    // addView then attaches it when asked, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_dialogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionDialog;
      // Lookups run in the same order as the constructor's parameters. The first null stops the
      // chain, so later ids are not examined.
      MaterialButton actionDialog = ViewBindings.findChildViewById(rootView, id);
      if (actionDialog == null) {
        break missingId;
      }

      id = R.id.actionDialogAnimation;
      MaterialButton actionDialogAnimation = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogAnimation == null) {
        break missingId;
      }

      id = R.id.actionDialogIcon;
      MaterialButton actionDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogIcon == null) {
        break missingId;
      }

      id = R.id.actionDialogImage;
      MaterialButton actionDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogImage == null) {
        break missingId;
      }

      id = R.id.alertDialog;
      MaterialButton alertDialog = ViewBindings.findChildViewById(rootView, id);
      if (alertDialog == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomMenuDialog;
      MaterialButton bottomMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuDialog == null) {
        break missingId;
      }

      id = R.id.harmfulConfirmDialog;
      MaterialButton harmfulConfirmDialog = ViewBindings.findChildViewById(rootView, id);
      if (harmfulConfirmDialog == null) {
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

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eleven views exist at this point. The cast to LinearLayout is the last check and
      // throws a ClassCastException for any other root type.
      return new FragmentDialogsBinding((LinearLayout) rootView, actionDialog,
          actionDialogAnimation, actionDialogIcon, actionDialogImage, alertDialog, backButton,
          bottomMenuDialog, harmfulConfirmDialog, scrollView, title, toolbar);
    }
    // For example, if harmfulConfirmDialog were missing, the seven earlier lookups would have
    // passed and id would still hold R.id.harmfulConfirmDialog, so that is the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
