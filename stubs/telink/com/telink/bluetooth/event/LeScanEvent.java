// Stand-in for the BLE mesh SDK (not served by any registry): a device found by a scan, or the scan's end.
package com.telink.bluetooth.event;

import com.telink.bluetooth.light.DeviceInfo;

public class LeScanEvent extends DataEvent<DeviceInfo> {

    public static final String LE_SCAN = "com.telink.bluetooth.light.EVENT_LE_SCAN";
    public static final String LE_SCAN_TIMEOUT = "com.telink.bluetooth.light.EVENT_LE_SCAN_TIMEOUT";

    public LeScanEvent(Object sender, String type, DeviceInfo args) {
        super(sender, type, args);
    }
}
