// Stand-in for the BLE mesh SDK (not served by any registry).
package com.telink.bluetooth.light;

public enum ConnectionStatus {
    ON, OFF, OFFLINE
}
