/*
 * Shows the device-support menu in DeviceSupportActivity, with four rows that open the add-bulbs,
 * change-wifi, factory-reset and LED-guide pages. onCreateView inflates the layout once and binds
 * the annotated fields to it with ButterKnife. initView and changeSkin then act on those fields,
 * and onDestroyView unbinds them. Taps reach onClick, which asks the host activity to open the
 * matching page. Back finishes the activity, since this list is its starting page.
 */
package com.ge.daldemex.ui.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ge.daldemex.R;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.UserUtil;

public class SupportListFragment extends BaseFragment {

    /**
     * Each row has four bound views: a clickable background, a right arrow, a label and an icon.
     * Their ids follow the act_, right_, text_ and img_ prefixes.
     */
    @Bind(R.id.act_support_add_device)
    View supportAddDeviceBg;
    @Bind(R.id.right_support_add_device)
    ImageView supportAddDeviceImg;
    @Bind(R.id.text_support_add_device)
    TextView supportAddDeviceText;
    @Bind(R.id.img_support_add_device)
    ImageView supportAddDeviceIcon;
    @Bind(R.id.act_support_change_wifi)
    View supportChangeWifiBg;
    @Bind(R.id.right_support_change_wifi)
    ImageView supportChangeWifiImg;
    @Bind(R.id.text_support_change_wifi)
    TextView supportChangeWifiText;
    @Bind(R.id.img_support_change_wifi)
    ImageView supportChangeWifiIcon;
    @Bind(R.id.act_support_reset_factory)
    View supportResetBg;
    @Bind(R.id.right_support_reset_factory)
    ImageView supportResetImg;
    @Bind(R.id.text_support_reset_factory)
    TextView supportResetText;
    @Bind(R.id.img_support_reset_factory)
    ImageView supportResetIcon;
    @Bind(R.id.act_support_LED_guide)
    View supportLedBg;
    @Bind(R.id.right_support_LED_guide)
    ImageView supportLedImg;
    @Bind(R.id.text_support_LED_guide)
    TextView supportLedText;
    @Bind(R.id.img_support_LED_guide)
    ImageView supportLedIcon;
    /**
     * Cached root view, inflated on the first onCreateView and reused after that.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null)
            view = inflater.inflate(R.layout.fragment_support_list, container, false);
        // Detaching the reused view from an old parent lets the caller attach it again without an
        // exception.
        ViewGroup group = (ViewGroup) view.getParent();
        if (group != null) {
            group.removeView(view);
        }
        // Binding runs on every call, not only after inflation, because onDestroyView unbinds the
        // fields each time the view is torn down.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // The page background is found through the activity. The rows use the bound fields, so
        // this must run while the fragment is bound, or the field calls throw a
        // NullPointerException.
        getAct().findViewById(R.id.act_support_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        supportAddDeviceBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        supportAddDeviceText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        supportAddDeviceImg.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));
        supportChangeWifiBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        supportChangeWifiText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        supportChangeWifiImg.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));
        supportResetBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        supportResetText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        supportResetImg.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));
        supportLedBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        supportLedText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        supportLedImg.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));

        // All four rows show the same menu icon, taken from the current theme.
        supportAddDeviceIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        supportChangeWifiIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        supportResetIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        supportLedIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
    }

    @Override
    protected void initView(View view) {
        // Users who are not logged in never see the change-wifi row. GONE also removes its space,
        // so the rows below move up.
        if (!UserUtil.isLogin())
            supportChangeWifiBg.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls the sixteen view fields until the next
        // onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    /**
     * Taps are dispatched by the tapped view's id. A view with any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.act_support_change_wifi, R.id.act_support_reset_factory, R.id.act_support_add_device, R.id.act_support_LED_guide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_support_add_device:
                getAct().openAddBulbsFg();
                break;
            case R.id.act_support_change_wifi:
                getAct().openChangeWifiFg();
                break;
            case R.id.act_support_reset_factory:
                getAct().openFactoryResetFg();
                break;
            case R.id.act_support_LED_guide:
                getAct().openLEDGuideFg();
                break;
        }
    }

    private DeviceSupportActivity getAct() {
        return (DeviceSupportActivity) getActivity();
    }

    @Override
    public boolean back() {
        // Finishing the activity closes the whole support flow from here, instead of moving to
        // another page; the base result is still returned.
        getAct().finish();
        return super.back();
    }
}
