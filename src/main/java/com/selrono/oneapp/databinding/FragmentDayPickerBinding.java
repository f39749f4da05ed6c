/*
 * Inflates or wraps the fragment_day_picker layout and exposes its done button, list and surtitle
 * text as typed fields. The inflate overloads both pass their root to bind. bind finds the three
 * children in order and either returns a binding or throws with the first missing id's name. The
 * root must be a LinearLayout. Only bind reaches the private constructor, so no field of an
 * instance is ever null.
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
import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_day_picker, all looked up once in bind.
 */
public final class FragmentDayPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so the view under this id must be that class for the returned
   * reference to be usable.
   */
  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView surtitle;

  private FragmentDayPickerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton doneButton, @NonNull RecyclerView recyclerView, @NonNull TextView surtitle) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.recyclerView = recyclerView;
    this.surtitle = surtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The addView below does so only if asked, and then parent must
    // not be null. Passing parent lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.fragment_day_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayPickerBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // id is updated before each search, so when a break fires, id still names the view that was
    // not found. The first missing view in this order is the one reported.
    missingId: {
      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.surtitle;
      TextView surtitle = ViewBindings.findChildViewById(rootView, id);
      if (surtitle == null) {
        break missingId;
      }

      // All lookups succeeded; a root of any type other than LinearLayout fails on this cast.
      return new FragmentDayPickerBinding((LinearLayout) rootView, doneButton, recyclerView, surtitle);
    }
    // For example, if doneButton is found but recyclerView is not, the message ends in a name of
    // the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
