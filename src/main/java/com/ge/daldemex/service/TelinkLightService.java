package com.ge.daldemex.service;

import com.telink.bluetooth.light.LightService;

/**
 * The BLE mesh light service of the app; Instance() is the running service (null until it is
 * created).
 */
public class TelinkLightService extends LightService {

    private static TelinkLightService mThis;

    public static TelinkLightService Instance() {
        return mThis;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mThis = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mThis = null;
    }
}
