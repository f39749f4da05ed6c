/*
 * Stand-in for the Wi-Fi device SDK's frame builder. Each frame is the control byte (type << 4 |
 * protocol version), a 4-byte big-endian length and the request's fields; each carries a fresh
 * message id. Nothing here is sent anywhere.
 */
package io.xlink.wifi.sdk.encoder;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.bean.DataPoint;
import io.xlink.wifi.sdk.buffer.WriteBuffer;
import io.xlink.wifi.sdk.event.BaseListener;
import io.xlink.wifi.sdk.global.SdkConstants;
import io.xlink.wifi.sdk.global.XlinkProperty;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PacketEncoder {
    private static final PacketEncoder instance = new PacketEncoder();
    private final AtomicInteger messageIds = new AtomicInteger();

    public static PacketEncoder getInstance() {
        return instance;
    }

    private EncodeBuffer frame(int type, XDevice device, Object... fields) {
        WriteBuffer body = new WriteBuffer(32);
        int messageId = messageIds.incrementAndGet() & 0xFFFF;
        body.writeShort(messageId);
        for (Object field : fields) {
            if (field instanceof byte[]) {
                body.writeBytes((byte[]) field);
            } else if (field instanceof String) {
                byte[] text = ((String) field).getBytes(StandardCharsets.UTF_8);
                body.writeShort(text.length);
                body.writeBytes(text);
            } else if (field instanceof Byte) {
                body.writeByte((Byte) field);
            } else if (field instanceof Short) {
                body.writeShort((Short) field);
            } else if (field instanceof Boolean) {
                body.writeByte((Boolean) field ? 1 : 0);
            } else if (field instanceof Integer) {
                body.writeInt((Integer) field);
            }
        }
        byte[] payload = body.array();
        WriteBuffer out = new WriteBuffer(SdkConstants.LENGTH_HEADER + payload.length);
        out.writeByte((type << 4) | XlinkProperty.VERSION);
        out.writeInt(payload.length);
        out.writeBytes(payload);
        EncodeBuffer buffer = new EncodeBuffer(out);
        buffer.setMeesagId(String.valueOf(messageId));
        if (device != null) {
            buffer.setDevice(device);
            buffer.setAddress(device.getAddress());
            buffer.setPort(device.getPort() != 0 ? device.getPort() : XlinkProperty.DEVICE_PORT);
        }
        return buffer;
    }

    private static byte[] points(List<DataPoint> dataPoints) {
        WriteBuffer out = new WriteBuffer(16);
        for (DataPoint dp : dataPoints) {
            out.writeByte(dp.getIndex());
            out.writeByte(dp.getType());
            out.writeBytes(String.valueOf(dp.getValue()).getBytes(StandardCharsets.UTF_8));
        }
        return out.array();
    }

    public EncodeBuffer doLoginBuffer(int appId, String uid) {
        return frame(SdkConstants.TYPE_OUTER_LOGIN, null, appId, uid);
    }

    public EncodeBuffer subscriptionBuffer(XDevice device, String subKey, boolean subscribe, BaseListener listener) {
        return frame(SdkConstants.TYPE_OUTER_SUBSCRIPTION, device, device.getDeviceId(), subKey, subscribe);
    }

    public EncodeBuffer subscriptionBuffer(XDevice device, int subKey, boolean subscribe, BaseListener listener) {
        return frame(SdkConstants.TYPE_OUTER_SUBSCRIPTION, device, device.getDeviceId(), subKey, subscribe);
    }

    public EncodeBuffer pipeBuffer(XDevice device, byte cmdId, byte[] data, BaseListener listener, int timeout) {
        return frame(SdkConstants.TYPE_OUTER_PIPE, device, device.getDeviceId(), cmdId, data);
    }

    public EncodeBuffer pipeBuffer(int deviceId, byte cmdId, byte[] data, BaseListener listener, int timeout) {
        return frame(SdkConstants.TYPE_OUTER_PIPE, null, deviceId, cmdId, data);
    }

    public EncodeBuffer pipeBufferResponse(int deviceId, short pipeId, byte status, int timeout) {
        return frame(SdkConstants.TYPE_OUTER_PIPE_SYNC, null, deviceId, pipeId, status);
    }

    public EncodeBuffer pingBuffer() {
        return frame(SdkConstants.TYPE_OUTER_PING, null);
    }

    public EncodeBuffer setPassWord(XDevice device, String oldPassword, String newPassword) {
        return frame(SdkConstants.TYPE_OUTER_SETPWD, device, device.getDeviceId(), oldPassword, newPassword);
    }

    public EncodeBuffer disconnectBuffer(byte reason) {
        return frame(SdkConstants.TYPE_OUTER_DISCONNECT, null, reason);
    }

    public EncodeBuffer probeDevice(XDevice device, int timeout) {
        return frame(SdkConstants.TYPE_OUTER_PROBE, device, device.getDeviceId());
    }

    public EncodeBuffer setDataPointBuffer(XDevice device, List<DataPoint> dataPoints) {
        return frame(SdkConstants.TYPE_OUTER_SET, device, device.getDeviceId(), points(dataPoints));
    }

    public EncodeBuffer renameDeviceOuterBuffer(XDevice device, byte[] name) {
        return frame(SdkConstants.TYPE_OUTER_SET, device, device.getDeviceId(), name);
    }

    public EncodeBuffer setLocalPassWord(XDevice device, String oldPassword, String newPassword) {
        return frame(SdkConstants.TYPE_LOCAL_SPW, device, oldPassword, newPassword);
    }

    public EncodeBuffer setLocalAccessKey(XDevice device, int accessKey) {
        return frame(SdkConstants.TYPE_LOCAL_SPW, device, accessKey);
    }

    public EncodeBuffer setDataPointLocalBuffer(XDevice device, List<DataPoint> dataPoints) {
        return frame(SdkConstants.TYPE_LOCAL_SET, device, points(dataPoints));
    }

    public EncodeBuffer pingLocalBuffer(XDevice device) {
        return frame(SdkConstants.TYPE_LOCAL_PING, device);
    }

    public EncodeBuffer handshakeBuffer(XDevice device, String password) {
        return frame(SdkConstants.TYPE_LOCAL_HANDSHAKE, device, password);
    }

    public EncodeBuffer handshakeBuffer(XDevice device, int accessKey) {
        return frame(SdkConstants.TYPE_LOCAL_HANDSHAKE, device, accessKey);
    }

    public EncodeBuffer scanBuffer(int scanType, String productId) {
        return frame(SdkConstants.TYPE_LOCAL_SCAN, null, (byte) scanType, productId);
    }

    public EncodeBuffer scanBuffer(XDevice device, int scanType) {
        return frame(SdkConstants.TYPE_LOCAL_SCAN, device, (byte) scanType, device.getMacAddress());
    }

    public EncodeBuffer responseLocalPipe(short pipeId, byte status, InetAddress address) {
        EncodeBuffer buffer = frame(SdkConstants.TYPE_LOCAL_PIPE, null, pipeId, status);
        buffer.setAddress(address);
        buffer.setPort(XlinkProperty.DEVICE_PORT);
        return buffer;
    }

    public EncodeBuffer pipeLocalBuffer(XDevice device, byte cmdId, byte[] data) {
        return frame(SdkConstants.TYPE_LOCAL_PIPE, device, cmdId, data);
    }

    public EncodeBuffer getDeviceSubKey(XDevice device, int accessKey) {
        return frame(SdkConstants.TYPE_LOCAL_GETSUBKEY, device, accessKey);
    }

    public EncodeBuffer renameDeviceLocalBuffer(XDevice device, byte[] name) {
        return frame(SdkConstants.TYPE_LOCAL_SET, device, name);
    }
}
