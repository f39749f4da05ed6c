/*
 * Holds a SendPipeListener through a setter and getter. Its own local pipe send callback has an
 * empty body.
 */
package com.ge.daldemex.module;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.listener.SendPipeListener;

public class SendPipeCallbackListener extends SendPipeListener {
   SendPipeListener callback;

    public void setCallback( SendPipeListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSendLocalPipeData(XDevice xDevice, int code, int msgId) {
    }

    public SendPipeListener getCallback() {
        return callback;
    }
}
