/*
 * Holds typed references to every required view of the fragment_light_control layout so a fragment
 * can use them without repeated id lookups. inflate builds the view tree from that layout and
 * hands its root to bind. bind finds each child by id in a fixed order, wraps the included status
 * indicator in its own binding, and only then calls the private constructor. If any child is
 * absent, construction stops with a NullPointerException naming that id, so any binding that
 * exists has all of its fields set. getRoot returns the top LinearLayout for the fragment to show.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneSwitch;
import com.selrono.oneapp.elements.OneToolbar;
import com.selrono.oneapp.trueimage.TrueImageView;

public final class FragmentLightControlBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to LinearLayout, so the layout's top element has to be a
   * LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView applyToArrowDown;

  @NonNull
  public final LinearLayout applyToButton;

  @NonNull
  public final FrameLayout applyToContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ImageView colorFavoritesSwatch;

  @NonNull
  public final LinearLayout controlContainer;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final ViewPager2 lightControlViewPager;

  @NonNull
  public final Guideline scrimGuideline;

  @NonNull
  public final Slider slider;

  /**
   * Stores the nested binding of the included status indicator layout, not the include's raw view,
   * so callers reach its children through this object.
   */
  @NonNull
  public final IncludeCardStatusIndicatorBinding statusIndicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline titleStartGuide;

  @NonNull
  public final View titleVerticalGuide;

  @NonNull
  public final OneSwitch toggleSwitch;

  @NonNull
  public final OneToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TrueImageView trueImage;

  @NonNull
  public final View trueImageScrim;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling here.
   */
  private FragmentLightControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView applyToArrowDown, @NonNull LinearLayout applyToButton,
      @NonNull FrameLayout applyToContainer, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ConstraintLayout card, @NonNull MaterialButton closeButton,
      @NonNull ImageView colorFavoritesSwatch, @NonNull LinearLayout controlContainer,
      @NonNull MaterialButton doneButton, @NonNull ViewPager2 lightControlViewPager,
      @NonNull Guideline scrimGuideline, @NonNull Slider slider,
      @NonNull IncludeCardStatusIndicatorBinding statusIndicator, @NonNull TextView title,
      @NonNull Guideline titleStartGuide, @NonNull View titleVerticalGuide,
      @NonNull OneSwitch toggleSwitch, @NonNull OneToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TrueImageView trueImage, @NonNull View trueImageScrim) {
    this.rootView = rootView;
    this.applyToArrowDown = applyToArrowDown;
    this.applyToButton = applyToButton;
    this.applyToContainer = applyToContainer;
    this.bottomNavigation = bottomNavigation;
    this.card = card;
    this.closeButton = closeButton;
    this.colorFavoritesSwatch = colorFavoritesSwatch;
    this.controlContainer = controlContainer;
    this.doneButton = doneButton;
    this.lightControlViewPager = lightControlViewPager;
    this.scrimGuideline = scrimGuideline;
    this.slider = slider;
    this.statusIndicator = statusIndicator;
    this.title = title;
    this.titleStartGuide = titleStartGuide;
    this.titleVerticalGuide = titleVerticalGuide;
    this.toggleSwitch = toggleSwitch;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.trueImage = trueImage;
    this.trueImageScrim = trueImageScrim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until someone adds it to one.
   */
  @NonNull
  public static FragmentLightControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies the layout params for the root even if attachToParent is false.
   */
  @NonNull
  public static FragmentLightControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because with true the inflater returns the parent rather than
    // the layout root, and bind needs the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_light_control, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLightControlBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    // Every lookup breaks out of this block on null, so the constructor at its end runs only when
    // all views were found.
    missingId: {
      id = R.id.applyToArrowDown;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // none has it, which is what the checks below test.
      ImageView applyToArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (applyToArrowDown == null) {
        break missingId;
      }

      id = R.id.applyToButton;
      LinearLayout applyToButton = ViewBindings.findChildViewById(rootView, id);
      if (applyToButton == null) {
        break missingId;
      }

      id = R.id.applyToContainer;
      FrameLayout applyToContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyToContainer == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.colorFavoritesSwatch;
      ImageView colorFavoritesSwatch = ViewBindings.findChildViewById(rootView, id);
      if (colorFavoritesSwatch == null) {
        break missingId;
      }

      id = R.id.controlContainer;
      LinearLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.lightControlViewPager;
      ViewPager2 lightControlViewPager = ViewBindings.findChildViewById(rootView, id);
      if (lightControlViewPager == null) {
        break missingId;
      }

      id = R.id.scrimGuideline;
      Guideline scrimGuideline = ViewBindings.findChildViewById(rootView, id);
      if (scrimGuideline == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The include is fetched as a plain View because its binding class, not a widget type, is
      // what the field stores.
      id = R.id.statusIndicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, the ids after it are
      // never checked.
      IncludeCardStatusIndicatorBinding binding_statusIndicator = IncludeCardStatusIndicatorBinding.bind(statusIndicator);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleStartGuide;
      Guideline titleStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (titleStartGuide == null) {
        break missingId;
      }

      id = R.id.titleVerticalGuide;
      View titleVerticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (titleVerticalGuide == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      OneSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.trueImage;
      TrueImageView trueImage = ViewBindings.findChildViewById(rootView, id);
      if (trueImage == null) {
        break missingId;
      }

      id = R.id.trueImageScrim;
      View trueImageScrim = ViewBindings.findChildViewById(rootView, id);
      if (trueImageScrim == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new FragmentLightControlBinding((LinearLayout) rootView, applyToArrowDown,
          applyToButton, applyToContainer, bottomNavigation, card, closeButton, colorFavoritesSwatch,
          controlContainer, doneButton, lightControlViewPager, scrimGuideline, slider,
          binding_statusIndicator, title, titleStartGuide, titleVerticalGuide, toggleSwitch, toolbar,
          toolbarTitle, trueImage, trueImageScrim);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // package:id/entry name; for example, a missing slider gives a message ending in ":id/slider".
    // Because the lookups run in order, only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
