/*
 * Collects the Wi-Fi name and password the hub should join and passes them to AddHubActivity. Each
 * time the fragment resumes, initData fills the SSID field from the activity's selected SSID, or
 * clears it when that SSID is null. The send button is enabled only while the SSID field holds
 * text. Pressing it stores both fields in the activity and calls hubSetWifi. back returns to the
 * network list before the base class handles it.
 */
package com.ge.daldemex.ui.hub;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.ui.BaseFragment;

public class WifiSetupFragment extends BaseFragment {
    @Bind(R.id.fg_wifi_setup_bg)
    View bg;
    @Bind(R.id.fg_wifi_setup_tips1)
    TextView tips1;
    @Bind(R.id.fg_wifi_setup_tips2)
    TextView tips2;
    @Bind(R.id.fg_wifi_setup_tips3)
    TextView tips3;
    @Bind(R.id.fg_wifi_setup_btn)
    Button fg_wifi_setup_btn;
    @Bind(R.id.fg_wifi_setup_ssid_edit)
    EditText wifi_ssid_et;
    @Bind(R.id.fg_wifi_setup_psw_edit)
    EditText wifi_psw_et;
    @Bind(R.id.fg_wifi_setup_psw_check)
    CheckBox checkBox;


    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused on later calls.
        if (mView == null){
            mView = inflater.inflate(R.layout.fragment_wifi_setup,container,false);
        }
        // The cached view is detached from any previous parent, because adding a view that already
        // has a parent throws IllegalStateException.
        ViewGroup viewGroup = (ViewGroup)mView.getParent();
        if (viewGroup != null){
            viewGroup.removeView(mView);
        }
        return mView;
    }

    @Override
    public boolean back() {
        // The select screen is reopened first, and the base class still decides the return value.
        getAct().openWifiSelectFg();
        return super.back();
    }

    @Override
    public void changeSkin() {
        super.changeSkin();

        // These values are resolved once and shared by several views below.
        int tips_color = getThemeColor(R.color.theme_tips_color_1);
        int wifi_tisp_color = getThemeColor(R.color.theme_item_title_text);
        Drawable wifi_bg = getThemeDrawable(R.drawable.edit_gray_bg);
        getThemeDrawable(R.drawable.account_bottom_line);


        bg.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tips1.setTextColor(wifi_tisp_color);
        tips2.setTextColor(wifi_tisp_color);

        wifi_psw_et.setBackground(wifi_bg);

        tips3.setTextColor(tips_color);
    }

    @Override
    protected void initView(View view) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // setInputType replaces the whole type, so TYPE_CLASS_TEXT has to be combined
                    // again in both branches. The visible-password variation shows the text, and
                    // the password variation masks it.
                    wifi_psw_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    checkBox.setBackgroundResource(R.mipmap.icon_checkmark_selected);
                } else{
                    wifi_psw_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    checkBox.setBackgroundResource(R.mipmap.icon_checkmark_unselected);
                }
            }
        });
        fg_wifi_setup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is sent as typed, so an empty field becomes an empty string.
                getAct().setSelectWifiSsid(wifi_ssid_et.getText().toString());
                getAct().setSelectWifiPwd(wifi_psw_et.getText().toString());
                getAct().hubSetWifi();
            }
        });
        wifi_ssid_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only length is checked, so a single space is enough to enable the button.
                if (s.length() == 0) {
                    fg_wifi_setup_btn.setBackgroundResource(R.drawable.light_blue_radius_rectangle_bg);
                    fg_wifi_setup_btn.setEnabled(false);
                }else{
                    fg_wifi_setup_btn.setBackgroundResource(R.drawable.blue_radius_rectangle_bg);
                    fg_wifi_setup_btn.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void initData() {
        // setText fires the watcher registered in initView, so filling or clearing the field here
        // also sets the button state.
        if (getAct().getSelectWifiSsid() != null){
            wifi_ssid_et.setText(getAct().getSelectWifiSsid());
        }else{
            wifi_ssid_et.setText("");
        }
    }
    private AddHubActivity getAct(){
        return (AddHubActivity)getActivity();
    }
}
