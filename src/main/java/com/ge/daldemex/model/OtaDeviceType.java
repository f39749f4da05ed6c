package com.ge.daldemex.model;

/**
 * Pairs a device type code with a flag saying whether that type needs an OTA update; both are set
 * by the constructor and can be changed through setters.
 */
public class OtaDeviceType {

    private int deviceType;
    private boolean isNeedOta;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isNeedOta() {
        return isNeedOta;
    }

    public void setNeedOta(boolean needOta) {
        isNeedOta = needOta;
    }

    public OtaDeviceType(int deviceType, boolean isNeedOta) {
        this.deviceType = deviceType;
        this.isNeedOta = isNeedOta;
    }
}
