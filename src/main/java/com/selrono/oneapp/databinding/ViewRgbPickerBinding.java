/*
 * Binds twelve views of layout view_rgb_picker: for each of the prefixes b, g and r there is a
 * channel LinearLayout, a SeekBar, a TextView and a value LinearLayout. inflate attaches the
 * layout to a non-null parent and binds that parent, while bind can also wrap views inflated
 * elsewhere. bind searches the root's descendants for all twelve ids and builds the binding only
 * if none is missing. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

import java.util.Objects;

public final class ViewRgbPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bChannel;

  @NonNull
  public final SeekBar bSeekBar;

  @NonNull
  public final TextView bTextView;

  @NonNull
  public final LinearLayout bValue;

  @NonNull
  public final LinearLayout gChannel;

  @NonNull
  public final SeekBar gSeekBar;

  @NonNull
  public final TextView gTextView;

  @NonNull
  public final LinearLayout gValue;

  @NonNull
  public final LinearLayout rChannel;

  @NonNull
  public final SeekBar rSeekBar;

  @NonNull
  public final TextView rTextView;

  @NonNull
  public final LinearLayout rValue;

  /**
   * Argument order matches the lookup order in bind, grouped b, g, r with four views each;
   * swapping two same-typed arguments would compile and silently cross-wire fields.
   */
  private ViewRgbPickerBinding(@NonNull View rootView, @NonNull LinearLayout bChannel,
      @NonNull SeekBar bSeekBar, @NonNull TextView bTextView, @NonNull LinearLayout bValue,
      @NonNull LinearLayout gChannel, @NonNull SeekBar gSeekBar, @NonNull TextView gTextView,
      @NonNull LinearLayout gValue, @NonNull LinearLayout rChannel, @NonNull SeekBar rSeekBar,
      @NonNull TextView rTextView, @NonNull LinearLayout rValue) {
    this.rootView = rootView;
    this.bChannel = bChannel;
    this.bSeekBar = bSeekBar;
    this.bTextView = bTextView;
    this.bValue = bValue;
    this.gChannel = gChannel;
    this.gSeekBar = gSeekBar;
    this.gTextView = gTextView;
    this.gValue = gValue;
    this.rChannel = rChannel;
    this.rSeekBar = rSeekBar;
    this.rTextView = rTextView;
    this.rValue = rValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRgbPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent; its return value is ignored
    // because bind works from parent directly.
    inflater.inflate(R.layout.view_rgb_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRgbPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go through the b group first, then g, then r; e.g. if gSeekBar and rValue are both
    // absent, only gSeekBar is reported, since the block is left at the first null.
    missingId: {
      id = R.id.bChannel;
      LinearLayout bChannel = ViewBindings.findChildViewById(rootView, id);
      if (bChannel == null) {
        break missingId;
      }

      id = R.id.bSeekBar;
      // The generic lookup is cast to SeekBar on assignment, so a different widget under this id
      // throws ClassCastException rather than the missing-view error.
      SeekBar bSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bSeekBar == null) {
        break missingId;
      }

      id = R.id.bTextView;
      TextView bTextView = ViewBindings.findChildViewById(rootView, id);
      if (bTextView == null) {
        break missingId;
      }

      id = R.id.bValue;
      LinearLayout bValue = ViewBindings.findChildViewById(rootView, id);
      if (bValue == null) {
        break missingId;
      }

      id = R.id.gChannel;
      LinearLayout gChannel = ViewBindings.findChildViewById(rootView, id);
      if (gChannel == null) {
        break missingId;
      }

      id = R.id.gSeekBar;
      SeekBar gSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (gSeekBar == null) {
        break missingId;
      }

      id = R.id.gTextView;
      TextView gTextView = ViewBindings.findChildViewById(rootView, id);
      if (gTextView == null) {
        break missingId;
      }

      id = R.id.gValue;
      LinearLayout gValue = ViewBindings.findChildViewById(rootView, id);
      if (gValue == null) {
        break missingId;
      }

      id = R.id.rChannel;
      LinearLayout rChannel = ViewBindings.findChildViewById(rootView, id);
      if (rChannel == null) {
        break missingId;
      }

      id = R.id.rSeekBar;
      SeekBar rSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rSeekBar == null) {
        break missingId;
      }

      id = R.id.rTextView;
      TextView rTextView = ViewBindings.findChildViewById(rootView, id);
      if (rTextView == null) {
        break missingId;
      }

      id = R.id.rValue;
      LinearLayout rValue = ViewBindings.findChildViewById(rootView, id);
      if (rValue == null) {
        break missingId;
      }

      // Only reached after all twelve checks pass.
      return new ViewRgbPickerBinding(rootView, bChannel, bSeekBar, bTextView, bValue, gChannel,
          gSeekBar, gTextView, gValue, rChannel, rSeekBar, rTextView, rValue);
    }
    // Converts the numeric id of the failed lookup into a resource name of the form
    // package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
