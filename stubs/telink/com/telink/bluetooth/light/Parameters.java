// Stand-in for the BLE mesh SDK (not served by any registry): the settings of a scan, connection, mesh
// update or status refresh, kept by name.
package com.telink.bluetooth.light;

import java.util.HashMap;
import java.util.Map;

public class Parameters {

    public static final String MESH_NAME = "mesh_name";
    public static final String OUT_OF_MESH = "out_of_mesh";
    public static final String PASSWORD = "password";
    public static final String NEW_MESH_NAME = "new_mesh_name";
    public static final String NEW_PASSWORD = "new_password";
    public static final String DEVICE = "device";
    public static final String TIMEOUT_SECONDS = "timeout_seconds";
    public static final String SINGLE_SCAN = "single_scan";
    public static final String AUTO_ENABLE_NOTIFICATION = "auto_enable_notification";
    public static final String REPEAT_COUNT = "repeat_count";
    public static final String INTERVAL = "interval";

    protected final Map<String, Object> values = new HashMap<>();

    public static LeAutoConnectParameters createAutoConnectParameters() {
        return new LeAutoConnectParameters();
    }

    public static LeRefreshNotifyParameters createRefreshNotifyParameters() {
        return new LeRefreshNotifyParameters();
    }

    public static LeScanParameters createScanParameters() {
        return new LeScanParameters();
    }

    public static LeUpdateParameters createUpdateParameters() {
        return new LeUpdateParameters();
    }

    public Parameters set(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v == null ? null : String.valueOf(v);
    }

    public int getInt(String key, int def) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : def;
    }
}
