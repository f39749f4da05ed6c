/*
 * Builds in code a vertical screen with a prompt and two buttons. Each button hands control back
 * to the hosting AddHubActivity: one to pick an existing place, the other to name a new one. The
 * fragment keeps no state of its own, so the host decides which step comes next.
 */
package com.ge.daldemex.ui.hub;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ge.daldemex.R;

import com.ge.daldemex.ui.BaseFragment;

/**
 * The step of adding a hub or SOL once it is subscribed while the account has mesh places with
 * bulbs: the user picks one of them to upgrade (PlaceUpgradesFragment) or names a new place.
 */
public class AlmostDoneFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is made in code rather than inflated, so inflater and container go unused.
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 24 dp to pixels by truncation, e.g. density 2.0 gives 48 px on every side.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(getActivity());
        text.setText(getString(R.string.place_selection));
        text.setTextSize(18);
        root.addView(text);
        Button existing = new Button(getActivity());
        existing.setText(getString(R.string.add_to_existing));
        // Both listeners cast getActivity() to AddHubActivity, so this fragment must only be
        // attached to that activity or a click throws ClassCastException.
        existing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddHubActivity) getActivity()).openPlaceUpgradeFg();
            }
        });
        root.addView(existing);
        Button newPlace = new Button(getActivity());
        newPlace.setText("New place");
        newPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddHubActivity) getActivity()).openEditHubNameFg();
            }
        });
        root.addView(newPlace);
        return root;
    }

    /**
     * Left empty because onCreateView already builds and wires every view.
     */
    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }
}
