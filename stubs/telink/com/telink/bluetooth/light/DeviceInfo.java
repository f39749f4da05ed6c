// Stand-in for the BLE mesh SDK (not served by any registry): what a scan or a connection reports of a bulb.
package com.telink.bluetooth.light;

public class DeviceInfo {
    public String macAddress;
    public String deviceName;
    public String meshName;
    public int meshAddress;
    public int meshUUID;
    public int productUUID;
    public int status;
    public String firmwareRevision;
}
