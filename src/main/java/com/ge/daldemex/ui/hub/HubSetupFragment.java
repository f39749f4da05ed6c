/*
 * Shows numbered help steps for putting a device into setup mode. It also checks, on request,
 * whether the phone has joined the device's own wifi. cutStyle chooses between the first-time
 * header and the error header. setStyle changes it and refreshes at once if the fragment is added,
 * and onResume refreshes again each time the page returns. initData builds the header and four
 * tips from the activity's add-device type and operation type. The connected button compares the
 * current SSID with the activity's wifi prefix before handing over to hubSetting.
 */
package com.ge.daldemex.ui.hub;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.ToastUtils;

/**
 * 扫到HUB之后的N步骤帮助页面
 */
public class HubSetupFragment extends BaseFragment {
    //开始配网络提示字符串
    public static final String BEGIN_SETUP = "BEGIN_SETUP";
    /**
     * Style value that makes the header show setup_error_text instead of the begin tips.
     */
    public static final String ERROR_SETUP = "ERROR_SETUP";
    @Bind(R.id.btn_connected)
    Button btn_connected;
    @Bind(R.id.btn_connect_wifi)
    Button btn_connect_wifi;
    @Bind(R.id.fragment_hub_setup_bg)
    View bgView;
    @Bind(R.id.begin_hub_setup_tips)
    TextView begin_hub_setup_tips;
    @Bind(R.id.hub_setup_tips0)
    TextView hub_setup_tips0;
    @Bind(R.id.hub_setup_tips1)
    TextView hub_setup_tips1;
    @Bind(R.id.hub_setup_tips2)
    TextView hub_setup_tips2;
    @Bind(R.id.hub_setup_tips3)
    TextView hub_setup_tips3;
    private View view;

    //开始配网还是错误配网
    private String cutStyle = BEGIN_SETUP;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates once and reuses the tree, detaching it from any previous parent below, because
        // a View can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_hub_setup, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void initView(View view) {
        //获取WifiManager
        final WifiManager wifiManager = (WifiManager) getAct().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        btn_connected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read fresh on every click, so the check reflects the network at the moment of
                // the press; a null info makes the click do nothing.
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    String ssid = wifiInfo.getSSID();
                    // Android reports a UTF-8 SSID wrapped in double quotes, for example
                    // "\"C-Reach_01\"" becomes C-Reach_01. Without stripping, the startsWith check
                    // against the prefix would never match.
                    if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        ssid = ssid.substring(1, ssid.length() - 1);
                    }

                    if (ssid.startsWith(getAct().getWifiStart())) {
                        // The SSID as reported, still quoted, is what hubSetting receives; the
                        // stripped copy is used only for the prefix test.
                        getAct().hubSetting(wifiInfo.getSSID());
                    } else {
                        //如果是 set up mode-C , 去连WIFI
                        if (getAct().getWifiStart().equals("C-Reach")) {
                            // Only the prefixes "C-Reach" and "GESOL" give a hint toast; any other
                            // prefix with a non-matching SSID shows nothing.
                            ToastUtils.showToast(getAct(), getString(R.string.connect_creach_tips));
                        } else if (getAct().getWifiStart().equals("GESOL")){
                            ToastUtils.showToast(getAct(), getString(R.string.connect_sol_tips));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the texts every time the page becomes visible, so a style stored by setStyle
        // while detached appears here.
        initData();
    }

    @Override
    protected void initData() {
        // The header text depends on cutStyle. In BEGIN_SETUP it also depends on the add-device
        // type, and only types 0 and 1 set it.
        if (cutStyle.equals(BEGIN_SETUP)) {
            if (getAct().getAddDeviceType() == 0) {
                begin_hub_setup_tips.setText(getString(R.string.begin_hub_setup_tips));
            }else if (getAct().getAddDeviceType() == 1) {
                begin_hub_setup_tips.setText(getString(R.string.begin_sol_setup_tips));
            }
        } else if (cutStyle.equals(ERROR_SETUP)) {
            begin_hub_setup_tips.setText(getString(R.string.setup_error_text));
        }

        //设置提示
        if (getAct().getAddDeviceType() == 0) {
            //进入配网模式
            hub_setup_tips0.setText(getString(R.string.begin_hub_setup_text));
            hub_setup_tips1.setText(getString(R.string.begin_hub_setup_text1));
            hub_setup_tips2.setText(getString(R.string.begin_hub_setup_text2));
            hub_setup_tips3.setText(getString(R.string.begin_hub_setup_text3));

            //如果是切换网络 ，隐藏第一条Tip
            if (getAct().getOperationType() == 1) {
                // In change-network mode (operation type 1) the header is hidden and steps 2 and 3
                // move into the first two slots. The last two slots become INVISIBLE rather than
                // GONE, so they still take up space.
                begin_hub_setup_tips.setVisibility(View.GONE);
                hub_setup_tips0.setText(getString(R.string.begin_hub_setup_text2));
                hub_setup_tips1.setText(getString(R.string.begin_hub_setup_text3));
                hub_setup_tips2.setVisibility(View.INVISIBLE);
                hub_setup_tips3.setVisibility(View.INVISIBLE);
            }

        } else if (getAct().getAddDeviceType() == 1) {
            //进入配网模式
            hub_setup_tips0.setText(getString(R.string.begin_hub_setup_text));
            // Type 1 shares the texts of steps 0 and 3 with type 0 and uses its own texts for
            // steps 1 and 2.
            hub_setup_tips1.setText(getString(R.string.begin_sol_setup_text1));
            hub_setup_tips2.setText(getString(R.string.begin_sol_setup_text2));
            hub_setup_tips3.setText(getString(R.string.begin_hub_setup_text3));
            //如果是切换网络 ，隐藏第一条Tip
            if (getAct().getOperationType() == 1) {
                // Same collapse as for type 0, with type 1's step-2 text moved into the first
                // slot.
                begin_hub_setup_tips.setVisibility(View.GONE);
                hub_setup_tips0.setText(getString(R.string.begin_sol_setup_text2));
                hub_setup_tips1.setText(getString(R.string.begin_hub_setup_text3));
                hub_setup_tips2.setVisibility(View.INVISIBLE);
                hub_setup_tips3.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The cast is unchecked, so the host must be AddHubActivity; it also supplies the wifi prefix
     * and the device and operation types used above.
     */
    private AddHubActivity getAct() {
        return (AddHubActivity) getActivity();
    }

    /**
     * It may be called before the fragment is added; then only the field is stored, and onResume
     * applies it later.
     */
    public void setStyle(String cutStyle) {
        this.cutStyle = cutStyle;

        if (isAdded()) {
            initData();
        }
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        // The header and all four tips share one skin color, theme_item_select_color.
        begin_hub_setup_tips.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
        hub_setup_tips0.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
        hub_setup_tips1.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
        hub_setup_tips2.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
        hub_setup_tips3.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
        // Only the connect-wifi button is re-themed; btn_connected keeps its layout styling.
        btn_connect_wifi.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        btn_connect_wifi.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
    }
}
