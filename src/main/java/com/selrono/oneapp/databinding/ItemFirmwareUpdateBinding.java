/*
 * Binds the firmware-update item layout, a FrameLayout root holding name, version and hint texts,
 * a LinearProgressIndicator, and a FrameLayout warning container. Both inflate overloads pass the
 * tree to bind. bind looks up the five children in field order. It returns a binding only when all
 * five are found and the root is a FrameLayout. Otherwise it throws a NullPointerException naming
 * the first missing id, or a ClassCastException for a root of the wrong type.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrono.oneapp.R;

public final class ItemFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView name;

  /**
   * Typed as the Material LinearProgressIndicator, so any other progress widget under this id
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView version;

  @NonNull
  public final FrameLayout warning;

  private ItemFirmwareUpdateBinding(@NonNull FrameLayout rootView, @NonNull TextView hint,
      @NonNull TextView name, @NonNull LinearProgressIndicator progress,
      @NonNull TextView version, @NonNull FrameLayout warning) {
    this.rootView = rootView;
    this.hint = hint;
    this.name = name;
    this.progress = progress;
    this.version = version;
    this.warning = warning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and the addView that follows
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookup order is hint, name, progress, version, warning; if, for example, only warning is
    // absent, the first four succeed and the message names warning.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.warning;
      FrameLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast still throws ClassCastException if
      // the root is not a FrameLayout.
      return new ItemFirmwareUpdateBinding((FrameLayout) rootView, hint, name, progress, version,
          warning);
    }
    // getResourceName converts the stored numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
