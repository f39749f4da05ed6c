/*
 * Binds the device settings pager layout, a LinearLayout root with a title, a TextSwitcher search
 * hint, a progress block, a content block, a CardPager and a bottom button. inflate builds the
 * tree from R.layout.fragment_device_settings_pager and passes the root to bind, which finds all
 * six children by id and throws on the first absent one, so a returned binding has no null fields.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.CardPager;

public final class FragmentDeviceSettingsPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bottomButton;

  @NonNull
  public final LinearLayout contentBlock;

  @NonNull
  public final CardPager devicePager;

  @NonNull
  public final LinearLayout progressBlock;

  /**
   * The TextSwitcher is exposed as it is; its own child views are not bound here.
   */
  @NonNull
  public final TextSwitcher searchHint;

  @NonNull
  public final TextView title;

  private FragmentDeviceSettingsPagerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bottomButton, @NonNull LinearLayout contentBlock,
      @NonNull CardPager devicePager, @NonNull LinearLayout progressBlock,
      @NonNull TextSwitcher searchHint, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.contentBlock = contentBlock;
    this.devicePager = devicePager;
    this.progressBlock = progressBlock;
    this.searchHint = searchHint;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and left detached; the
    // caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds against parent but never attaches; the explicit addView below does the
    // attaching, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_device_settings_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingsPagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottomButton;
      MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.contentBlock;
      LinearLayout contentBlock = ViewBindings.findChildViewById(rootView, id);
      if (contentBlock == null) {
        break missingId;
      }

      id = R.id.devicePager;
      CardPager devicePager = ViewBindings.findChildViewById(rootView, id);
      if (devicePager == null) {
        break missingId;
      }

      id = R.id.progressBlock;
      LinearLayout progressBlock = ViewBindings.findChildViewById(rootView, id);
      if (progressBlock == null) {
        break missingId;
      }

      id = R.id.searchHint;
      TextSwitcher searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentDeviceSettingsPagerBinding((LinearLayout) rootView, bottomButton,
          contentBlock, devicePager, progressBlock, searchHint, title);
    }
    // The last assigned id is the missing one, for instance one ending in id/searchHint, and
    // getResourceName turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
