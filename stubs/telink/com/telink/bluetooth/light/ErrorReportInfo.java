// Stand-in for the BLE mesh SDK (not served by any registry).
package com.telink.bluetooth.light;

public class ErrorReportInfo {
    public int stateCode;
    public int errorCode;
    public int deviceId;
}
