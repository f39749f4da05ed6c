/*
 * Binds an inflated fragment_tunable_whites_control layout, rooted at a FrameLayout, to three
 * typed final fields. inflate creates the tree and calls bind. bind checks notAvailableLayout,
 * tunableWhitesCard and tunableWhitesPicker in that order and constructs the object only when all
 * three are found.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.lighting.TunableWhitesPicker;

public final class FragmentTunableWhitesControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found and held like the other views; this class does not decide which of these views is shown.
   */
  @NonNull
  public final LinearLayout notAvailableLayout;

  @NonNull
  public final MaterialCardView tunableWhitesCard;

  /**
   * A TunableWhitesPicker located by id. Its class is enforced by the assignment in bind, which
   * throws a ClassCastException on a mismatch.
   */
  @NonNull
  public final TunableWhitesPicker tunableWhitesPicker;

  private FragmentTunableWhitesControlBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout notAvailableLayout, @NonNull MaterialCardView tunableWhitesCard,
      @NonNull TunableWhitesPicker tunableWhitesPicker) {
    this.rootView = rootView;
    this.notAvailableLayout = notAvailableLayout;
    this.tunableWhitesCard = tunableWhitesCard;
    this.tunableWhitesPicker = tunableWhitesPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTunableWhitesControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTunableWhitesControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the layout root itself
    // reaches bind; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_tunable_whites_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTunableWhitesControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Example: if only tunableWhitesPicker is missing, the first two lookups succeed and the
    // message names tunableWhitesPicker.
    missingId: {
      id = R.id.notAvailableLayout;
      LinearLayout notAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableLayout == null) {
        break missingId;
      }

      id = R.id.tunableWhitesCard;
      MaterialCardView tunableWhitesCard = ViewBindings.findChildViewById(rootView, id);
      if (tunableWhitesCard == null) {
        break missingId;
      }

      id = R.id.tunableWhitesPicker;
      TunableWhitesPicker tunableWhitesPicker = ViewBindings.findChildViewById(rootView, id);
      if (tunableWhitesPicker == null) {
        break missingId;
      }

      // The FrameLayout cast is the final check, made only after all three views were found.
      return new FragmentTunableWhitesControlBinding((FrameLayout) rootView, notAvailableLayout,
          tunableWhitesCard, tunableWhitesPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
