/*
 * Binds the Wi-Fi password screen layout. inflate builds the tree from
 * R.layout.fragment_wifi_password and hands its root to bind. bind finds four required views and
 * one included button layout, which it wraps in IncludeBackNextButtonsBinding. Everything is
 * stored with the LinearLayout root in final fields set only by the private constructor. The first
 * id that cannot be found ends bind with a NullPointerException naming it.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrono.oneapp.R;

/**
 * ViewBinding for {@code fragment_wifi_password.xml}.
 */
public final class FragmentWifiPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A nested binding over the included back/next buttons rather than a single view. Its own
     * fields expose the buttons.
     */
    @NonNull
    public final IncludeBackNextButtonsBinding bottomButtons;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextView selectedNetworkTextView;
    @NonNull
    public final TextView toolbarTitle;

    private FragmentWifiPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeBackNextButtonsBinding bottomButtons,
            @NonNull TextInputEditText passwordEditText,
            @NonNull TextInputLayout passwordLayout,
            @NonNull TextView selectedNetworkTextView, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.bottomButtons = bottomButtons;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.selectedNetworkTextView = selectedNetworkTextView;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A true attachToParent attaches through addView and
        // fails with NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_wifi_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWifiPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order, and only the first missing one is reported: bottomButtons,
        // passwordEditText, passwordLayout, selectedNetworkTextView, toolbarTitle.
        missingId:
        {
            id = R.id.bottomButtons;
            View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonsView == null) break missingId;
            // The included view is found first, then wrapped. Any exception from that nested bind
            // is not mapped to the missing-id message, because it is thrown outside the break
            // path.
            IncludeBackNextButtonsBinding bottomButtons = IncludeBackNextButtonsBinding.bind(bottomButtonsView);
            id = R.id.passwordEditText;
            TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) break missingId;
            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) break missingId;
            id = R.id.selectedNetworkTextView;
            TextView selectedNetworkTextView = ViewBindings.findChildViewById(rootView, id);
            if (selectedNetworkTextView == null) break missingId;
            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) break missingId;

            // All five parts are non-null at this point. The cast fails with ClassCastException if
            // the layout root is not a LinearLayout.
            return new FragmentWifiPasswordBinding((LinearLayout) rootView, bottomButtons,
                    passwordEditText, passwordLayout, selectedNetworkTextView, toolbarTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
