// Stand-in for the BLE mesh SDK (not served by any registry).
package com.telink.bluetooth.light;

public class LeAutoConnectParameters extends Parameters {

    public LeAutoConnectParameters setMeshName(String meshName) {
        set(MESH_NAME, meshName);
        return this;
    }

    public LeAutoConnectParameters setPassword(String password) {
        set(PASSWORD, password);
        return this;
    }

    public LeAutoConnectParameters autoEnableNotification(boolean enable) {
        set(AUTO_ENABLE_NOTIFICATION, enable);
        return this;
    }
}
