// Stand-in for the BLE mesh SDK (not served by any registry): the factory mesh name and password that
// new bulbs carry until they join a place's mesh.
package com.telink.bluetooth.light;

public class Manufacture {

    private static final Manufacture DEFAULT = new Manufacture("factory_mesh", "factory");

    private final String factoryName;
    private final String factoryPassword;

    public Manufacture(String factoryName, String factoryPassword) {
        this.factoryName = factoryName;
        this.factoryPassword = factoryPassword;
    }

    public static Manufacture getDefault() {
        return DEFAULT;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getFactoryPassword() {
        return factoryPassword;
    }
}
