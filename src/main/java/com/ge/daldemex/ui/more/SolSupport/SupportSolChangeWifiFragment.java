/*
 * Shows SOL Wi-Fi change instructions and one button that starts AddHubActivity for that flow.
 * Device kind and operation travel as intent extras. Nothing is finished or returned, so the
 * current screen stays beneath the new activity.
 */
package com.ge.daldemex.ui.more.SolSupport;

import android.content.Intent;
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
import com.ge.daldemex.ui.hub.AddHubActivity;

/**
 * Help page: how to move a SOL to another Wi-Fi network; the button starts AddHubActivity in its
 * change-Wi-Fi mode for a SOL.
 */
public class SupportSolChangeWifiFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding of 24 dp, truncated, e.g. 48 px at density 2.0.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(getActivity());
        text.setText("To move your SOL to another Wi-Fi network, hold its button until the ring blinks, then choose Change Wi-Fi.");
        text.setTextSize(18);
        root.addView(text);
        Button next = new Button(getActivity());
        next.setText(getString(R.string.lbl_change_wifi));
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same launch as the hub help page except that DEVICE_TYPE is TYPE_SOL, so
                // AddHubActivity runs the change-Wi-Fi operation for a SOL. Both extras use
                // constants from AddHubActivity, keeping keys consistent.
                startActivity(new Intent(getActivity(), AddHubActivity.class)
                        .putExtra(AddHubActivity.DEVICE_TYPE, AddHubActivity.TYPE_SOL)
                        .putExtra(AddHubActivity.OPERATION_TYPE, AddHubActivity.TYPE_CHANGE_WIFI));
            }
        });
        root.addView(next);
        return root;
    }

    /**
     * Empty because the whole view, listener included, is built in onCreateView.
     */
    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }
}
