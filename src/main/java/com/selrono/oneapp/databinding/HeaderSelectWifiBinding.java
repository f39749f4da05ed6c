/*
 * Binds the header_select_wifi layout, a ConstraintLayout with two MaterialButtons and a TextView,
 * to final fields so callers reach those views directly. inflate builds the tree, optionally adds
 * it to a parent, then calls bind. bind looks up each child in field order and either returns a
 * filled holder or throws, naming the first child it did not find.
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

/**
 * Every field is final and set once in the private constructor, and bind never passes null to it.
 */
public final class HeaderSelectWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addNetwork;

  @NonNull
  public final MaterialButton addNetworkPlus;

  @NonNull
  public final TextView selectTheNetwork;

  private HeaderSelectWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNetwork, @NonNull MaterialButton addNetworkPlus,
      @NonNull TextView selectTheNetwork) {
    this.rootView = rootView;
    this.addNetwork = addNetwork;
    this.addNetworkPlus = addNetworkPlus;
    this.selectTheNetwork = selectTheNetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_select_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSelectWifiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.addNetwork;
      // A null here means no view under rootView carries this id; the later lookups are then
      // skipped.
      MaterialButton addNetwork = ViewBindings.findChildViewById(rootView, id);
      if (addNetwork == null) {
        break missingId;
      }

      id = R.id.addNetworkPlus;
      MaterialButton addNetworkPlus = ViewBindings.findChildViewById(rootView, id);
      if (addNetworkPlus == null) {
        break missingId;
      }

      id = R.id.selectTheNetwork;
      TextView selectTheNetwork = ViewBindings.findChildViewById(rootView, id);
      if (selectTheNetwork == null) {
        break missingId;
      }

      return new HeaderSelectWifiBinding((ConstraintLayout) rootView, addNetwork, addNetworkPlus,
          selectTheNetwork);
    }
    // Runs only after a break, so id names the first absent child: for example R.id.addNetwork
    // when the first lookup fails, in which case the other two are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
