/*
 * Shows the error screen of the add-device flow and lets the user retry. The host AddHubActivity's
 * error type and addDeviceType decide both which of four panels is visible and what the retry
 * button does. initData sets up the panels and texts, and initView wires the button, which
 * re-reads the error type on each tap. The layout is inflated once and reused, and pressing back
 * closes the host activity.
 */
package com.ge.daldemex.ui.hub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.ui.BaseFragment;

public class WifiErrorFragment extends BaseFragment {
    public static final int ERROR_TIME_OUT = 1;
    public static final int ERROR_ALREADY_BOUND = 2;
    public static final int ERROR_OTHER = 3;
    /**
     * Value 4 selects the reconnect panel and turns retry into a new connect attempt.
     */
    public static final int ERROR_RECONNECT_WIFI = 4;
    /**
     * The inflated layout is kept across onCreateView calls, so the same views and their state are
     * reused.
     */
    private View mView;
    @Bind(R.id.fragment_wifi_error_bg)
    View bg;
    @Bind(R.id.reconnect_wifi_tips1)
    TextView wifiTips1;
    @Bind(R.id.reconnect_wifi_tips2)
    TextView wifiTips2;
    @Bind(R.id.reconnect_wifi_tips3)
    TextView wifiTips3;
    @Bind(R.id.wifi_error_tips1)
    TextView tips1;
    @Bind(R.id.wifi_error_tips2)
    TextView tips2;
    @Bind(R.id.wifi_error_tips3)
    TextView tips3;
    @Bind(R.id.wifi_error_tips4)
    TextView tips4;
    @Bind(R.id.wifi_error_tips5)
    TextView tips5;
    @Bind(R.id.wifi_error_tips6)
    TextView tips6;
    @Bind(R.id.creach_error_tips1)
    TextView tips7;
    @Bind(R.id.creach_error_tips2)
    TextView tips8;
    @Bind(R.id.creach_error_tips3)
    TextView tips9;
    @Bind(R.id.creach_error_tips4)
    TextView tips10;
    @Bind(R.id.btn_retry)
    Button btn_retry;
    @Bind(R.id.ly_already_bound_error)
    View view_already_bound;
    @Bind(R.id.ly_comom_error)
    View view_other_error;
    @Bind(R.id.ly_reconnect_wifi)
    View view_reconnect_wifi;
    @Bind(R.id.ly_creach_error)
    View view_creach_wifi;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_wifi_error, container, false);
        }
        //缓存的viewpager需要判断,否则报错
        ViewGroup parent = (ViewGroup) mView.getParent();
        // The cached view is detached first, since a view that has a parent cannot be added to
        // another container.
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    @Override
    public boolean back() {
        // Back ends the whole host activity rather than stepping to an earlier screen.
        getAct().finish();
        return super.back();
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        getThemeColor(R.color.theme_tips_color_1);
        // One title color is applied to all thirteen text views, so every panel's text follows the
        // theme together.
        int colorTitle = getThemeColor(R.color.theme_item_title_text);
        getThemeDrawable(R.drawable.edit_gray_bg);
        getThemeDrawable(R.drawable.account_bottom_line);
        bg.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tips1.setTextColor(colorTitle);
        tips2.setTextColor(colorTitle);
        tips3.setTextColor(colorTitle);
        tips4.setTextColor(colorTitle);
        tips5.setTextColor(colorTitle);
        tips6.setTextColor(colorTitle);
        tips7.setTextColor(colorTitle);
        tips8.setTextColor(colorTitle);
        tips9.setTextColor(colorTitle);
        tips10.setTextColor(colorTitle);
        wifiTips1.setTextColor(colorTitle);
        wifiTips2.setTextColor(colorTitle);
        wifiTips3.setTextColor(colorTitle);
    }

    public void setType(int type) {
    }

    @Override
    protected void initView(View view) {
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Error type 4 reconnects Wi-Fi in place; any other error reopens the hub setup
                // screen with BEGIN_SETUP.
                if(getAct().getErrorType() == ERROR_RECONNECT_WIFI){
                    getAct().startConnectWifiTask();
                }else{
                    getAct().openHubSetupFg("BEGIN_SETUP");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // Reconnect errors take priority: with error type 4, the device type is not consulted.
        // Otherwise addDeviceType 0 shows the ly_creach_error panel, 1 the ly_comom_error panel,
        // and any other value the already-bound panel. For example, error type 1 with
        // addDeviceType 1 shows only ly_comom_error and the retry string. Each branch sets all
        // four visibilities, so exactly one panel is visible whatever was shown before.
        if(getAct().getErrorType() == ERROR_RECONNECT_WIFI){
            tips1.setText(getString(R.string.reconnect_wifi_title));
            view_reconnect_wifi.setVisibility(View.VISIBLE);
            view_already_bound.setVisibility(View.GONE);
            view_creach_wifi.setVisibility(View.GONE);
            view_other_error.setVisibility(View.GONE);
            // The button uses the connected_text string here; every other branch sets it to the
            // retry string.
            btn_retry.setText(getString(R.string.connected_text));
        }else if (getAct().addDeviceType == 0) {
            tips1.setText(getString(R.string.add_device_error_title));
            view_creach_wifi.setVisibility(View.VISIBLE);
            view_already_bound.setVisibility(View.GONE);
            view_other_error.setVisibility(View.GONE);
            view_reconnect_wifi.setVisibility(View.GONE);
            btn_retry.setText(getString(R.string.retry));
        } else if (getAct().addDeviceType == 1) {
            tips1.setText(getString(R.string.add_device_error_title));
            view_creach_wifi.setVisibility(View.GONE);
            view_already_bound.setVisibility(View.GONE);
            view_other_error.setVisibility(View.VISIBLE);
            view_reconnect_wifi.setVisibility(View.GONE);
            btn_retry.setText(getString(R.string.retry));
        } else {
            tips1.setText(getString(R.string.add_device_error_title));
            view_already_bound.setVisibility(View.VISIBLE);
            view_other_error.setVisibility(View.GONE);
            view_creach_wifi.setVisibility(View.GONE);
            view_reconnect_wifi.setVisibility(View.GONE);
            btn_retry.setText(getString(R.string.retry));
        }
    }


    private AddHubActivity getAct() {
        return (AddHubActivity) getActivity();
    }
}
