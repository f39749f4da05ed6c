/*
 * Binds the scene photo item, a ConstraintLayout holding a photo and a check mark overlay made of
 * an icon, a background view and a ConstraintLayout Group. Callers inflate through either inflate
 * overload or pass an existing view to bind. bind finds the four children in a fixed order and
 * throws a NullPointerException naming the first id that is missing. The cast of the root to
 * ConstraintLayout happens only after every lookup succeeds.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrono.oneapp.R;

public final class ListItemScenePhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView check;

    /**
     * A plain View with no narrower type, found under R.id.checkBg.
     */
    @NonNull
    public final View checkBg;

    /**
     * A ConstraintLayout Group, which sets visibility for the views it references as one unit
     * rather than drawing anything itself.
     */
    @NonNull
    public final Group checkGroup;

    @NonNull
    public final ShapeableImageView photo;

    private ListItemScenePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView check, @NonNull View checkBg, @NonNull Group checkGroup, @NonNull ShapeableImageView photo) {
        this.rootView = rootView;
        this.check = check;
        this.checkBg = checkBg;
        this.checkGroup = checkGroup;
        this.photo = photo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemScenePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout params are not resolved and the item stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemScenePhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the ConstraintLayout root is returned, which bind needs.
        View root = inflater.inflate(R.layout.list_item_scene_photo, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemScenePhotoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        // Each null check breaks past the return with id still holding the failing view's id.
        missingId:
        {
            id = R.id.check;
            AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.checkBg;
            View checkBg = ViewBindings.findChildViewById(rootView, id);
            if (checkBg == null) {
                break missingId;
            }

            id = R.id.checkGroup;
            // The Group is found by id like any child; this works because a Group is itself a View
            // in the hierarchy.
            Group checkGroup = ViewBindings.findChildViewById(rootView, id);
            if (checkGroup == null) {
                break missingId;
            }

            id = R.id.photo;
            ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; another root type throws
            // ClassCastException here.
            return new ListItemScenePhotoBinding((ConstraintLayout) rootView, check, checkBg, checkGroup,
                    photo);
        }
        // The failing id becomes a package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
