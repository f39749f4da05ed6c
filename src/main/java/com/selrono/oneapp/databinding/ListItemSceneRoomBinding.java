/*
 * Binds the scene room row: a LinearLayout root with a checkbox, an ellipsis icon, an error label,
 * a label and a nested status indicator binding. Callers inflate through either inflate overload
 * or pass an existing view to bind. bind casts the root to LinearLayout before any lookup, finds
 * the five children in order, and throws a NullPointerException naming the first one that is
 * missing. The root is passed in twice, so rootView and animatingContainer always refer to the
 * same object.
 */
package com.selrono.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.selrono.oneapp.R;

public final class ListItemSceneRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final LinearLayout animatingContainer;

    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final AppCompatImageView ellipsis;

    @NonNull
    public final TextView errorLabel;

    @NonNull
    public final TextView label;

    /**
     * Nested binding built from the view under R.id.statusIndicator.
     */
    @NonNull
    public final IncludeCardStatusIndicatorBinding statusIndicator;

    private ListItemSceneRoomBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout animatingContainer, @NonNull MaterialCheckBox checkbox,
                                     @NonNull AppCompatImageView ellipsis, @NonNull TextView errorLabel,
                                     @NonNull TextView label, @NonNull IncludeCardStatusIndicatorBinding statusIndicator) {
        this.rootView = rootView;
        this.animatingContainer = animatingContainer;
        this.checkbox = checkbox;
        this.ellipsis = ellipsis;
        this.errorLabel = errorLabel;
        this.label = label;
        this.statusIndicator = statusIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSceneRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the row comes back detached with its layout params unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSceneRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the room row itself, so bind casts the row and not the
        // parent.
        View root = inflater.inflate(R.layout.list_item_scene_room, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSceneRoomBinding bind(@NonNull View rootView) {
        // The root itself serves as the animating container.
        LinearLayout animatingContainer = (LinearLayout) rootView;
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        // A failed lookup breaks out with id set, so the throw after the block can report it.
        missingId:
        {
            id = R.id.checkbox;
            // Because the root cast has already run, a root that is not a LinearLayout throws
            // ClassCastException before any missing child is reported.
            MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.ellipsis;
            AppCompatImageView ellipsis = ViewBindings.findChildViewById(rootView, id);
            if (ellipsis == null) {
                break missingId;
            }

            id = R.id.errorLabel;
            TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
            if (errorLabel == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.statusIndicator;
            View statusIndicator = ViewBindings.findChildViewById(rootView, id);
            if (statusIndicator == null) {
                break missingId;
            }
            // The included view becomes the root of the nested status indicator binding.
            IncludeCardStatusIndicatorBinding binding_statusIndicator = IncludeCardStatusIndicatorBinding.bind(statusIndicator);

            // The same LinearLayout fills both the rootView and animatingContainer parameters.
            return new ListItemSceneRoomBinding(animatingContainer, animatingContainer,
                    checkbox, ellipsis, errorLabel, label, binding_statusIndicator);
        }
        // The resource name of the failed id is used in place of its raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
