/*
 * Shows a fixed list of eight support topics inside SolSupportActivity and, when a row is tapped,
 * opens the matching screen through that activity. onCreateView inflates the layout once, keeps it
 * in a field and rebinds the annotated fields on every call. onDestroyView unbinds them, so the
 * fields are only valid between those two calls. changeSkin repaints every row with theme colors
 * and drawables, initView hides the Wi-Fi row for users who are not logged in, and back closes the
 * whole host activity.
 */
package com.ge.daldemex.ui.more.SolSupport;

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

public class SolSupportListFragment extends BaseFragment {


    /**
     * Each row has four bound views: a clickable container ending in Bg, a right-arrow image, a
     * title text and a leading icon. The fields stay null outside the bind/unbind window.
     */
    @Bind(R.id.right_support_sol_voice)
    ImageView rightSupportSolVoice;
    @Bind(R.id.text_support_sol_voice)
    TextView supportSolVoiceText;
    @Bind(R.id.act_support_sol_voice)
    View supportSolVoiceBg;
    @Bind(R.id.img_support_sol_voice)
    ImageView supportSolVoiceIcon;

    @Bind(R.id.act_support_clock_function)
    View supportClockFunctionBg;
    @Bind(R.id.right_support_function)
    ImageView rightSupportFunction;
    @Bind(R.id.text_support_function)
    TextView supportFunctionText;
    @Bind(R.id.img_support_function)
    ImageView supportFunctionIcon;

    @Bind(R.id.act_support_microphone)
    View supportMicrophoneBg;
    @Bind(R.id.right_support_microphone)
    ImageView rightSupportMicrophone;
    @Bind(R.id.text_support_microphone)
    TextView supportMicrophoneText;
    @Bind(R.id.img_support_microphone)
    ImageView supportMicrophoneIcon;

    @Bind(R.id.act_support_red_inner_ring)
    View supportRedInnerRingBg;
    @Bind(R.id.right_support_red_inner_ring)
    ImageView rightSupportRedInnerRing;
    @Bind(R.id.text_support_red_inner_ring)
    TextView supportRedInnerRingText;
    @Bind(R.id.img_support_red_inner_ring)
    ImageView supportRedInnerRingIcon;

    @Bind(R.id.act_support_outet_ring)
    View supportOutetRingBg;
    @Bind(R.id.right_support_outet_ring)
    ImageView rightSupportOutetRing;
    @Bind(R.id.text_support_outet_ring)
    TextView supportOutetRingText;
    @Bind(R.id.img_support_outet_ring)
    ImageView supportOutetRingIcon;

    @Bind(R.id.act_support_change_wifi)
    View supportChangeWifiBg;
    @Bind(R.id.right_support_change_wifi)
    ImageView rightSupportChangeWifi;
    @Bind(R.id.text_support_change_wifi)
    TextView supportChangeWifiText;
    @Bind(R.id.img_support_change_wifi)
    ImageView supportChangeWifiIcon;

    @Bind(R.id.act_support_reset_factory)
    View supportResetFactoryBg;
    @Bind(R.id.right_support_reset_factory)
    ImageView rightSupportResetFactory;
    @Bind(R.id.text_support_reset_factory)
    TextView SupportResetFactoryText;
    @Bind(R.id.img_support_reset_factory)
    ImageView supportResetFactoryIcon;

    @Bind(R.id.act_support_amazon)
    View supportAmazonBg;
    @Bind(R.id.right_support_amazon)
    ImageView rightSupportAmazon;
    @Bind(R.id.text_support_amazon)
    TextView supportAmazonText;
    @Bind(R.id.img_support_amazon)
    ImageView supportAmazonIcon;


    /**
     * Root view cached across view destruction, so later onCreateView calls reuse the same
     * hierarchy instead of inflating again. Nothing in this class clears it.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // Passing false for attachToRoot returns the layout root without adding it to
            // container.
            view = inflater.inflate(R.layout.fragment_sol_support_list, container, false);
        }
        // A reused view may still be attached to its previous parent. A View can have only one
        // parent, so it is detached here before being returned; adding it to a parent again would
        // otherwise throw.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call, not just after inflation, because onDestroyView nulls the
        // fields even though the cached view survives.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // This background view is looked up in the host activity's layout, not in the fragment's
        // view, so the fragment must be attached.
        getAct().findViewById(R.id.act_support_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));

        // Every row gets the same bottom-line background, title color and arrow. A new row must be
        // added here, as well as to the bindings, to follow theme changes.
        supportSolVoiceBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        supportSolVoiceText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        rightSupportSolVoice.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));


        supportClockFunctionBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        supportFunctionText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        rightSupportFunction.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));

        supportMicrophoneBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        supportMicrophoneText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        rightSupportMicrophone.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));

        supportRedInnerRingBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        supportRedInnerRingText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        rightSupportRedInnerRing.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));

        supportOutetRingBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        supportOutetRingText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        rightSupportOutetRing.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));

        supportChangeWifiBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        supportChangeWifiText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        rightSupportChangeWifi.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));

        supportResetFactoryBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        SupportResetFactoryText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        rightSupportResetFactory.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));

        supportAmazonBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        supportAmazonText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        rightSupportAmazon.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));

        supportFunctionIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        supportMicrophoneIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        supportRedInnerRingIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        supportOutetRingIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        supportChangeWifiIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        supportResetFactoryIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        supportAmazonIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        supportSolVoiceIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));

    }

    @Override
    protected void initView(View view) {
        // This only hides the row, and GONE also removes its space from the layout. Nothing in
        // this class shows the row again.
        if (!UserUtil.isLogin()) {
            supportChangeWifiBg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super keeps the fields set during the base class's teardown. Afterwards
        // they are null, while view still holds the layout.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.act_support_sol_voice, R.id.act_support_clock_function, R.id.act_support_microphone,
            R.id.act_support_red_inner_ring, R.id.act_support_outet_ring, R.id.act_support_change_wifi,
            R.id.act_support_reset_factory, R.id.act_support_amazon})
    public void onClick(View view) {
        // The binder only passes the eight container views, so every id it can deliver has a case
        // and there is no default branch.
        switch (view.getId()) {
            case R.id.act_support_sol_voice:
                getAct().openSolVoiceCommandsFg();
                break;
            case R.id.act_support_clock_function:
                getAct().openClockFunctionFg();
                break;
            case R.id.act_support_microphone:
                getAct().openMicrophoneFg();
                break;
            case R.id.act_support_red_inner_ring:
                getAct().openInnerRingFg();
                break;
            case R.id.act_support_outet_ring:
                getAct().openOuterRingFg();
                break;
            case R.id.act_support_change_wifi:
                getAct().openChangeWifiFg();
                break;
            case R.id.act_support_reset_factory:
                getAct().openFactoryResetFg();
                break;
            case R.id.act_support_amazon:
                getAct().openSupportAmazonFg();
                break;
        }
    }

    private SolSupportActivity getAct() {
        // getActivity returns null when the fragment is detached, and the cast throws if a
        // different activity hosts this fragment.
        return (SolSupportActivity) getActivity();
    }


    @Override
    public boolean back() {
        // Finishes the host activity before delegating, so leaving this list closes the support
        // screen entirely. The return value is whatever the base class reports.
        getAct().finish();
        return super.back();
    }
}
