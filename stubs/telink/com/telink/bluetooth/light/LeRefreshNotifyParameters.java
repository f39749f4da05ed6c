// Stand-in for the BLE mesh SDK (not served by any registry).
package com.telink.bluetooth.light;

public class LeRefreshNotifyParameters extends Parameters {

    public LeRefreshNotifyParameters setRefreshRepeatCount(int count) {
        set(REPEAT_COUNT, count);
        return this;
    }

    public LeRefreshNotifyParameters setRefreshInterval(int interval) {
        set(INTERVAL, interval);
        return this;
    }
}
