/*
 * Binds fragment_scene_name to a typed object with eight required views: cancel and next buttons,
 * a TextInputEditText, a TextInputLayout, a suggestions list with a header and a divider, and a
 * title. inflate creates the tree from the layout and passes its root to bind, which searches the
 * ids in a fixed order and throws on the first one that is absent. nameEditText and nameLayout are
 * each found by their own id under the root, not through one another.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrono.oneapp.R;

/**
 * Holds typed references to the views of fragment_scene_name, all looked up once in bind.
 */
public final class FragmentSceneNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Typed as a plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View suggestedNamesDivider;

  @NonNull
  public final TextView suggestedNamesHeader;

  @NonNull
  public final RecyclerView suggestions;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only once all eight lookups have returned non-null views.
   */
  private FragmentSceneNameBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelButton, @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameLayout, @NonNull MaterialButton nextButton, @NonNull View suggestedNamesDivider, @NonNull TextView suggestedNamesHeader, @NonNull RecyclerView suggestions, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.nextButton = nextButton;
    this.suggestedNamesDivider = suggestedNamesDivider;
    this.suggestedNamesHeader = suggestedNamesHeader;
    this.suggestions = suggestions;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent only informs layout params. addView below attaches
    // on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scene_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneNameBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the message below.
    int id;
    // Order decides what is reported. With nameEditText and title both missing, the break at
    // nameEditText leaves id at R.id.nameEditText, and the later ids are not searched.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      // The result is cast to TextInputEditText on assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.suggestedNamesDivider;
      // Assigned to View, so unlike the typed lookups no cast can fail here, and only absence
      // stops bind.
      View suggestedNamesDivider = ViewBindings.findChildViewById(rootView, id);
      if (suggestedNamesDivider == null) {
        break missingId;
      }

      id = R.id.suggestedNamesHeader;
      TextView suggestedNamesHeader = ViewBindings.findChildViewById(rootView, id);
      if (suggestedNamesHeader == null) {
        break missingId;
      }

      id = R.id.suggestions;
      RecyclerView suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new FragmentSceneNameBinding((LinearLayout) rootView, cancelButton, nameEditText, nameLayout, nextButton, suggestedNamesDivider, suggestedNamesHeader, suggestions, title);
    }
    // id names the missing view here, and getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
