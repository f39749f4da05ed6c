/*
 * Shows a success message with one Continue button that asks the hosting AddHubActivity to move to
 * its step 2. The fragment holds no state.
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
 * The end of upgrading a place to a hub place: the upgrade worked; Continue goes on to step 2
 * (the voice assistant), as the upgrade's success pop-up does.
 */
public class UpdateSuccessFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 24 dp truncated to pixels for the padding, e.g. 36 px at density 1.5.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(getActivity());
        text.setText("Upgrade complete.");
        text.setTextSize(18);
        root.addView(text);
        Button next = new Button(getActivity());
        next.setText(getString(R.string.continue_text));
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddHubActivity) getActivity()).openStepFg(2);
            }
        });
        root.addView(next);
        return root;
    }

    /**
     * Both hooks are empty because the view and its single listener are set up in onCreateView.
     */
    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }
}
