/*
 * Holds typed references to the list_item_room_apply_to layout: a LinearLayout root holding
 * allLightsButton and roomName, both TextViews. inflate creates the views and passes the root to
 * bind. bind resolves the two children by id and constructs the binding only when both exist,
 * otherwise it throws with the missing id's name.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

public final class ListItemRoomApplyToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allLightsButton;

  @NonNull
  public final TextView roomName;

  /**
   * Private; reached only from bind, with both views already checked.
   */
  private ListItemRoomApplyToBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allLightsButton, @NonNull TextView roomName) {
    this.rootView = rootView;
    this.allLightsButton = allLightsButton;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomApplyToBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomApplyToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; the addView below does that and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_room_apply_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomApplyToBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.allLightsButton;
      TextView allLightsButton = ViewBindings.findChildViewById(rootView, id);
      if (allLightsButton == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ListItemRoomApplyToBinding((LinearLayout) rootView, allLightsButton, roomName);
    }
    // Example: if roomName is absent, id is R.id.roomName and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
