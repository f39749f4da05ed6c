/* Stand-in for the Wi-Fi device SDK's send request: a frame, the listener waiting for it and its timeout. */
package io.xlink.wifi.sdk.encoder;

import io.xlink.wifi.sdk.event.BaseListener;

public class SendTask {
    private final EncodeBuffer encodeBuff;
    private final BaseListener listener;
    private final int timeout;
    private long startTime;

    public SendTask(EncodeBuffer encodeBuff) {
        this(encodeBuff, null);
    }

    public SendTask(EncodeBuffer encodeBuff, BaseListener listener) {
        this(encodeBuff, listener, 0);
    }

    public SendTask(EncodeBuffer encodeBuff, BaseListener listener, int timeout) {
        this.encodeBuff = encodeBuff;
        this.listener = listener;
        this.timeout = timeout;
    }

    public EncodeBuffer getEncodeBuff() { return encodeBuff; }
    public BaseListener getListener() { return listener; }
    public String getMeesagid() { return encodeBuff == null ? null : encodeBuff.getMeesagId(); }

    public void startTime() {
        startTime = System.currentTimeMillis();
    }

    /** Nothing answered: the waiting listener, if any, hears onTimeout with the message id. */
    public void timeOut() {
        Packet.remove(getMeesagid());
        if (listener != null) {
            listener.onTimeout(encodeBuff == null ? -1 : encodeBuff.getIntMeeesagId());
        }
    }
}
