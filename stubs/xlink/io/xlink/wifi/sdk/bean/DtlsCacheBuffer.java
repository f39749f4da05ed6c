/* Stand-in for the Wi-Fi device SDK's DTLS cache entry: address, port and data. */
package io.xlink.wifi.sdk.bean;

public class DtlsCacheBuffer {
    private String ipAddress;
    private int port;
    private byte[] data;

    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
}
