/*
 * Shows a static help page for the clock function inside SolSupportActivity. The root view is
 * inflated once and reused, and a typeface is set on one tip text. Theme colours are reapplied on
 * a skin change, and going back makes the host reopen its support list.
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

/**
 * 闹钟功能界面
 */
public class ClockFuntionFragment extends BaseFragment {

    /**
     * Cached root view that survives across onCreateView calls, so the layout is inflated only on
     * the first call.
     */
    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fgt_support_clock_funtion, container, false);
        }
        // A reused view may still be attached to the container it was shown in before, and Android
        // refuses to add a child that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void initData() {

    }

    /**
     * The lookup goes through the host activity's view hierarchy, so it only finds tips1 while
     * this fragment's layout is attached there.
     */
    @Override
    protected void initView(View contentView) {
        ((TextView) getAct().findViewById(R.id.tips1))
                .setTypeface(TypefaceUtils.getInstance().getTypeface(2));
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        getAct().findViewById(R.id.bgView).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        ((TextView) getAct().findViewById(R.id.title)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.tips1)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.example)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
    }
   /**
    * Switches the host to the support list before running the base back handling.
    */
   @Override
    public boolean back() {
        getAct().openDeviceSupportListFg();
        return super.back();
    }

    /**
     * Cast will throw ClassCastException if the fragment is hosted by any activity other than
     * SolSupportActivity.
     */
    private SolSupportActivity getAct() {
        return (SolSupportActivity) getActivity();
    }
}
