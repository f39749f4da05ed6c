/*
 * Binds one sensor grid item layout, R.layout.grid_item_sensor. bind resolves its temperature and
 * title text views under a LinearLayout root into final fields. It throws NullPointerException
 * naming whichever of the two ids it cannot find first.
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
 * ViewBinding for {@code grid_item_sensor.xml}.
 */
public final class GridItemSensorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView temperature;
    @NonNull
    public final TextView title;

    private GridItemSensorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView temperature, @NonNull TextView title) {
        this.rootView = rootView;
        this.temperature = temperature;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemSensorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemSensorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. Attachment happens through addView, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.grid_item_sensor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemSensorBinding bind(@NonNull View rootView) {
        int id;
        // temperature is checked before title. If both are missing, the message names temperature.
        missingId:
        {
            id = R.id.temperature;
            TextView temperature = ViewBindings.findChildViewById(rootView, id);
            if (temperature == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            // Reached only when both views were found. A non-LinearLayout root throws
            // ClassCastException on this cast.
            return new GridItemSensorBinding((LinearLayout) rootView, temperature, title);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
