/*
 * Inflates fragment_commissioning_overview_tutorial, or binds a root that is already inflated, and
 * finds seven required children. These include an ImageView, a RecyclerView, a project toolbar and
 * the included bottom button layout, which is wrapped in its own binding. Both inflate overloads
 * end in bind. bind looks the views up in one fixed order, binds the include immediately, and
 * either returns a complete binding or throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * Holds typed references to the views of fragment_commissioning_overview_tutorial, all looked up once in bind.
 */
public final class FragmentCommissioningOverviewTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final ImageView contentGraphics;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentCommissioningOverviewTutorialBinding(@NonNull LinearLayout rootView, @NonNull TextView body, @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull ImageView contentGraphics, @NonNull TextView header, @NonNull RecyclerView recyclerView, @NonNull OneToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.body = body;
    this.bottomButtons = bottomButtons;
    this.contentGraphics = contentGraphics;
    this.header = header;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissioningOverviewTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout parameters are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissioningOverviewTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root that bind needs. Manual attaching
    // follows, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_commissioning_overview_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissioningOverviewTutorialBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Lookups run in field order, and id is set before each one. If recyclerView is missing, body,
    // bottomButtons, contentGraphics and header are found first, then the block breaks with id
    // equal to R.id.recyclerView.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }
      // The include is bound immediately after its root is found. A failure inside this nested
      // bind stops the method before contentGraphics is checked.
      IncludeBackNextButtonsBinding bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtonsView);

      id = R.id.contentGraphics;
      ImageView contentGraphics = ViewBindings.findChildViewById(rootView, id);
      if (contentGraphics == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found. A root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentCommissioningOverviewTutorialBinding((LinearLayout) rootView, body, bottomButtons, contentGraphics, header, recyclerView, toolbar, toolbarTitle);
    }
    // Resolves the numeric id of the first missing view to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
