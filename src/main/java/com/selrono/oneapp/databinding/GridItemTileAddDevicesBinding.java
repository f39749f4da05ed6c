/*
 * Binds the add devices grid tile layout, whose root is a MaterialCardView. inflate builds the
 * tree from R.layout.grid_item_tile_add_devices and bind resolves three required children: the
 * inner ConstraintLayout, an icon and a title. It stores them with the card root in final fields.
 * A missing child makes bind throw NullPointerException naming the first id not found.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrono.oneapp.R;

/**
 * ViewBinding for {@code grid_item_tile_add_devices.xml}.
 */
public final class GridItemTileAddDevicesBinding implements ViewBinding {
    /**
     * The root is the card view itself, so getRoot returns a MaterialCardView, not a layout.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootView;
    /**
     * The ConstraintLayout found under the root by id R.id.card, distinct from the
     * MaterialCardView root.
     */
    @NonNull
    public final ConstraintLayout card;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    private GridItemTileAddDevicesBinding(
            @NonNull com.google.android.material.card.MaterialCardView rootView,
            @NonNull ConstraintLayout card, @NonNull ImageView icon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.card = card;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemTileAddDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemTileAddDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; addView attaches only when asked, and then parent must not
        // be null.
        View root = inflater.inflate(R.layout.grid_item_tile_add_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemTileAddDevicesBinding bind(@NonNull View rootView) {
        int id;
        // Checks run card, icon, title, and the id set just before a failed lookup is the one
        // reported. Example: with icon absent, the break leaves id at R.id.icon.
        missingId:
        {
            id = R.id.card;
            ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) break missingId;
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            // The cast requires the layout's root element to be a MaterialCardView; otherwise it
            // throws ClassCastException after all lookups have passed.
            return new GridItemTileAddDevicesBinding(
                    (com.google.android.material.card.MaterialCardView) rootView, card, icon, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
