/*
 * Holds typed references to the views of the header_select_room layout: two MaterialButtons and a
 * TextView inside a ConstraintLayout root. The two inflate methods create the view tree and pass
 * it on to bind. bind can also be called on its own for a view that was inflated elsewhere. Either
 * way, the holder is built only once all three children are found.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

public final class HeaderSelectRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addNewRoom;

  @NonNull
  public final MaterialButton addNewRoomPlus;

  @NonNull
  public final TextView selectTheRoom;

  private HeaderSelectRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNewRoom, @NonNull MaterialButton addNewRoomPlus,
      @NonNull TextView selectTheRoom) {
    this.rootView = rootView;
    this.addNewRoom = addNewRoom;
    this.addNewRoomPlus = addNewRoomPlus;
    this.selectTheRoom = selectTheRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root, so the returned view has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_select_room, parent, false);
    if (attachToParent) {
      // The inflater was told not to attach, so this is the only place the root joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSelectRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a null result, the labeled exit carries
      // that id; if addNewRoom exists but addNewRoomPlus does not, id ends as R.id.addNewRoomPlus.
      id = R.id.addNewRoom;
      MaterialButton addNewRoom = ViewBindings.findChildViewById(rootView, id);
      if (addNewRoom == null) {
        break missingId;
      }

      id = R.id.addNewRoomPlus;
      MaterialButton addNewRoomPlus = ViewBindings.findChildViewById(rootView, id);
      if (addNewRoomPlus == null) {
        break missingId;
      }

      id = R.id.selectTheRoom;
      TextView selectTheRoom = ViewBindings.findChildViewById(rootView, id);
      if (selectTheRoom == null) {
        break missingId;
      }

      return new HeaderSelectRoomBinding((ConstraintLayout) rootView, addNewRoom, addNewRoomPlus,
          selectTheRoom);
    }
    // Gives a readable name such as com.selrono.oneapp:id/addNewRoom for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
