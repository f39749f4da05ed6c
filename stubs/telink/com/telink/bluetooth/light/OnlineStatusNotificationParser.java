// Stand-in for the BLE mesh SDK (not served by any registry).
package com.telink.bluetooth.light;

public final class OnlineStatusNotificationParser {

    public static class DeviceNotificationInfo {
        public int meshAddress;
        public int brightness;
        public ConnectionStatus connectionStatus;
    }
}
