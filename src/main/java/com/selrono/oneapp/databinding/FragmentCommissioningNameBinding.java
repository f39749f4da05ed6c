/*
 * Inflates fragment_commissioning_name, or binds a root that is already inflated, and finds six
 * required children: the included bottom buttons, the name field and its layout, a suggestions
 * list, and two titles. Both inflate overloads pass the root to bind. bind checks the views in a
 * fixed order and returns a binding only when every one is present; otherwise it throws naming the
 * first gap.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_commissioning_name, all looked up once in bind.
 */
public final class FragmentCommissioningNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBackNextButtonsBinding bottomButtons;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final RecyclerView suggestions;

  @NonNull
  public final TextView suggestionsTitle;

  @NonNull
  public final TextView title;

  private FragmentCommissioningNameBinding(@NonNull LinearLayout rootView, @NonNull IncludeBackNextButtonsBinding bottomButtons, @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameLayout, @NonNull RecyclerView suggestions, @NonNull TextView suggestionsTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.suggestions = suggestions;
    this.suggestionsTitle = suggestionsTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissioningNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissioningNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root instead of the parent. The
    // root is added by hand afterwards, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_commissioning_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissioningNameBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // The first null lookup breaks out with id still holding that view's id. For example, if
    // suggestionsTitle and title are missing, the first four lookups pass and the message names
    // suggestionsTitle.
    missingId: {
      id = R.id.bottomButtons;
      View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }
      // The nested bind runs before nameEditText is looked up. Any exception it throws propagates
      // out of this method unchanged.
      IncludeBackNextButtonsBinding bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtonsView);

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.suggestions;
      RecyclerView suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      id = R.id.suggestionsTitle;
      TextView suggestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentCommissioningNameBinding((LinearLayout) rootView, bottomButtons, nameEditText, nameLayout, suggestions, suggestionsTitle, title);
    }
    // Resolves the failing id to its resource name to build the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
