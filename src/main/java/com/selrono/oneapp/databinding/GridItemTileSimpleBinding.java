/*
 * Binds the simple grid tile layout under a MaterialCardView root. inflate builds the tree from
 * R.layout.grid_item_tile_simple and bind resolves four required children: an inner
 * ConstraintLayout, an icon, a subtitle and a title. They are stored with the root in final
 * fields. The constructor is private, so instances exist only after every lookup has succeeded.
 * Otherwise bind throws NullPointerException naming the first missing id.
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
 * ViewBinding for {@code grid_item_tile_simple.xml}.
 */
public final class GridItemTileSimpleBinding implements ViewBinding {
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootView;
    /**
     * The ConstraintLayout found by R.id.card inside the MaterialCardView root, not the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout card;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    private GridItemTileSimpleBinding(
            @NonNull com.google.android.material.card.MaterialCardView rootView,
            @NonNull ConstraintLayout card, @NonNull ImageView icon,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.card = card;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemTileSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemTileSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only provides layout params during inflation. Attachment happens through addView
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.grid_item_tile_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemTileSimpleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run card, icon, subtitle, title; id is assigned before each search so a break
        // reports the exact view. Example: if subtitle is absent, card and icon resolve and the
        // message names subtitle.
        missingId:
        {
            id = R.id.card;
            ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) break missingId;
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            // All four children are non-null here. A root of any type other than MaterialCardView
            // fails this cast with ClassCastException.
            return new GridItemTileSimpleBinding(
                    (com.google.android.material.card.MaterialCardView) rootView, card, icon, subtitle,
                    title);
        }
        // Reached only through the break. The message is the fixed prefix followed by the resource
        // name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
