// Stand-in for the BLE mesh SDK (not served by any registry).
package com.telink.bluetooth.light;

public class LeScanParameters extends Parameters {

    public LeScanParameters setMeshName(String meshName) {
        set(MESH_NAME, meshName);
        return this;
    }

    public LeScanParameters setOutOfMeshName(String name) {
        set(OUT_OF_MESH, name);
        return this;
    }

    public LeScanParameters setTimeoutSeconds(int seconds) {
        set(TIMEOUT_SECONDS, seconds);
        return this;
    }

    public LeScanParameters setScanMode(boolean singleScan) {
        set(SINGLE_SCAN, singleScan);
        return this;
    }
}
