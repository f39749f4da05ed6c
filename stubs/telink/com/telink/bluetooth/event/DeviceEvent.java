// Stand-in for the BLE mesh SDK (not served by any registry): a device's connection or mesh-update state.
package com.telink.bluetooth.event;

import com.telink.bluetooth.light.DeviceInfo;

public class DeviceEvent extends DataEvent<DeviceInfo> {

    public static final String STATUS_CHANGED = "com.telink.bluetooth.light.EVENT_STATUS_CHANGED";

    public DeviceEvent(Object sender, String type, DeviceInfo args) {
        super(sender, type, args);
    }
}
