/*
 * Shows the factory reset instructions inside SolSupportActivity, inflating its layout once and
 * reusing the view on later creations. initView gives tips1 typeface 2, and changeSkin repaints
 * the background, title and tip for the current theme. back returns the host to the device support
 * list.
 */
package com.ge.daldemex.ui.more.SolSupport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.TypefaceUtils;

public class SupportSolFactoryResetFragment extends BaseFragment {

    /**
     * Cached root view, reused on later onCreateView calls.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fgt_support_sol_reset, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        // Detach a reused view from its old parent; adding a view that already has a parent throws
        // IllegalStateException.
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * Only tips1 gets typeface 2; a missing id gives null and a NullPointerException.
     */
    @Override
    protected void initView(View view) {

        ((TextView) getAct().findViewById(R.id.tips1)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean back() {
        // Show the device support list, then return the base result.
        getAct().openDeviceSupportListFg();
        return super.back();
    }

    private SolSupportActivity getAct() {
        return (SolSupportActivity) getActivity();
    }

    @Override
    public void changeSkin() {
        super.changeSkin();

        // Theme background on bgView, then the item text colour on the title and tip.
        getAct().findViewById(R.id.bgView).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        ((TextView) getAct().findViewById(R.id.title)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.tips1)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
    }

}
