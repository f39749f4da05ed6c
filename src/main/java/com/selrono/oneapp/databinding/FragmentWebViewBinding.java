/*
 * Binds the web view fragment layout. inflate builds the tree from R.layout.fragment_web_view and
 * bind resolves five required children: the back button, progress indicator, title, toolbar and
 * WebView. It stores them with the LinearLayout root in final fields. Instances come only from
 * bind, after every lookup has succeeded. Otherwise bind throws NullPointerException naming the
 * first id it could not find.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrono.oneapp.R;
import com.selrono.oneapp.elements.OneToolbar;

/**
 * ViewBinding for {@code fragment_web_view.xml}.
 */
public final class FragmentWebViewBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton backButton;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final TextView title;
    @NonNull
    public final OneToolbar toolbar;
    @NonNull
    public final WebView webView;

    private FragmentWebViewBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton backButton,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull TextView title, @NonNull OneToolbar toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progressIndicator = progressIndicator;
        this.title = title;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent; the caller attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the inflater never attaches. Attaching happens only
        // through the explicit addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which id is reported when several are missing. For example,
        // if both title and webView are absent, the break happens at title, because it is checked
        // first.
        missingId:
        {
            id = R.id.backButton;
            MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.progressIndicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.toolbar;
            OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missingId;

            // The cast assumes the layout's root element is a LinearLayout. Any other root type
            // throws ClassCastException here, even though all children were found.
            return new FragmentWebViewBinding((LinearLayout) rootView, backButton, progressIndicator,
                    title, toolbar, webView);
        }
        // id still holds the value set just before the failed lookup, so the message names that
        // view and not the last one checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
