/*
 * Wraps a LinearLayout row with a logo image, a label and a disclosure arrow image. inflate
 * creates the row from its layout and bind fetches the three children by id. A holder is returned
 * only when all three are present. The first missing child is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

public final class ListItemVoiceAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView disclosureArrow;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView logo;

  private ListItemVoiceAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView disclosureArrow, @NonNull TextView label, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.disclosureArrow = disclosureArrow;
    this.label = label;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps bind working on the row root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_voice_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVoiceAssistantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run disclosureArrow, label, logo; when several are absent, only the first in that
      // order appears in the exception.
      id = R.id.disclosureArrow;
      ImageView disclosureArrow = ViewBindings.findChildViewById(rootView, id);
      if (disclosureArrow == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root is then cast to LinearLayout.
      return new ListItemVoiceAssistantBinding((LinearLayout) rootView, disclosureArrow, label,
          logo);
    }
    // The id recorded before the failed lookup is turned into its package:id/name form for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
