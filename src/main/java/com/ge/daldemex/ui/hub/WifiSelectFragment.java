/*
 * Lists nearby 2.4 GHz Wi-Fi networks for a hub being added and hands the user's choice to
 * AddHubActivity. initView gets the system WifiManager, filters its current scan results through
 * get24Wifi and gives them to WifiSelectAdapter. The adapter's selection drives the continue
 * button. Continue stores the selected SSID in the activity and opens the setup screen. The other
 * button stores null instead, so the setup screen starts with an empty SSID field. changeSkin
 * recolours the views for the current SkinManager skin.
 */
package com.ge.daldemex.ui.hub;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.WifiSelectAdapter;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class WifiSelectFragment extends BaseFragment{
    @Bind(R.id.fragment_wifi_select_bg)
    View bgView;
    @Bind(R.id.btn_continue)
    Button btn_continue;
    @Bind(R.id.list_wifi)
    ListView list_wifi;
    @Bind(R.id.btn_select_wifi)
    Button btn_select_wifi;
    @Bind(R.id.select_wifi_tips)
    TextView txSelectWifi;

    private View view;
    private WifiSelectAdapter wifiSelectAdapter;
    private WifiManager wifiManager;
    private List<ScanResult> wifiResults;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and then reused, so later calls return the same
        // hierarchy.
        if (view == null){
            view = inflater.inflate(R.layout.fragment_select_wifi,container,false);
        }
        // A reused view can still be attached to an earlier container, and Android throws
        // IllegalStateException when a view that already has a parent is added again. The view is
        // detached here to avoid that.
        ViewGroup viewGroup = (ViewGroup)view.getParent();
        if (viewGroup != null){
            viewGroup.removeView(view);
        }
        return view;
    }

    @Override
    protected void initView(View view) {
        // wifiManager must be set before get24Wifi runs, because that method reads scan results
        // from it.
        wifiManager = (WifiManager) getAct().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The list is built once here and nothing in this class reloads it.
        wifiResults = get24Wifi();
        wifiSelectAdapter = new WifiSelectAdapter(getAct());
        wifiSelectAdapter.setData(wifiResults);
        wifiSelectAdapter.setOnSelectChangeListener(new WifiSelectAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChangeListener() {
                // A null result from getSelects means nothing is chosen, so the button is greyed
                // out and disabled.
                if (wifiSelectAdapter.getSelects()!=null){
                    btn_continue.setBackgroundResource(R.drawable.blue_radius_rectangle_bg);
                    btn_continue.setEnabled(true);
                }else{
                    btn_continue.setBackgroundResource(R.drawable.light_blue_radius_rectangle_bg);
                    btn_continue.setEnabled(false);
                }
            }
        });
        list_wifi.setAdapter(wifiSelectAdapter);
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check repeats the enabled test, so a click never stores a null selection
                // through this path.
                if (wifiSelectAdapter.getSelects()!=null){
                    getAct().setSelectWifiSsid(wifiSelectAdapter.getSelects());
                    getAct().openWifiSetupFg();
                }
            }
        });
        btn_select_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAct().setSelectWifiSsid(null);
                getAct().openWifiSetupFg();
            }
        });
    }

    /**
     * 获取2.4G的wifi信息
     * @return 2.4G的wifi列表
     */
    private List<ScanResult> get24Wifi(){
        // A network name appears only once in the result, and the first scan result carrying it is
        // kept.
        List<ScanResult> wifis = new ArrayList<ScanResult>();

        // If there are no scan results, the loop does nothing and an empty list goes to the
        // adapter.
        List<ScanResult> results= wifiManager.getScanResults();
        for (ScanResult result : results){
            //过滤掉设备热点
            String device_ssid = getAct().getDeviceSsid();
            // A quoted device name such as "Hub" is reduced to Hub, because the comparison below
            // is with ScanResult.SSID.
            if (device_ssid != null){
                if (device_ssid.startsWith("\"") && device_ssid.endsWith("\"")){
                    device_ssid = device_ssid.substring(1,device_ssid.length()-1);
                }
                if (result.SSID.equals(device_ssid)) {
                    Log.v("cjh", "过滤了设备热点:" + device_ssid);
                    continue;
                }
            }
            //保留2.4G频道且ssid非空
            if (result.frequency > 2400 && result.frequency < 2500 && !result.SSID.equals("")){
                // This is a linear search over the networks kept so far. If two access points are
                // both named Home, only the first one in scan order survives.
                boolean isRepeat = false;
                for (ScanResult scanResult : wifis){
                    if (scanResult.SSID.equals(result.SSID)){//已经存在
                        isRepeat = true;
                        break;
                    }
                }
                if (!isRepeat){
                    wifis.add(result);
                }
            }
        }
        return wifis;
    }
    @Override
    protected void initData() {
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        txSelectWifi.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
        // Only the exact skin name Theme_Light gets the light list background, and every other
        // skin gets the grey one.
        if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
            list_wifi.setBackgroundResource(R.drawable.wifi_select_bg);
        }else {
            list_wifi.setBackgroundResource(R.drawable.wifi_select_gray_bg);
        }
    }

    /**
     * This assumes the host is AddHubActivity. Any other host throws ClassCastException, and a
     * detached fragment gets null, which makes the callers fail.
     */
    private AddHubActivity getAct(){
        return (AddHubActivity)getActivity();
    }
}
