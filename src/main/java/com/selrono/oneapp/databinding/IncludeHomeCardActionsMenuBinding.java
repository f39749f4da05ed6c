/*
 * Exposes the include_home_card_actions_menu layout as typed fields: a LinearLayout root and three
 * ImageButtons. inflate produces the view tree, optionally adds it to a parent, and hands it to
 * bind. bind finds fullColorAction, trueImageAction and tunableWhiteAction in that order and
 * builds the holder, or throws naming the first id that matched no view.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

/**
 * The private constructor means instances come only from bind, which never passes null.
 */
public final class IncludeHomeCardActionsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton fullColorAction;

  @NonNull
  public final ImageButton trueImageAction;

  @NonNull
  public final ImageButton tunableWhiteAction;

  private IncludeHomeCardActionsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton fullColorAction, @NonNull ImageButton trueImageAction,
      @NonNull ImageButton tunableWhiteAction) {
    this.rootView = rootView;
    this.fullColorAction = fullColorAction;
    this.trueImageAction = trueImageAction;
    this.tunableWhiteAction = tunableWhiteAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeCardActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeCardActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added to parent at most
    // once, below.
    View root = inflater.inflate(R.layout.include_home_card_actions_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeCardActionsMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.fullColorAction;
      ImageButton fullColorAction = ViewBindings.findChildViewById(rootView, id);
      if (fullColorAction == null) {
        break missingId;
      }

      // Each id is recorded before its search, so a break exits with the right one; if
      // fullColorAction is found but trueImageAction is not, id holds R.id.trueImageAction and
      // tunableWhiteAction is never looked up.
      id = R.id.trueImageAction;
      ImageButton trueImageAction = ViewBindings.findChildViewById(rootView, id);
      if (trueImageAction == null) {
        break missingId;
      }

      id = R.id.tunableWhiteAction;
      ImageButton tunableWhiteAction = ViewBindings.findChildViewById(rootView, id);
      if (tunableWhiteAction == null) {
        break missingId;
      }

      return new IncludeHomeCardActionsMenuBinding((LinearLayout) rootView, fullColorAction,
          trueImageAction, tunableWhiteAction);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
