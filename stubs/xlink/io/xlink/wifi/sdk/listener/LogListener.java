/* Stand-in for the Wi-Fi device SDK's log hook. */
package io.xlink.wifi.sdk.listener;

public interface LogListener {
    void onLog(char level, String tag, String msg);
}
