/*
 * Binds the fragment_select_wifi layout, combining plain widgets with two nested bindings for
 * included layouts, a button row and a header. inflate turns the layout into views and hands the
 * root to bind, while bind can also be called alone on an inflated tree. bind visits the seven ids
 * in a fixed order, building each nested binding as soon as its included root is found. It returns
 * a complete object or throws, naming the first id that was absent.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_select_wifi, all looked up once in bind.
 */
public final class FragmentSelectWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Built by the included layout's own bind from the view under R.id.bottomButtons; its widgets
   * are reached through this field.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  /**
   * Like bottomButtons, this is the binding of an included layout, found under R.id.header.
   */
  @NonNull
  public final HeaderSelectWifiBinding header;

  @NonNull
  public final TextView noNetworksFoundStatus;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private FragmentSelectWifiBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull HeaderSelectWifiBinding header, @NonNull TextView noNetworksFoundStatus, @NonNull LinearProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomButtons = bottomButtons;
    this.header = header;
    this.noNetworksFoundStatus = noNetworksFoundStatus;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned; the parent only supplies layout
    // params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_select_wifi, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectWifiBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Each check stops the whole lookup on failure. Example: if backButton is found but the
    // bottomButtons view is not, id stays R.id.bottomButtons and neither header nor the later
    // views are searched.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      // Kept as a plain View because it is the root of an included layout, passed to its own bind
      // on the next line.
      View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }
      IncludeBackNextButtonsBinding bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtonsView);

      id = R.id.header;
      // The header's nested binding is only created after this view is known to be non-null.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderSelectWifiBinding header = HeaderSelectWifiBinding.bind(headerView);

      id = R.id.noNetworksFoundStatus;
      TextView noNetworksFoundStatus = ViewBindings.findChildViewById(rootView, id);
      if (noNetworksFoundStatus == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached after all seven lookups pass; the root must be a LinearLayout for this cast.
      return new FragmentSelectWifiBinding((LinearLayout) rootView, backButton, bottomButtons, header, noNetworksFoundStatus, progressIndicator, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
