// Stand-in for the BLE mesh SDK (not served by any registry): one notification: opcode, source mesh
// address and its parameter bytes.
package com.telink.bluetooth.light;

public class NotificationInfo {
    public int opcode;
    public int vendorId;
    public int src;
    public byte[] params = new byte[10];
}
