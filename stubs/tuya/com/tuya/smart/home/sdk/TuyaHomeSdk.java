// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// It does the vendor cloud's work in memory: a login, push registration, each account's home with the cameras
// bound to it (addCamera, or a QR activation), their names, the data points sent to and reported by them, and their
// timers. A camera is a plain stand-in: it scans the QR code the app shows and reports its data points; OTA,
// Wi-Fi signal and do-not-disturb report an error through the caller's callback.
package com.tuya.smart.home.sdk;

import android.app.Application;
import com.tuya.smart.android.device.builder.TuyaTimerBuilder;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.camera.middleware.cloud.CameraCloudSDK;
import com.tuya.smart.home.sdk.api.ITuyaDeviceActivator;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.INeedLoginListener;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaPush;
import com.tuya.smart.sdk.api.ITuyaUser;
import com.tuya.smart.sdk.api.WifiSignalListener;
import com.tuya.smart.sdk.bean.DeviceAlarmNotDisturbVO;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;

public final class TuyaHomeSdk {
    /** Code the calls this stand-in does not serve report (OTA, Wi-Fi signal, do-not-disturb). */
    public static final String OFFLINE_CODE = "STAND_IN_OFFLINE";
    static final String OFFLINE_MESSAGE = "not served by this stand-in";

    public interface LogInterception {
        void onLog(int priority, String tag, String message);
    }

    private static Application application;
    private static boolean debugMode;
    private static LogInterception logInterception;
    private static INeedLoginListener needLoginListener;
    private static final UserInstance USER = new UserInstance();
    private static final PushInstance PUSH = new PushInstance();
    private static final HomeManager HOME_MANAGER = new HomeManager();
    /** The vendor cloud's homes, one an account (by e-mail), and the data points of each camera (by devId). */
    private static final Map<String, HomeBean> HOMES = new HashMap<>();
    private static final Map<String, Map<String, Object>> DPS = new HashMap<>();
    private static final Map<String, IDevListener> DEV_LISTENERS = new HashMap<>();
    /** The vendor cloud's timers of each camera (by devId), and the last timer id given. */
    private static final Map<String, List<com.tuya.smart.sdk.bean.Timer>> TIMERS = new HashMap<>();
    private static long lastTimerId;
    /** The cameras bound by a QR activation so far. */
    private static int activated;

    /**
     * Binds a camera with the firmware [verSw] to the home of the account [email] in the vendor
     * cloud, as its activation leaves it; the app learns of it when it next reads its homes.
     */
    public static synchronized DeviceBean addCamera(String email, String devId, String verSw) {
        HomeBean home = HOMES.get(email);
        if (home == null) {
            home = new HomeBean();
            home.setHomeId(HOMES.size() + 1);
            HOMES.put(email, home);
        }
        DeviceBean bean = new DeviceBean();
        bean.setDevId(devId);
        bean.setUuid(devId);
        bean.setVerSw(verSw);
        home.getDeviceList().add(bean);
        DPS.put(devId, defaultDps());
        TIMERS.put(devId, new ArrayList<>());
        return bean;
    }

    /**
     * What a new camera reports of the data points the app reads: plain values (lights and detection on, a
     * zone of the whole picture, not enabled, no SD card), until the app sets them or the camera reports others.
     */
    private static Map<String, Object> defaultDps() {
        Map<String, Object> dps = new HashMap<>();
        for (String id : new String[]{"101", "104", "134", "150"}) dps.put(id, true);
        for (String id : new String[]{"103", "105", "139", "168", "170", "186", "197", "231"}) dps.put(id, false);
        dps.put("106", "1");
        dps.put("108", "0");
        dps.put("140", "0");
        dps.put("151", "1");
        dps.put("110", "5");
        dps.put("109", "0|0|0");
        dps.put("117", 0);
        dps.put("169", "{\"num\":1,\"region0\":{\"x\":0,\"y\":0,\"xlen\":100,\"ylen\":100}}");
        return dps;
    }

    /**
     * The camera [devId] reports the data points [dps] (a JSON object, as the app sends them), as a camera does
     * when its state changes (an SD card put in); the app hears of it through the device's listener.
     */
    public static void report(String devId, String dps) {
        IDevListener devListener;
        synchronized (TuyaHomeSdk.class) {
            Map<String, Object> stored = DPS.get(devId);
            if (stored == null) throw new IllegalArgumentException("no camera " + devId);
            try {
                merge(stored, dps);
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
            devListener = DEV_LISTENERS.get(devId);
        }
        if (devListener != null) devListener.onDpUpdate(devId, dps);
    }

    /** Keeps the data points [dps] (a JSON object) in [stored]. */
    private static void merge(Map<String, Object> stored, String dps) throws org.json.JSONException {
        org.json.JSONObject sent = new org.json.JSONObject(dps);
        for (Iterator<String> keys = sent.keys(); keys.hasNext(); ) {
            String key = keys.next();
            stored.put(key, sent.get(key));
        }
    }

    /** A copy of [home] with its own device list: the app only sees a change when the object differs. */
    private static synchronized HomeBean copy(HomeBean home) {
        HomeBean out = new HomeBean();
        out.setHomeId(home.getHomeId());
        out.setDeviceList(new ArrayList<>(home.getDeviceList()));
        return out;
    }

    /** The camera [devId] in the signed-in account's home, or null. */
    private static synchronized DeviceBean boundCamera(String devId) {
        HomeBean home = signedInHome();
        if (home == null) return null;
        for (DeviceBean bean : home.getDeviceList()) if (bean.getDevId().equals(devId)) return bean;
        return null;
    }

    /** The camera [devId] bound to the signed-in account's home; if there is none, tells [onError] so and gives null. */
    private static synchronized DeviceBean known(String devId, BiConsumer<String, String> onError) {
        DeviceBean bean = boundCamera(devId);
        if (bean == null) onError.accept("DEVICE_NOT_EXIST", "no device " + devId);
        return bean;
    }

    /** The data points the app last sent to the camera [devId]. */
    public static synchronized Map<String, Object> dps(String devId) {
        return DPS.containsKey(devId) ? new HashMap<>(DPS.get(devId)) : null;
    }

    private static synchronized HomeBean signedInHome() {
        User user = USER.getUser();
        return user == null ? null : HOMES.get(user.getEmail());
    }

    private TuyaHomeSdk() {
    }

    public static void init(Application app, String appKey, String appSecret) {
        // The session is kept in the app's own storage, so a new app starts signed out.
        if (app != application) {
            synchronized (USER) {
                USER.user = null;
            }
        }
        application = app;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setLogInterception(int level, LogInterception interception) {
        logInterception = interception;
    }

    public static void setOnNeedLoginListener(INeedLoginListener listener) {
        needLoginListener = listener;
    }

    public static ITuyaUser getUserInstance() { return USER; }

    public static ITuyaPush getPushInstance() { return PUSH; }

    public static ITuyaDeviceActivator getActivatorInstance() {
        return builder -> new CameraActivator(builder);
    }

    public static HomeManager getHomeManagerInstance() { return HOME_MANAGER; }

    public static Home newHomeInstance(long homeId) { return new Home(homeId); }

    public static ITuyaDevice newDeviceInstance(String devId) { return new Device(devId); }

    public static DataManager getDataInstance() { return new DataManager(); }

    public static MessageManager getMessageInstance() { return new MessageManager(); }

    public static TimerManager getTimerInstance() { return new TimerManager(); }

    public static Ota newOTAInstance(String devId) { return new Ota(devId); }

    /** The signed-in account, kept in memory: there is no vendor cloud to check it against. */
    static final class UserInstance implements ITuyaUser {
        private User user;

        @Override public synchronized boolean isLogin() { return user != null; }

        @Override public synchronized User getUser() { return user; }

        @Override
        public void loginWithEmail(String countryCode, String email, String passwd, ILoginCallback callback) {
            if (email == null || email.isEmpty() || passwd == null || passwd.isEmpty()) {
                callback.onError("USER_PASSWD_WRONG", "e-mail and password are required");
                return;
            }
            User signedIn = new User();
            signedIn.setEmail(email);
            signedIn.setUid(UUID.nameUUIDFromBytes(email.getBytes()).toString());
            synchronized (this) {
                user = signedIn;
            }
            callback.onSuccess(signedIn);
        }

        @Override
        public void logout(ILogoutCallback callback) {
            synchronized (this) {
                user = null;
            }
            callback.onSuccess();
        }
    }

    static final class PushInstance implements ITuyaPush {
        private String token;

        @Override
        public void registerDevice(String token, String pushProvider, IResultCallback callback) {
            if (!USER.isLogin()) {
                callback.onError("USER_SESSION_INVALID", "not signed in");
                return;
            }
            this.token = token;
            callback.onSuccess();
        }
    }

    /** The account's homes: the one its cameras are bound to, a fresh copy each time. */
    public static final class HomeManager {
        private final List<ITuyaHomeChangeListener> listeners = new ArrayList<>();

        public void queryHomeList(ITuyaGetHomeListCallback callback) {
            if (!USER.isLogin()) {
                callback.onError("USER_SESSION_INVALID", "not signed in");
                return;
            }
            List<HomeBean> homes = new ArrayList<>();
            HomeBean home = signedInHome();
            if (home != null) homes.add(copy(home));
            callback.onSuccess(homes);
        }

        public synchronized void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
            listeners.add(listener);
        }
    }

    public static final class Home {
        private final long homeId;

        Home(long homeId) {
            this.homeId = homeId;
        }

        public void getHomeDetail(ITuyaHomeResultCallback callback) {
            HomeBean home = signedInHome();
            if (home != null && home.getHomeId() == homeId) callback.onSuccess(copy(home));
            else callback.onError("HOME_NOT_EXIST", "no home " + homeId);
        }

        public void registerHomeStatusListener(ITuyaHomeStatusListener listener) {
        }
    }

    static final class Device implements ITuyaDevice {
        private final String devId;

        Device(String devId) {
            this.devId = devId;
        }

        /** Keeps the data points for the camera and reports them back as the camera's update. */
        @Override
        public void publishDps(String dps, IResultCallback callback) {
            IDevListener devListener;
            synchronized (TuyaHomeSdk.class) {
                if (known(devId, callback::onError) == null) return;
                try {
                    merge(DPS.get(devId), dps);
                } catch (org.json.JSONException e) {
                    callback.onError("DP_FORMAT_ERROR", e.getMessage());
                    return;
                }
                devListener = DEV_LISTENERS.get(devId);
            }
            callback.onSuccess();
            if (devListener != null) devListener.onDpUpdate(devId, dps);
        }

        /** Keeps the new name on the signed-in account's camera and tells the device's listener. */
        @Override
        public void renameDevice(String name, IResultCallback callback) {
            IDevListener devListener;
            synchronized (TuyaHomeSdk.class) {
                DeviceBean bean = known(devId, callback::onError);
                if (bean == null) return;
                bean.setName(name);
                devListener = DEV_LISTENERS.get(devId);
            }
            callback.onSuccess();
            if (devListener != null) devListener.onDevInfoUpdate(devId);
        }

        /** Reports again those of [dpIds] that the camera holds, as the camera's update. */
        @Override
        public void getDpList(List<String> dpIds, IResultCallback callback) {
            org.json.JSONObject held = new org.json.JSONObject();
            IDevListener devListener;
            synchronized (TuyaHomeSdk.class) {
                if (known(devId, callback::onError) == null) return;
                Map<String, Object> stored = DPS.get(devId);
                try {
                    for (String id : dpIds) if (stored.containsKey(id)) held.put(id, stored.get(id));
                } catch (org.json.JSONException e) {
                    callback.onError("DP_FORMAT_ERROR", e.getMessage());
                    return;
                }
                devListener = DEV_LISTENERS.get(devId);
            }
            callback.onSuccess();
            if (devListener != null && held.length() > 0) devListener.onDpUpdate(devId, held.toString());
        }

        /** Unbinds the camera from the signed-in account's home, with its data points, timers and clips. */
        @Override
        public void removeDevice(IResultCallback callback) {
            IDevListener devListener;
            synchronized (TuyaHomeSdk.class) {
                DeviceBean bean = known(devId, callback::onError);
                if (bean == null) return;
                signedInHome().getDeviceList().remove(bean);
                DPS.remove(devId);
                TIMERS.remove(devId);
                devListener = DEV_LISTENERS.remove(devId);
            }
            CameraCloudSDK.unbind(devId);
            callback.onSuccess();
            if (devListener != null) devListener.onRemoved(devId);
        }

        @Override
        public void requestWifiSignal(WifiSignalListener listener) {
            if (listener != null) listener.onError(OFFLINE_CODE, OFFLINE_MESSAGE);
        }

        @Override public void registerDevListener(IDevListener listener) {
            synchronized (TuyaHomeSdk.class) { DEV_LISTENERS.put(devId, listener); }
        }

        @Override public void unRegisterDevListener() {
            synchronized (TuyaHomeSdk.class) { DEV_LISTENERS.remove(devId); }
        }
    }

    /** Device data the vendor cloud has synced: the signed-in account's cameras and their data points. */
    public static final class DataManager {
        public Map<String, Object> getDps(String devId) { return dps(devId); }

        public DeviceBean getDeviceBean(String devId) { return boundCamera(devId); }
    }

    public static final class MessageManager {
        public void getDNDList(ITuyaDataCallback<List<DeviceAlarmNotDisturbVO>> callback) {
            callback.onError(OFFLINE_CODE, OFFLINE_MESSAGE);
        }

        public void removeDNDWithTimerId(long timerId, ITuyaDataCallback<?> callback) {
            callback.onError(OFFLINE_CODE, OFFLINE_MESSAGE);
        }

        public void addDNDWithStartTime(String startTime, String endTime, String devIds, String loops, ITuyaDataCallback<Long> callback) {
            callback.onError(OFFLINE_CODE, OFFLINE_MESSAGE);
        }

        public void setDeviceDNDSetting(boolean open, ITuyaDataCallback<Boolean> callback) {
            callback.onError(OFFLINE_CODE, OFFLINE_MESSAGE);
        }
    }

    /** The cameras' timers, kept by the vendor cloud: each sets its data points at its time on its days. */
    public static final class TimerManager {
        public void getTimerList(String taskName, String devId, TimerDeviceTypeEnum type, ITuyaDataCallback<TimerTask> callback) {
            TimerTask task = new TimerTask();
            synchronized (TuyaHomeSdk.class) {
                if (known(devId, callback::onError) == null) return;
                List<com.tuya.smart.sdk.bean.Timer> timers = TIMERS.get(devId);
                task.setTimerList(new ArrayList<>(timers));
            }
            callback.onSuccess(task);
        }

        public void addTimer(TuyaTimerBuilder builder, IResultCallback callback) {
            save(builder, String.valueOf(++lastTimerId), callback);
        }

        public void updateTimer(TuyaTimerBuilder builder, IResultCallback callback) {
            save(builder, String.valueOf(builder.getTimerId()), callback);
        }

        public void updateTimerStatus(String devId, TimerDeviceTypeEnum type, List<String> timerIds, TimerUpdateEnum update, IResultCallback callback) {
            synchronized (TuyaHomeSdk.class) {
                if (known(devId, callback::onError) == null) return;
                List<com.tuya.smart.sdk.bean.Timer> timers = TIMERS.get(devId);
                for (Iterator<com.tuya.smart.sdk.bean.Timer> it = timers.iterator(); it.hasNext(); ) {
                    com.tuya.smart.sdk.bean.Timer timer = it.next();
                    if (!timerIds.contains(timer.getTimerId())) continue;
                    if (update == TimerUpdateEnum.DELETE) it.remove();
                    else timer.setOpen(update == TimerUpdateEnum.OPEN);
                }
            }
            callback.onSuccess();
        }

        /** Keeps the timer [timerId] of the builder's camera, replacing one with that id. */
        private static void save(TuyaTimerBuilder builder, String timerId, IResultCallback callback) {
            com.tuya.smart.sdk.bean.Timer timer = new com.tuya.smart.sdk.bean.Timer();
            try {
                org.json.JSONObject actions = new org.json.JSONObject(builder.getActions());
                timer.setTime(actions.getString("time"));
                timer.setValue(actions.getJSONObject("dps").toString());
            } catch (org.json.JSONException e) {
                callback.onError("TIMER_FORMAT_ERROR", e.getMessage());
                return;
            }
            timer.setTimerId(timerId);
            timer.setRemark(builder.getAliasName());
            timer.setLoops(builder.getLoops());
            timer.setOpen(builder.getStatus() == TuyaTimerBuilder.STATUS_OPEN);
            timer.setAppPush(builder.isAppPush());
            synchronized (TuyaHomeSdk.class) {
                if (known(builder.getDevId(), callback::onError) == null) return;
                List<com.tuya.smart.sdk.bean.Timer> timers = TIMERS.get(builder.getDevId());
                timers.removeIf(old -> old.getTimerId().equals(timerId));
                timers.add(timer);
            }
            callback.onSuccess();
        }
    }

    public static final class Ota {
        private final String devId;
        private IOtaListener listener;

        Ota(String devId) {
            this.devId = devId;
        }

        public void setOtaListener(IOtaListener listener) { this.listener = listener; }

        public void getOtaInfo(IGetOtaInfoCallback callback) { callback.onFailure(OFFLINE_CODE, OFFLINE_MESSAGE); }

        public void startOta() {
            if (listener != null) listener.onFailure(0, OFFLINE_CODE, OFFLINE_MESSAGE);
        }

        public void cancelUpgradeFirmware(int otaType, IResultCallback callback) { callback.onError(OFFLINE_CODE, OFFLINE_MESSAGE); }

        public void onDestroy() { listener = null; }
    }

    /**
     * Shows the QR code a camera would scan (the pairing token and Wi-Fi credentials). Once it is
     * shown to a signed-in account, a camera scans it: it joins that account's home and reports its
     * activation.
     */
    static final class CameraActivator implements ITuyaCameraDevActivator {
        private final TuyaCameraActivatorBuilder builder;

        CameraActivator(TuyaCameraActivatorBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void createQRCode() {
            if (builder.getListener() == null) return;
            try {
                org.json.JSONObject qr = new org.json.JSONObject();
                qr.put("s", builder.getSsid());
                qr.put("p", builder.getPassword());
                qr.put("t", builder.getToken());
                builder.getListener().onQRCodeSuccess(qr.toString());
            } catch (org.json.JSONException e) {
                builder.getListener().onError("QR_CODE_FAILED", e.getMessage());
            }
        }

        /** The camera that scanned the code binds to the signed-in account's home. */
        @Override
        public void start() {
            User user = USER.getUser();
            if (builder.getListener() == null || builder.getToken() == null || user == null) return;
            DeviceBean bean;
            synchronized (TuyaHomeSdk.class) {
                activated++;
                String devId = "cam" + UUID.nameUUIDFromBytes((builder.getToken() + activated).getBytes()).toString().replace("-", "").substring(0, 12);
                bean = addCamera(user.getEmail(), devId, "1.0.0");
                bean.setUuid(devId.substring(3));
                bean.setGwType("camera");
            }
            builder.getListener().onActiveSuccess(bean);
        }

        @Override public void stop() { }

        @Override public void onDestroy() { }
    }
}
