/*
 * Connectivity broadcast handler that, after ignoring its first delivery, logs back into the Xlink
 * agent when it reports no outer-network connection, refreshes place data at most once per 30
 * seconds, and reconnects the current place's devices in Wi-Fi mode. With an active network it
 * reloads user data unless the SSID is a device hotspot; without one it clears device online state
 * and announces a place change. lastTime and isFirst belong to the receiver instance, so the skip
 * and the throttle hold only while the same instance keeps receiving broadcasts.
 */
package com.ge.daldemex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.eventbus.ChangePlaceEvent;
import com.ge.daldemex.manage.DataToLocalManage;
import com.ge.daldemex.manage.DevicePropertyManage;
import com.ge.daldemex.manage.UserManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.hub.AddHubActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.SharedPreferencesUtil;
import com.ge.daldemex.utils.UserUtil;

import io.xlink.wifi.sdk.XlinkAgent;

public class NetworReceiver extends BroadcastReceiver {
    /**
     * Set at construction, so the first place refresh can only happen more than 30 seconds after
     * the receiver is created.
     */
    private long lastTime = System.currentTimeMillis();
    private boolean isFirst = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The first broadcast this instance gets is skipped entirely, including the offline
        // branch.
        if (isFirst) {
            isFirst = false;
        } else {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeInfo = manager.getActiveNetworkInfo();

            LogUtil.e("mobile:active:" + activeInfo
                    + "\ntime  " + (System.currentTimeMillis() - lastTime));
            //断网还原
            if (!XlinkAgent.getInstance().isConnectedOuterNet() && SharedPreferencesUtil.queryIntValue("appid") != 0
                    && !TextUtils.isEmpty(SharedPreferencesUtil.queryValue("appkey"))) {
                XlinkAgent.getInstance().login(SharedPreferencesUtil.queryIntValue("appid"),
                        SharedPreferencesUtil.queryValue("appkey"));
            }
            // Throttle example: with lastTime at 0 s, a broadcast at 20 s skips the refresh and
            // one at 31 s passes and sets lastTime to 31 s; the reset happens even when the user
            // is not logged in, and not while the add-hub screen is in front.
            if (activeInfo != null && System.currentTimeMillis() - lastTime > 30000
                    && MyApp.getApp().getCurrentActivity() != null && !(MyApp.getApp()
                    .getCurrentActivity() instanceof AddHubActivity)) {
                lastTime = System.currentTimeMillis();
                if (UserUtil.isLogin()) {
                    LogUtil.e("updataPlaces");
                    DataToLocalManage.updataPlaces(null);
                }
            }

            // Reconnects the devices of the current place only when that place is in Wi-Fi mode
            // and a network is active.
            if (activeInfo != null && Places.getInstance().getCurPlace() != null && Places.getInstance().isCurPlaceWifiMode()) {
                MyApp.getApp().connectDevice(Places.getInstance().getCurPlace(), true);
            }

            if (activeInfo != null) {
                String ssid = activeInfo.getExtraInfo();
                //如果ssid以C-Reach或GESOL开头则不更新用户数据
                if (ssid != null) {

                    // The SSID may come wrapped in double quotes, e.g. "GESOL-1" in quotes becomes
                    // GESOL-1, so the prefix test below sees the bare name.
                    if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        ssid = ssid.substring(1, ssid.length() - 1);
                    }
                    if (ssid.startsWith("C-Reach") || ssid.startsWith("GESOL")) {
                        Log.v("netlog", "处于sol或者hub的热点下");
                    } else {
                        // User data is reloaded only while the place cannot be edited.
                        if (!Places.getInstance().isCanEditData()) {
                            Log.v("netlog", "网络重新连接,重新获取用户place数据");
                            UserManage.initUser();
                        }
                    }
                }
            } else {
                // No active network: online-state records are cleared and a ChangePlaceEvent with
                // a null payload is dispatched.
                Log.v("netlog", "网络断开,place不允许编辑");
                //清空在线状态记录
                DevicePropertyManage.getInstance().clearDevicePropertyState();
                EventBusUtils.getInstance().dispatchEvent(new ChangePlaceEvent("MyApp", "ChangePlaceEvent", null));

            }

        }


    }
}
