package com.ge.daldemex.ui.hub;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.ge.daldemex.ui.BaseFragment;

/**
 * The end of upgrading a place to a hub place: the upgrade worked.
 */
public class UpdateSuccessFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(getActivity());
        text.setText("Upgrade complete.");
        text.setTextSize(18);
        root.addView(text);
        return root;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }
}
