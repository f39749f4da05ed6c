/*
 * Marks a serializable type that can return an XDevice.
 */
package com.ge.daldemex.module;

import io.xlink.wifi.sdk.XDevice;

import java.io.Serializable;

public interface DeviceInterface extends Serializable {
    XDevice getXDevice();
}
