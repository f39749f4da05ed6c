// Stand-in for the BLE mesh SDK (not served by any registry).
package com.telink.bluetooth.light;

public class LeUpdateParameters extends Parameters {

    public LeUpdateParameters setOldMeshName(String name) {
        set(MESH_NAME, name);
        return this;
    }

    public LeUpdateParameters setNewMeshName(String name) {
        set(NEW_MESH_NAME, name);
        return this;
    }

    public LeUpdateParameters setOldPassword(String password) {
        set(PASSWORD, password);
        return this;
    }

    public LeUpdateParameters setNewPassword(String password) {
        set(NEW_PASSWORD, password);
        return this;
    }

    public LeUpdateParameters setUpdateDeviceList(DeviceInfo... devices) {
        set(DEVICE, devices);
        return this;
    }
}
