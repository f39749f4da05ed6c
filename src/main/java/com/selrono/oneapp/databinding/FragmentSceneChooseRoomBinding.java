/*
 * Binds fragment_scene_choose_room to a typed object with a header, a title, a recycler view and a
 * nested binding for an included bottom-buttons layout. inflate creates the tree and calls bind.
 * bind finds the included view by id and wraps it with IncludeBackNextButtonsBinding.bind, then
 * resolves the remaining ids. The nested bind runs before headerText is searched, so it happens
 * ahead of the later lookups.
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

import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_scene_choose_room, all looked up once in bind.
 */
public final class FragmentSceneChooseRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a binding for the included layout rather than a view, and the views inside that layout
   * are reached through it.
   */
  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private FragmentSceneChooseRoomBinding(@NonNull LinearLayout rootView, @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull TextView headerText, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneChooseRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneChooseRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scene_choose_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneChooseRoomBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    missingId: {
      id = R.id.bottomButtons;
      // Looked up as a plain View, because only its presence is checked here; the typed views
      // inside come from the nested bind.
      View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }
      // Runs before headerText, recyclerView and title are searched. If
      // IncludeBackNextButtonsBinding.bind throws, the missing-id message of this method is never
      // built.
      IncludeBackNextButtonsBinding bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtonsView);

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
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

      // By this point the three plain lookups and the nested binding have all succeeded, so only
      // the root cast can still fail.
      return new FragmentSceneChooseRoomBinding((LinearLayout) rootView, bottomButtons, headerText, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
