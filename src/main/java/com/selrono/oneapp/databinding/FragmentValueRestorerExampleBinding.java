/*
 * Holds typed references to the ten views of the value-restorer example layout, among them a
 * OneToolbar, a scroll view, a slider, an HSVColorPicker and several buttons. inflate builds the
 * tree from R.layout.fragment_value_restorer_example. bind then resolves each id below the root
 * and stores the view in a final field. bind either returns with every field non-null or throws a
 * NullPointerException naming the first absent id.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;
import com.selrono.oneapp.elements.lighting.HSVColorPicker;

public final class FragmentValueRestorerExampleBinding implements ViewBinding {
  /**
   * Exposed through getRoot as LinearLayout; it is the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton colorRemoteState;

  @NonNull
  public final MaterialButton deviceRemoteState;

  @NonNull
  public final HSVColorPicker hsvColorPicker;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton toggle;

  @NonNull
  public final MaterialButton toggleRemoteState;

  @NonNull
  public final OneToolbar toolbar;

  private FragmentValueRestorerExampleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialButton colorRemoteState,
      @NonNull MaterialButton deviceRemoteState, @NonNull HSVColorPicker hsvColorPicker,
      @NonNull ScrollView scrollView, @NonNull Slider slider, @NonNull TextView title,
      @NonNull MaterialButton toggle, @NonNull MaterialButton toggleRemoteState,
      @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.colorRemoteState = colorRemoteState;
    this.deviceRemoteState = deviceRemoteState;
    this.hsvColorPicker = hsvColorPicker;
    this.scrollView = scrollView;
    this.slider = slider;
    this.title = title;
    this.toggle = toggle;
    this.toggleRemoteState = toggleRemoteState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValueRestorerExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValueRestorerExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the inflater returns the layout root rather than the parent, and the
    // parent argument only feeds layout params. Attaching is left to addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_value_restorer_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValueRestorerExampleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups go in field order from backButton to toolbar, and the first null breaks here with id
    // still holding that view's id. Example: with slider and toolbar both missing, the throw
    // reports slider, and the title, toggle, toggleRemoteState and toolbar lookups are skipped.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.colorRemoteState;
      MaterialButton colorRemoteState = ViewBindings.findChildViewById(rootView, id);
      if (colorRemoteState == null) {
        break missingId;
      }

      id = R.id.deviceRemoteState;
      MaterialButton deviceRemoteState = ViewBindings.findChildViewById(rootView, id);
      if (deviceRemoteState == null) {
        break missingId;
      }

      id = R.id.hsvColorPicker;
      HSVColorPicker hsvColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (hsvColorPicker == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findChildViewById searches every level below rootView, so a view nested inside the scroll
      // view is found as well as a direct child.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggleRemoteState;
      MaterialButton toggleRemoteState = ViewBindings.findChildViewById(rootView, id);
      if (toggleRemoteState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentValueRestorerExampleBinding((LinearLayout) rootView, backButton,
          colorRemoteState, deviceRemoteState, hsvColorPicker, scrollView, slider, title, toggle,
          toggleRemoteState, toolbar);
    }
    // getResourceName turns id into package:id/entry text; it throws Resources.NotFoundException
    // instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
