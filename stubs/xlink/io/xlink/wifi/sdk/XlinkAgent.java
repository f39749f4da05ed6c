/*
 * Stand-in for the Wi-Fi device SDK's agent (io.xlink.wifi.sdk.XlinkAgent), not the vendor's code.
 * It talks to no device and no vendor cloud: no socket is opened. Requests that need a device end
 * in their listener with the timeout code, as when no device answers; a scan finds nothing. The
 * cloud session (login) is accepted for any signed-in user, and its host is the one handed to
 * setCMServer, or the system property "xlink.cm.host" when set.
 */
package io.xlink.wifi.sdk;

import android.content.Context;

import io.xlink.wifi.sdk.bean.DataPoint;
import io.xlink.wifi.sdk.listener.ConnectDeviceListener;
import io.xlink.wifi.sdk.listener.GetSubscribeKeyListener;
import io.xlink.wifi.sdk.listener.ScanDeviceListener;
import io.xlink.wifi.sdk.listener.SendPipeListener;
import io.xlink.wifi.sdk.listener.SetDataPointListener;
import io.xlink.wifi.sdk.listener.SetDeviceAccessKeyListener;
import io.xlink.wifi.sdk.listener.SubscribeDeviceListener;
import io.xlink.wifi.sdk.listener.XlinkNetListener;
import io.xlink.wifi.sdk.manage.XDeviceManage;
import io.xlink.wifi.sdk.util.XTUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class XlinkAgent {
    /** Codes the callers read (see XlinkUtils.getXlinkErrorMessage). */
    public static final int SUCCEED = 0;
    public static final int CONNECT_DEVICE_TIMEOUT = 200;
    public static final int NO_CONNECT_SERVER = -4;
    public static final int NO_DEVICE = -6;
    public static final int ALREADY_EXIST = -7;
    public static final int INVALID_PARAM = -8;
    public static final int TIMEOUT = -100;

    private static final XlinkAgent instance = new XlinkAgent();
    private static Context context;
    private static String cmHost;
    private static int cmPort;

    private final List<XlinkNetListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicInteger messageIds = new AtomicInteger();
    private volatile boolean started;
    private volatile boolean loggedIn;
    private boolean useDTLS;

    public static XlinkAgent getInstance() {
        return instance;
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void setCMServer(String host, int port) {
        cmHost = System.getProperty("xlink.cm.host", host);
        cmPort = port;
    }

    public static void setTcpJobID(int id) {
    }

    public static void setUdpJobID(int id) {
    }

    public static void setUseDefaultSyncResponse(boolean use) {
    }

    /** Reads {"protocol":1,"device":{...}} or the bare device object. */
    public static XDevice JsonToDevice(JSONObject json) {
        JSONObject device = json.optJSONObject("device");
        if (device == null) {
            device = json;
        }
        XDevice xDevice = new XDevice();
        xDevice.setMacAddress(device.optString("macAddress"));
        xDevice.setDeviceId(device.optInt("deviceID"));
        xDevice.setProductId(device.optString("productID"));
        xDevice.setVersion(device.optInt("version", 3));
        xDevice.setAccessKey(device.optInt("accesskey", device.optInt("accessKey")));
        xDevice.setSubKey(device.optInt("subKey"));
        xDevice.setMcuHardVersion(device.optInt("mcuHardVersion"));
        xDevice.setMcuSoftVersion(device.optInt("mcuSoftVersion"));
        xDevice.setDeviceName(device.optString("deviceName", null));
        return xDevice;
    }

    public static XDevice JsonToDevice(String json) throws JSONException {
        return JsonToDevice(new JSONObject(json));
    }

    public static JSONObject deviceToJson(XDevice xDevice) {
        try {
            JSONObject device = new JSONObject()
                    .put("macAddress", xDevice.getMacAddress())
                    .put("deviceID", xDevice.getDeviceId())
                    .put("productID", xDevice.getProductId())
                    .put("version", xDevice.getVersion())
                    .put("accesskey", xDevice.getAccessKey())
                    .put("subKey", xDevice.getSubKey())
                    .put("mcuHardVersion", xDevice.getMcuHardVersion())
                    .put("mcuSoftVersion", xDevice.getMcuSoftVersion());
            if (xDevice.getDeviceName() != null) {
                device.put("deviceName", xDevice.getDeviceName());
            }
            return new JSONObject().put("protocol", 1).put("device", device);
        } catch (JSONException e) {
            return null;
        }
    }

    public void setUseDTLS(boolean useDTLS) {
        this.useDTLS = useDTLS;
    }

    public void addXlinkListener(XlinkNetListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(XlinkNetListener listener) {
        listeners.remove(listener);
    }

    /** Starts the local side; ALREADY_EXIST when it runs already. */
    public int start() {
        if (started) {
            return ALREADY_EXIST;
        }
        started = true;
        XTUtils.postToWorkerThread(() -> {
            for (XlinkNetListener l : listeners) l.onStart(SUCCEED);
        });
        return SUCCEED;
    }

    public void stop() {
        boolean wasLoggedIn = loggedIn;
        started = false;
        loggedIn = false;
        XTUtils.postToWorkerThread(() -> {
            for (XlinkNetListener l : listeners) {
                l.onLocalDisconnect(SUCCEED);
                if (wasLoggedIn) l.onDisconnect(SUCCEED);
            }
        });
    }

    public boolean isStop() {
        return !started;
    }

    /** The session is reported through onLogin; ALREADY_EXIST when it is open already. */
    public int login(int appId, String authKey) {
        if (appId <= 0 || authKey == null || authKey.isEmpty()) {
            return INVALID_PARAM;
        }
        if (loggedIn) {
            return ALREADY_EXIST;
        }
        loggedIn = true;
        XTUtils.postToWorkerThread(() -> {
            for (XlinkNetListener l : listeners) l.onLogin(SUCCEED);
        });
        return SUCCEED;
    }

    public boolean isConnectedOuterNet() {
        return loggedIn;
    }

    public boolean isConnectedLocal() {
        return started;
    }

    public int initDevice(XDevice xDevice) {
        if (xDevice == null) {
            return INVALID_PARAM;
        }
        if (XDeviceManage.getInstance().getDevice(xDevice.getMacAddress()) == null) {
            XDeviceManage.getInstance().addDevice(xDevice);
        }
        return SUCCEED;
    }

    public void removeDevice(String macAddress) {
        XDeviceManage.getInstance().removeDevice(macAddress);
    }

    public void removeDevice(XDevice xDevice) {
        removeDevice(xDevice.getMacAddress());
    }

    /** No device answers a scan, so the listener never hears of one. */
    public int scanDeviceByProductId(String productId, ScanDeviceListener listener) {
        return started ? SUCCEED : NO_CONNECT_SERVER;
    }

    public int setDeviceAccessKey(XDevice xDevice, int accessKey, SetDeviceAccessKeyListener listener) {
        return request(() -> listener.onSetLocalDeviceAccessKey(xDevice, CONNECT_DEVICE_TIMEOUT, 0));
    }

    public int connectDevice(XDevice xDevice, ConnectDeviceListener listener) {
        return connectDevice(xDevice, xDevice.getAccessKey(), listener);
    }

    public int connectDevice(XDevice xDevice, int accessKey, ConnectDeviceListener listener) {
        return request(() -> listener.onConnectDevice(xDevice, CONNECT_DEVICE_TIMEOUT));
    }

    public int connectDevice(XDevice xDevice, int accessKey, int subKey, boolean outerNet, ConnectDeviceListener listener) {
        return connectDevice(xDevice, accessKey, listener);
    }

    public int getDeviceSubscribeKey(XDevice xDevice, int accessKey, GetSubscribeKeyListener listener) {
        return request(() -> listener.onGetSubscribekey(xDevice, CONNECT_DEVICE_TIMEOUT, 0));
    }

    public int subscribeDevice(XDevice xDevice, int subKey, SubscribeDeviceListener listener) {
        if (!loggedIn) {
            return NO_CONNECT_SERVER;
        }
        XTUtils.postToWorkerThread(() -> listener.onSubscribeDevice(xDevice, CONNECT_DEVICE_TIMEOUT));
        return SUCCEED;
    }

    public int sendPipeData(XDevice xDevice, byte[] data, SendPipeListener listener) {
        return sendPipeData(xDevice, data, 0, listener);
    }

    /** Returns the message id; the listener hears the timeout with it. */
    public int sendPipeData(XDevice xDevice, byte[] data, int timeout, SendPipeListener listener) {
        if (!started && !loggedIn) {
            return NO_CONNECT_SERVER;
        }
        int messageId = messageIds.incrementAndGet() & 0xFFFF;
        XTUtils.postToWorkerThread(() -> listener.onSendLocalPipeData(xDevice, TIMEOUT, messageId));
        return messageId;
    }

    public int sendPipeResponse(int deviceId, int messageId, byte status) {
        return loggedIn ? SUCCEED : NO_CONNECT_SERVER;
    }

    public int setDataPoint(XDevice xDevice, List<DataPoint> dataPoints, SetDataPointListener listener) {
        if (!started && !loggedIn) {
            return NO_CONNECT_SERVER;
        }
        int messageId = messageIds.incrementAndGet() & 0xFFFF;
        XTUtils.postToWorkerThread(() -> listener.onSetDataPoint(xDevice, TIMEOUT, messageId));
        return messageId;
    }

    /** A probe goes unanswered. */
    public int sendProbe(XDevice xDevice) {
        return started || loggedIn ? SUCCEED : NO_CONNECT_SERVER;
    }

    private int request(Runnable timeout) {
        if (!started) {
            return NO_CONNECT_SERVER;
        }
        XTUtils.postToWorkerThread(timeout);
        return SUCCEED;
    }
}
