/*
 * Keeps a list of devices with a pending firmware update for each hub key, and signals the UI
 * through EventBusUtils when a list changes. addOtaDev and the ID-based removeOtaDev read the
 * current list through getOtaList, change it, and publish online-status and hub-OTA-list events.
 * The key-only removeOtaDev drops an entry without any event. checkOtaList asks a place to run its
 * update check with the shared listener, which logs the send result and passes it on to a callback
 * if one is set.
 */
package com.ge.daldemex.manage;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.module.SendPipeCallbackListener;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.LogUtil;
import com.telink.bluetooth.event.NotificationEvent;
import com.telink.bluetooth.light.NotificationInfo;

import io.xlink.wifi.sdk.XDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OTA更新类
 * 用于管理各Hub下各智能设备的OTA更新情况
 */

public class WifiOtaManage {
    private static WifiOtaManage instance;
    // key 是当前智能设备的mac地址
    private Map<String, List<OtaDev>> otaList = new HashMap<>();

    public static WifiOtaManage getInstance() {
        if (instance == null) {
            instance = new WifiOtaManage();
        }
        return instance;
    }

    /**
     * Replaces the list for the key and fires both refresh events every time, even when the list
     * passed in is the one already stored.
     */
    public void setOtaList(String key, List<OtaDev> otaList) {
        this.otaList.put(key, otaList);
        // 发送通知刷新在线状态
        EventBusUtils.getInstance().dispatchEvent(new NotificationEvent("MyApp", "com.telink.bluetooth.light.EVENT_ONLINE_STATUS", new NotificationInfo()));
        // 刷新hub ota状态
        EventBusUtils.getInstance().dispatchEvent(new NotificationEvent("MyApp", HubConstant.HUB_OTA_LIST_UPDATE, new NotificationInfo()));
    }

    public void addOtaDev(String key, OtaDev otaDev) {
        List<OtaDev> otaDevs = getOtaList(key);
        if (otaDevs != null) {
            // contains relies on OtaDev.equals, so an entry with an existing device ID is ignored
            // and the older entry, with its versions, is kept.
            if (!otaDevs.contains(otaDev)) {
                otaDevs.add(otaDev);
            }
        } else {
            // The first device for a key starts a new list, which setOtaList then puts into the
            // map.
            otaDevs = new ArrayList<>();
            otaDevs.add(otaDev);
        }
        setOtaList(key, otaDevs);
    }

    public void removeOtaDev(String key, int deviceID) {
        List<OtaDev> otaDevs = getOtaList(key);
        // When the key has no list, nothing changes and no event is sent.
        if (otaDevs != null) {
            for (int i = 0; i < otaDevs.size(); i++) {
                // Entries match by mesh device ID. Before an entry is removed, the matching
                // light's firmwareVersion is set to the entry's updateVersion, so the light then
                // reports the upgraded version.
                if (otaDevs.get(i).getDeviceID() == deviceID) {
                    Light light = Lights.getInstance().getByMeshAddress(deviceID);
                    if (light != null) {
                        light.firmwareVersion = otaDevs.get(i).updateVersion;
                    }
                    otaDevs.remove(i);
                }
            }
            // 发送通知刷新在线状态
            EventBusUtils.getInstance().dispatchEvent(new NotificationEvent("MyApp", "com.telink.bluetooth.light.EVENT_ONLINE_STATUS", new NotificationInfo()));
            // 刷新hub ota状态
            EventBusUtils.getInstance().dispatchEvent(new NotificationEvent("MyApp", HubConstant.HUB_OTA_LIST_UPDATE, new NotificationInfo()));
        }
    }

    /**
     * Drops the hub's whole list without sending the refresh events that the other changes send.
     */
    public void removeOtaDev(String key) {
        otaList.remove(key);
    }

    public List<OtaDev> getOtaList(String key) {
        return otaList.containsKey(key) ? otaList.get(key) : null;
    }

    public void checkOtaList(PlaceSort place) {
        // A null place is ignored; the check's results arrive through listener.
        if (place != null) {
            place.CMDCheckUpdate(listener);
        }
    }

    public static class OtaDev {
        private int deviceType;// 设备类型
        private int deviceID;// 设备id
        private String currentVersion;// 当前版本号
        private String updateVersion;// 最新版本号
        private int updateSize;// 升级包大小

        public int getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(int deviceID) {
            this.deviceID = deviceID;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public String getCurrentVersion() {
            return currentVersion;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        public String getUpdateVersion() {
            return updateVersion;
        }

        public void setUpdateVersion(String updateVersion) {
            this.updateVersion = updateVersion;
        }

        public int getUpdateSize() {
            return updateSize;
        }

        public void setUpdateSize(int updateSize) {
            this.updateSize = updateSize;
        }

        public OtaDev(int deviceType, int deviceID, String currentVersion, String updateVersion, int updateSize) {
            this.deviceType = deviceType;
            this.deviceID = deviceID;
            this.currentVersion = currentVersion;
            this.updateVersion = updateVersion;
            this.updateSize = updateSize;
        }

        @Override
        public boolean equals(Object obj) {
            // Two OtaDev objects are equal when their device IDs match, whatever their type,
            // versions or size. For any other object this falls back to Object.equals.
            return obj instanceof OtaDev ? ((OtaDev) obj).getDeviceID() == (getDeviceID()) : super.equals(obj);
        }
    }

    public SendPipeCallbackListener listener = new SendPipeCallbackListener() {
        @Override
        public void onSendLocalPipeData(XDevice xDevice, int requestCode, int msgId) {
            // The code chooses only which message is logged; code 0 logs nothing.
            switch (requestCode) {
                case -100:
                    LogUtil.LogXlink("发送数据,msgId:" + msgId + "超时");
                    break;
                case 0:
                    break;
                case 5:
                    LogUtil.LogXlink("控制设备失败,当前帐号未订阅此设备，请重新订阅");
                    break;
                case 10:
                    LogUtil.LogXlink("设备不在线");
                    // Besides logging, code 10 marks the app's current place offline.
                    MyApp.getApp().setCurrentPlaceOffline();
                    break;
                default:
                    LogUtil.LogXlink("控制设备其他错误码:" + requestCode);
                    break;
            }
            // 将发送结果转给已设置的回调
            if (getCallback() != null) {
                getCallback().onSendLocalPipeData(xDevice, requestCode, msgId);
            }
        }
    };


}
