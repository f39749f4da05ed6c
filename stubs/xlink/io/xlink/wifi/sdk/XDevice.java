/* Stand-in for the Wi-Fi device SDK's device record (io.xlink.wifi.sdk.XDevice): plain fields. */
package io.xlink.wifi.sdk;

import java.io.Serializable;
import java.net.InetAddress;

public class XDevice implements Serializable {
    private String macAddress;
    private int deviceId;
    private String productId;
    private int version = 3;
    private int accessKey;
    private int subKey;
    private int mcuHardVersion;
    private int mcuSoftVersion;
    private String deviceName;
    private InetAddress address;
    private int port;

    public String getMacAddress() { return macAddress; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }
    public int getDeviceId() { return deviceId; }
    public void setDeviceId(int deviceId) { this.deviceId = deviceId; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public int getAccessKey() { return accessKey; }
    public void setAccessKey(int accessKey) { this.accessKey = accessKey; }
    public int getSubKey() { return subKey; }
    public void setSubKey(int subKey) { this.subKey = subKey; }
    public int getMcuHardVersion() { return mcuHardVersion; }
    public void setMcuHardVersion(int v) { this.mcuHardVersion = v; }
    public int getMcuSoftVersion() { return mcuSoftVersion; }
    public void setMcuSoftVersion(int v) { this.mcuSoftVersion = v; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public InetAddress getAddress() { return address; }
    public void setAddress(InetAddress address) { this.address = address; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }

    @Override
    public String toString() {
        return "XDevice(mac=" + macAddress + ", id=" + deviceId + ", product=" + productId + ")";
    }
}
