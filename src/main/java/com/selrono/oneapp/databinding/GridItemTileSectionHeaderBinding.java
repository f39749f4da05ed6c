/*
 * Binds the section header grid item layout: bind finds the single required title TextView under a
 * LinearLayout root, or throws NullPointerException naming its id.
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

import com.selrono.oneapp.R;

/**
 * ViewBinding for {@code grid_item_tile_section_header.xml}.
 * Single TextView.
 */
public final class GridItemTileSectionHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;

    private GridItemTileSectionHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemTileSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves attaching to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemTileSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so only the explicit addView attaches. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.grid_item_tile_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemTileSectionHeaderBinding bind(@NonNull View rootView) {
        // With a single view to find, a plain if replaces the labeled block the other bindings
        // use, and the thrown message has the same form.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout root to be a LinearLayout; otherwise it throws
        // ClassCastException.
        return new GridItemTileSectionHeaderBinding((LinearLayout) rootView, title);
    }
}
