/* Stand-in for the Wi-Fi device SDK's known-device table, by MAC and by device id. */
package io.xlink.wifi.sdk.manage;

import io.xlink.wifi.sdk.XDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XDeviceManage {
    private static final XDeviceManage instance = new XDeviceManage();
    private final List<XDevice> devices = new CopyOnWriteArrayList<>();

    public static XDeviceManage getInstance() {
        return instance;
    }

    public XDevice getDevice(String macAddress) {
        for (XDevice d : devices) {
            if (d.getMacAddress() != null && d.getMacAddress().equalsIgnoreCase(macAddress)) return d;
        }
        return null;
    }

    public XDevice getDevice(int deviceId) {
        for (XDevice d : devices) {
            if (d.getDeviceId() == deviceId) return d;
        }
        return null;
    }

    public void addDevice(XDevice xDevice) {
        removeDevice(xDevice.getMacAddress());
        devices.add(xDevice);
    }

    public void removeDevice(String macAddress) {
        XDevice d = getDevice(macAddress);
        if (d != null) devices.remove(d);
    }
}
