/*
 * Binds the walkthrough fragment layout to typed fields. Both inflate overloads build the view
 * tree from R.layout.fragment_walkthrough and pass its root to bind. bind looks up five required
 * child views by id and wraps them, with the LinearLayout root, in a holder whose fields are
 * final. The constructor is private, so any instance has already passed every lookup in bind. A
 * missing child makes bind throw NullPointerException naming that id, and a root of another type
 * fails the cast with ClassCastException.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.selrono.oneapp.R;

/**
 * ViewBinding for {@code fragment_walkthrough.xml}.
 */
public final class FragmentWalkthroughBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it so callers can attach or return the whole
     * layout rather than one child.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ViewPager2 carousel;
    @NonNull
    public final MaterialButton createAccountButton;
    @NonNull
    public final MaterialCheckBox demoMode;
    @NonNull
    public final LinearLayout loginContainer;
    @NonNull
    public final TabLayout pageIndicator;

    private FragmentWalkthroughBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager2 carousel, @NonNull MaterialButton createAccountButton,
            @NonNull MaterialCheckBox demoMode, @NonNull LinearLayout loginContainer,
            @NonNull TabLayout pageIndicator) {
        this.rootView = rootView;
        this.carousel = carousel;
        this.createAccountButton = createAccountButton;
        this.demoMode = demoMode;
        this.loginContainer = loginContainer;
        this.pageIndicator = pageIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root element gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and addView does the attaching. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_walkthrough, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWalkthroughBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view. Checks run carousel, createAccountButton, demoMode, loginContainer,
        // pageIndicator. Example: if only demoMode is absent, the first two succeed, id holds
        // R.id.demoMode at the break, and the message ends with demoMode's full resource name.
        missingId:
        {
            id = R.id.carousel;
            ViewPager2 carousel = ViewBindings.findChildViewById(rootView, id);
            if (carousel == null) break missingId;
            id = R.id.createAccountButton;
            MaterialButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (createAccountButton == null) break missingId;
            id = R.id.demoMode;
            MaterialCheckBox demoMode = ViewBindings.findChildViewById(rootView, id);
            if (demoMode == null) break missingId;
            id = R.id.loginContainer;
            LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
            if (loginContainer == null) break missingId;
            id = R.id.pageIndicator;
            TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) break missingId;

            return new FragmentWalkthroughBinding((LinearLayout) rootView, carousel,
                    createAccountButton, demoMode, loginContainer, pageIndicator);
        }
        // Reached only through break missingId. getResourceName turns the int id into a readable
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
