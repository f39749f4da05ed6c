/*
 * Starts firmware-update checks through HttpManage.checkFirmwareTask, with the answer delivered to
 * the caller's callback. BLE checks pass true with BLE_TYPE and hub checks pass false with
 * WIFI_TYPE. The device ID, firmware version and identify code pass through unchanged.
 */
package com.ge.daldemex.manage;

import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.model.UpgradeTask;

public class OTAManage {
    public static final String WIFI_TYPE = "1";
    public static final String BLE_TYPE = "2";
    public static final String BR30_VERSION = "2200";
    public static final String LIFE_VERSION = "2200";
    public static final String SLEEP_VERSION = "2300";
    public static final String CHUB_IDENTIFY = "1";
    public static final String CLIFE_IDENTIFY = "2";
    public static final String CSLEEP_IDENTIFY = "3";
    public static final String BR30_IDENTIFY = "4";

    public static void checkBLEFirmware(String deviceId, String firmwareVersion, String identify, HttpHelper.ResultCallback<UpgradeTask> resultCallback) {
        HttpManage.getInstance().checkFirmwareTask(deviceId, true, BLE_TYPE, firmwareVersion, identify, resultCallback);
    }

    public static void checkHubFirmware(String deviceId, String firmwareVersion, String identify, HttpHelper.ResultCallback<UpgradeTask> resultCallback) {
        HttpManage.getInstance().checkFirmwareTask(deviceId, false, WIFI_TYPE, firmwareVersion, identify, resultCallback);
    }

    public static void reportFirmware() {
    }

}
