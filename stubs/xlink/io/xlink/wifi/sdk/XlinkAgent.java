/*
 * Stand-in for the Wi-Fi device SDK's agent (io.xlink.wifi.sdk.XlinkAgent), not the vendor's code.
 * It talks to no device and no vendor cloud: no socket is opened. Requests that need a device end
 * in their listener with the timeout code, as when no device answers; a scan finds nothing. The
 * cloud session (login) is accepted for any signed-in user, and its host is the one handed to
 * setCMServer, or the system property "xlink.cm.host" when set.
 *
 * With the system property "xlink.standin.hub" = productId,mac,deviceId,accessKey (accessKey -1: none yet)
 * one plain stand-in hub answers instead: a scan finds it (at the loopback address), setting its access key, connecting with that key
 * (which puts it at the loopback address, as found on the LAN) and the subscribe key succeed, subscribing registers it with the cloud
 * stand-in ("xlink.cm.host", e.g. 127.0.0.1:port, POST /xlink/subscribe) under its own device id, and a pipe frame or a data-point
 * write to it is acknowledged. The pipe frames the programs wait a reply for get one from StandInHub, which holds the hub's bulbs
 * (the setting "xlink.standin.hub.bulbs"), the scenes and schedules the programs make on it and its versions (the setting
 * "xlink.standin.hub.versions"), and answers in the layouts the programs' parsers read (see StandInHub).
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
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
    private String hubSetting;
    private XDevice hub;
    private int hubSubKey;
    private StandInHub hubState;
    private volatile Object[] session;

    public static XlinkAgent getInstance() {
        return instance;
    }

    /** Another application is another process: its agent starts with no session, listener or started state. */
    public static void init(Context appContext) {
        if (context != null && context != appContext) {
            instance.listeners.clear();
            instance.started = false;
            instance.loggedIn = false;
            instance.session = null;
        }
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
        session = new Object[]{appId, authKey};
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

    /** Only the stand-in hub, when set, answers a scan for its product id. */
    public int scanDeviceByProductId(String productId, ScanDeviceListener listener) {
        if (!started) {
            return NO_CONNECT_SERVER;
        }
        XDevice h = hub();
        if (h != null && h.getProductId().equals(productId)) {
            XDevice found = new XDevice();
            found.setMacAddress(h.getMacAddress());
            found.setDeviceId(h.getDeviceId());
            found.setProductId(h.getProductId());
            found.setAccessKey(h.getAccessKey());
            found.setAddress(java.net.InetAddress.getLoopbackAddress());
            onMain(() -> listener.onGotDeviceByScan(found));
        }
        return SUCCEED;
    }

    public int setDeviceAccessKey(XDevice xDevice, int accessKey, SetDeviceAccessKeyListener listener) {
        if (isHub(xDevice)) {
            hub.setAccessKey(accessKey);
            hubState.accessKey = accessKey;
            xDevice.setAccessKey(accessKey);
            int messageId = messageIds.incrementAndGet() & 0xFFFF;
            return request(() -> listener.onSetLocalDeviceAccessKey(xDevice, SUCCEED, messageId));
        }
        return request(() -> listener.onSetLocalDeviceAccessKey(xDevice, CONNECT_DEVICE_TIMEOUT, 0));
    }

    public int connectDevice(XDevice xDevice, ConnectDeviceListener listener) {
        return connectDevice(xDevice, xDevice.getAccessKey(), listener);
    }

    public int connectDevice(XDevice xDevice, int accessKey, ConnectDeviceListener listener) {
        boolean keyed = isHub(xDevice) && hub.getAccessKey() == accessKey;
        if (keyed) {
            xDevice.setAddress(java.net.InetAddress.getLoopbackAddress()); // connected on the LAN, where a scan finds it
        }
        return request(() -> listener.onConnectDevice(xDevice, keyed ? SUCCEED : CONNECT_DEVICE_TIMEOUT));
    }

    public int connectDevice(XDevice xDevice, int accessKey, int subKey, boolean outerNet, ConnectDeviceListener listener) {
        return connectDevice(xDevice, accessKey, listener);
    }

    public int getDeviceSubscribeKey(XDevice xDevice, int accessKey, GetSubscribeKeyListener listener) {
        if (isHub(xDevice) && hub.getAccessKey() == accessKey) {
            if (hubSubKey == 0) {
                hubSubKey = new SecureRandom().nextInt(Integer.MAX_VALUE - 1) + 1;
            }
            int subKey = hubSubKey;
            return request(() -> listener.onGetSubscribekey(xDevice, SUCCEED, subKey));
        }
        return request(() -> listener.onGetSubscribekey(xDevice, CONNECT_DEVICE_TIMEOUT, 0));
    }

    public int subscribeDevice(XDevice xDevice, int subKey, SubscribeDeviceListener listener) {
        if (!loggedIn) {
            return NO_CONNECT_SERVER;
        }
        XTUtils.postToWorkerThread(() -> {
            int code = isHub(xDevice) && registerHub() ? SUCCEED : CONNECT_DEVICE_TIMEOUT;
            onMain(() -> listener.onSubscribeDevice(xDevice, code));
        });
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
        if (isHub(xDevice)) {
            XTUtils.postToWorkerThread(() -> {
                listener.onSendLocalPipeData(xDevice, SUCCEED, messageId);
                hubReplies(messageId, data);
            });
            return messageId;
        }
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
        int code = isHub(xDevice) ? SUCCEED : TIMEOUT;
        XTUtils.postToWorkerThread(() -> listener.onSetDataPoint(xDevice, code, messageId));
        return messageId;
    }

    /** A probe goes unanswered. */
    public int sendProbe(XDevice xDevice) {
        return started || loggedIn ? SUCCEED : NO_CONNECT_SERVER;
    }

    /**
     * The stand-in hub of the settings "xlink.standin.hub", "xlink.standin.hub.bulbs" and "xlink.standin.hub.inrange", kept
     * while they stay the same; null without it. The same hub given other bulbs holds those from then on, and keeps its
     * access key and subscription.
     */
    private synchronized XDevice hub() {
        String bulbs = System.getProperty("xlink.standin.hub.bulbs", "");
        String setting = System.getProperty("xlink.standin.hub", "");
        String inRange = System.getProperty("xlink.standin.hub.inrange", "");
        if (!(setting + "|" + bulbs + "|" + inRange).equals(hubSetting)) {
            boolean sameHub = hubSetting != null && hubSetting.startsWith(setting + "|");
            hubSetting = setting + "|" + bulbs + "|" + inRange;
            hubState = new StandInHub(bulbs, inRange);
            if (!sameHub) {
                hub = null;
                hubSubKey = 0;
                String[] f = setting.split(",");
                if (f.length == 4) {
                    hub = new XDevice();
                    hub.setProductId(f[0].trim());
                    hub.setMacAddress(f[1].trim());
                    hub.setDeviceId(Integer.parseInt(f[2].trim()));
                    hub.setAccessKey(Integer.parseInt(f[3].trim()));
                }
            }
            if (hub != null) {
                hubState.accessKey = hub.getAccessKey();
            }
        }
        return hub;
    }

    private boolean isHub(XDevice xDevice) {
        XDevice h = hub();
        return h != null && xDevice != null && h.getMacAddress().equalsIgnoreCase(xDevice.getMacAddress());
    }

    /** Registers the subscribed hub with the cloud stand-in for the signed-in user; false when that fails. */
    private boolean registerHub() {
        String host = System.getProperty("xlink.cm.host");
        if (host == null || session == null) {
            return false;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + host + "/xlink/subscribe").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            String body = new JSONObject().put("user_id", session[0]).put("authorize", session[1])
                    .put("device_id", hub.getDeviceId()).put("product_id", hub.getProductId())
                    .put("mac", hub.getMacAddress()).put("access_key", hub.getAccessKey()).toString();
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return c.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }

    private void hubReplies(int messageId, byte[] data) {
        for (byte[] frame : hubState.replies(data)) {
            for (XlinkNetListener l : listeners) l.onRecvPipeData((short) messageId, hub, frame);
        }
    }

    private int request(Runnable timeout) {
        if (!started) {
            return NO_CONNECT_SERVER;
        }
        onMain(timeout);
        return SUCCEED;
    }

    /** A scan's or a request's listener hears its answer on the main thread, where the callers touch their views. */
    private static void onMain(Runnable answer) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(answer);
    }
}
