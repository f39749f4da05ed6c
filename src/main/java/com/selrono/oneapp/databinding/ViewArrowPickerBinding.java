/*
 * Binds a picker whose views are inflated straight into a caller-supplied parent. inflate adds the
 * layout's content to that parent and then binds the parent itself. getRoot therefore returns the
 * parent rather than a view created here. bind requires four children: two arrow images, an icon
 * and a value text. It throws a NullPointerException naming the first one missing.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

import java.util.Objects;

public final class ViewArrowPickerBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the picker was inflated into, and
   * it is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView upArrow;

  @NonNull
  public final TextView value;

  private ViewArrowPickerBinding(@NonNull View rootView, @NonNull ImageView downArrow,
      @NonNull ImageView icon, @NonNull ImageView upArrow, @NonNull TextView value) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.icon = icon;
    this.upArrow = upArrow;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArrowPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here; a null parent fails at once with a NullPointerException whose
    // message is "parent".
    Objects.requireNonNull(parent, "parent");
    // This inflate form attaches the layout to parent. Its return value is dropped because bind
    // searches parent directly.
    inflater.inflate(R.layout.view_arrow_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewArrowPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run downArrow, icon, upArrow, value, and the first null ends the search and names
      // that id.
      id = R.id.downArrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.upArrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View works as root as long as all four children are
      // found beneath it.
      return new ViewArrowPickerBinding(rootView, downArrow, icon, upArrow, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
