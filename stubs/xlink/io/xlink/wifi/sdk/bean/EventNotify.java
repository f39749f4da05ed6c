/* Stand-in for the Wi-Fi device SDK's cloud event (io.xlink.wifi.sdk.bean.EventNotify). */
package io.xlink.wifi.sdk.bean;

public class EventNotify {
    public short messageType;
    public int formId;
    public byte[] notifyData = new byte[0];

    public short getMessageType() { return messageType; }
    public int getFormId() { return formId; }
    public byte[] getNotifyData() { return notifyData; }

    @Override
    public String toString() {
        return "EventNotify(type=" + messageType + ", from=" + formId + ", " + notifyData.length + " bytes)";
    }
}
