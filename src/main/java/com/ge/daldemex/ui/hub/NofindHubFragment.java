/*
 * Fragment whose initView and initData hooks both do nothing.
 */
package com.ge.daldemex.ui.hub;

import android.view.View;

import com.ge.daldemex.ui.BaseFragment;

/**
 * 没有找到HUB
 */
public class NofindHubFragment extends BaseFragment {
    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }
}
