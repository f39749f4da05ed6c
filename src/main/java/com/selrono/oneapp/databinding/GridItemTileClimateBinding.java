/*
 * Binds the climate grid tile layout under a MaterialCardView root. inflate builds the tree from
 * R.layout.grid_item_tile_climate and bind resolves an inner ConstraintLayout, a TextSwitcher, a
 * ViewSwitcher and a title. They are held in final fields set only by the private constructor.
 * bind throws NullPointerException with the resource name of the first of these ids it cannot
 * find.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

/**
 * ViewBinding for {@code grid_item_tile_climate.xml}.
 */
public final class GridItemTileClimateBinding implements ViewBinding {
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootView;
    @NonNull
    public final ConstraintLayout card;
    /**
     * A TextSwitcher, so its text is changed through the switcher rather than by writing to a
     * child TextView.
     */
    @NonNull
    public final TextSwitcher nameSwitcher;
    /**
     * A ViewSwitcher whose child views are defined by the layout, not by this binding.
     */
    @NonNull
    public final ViewSwitcher statusSwitcher;
    @NonNull
    public final TextView title;

    private GridItemTileClimateBinding(
            @NonNull com.google.android.material.card.MaterialCardView rootView,
            @NonNull ConstraintLayout card, @NonNull TextSwitcher nameSwitcher,
            @NonNull ViewSwitcher statusSwitcher, @NonNull TextView title) {
        this.rootView = rootView;
        this.card = card;
        this.nameSwitcher = nameSwitcher;
        this.statusSwitcher = statusSwitcher;
        this.title = title;
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemTileClimateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemTileClimateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching. The explicit addView attaches instead
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.grid_item_tile_climate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemTileClimateBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run card, nameSwitcher, statusSwitcher, title. If, for example, statusSwitcher
        // and title are both missing, id is left at R.id.statusSwitcher and that is what the
        // message names.
        missingId:
        {
            id = R.id.card;
            ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) break missingId;
            id = R.id.nameSwitcher;
            TextSwitcher nameSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (nameSwitcher == null) break missingId;
            id = R.id.statusSwitcher;
            ViewSwitcher statusSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (statusSwitcher == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            // Only reached with all four children non-null. The cast throws ClassCastException if
            // the root is not a MaterialCardView.
            return new GridItemTileClimateBinding(
                    (com.google.android.material.card.MaterialCardView) rootView, card, nameSwitcher,
                    statusSwitcher, title);
        }
        // The sole exit for a missing view. getResourceName converts the stored id into a readable
        // package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
