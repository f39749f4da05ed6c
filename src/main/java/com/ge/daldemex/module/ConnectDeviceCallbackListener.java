/*
 * Holds a ConnectDeviceListener, passed to the constructor or set later, and returns it from
 * getCallback. Its own onConnectDevice override has an empty body, so connect events delivered to
 * this listener do nothing here.
 */
package com.ge.daldemex.module;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.listener.ConnectDeviceListener;

public class ConnectDeviceCallbackListener extends ConnectDeviceListener {
   ConnectDeviceListener callback;

    public void setCallback( ConnectDeviceListener callback) {
        this.callback = callback;
    }

    public ConnectDeviceCallbackListener() {
    }

    public ConnectDeviceCallbackListener(ConnectDeviceListener callback) {
        this.callback = callback;
    }

    @Override
    public void onConnectDevice(XDevice xDevice, int code) {
    }

    public ConnectDeviceListener getCallback() {
        return callback;
    }
}
