/* Stand-in for the Wi-Fi device SDK's listener base: every request listener hears onTimeout when nothing answers. */
package io.xlink.wifi.sdk.event;

public abstract class BaseListener {
    public void onTimeout(int messageId) {
    }
}
