// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// The vendor cloud's work is done in memory (TuyaHomeSdk, CameraCloudSDK); the camera is a plain stand-in that
// scans the QR code, connects over P2P without frames and reports its data points.
package com.tuya.smart.android.device.builder;

import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;

public class TuyaTimerBuilder {
    public static final int STATUS_CLOSE = 0;
    public static final int STATUS_OPEN = 1;

    String taskName;
    String devId;
    TimerDeviceTypeEnum deviceType;
    String actions;
    String loops;
    String aliasName;
    int status;
    boolean appPush;
    long timerId;

    public String getDevId() { return devId; }
    public String getActions() { return actions; }
    public String getLoops() { return loops; }
    public String getAliasName() { return aliasName; }
    public int getStatus() { return status; }
    public boolean isAppPush() { return appPush; }
    public long getTimerId() { return timerId; }

    public static class Builder {
        private final TuyaTimerBuilder timer = new TuyaTimerBuilder();

        public Builder taskName(String taskName) { timer.taskName = taskName; return this; }
        public Builder devId(String devId) { timer.devId = devId; return this; }
        public Builder deviceType(TimerDeviceTypeEnum deviceType) { timer.deviceType = deviceType; return this; }
        public Builder actions(String actions) { timer.actions = actions; return this; }
        public Builder loops(String loops) { timer.loops = loops; return this; }
        public Builder aliasName(String aliasName) { timer.aliasName = aliasName; return this; }
        public Builder status(int status) { timer.status = status; return this; }
        public Builder appPush(boolean appPush) { timer.appPush = appPush; return this; }
        public Builder timerId(long timerId) { timer.timerId = timerId; return this; }
        public TuyaTimerBuilder build() { return timer; }
    }
}
