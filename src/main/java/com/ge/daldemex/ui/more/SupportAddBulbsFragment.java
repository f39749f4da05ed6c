/*
 * Shows a fixed help page inside DeviceSupportActivity. The layout is inflated once and reused.
 * Its background and text colours are reset when the skin changes, and the six tips texts get a
 * typeface. On back, the activity is asked to show the support list again. Text views are looked
 * up through the host activity rather than the inflated view, so they must already be in the
 * activity's window when changeSkin or initView runs.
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

public class SupportAddBulbsFragment extends BaseFragment {


    /**
     * Root view kept across view recreations, so the layout is inflated only once per fragment
     * instance.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation passes attachToRoot false, so the container is used only for layout parameters
        // and the caller attaches the returned view.
        if (view == null)
            view = inflater.inflate(R.layout.fgt_support_add_bulbs, container, false);
        // A cached view may still belong to the previous container. A view that already has a
        // parent cannot be added to another one, so it is detached before being returned.
        ViewGroup group = (ViewGroup) view.getParent();
        if (group != null) {
            group.removeView(view);
        }
        return view;
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // The background uses the base class's getThemeColor, while every title and tip takes one
        // shared colour from SkinManager. If an id is absent from the window, findViewById returns
        // null and the call on it throws.
        getAct().findViewById(R.id.bgView).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        ((TextView)getAct().findViewById(R.id.title1)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)getAct().findViewById(R.id.title2)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)getAct().findViewById(R.id.tips1)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)getAct().findViewById(R.id.tips2)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)getAct().findViewById(R.id.tips3)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)getAct().findViewById(R.id.tips4)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)getAct().findViewById(R.id.tips5)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)getAct().findViewById(R.id.tips6)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));

        ((TextView)getAct().findViewById(R.id.title_tips1)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)getAct().findViewById(R.id.title_tips2)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)getAct().findViewById(R.id.title_tips3)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)getAct().findViewById(R.id.title_tips4)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)getAct().findViewById(R.id.title_tips5)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)getAct().findViewById(R.id.title_tips6)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
    }

    /**
     * Only the six tips texts get typeface 2 from TypefaceUtils; the title texts keep the typeface
     * set by the layout.
     */
    @Override
    protected void initView(View view) {
        ((TextView) getAct().findViewById(R.id.tips1)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.tips2)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.tips3)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.tips4)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.tips5)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) getAct().findViewById(R.id.tips6)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean back() {
        // The support list is opened before the base class handles the back press, and the base
        // class's answer is returned unchanged.
        getAct().openDeviceSupportListFg();
        return super.back();
    }

    /**
     * The cast has no check, so this fragment must be hosted by DeviceSupportActivity, or a
     * ClassCastException is thrown.
     */
    private DeviceSupportActivity getAct() {
        return (DeviceSupportActivity) getActivity();
    }

}
