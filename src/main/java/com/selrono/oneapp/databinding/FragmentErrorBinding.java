/*
 * Builds and holds the views of the fragment_error layout. inflate creates the tree, and bind
 * finds seven views under its root: two buttons (backButton and tryAgain) and five text views
 * (body1, body2, head, link and title). bind stores them in final fields that the caller reads and
 * fills. Lookups run in a fixed order. The first view that is absent ends bind with a
 * NullPointerException naming its id, so an instance never holds a null view.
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

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_error, all looked up once in bind.
 */
public final class FragmentErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView body1;

  @NonNull
  public final TextView body2;

  @NonNull
  public final TextView head;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton tryAgain;

  /**
   * Only bind calls this, after all seven lookups succeed, so every field is non-null and set
   * once.
   */
  private FragmentErrorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull TextView body1, @NonNull TextView body2, @NonNull TextView head, @NonNull TextView link, @NonNull TextView title, @NonNull MaterialButton tryAgain) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.body1 = body1;
    this.body2 = body2;
    this.head = head;
    this.link = link;
    this.title = title;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so a true attachToParent needs a non-null
    // parent. Passing parent still lets it supply layout parameters.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Each step records its id before looking up, so a break leaves id on the view that failed.
    // The return at the end of the block means the lines after it run only on a break. Example: if
    // the first five views are found but title is not, id is R.id.title.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body1;
      TextView body1 = ViewBindings.findChildViewById(rootView, id);
      if (body1 == null) {
        break missingId;
      }

      id = R.id.body2;
      TextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      MaterialButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentErrorBinding((LinearLayout) rootView, backButton, body1, body2, head, link, title, tryAgain);
    }
    // getResourceName turns the failing id into a readable name such as package:id/title for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
