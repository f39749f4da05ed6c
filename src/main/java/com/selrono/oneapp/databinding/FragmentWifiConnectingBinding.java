/*
 * Binds the Wi-Fi connecting screen layout. inflate produces the tree from
 * R.layout.fragment_wifi_connecting and bind resolves six required views by id. bind also resolves
 * one included layout and wraps it in its own IncludeBackNextButtonsBinding. The results, with the
 * LinearLayout root, sit in final fields that are set only by the private constructor. A missing
 * view makes bind throw NullPointerException with the resource name of the first id not found.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selrono.oneapp.R;

/**
 * ViewBinding for {@code fragment_wifi_connecting.xml}.
 */
public final class FragmentWifiConnectingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView bodyText;
    /**
     * Holds a nested binding for the included bottom button layout, not a plain view. Reach its
     * views through this object's fields.
     */
    @NonNull
    public final IncludeBackNextButtonsBinding bottomButtons;
    @NonNull
    public final ViewFlipper flipper;
    @NonNull
    public final TextView headlineText;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final MaterialButton tryAgainButton;

    private FragmentWifiConnectingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bodyText, @NonNull IncludeBackNextButtonsBinding bottomButtons,
            @NonNull ViewFlipper flipper, @NonNull TextView headlineText,
            @NonNull ImageView statusImage, @NonNull TextView toolbarTitle,
            @NonNull MaterialButton tryAgainButton) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.bottomButtons = bottomButtons;
        this.flipper = flipper;
        this.headlineText = headlineText;
        this.statusImage = statusImage;
        this.toolbarTitle = toolbarTitle;
        this.tryAgainButton = tryAgainButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWifiConnectingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWifiConnectingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent size the root's layout params
        // without adding it. addView below then attaches only on request, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_wifi_connecting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWifiConnectingBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks out to the single throw below, with id still set
        // to the view that was missing.
        missingId:
        {
            id = R.id.bodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) break missingId;
            id = R.id.bottomButtons;
            View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonsView == null) break missingId;
            // Runs before id changes, so anything thrown inside IncludeBackNextButtonsBinding.bind
            // passes straight up to the caller and is not turned into the missing-id message
            // below.
            IncludeBackNextButtonsBinding bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtonsView);
            id = R.id.flipper;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) break missingId;
            id = R.id.headlineText;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) break missingId;
            id = R.id.statusImage;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) break missingId;
            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) break missingId;
            id = R.id.tryAgainButton;
            MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) break missingId;

            // Built only after all seven lookups succeed. The cast requires the layout root to be
            // a LinearLayout or it throws ClassCastException.
            return new FragmentWifiConnectingBinding((LinearLayout) rootView, bodyText, bottomButtons,
                    flipper, headlineText, statusImage, toolbarTitle, tryAgainButton);
        }
        // Example: if the layout lacks flipper, bodyText and bottomButtons resolve, id becomes
        // R.id.flipper, the break lands here and the message names flipper.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
