// Stand-in for the BLE mesh SDK (not served by any registry): a notification from the mesh (online
// status, group, scene and alarm replies, and the reply to a user command 0xEA). parse() reads an online-status notification's params as
// records of 4 bytes: mesh address, online flag (0 offline), brightness (0 off), reserved.
package com.telink.bluetooth.event;

import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.bluetooth.light.NotificationInfo;
import com.telink.bluetooth.light.OnlineStatusNotificationParser;

import java.util.ArrayList;
import java.util.List;

public class NotificationEvent extends DataEvent<NotificationInfo> {

    public static final String ONLINE_STATUS = "com.telink.bluetooth.light.EVENT_ONLINE_STATUS";
    public static final String GET_GROUP = "com.telink.bluetooth.light.EVENT_GET_GROUP";
    public static final String GET_SCENE = "com.telink.bluetooth.light.EVENT_GET_SCENE";
    public static final String GET_ALARM = "com.telink.bluetooth.light.EVENT_GET_ALARM";
    public static final String USER_ALL_NOTIFY = "com.telink.bluetooth.light.EVENT_USER_ALL_NOTIFY";

    public NotificationEvent(Object sender, String type, NotificationInfo args) {
        super(sender, type, args);
    }

    public Object parse() {
        List<OnlineStatusNotificationParser.DeviceNotificationInfo> list = new ArrayList<>();
        byte[] params = args == null ? null : args.params;
        if (params == null) {
            return list;
        }
        for (int i = 0; i + 3 < params.length; i += 4) {
            int meshAddress = params[i] & 0xFF;
            if (meshAddress == 0) {
                continue;
            }
            OnlineStatusNotificationParser.DeviceNotificationInfo info = new OnlineStatusNotificationParser.DeviceNotificationInfo();
            info.meshAddress = meshAddress;
            info.brightness = params[i + 2] & 0xFF;
            if (params[i + 1] == 0) {
                info.connectionStatus = ConnectionStatus.OFFLINE;
            } else {
                info.connectionStatus = info.brightness == 0 ? ConnectionStatus.OFF : ConnectionStatus.ON;
            }
            list.add(info);
        }
        return list;
    }
}
