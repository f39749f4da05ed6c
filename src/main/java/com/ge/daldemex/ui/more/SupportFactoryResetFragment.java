/*
 * Shows a fixed factory-reset help page inside DeviceSupportActivity. It follows the same pattern
 * as the add-bulbs page: the root view is inflated once and reused, texts are restyled on a skin
 * change, tips get typeface 2, and back returns to the support list. Here there are four tips and
 * three tip titles, all reached through the host activity.
 */
package com.ge.daldemex.ui.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.TypefaceUtils;

public class SupportFactoryResetFragment extends BaseFragment {

    /**
     * Cached root view, reused so repeated onCreateView calls do not inflate the layout again.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null)
            view = inflater.inflate(R.layout.fgt_support_factory_reset, container, false);
        // The reused view is detached from any earlier parent first, because adding a view that
        // still has a parent throws.
        ViewGroup group = (ViewGroup) view.getParent();
        if (group != null) {
            group.removeView(view);
        }
        return view;
    }


    @Override
    protected void initView(View view) {
        ((TextView) getAct().findViewById(R.id.tips1)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.tips2)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.tips3)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.tips4)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // All four tips and three titles share one SkinManager colour; the background colour comes
        // from the base class's getThemeColor.
        getAct().findViewById(R.id.bgView).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        ((TextView) getAct().findViewById(R.id.tips1)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.tips2)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.tips3)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView) getAct().findViewById(R.id.tips4)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));

        ((TextView)getAct().findViewById(R.id.title_tips1)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)getAct().findViewById(R.id.title_tips2)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)getAct().findViewById(R.id.title_tips3)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean back() {
        // Navigation to the list happens first, then the base back handling decides the returned
        // value.
        getAct().openDeviceSupportListFg();
        return super.back();
    }

    private DeviceSupportActivity getAct() {
        return (DeviceSupportActivity) getActivity();
    }
}
