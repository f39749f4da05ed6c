/*
 * Holds the process-wide state of the app as a singleton set in onCreate: the current place, the
 * connection state, and firmware data shared between screens. Events come from two sources.
 * telinkListener takes BLE mesh events and xlinkNetListener takes hub callbacks; both update
 * Lights and Places and re-announce results on the event bus, with hub callbacks first posted to
 * mainHandler so their work runs on the main thread. changePlace is the central step: it reloads
 * the models for the chosen place, then calls autoConnect for a mesh place or connectDevice for a
 * hub or SOL place. state is only ever changed through setState, so every change is also
 * dispatched as a ConnectStateEvent.
 */
package com.ge.daldemex;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.DatabaseUtil;
import com.ge.daldemex.database.newdatabase.daoutils.BuriedDataPointDaoUtil;
import com.ge.daldemex.eventbus.ChangePlaceEvent;
import com.ge.daldemex.eventbus.ConnectStateEvent;
import com.ge.daldemex.eventbus.GetFtsEvent;
import com.ge.daldemex.manage.AlexaManage;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.manage.DataReceiverManager;
import com.ge.daldemex.manage.DataToLocalManage;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.module.SendPipeCallbackListener;
import com.ge.daldemex.service.TelinkLightService;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.account.CreateAccountActivity;
import com.ge.daldemex.utils.ConvertUtil;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.SharedPreferencesUtil;
import com.ge.daldemex.utils.TimeUtils;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.view.CustomDialog;
import com.telink.bluetooth.TelinkApplication;
import com.telink.bluetooth.event.DeviceEvent;
import com.telink.bluetooth.event.ErrorReportEvent;
import com.telink.bluetooth.event.NotificationEvent;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.bluetooth.light.DeviceInfo;
import com.telink.bluetooth.light.ErrorReportInfo;
import com.telink.bluetooth.light.LeAutoConnectParameters;
import com.telink.bluetooth.light.Manufacture;
import com.telink.bluetooth.light.NotificationInfo;
import com.telink.bluetooth.light.OnlineStatusNotificationParser;
import com.telink.bluetooth.light.Parameters;
import com.telink.util.Event;
import com.telink.util.EventListener;

import java.util.ArrayList;
import java.util.List;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.bean.DataPoint;
import io.xlink.wifi.sdk.bean.EventNotify;
import io.xlink.wifi.sdk.listener.ConnectDeviceListener;
import io.xlink.wifi.sdk.listener.XlinkNetListener;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The application: starts the event bus, fonts, database, skins, the Wi-Fi SDK (whose pipe data
 * goes to DataReceiverManager, or to AlexaManage when it is an Alexa command) and the BLE mesh
 * service, and keeps the current place and its connection.
 * Connection state (getState): 2 connecting, 3 connected, 4 not connected.
 */
public class MyApp extends TelinkApplication {

    /**
     * Before the first setState the field holds 0, which is none of these three values.
     */
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_DISCONNECTED = 4;

    /**
     * SharedPreferences key for the current place's mesh address. onCreate reads it to reopen that
     * place on the next start.
     */
    private static final String KEY_LAST_MESH = "lastMeshAddress";

    /**
     * Set in onCreate; getApp returns null before then.
     */
    private static MyApp thiz;
    /**
     * Callbacks from the Wi-Fi SDK are posted here so that place, model and dialog work runs on
     * the main thread.
     */
    public static Handler mainHandler;

    private Activity currentActivity;
    /**
     * getAllActivity returns this list itself, so callers that add or remove activities change the
     * app's own list.
     */
    private final List<Activity> allActivity = new ArrayList<>();
    private int state;
    /**
     * -1 means no bulb is connected. It takes the connected bulb's mesh address on status 1 and is
     * reset to -1 on a place change or when the mesh goes offline.
     */
    private int mainBulbMesh = -1;
    /**
     * While true, autoConnect does nothing, STATUS_CHANGED events are ignored, and error reports
     * are recorded with flow 3 instead of 1.
     */
    private boolean isScan;
    /**
     * Starts false, so the first mesh connection of the process sends the time once.
     * setCheckTime(false) lets the next connection send it again.
     */
    private boolean checkTime;
    /**
     * While true, status changes and error reports from the mesh are ignored.
     */
    private boolean checkOutMeshPassword;
    private boolean isReceiveDev;
    /**
     * Reset to false at every firmware check in delyCheckUpdate, so each check may show its dialog
     * again.
     */
    private boolean hadShowUpdataDialog;
    /**
     * Versions and firmware images per bulb type, set and read only through the accessors further
     * down.
     */
    private double cLifeVersion;
    private double cSleepVersion;
    private double br30Version;
    private byte[] cLifeFirmware;
    private byte[] cSleepFirmware;
    private byte[] br30Firmware;
    private CustomDialog offlineDialog;

    public static MyApp getApp() {
        return thiz;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // thiz and mainHandler are set before anything else because changePlace, called below,
        // already posts to mainHandler through delyCheckUpdate.
        thiz = this;
        mainHandler = new Handler(Looper.getMainLooper());
        // TelinkLightService.Instance() may still be null after this, which autoConnect and
        // changePlace check for.
        setLightService(TelinkLightService.class);

        EventBusUtils.init();
        TypefaceUtils.init(this);
        DatabaseUtil.init(this);
        UserUtil.initUser();
        SkinManager.getInstance().init(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/HurmeDesign-HurmeGeometricSans3Regular.otf")
                .setFontAttrId(uk.co.chrisjenx.calligraphy.R.attr.fontPath)
                .build());

        XlinkAgent.init(this);
        // Every hub's pipe data and state changes now arrive through xlinkNetListener.
        XlinkAgent.getInstance().addXlinkListener(xlinkNetListener);

        // One listener serves all four event types; performed tells them apart by event.getType().
        addEventListener(DeviceEvent.STATUS_CHANGED, telinkListener);
        addEventListener(NotificationEvent.ONLINE_STATUS, telinkListener);
        addEventListener(NotificationEvent.USER_ALL_NOTIFY, telinkListener);
        addEventListener(ErrorReportEvent.ERROR_REPORT, telinkListener);

        // The places must be loaded before the remembered address can be looked up. If none
        // matches, for example after clearLastMeshAddress stored an empty value, last is null and
        // no place is opened.
        Places.getInstance().getPlaceByDb();
        PlaceSort last = Places.getInstance().getByMeshAddress(SharedPreferencesUtil.queryValue(KEY_LAST_MESH));
        if (last != null) {
            changePlace(last);
        }

        // getDefaultAdapter returns null on devices without Bluetooth. doInit runs only when an
        // adapter exists and is switched on.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            doInit();
        }
    }

    // ---- activities ----

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public List<Activity> getAllActivity() {
        return allActivity;
    }

    // ---- current place ----

    public String getLastMeshAddress() {
        // The current address is read from Places in memory; the preference copy is only used at
        // startup.
        return Places.getInstance().getCurmeshAdress();
    }

    public boolean isEmptyLastMeshAddress() {
        return TextUtils.isEmpty(getLastMeshAddress());
    }

    public void clearLastMeshAddress() {
        // Clears both the in-memory current place and the stored copy, so the next start opens no
        // place.
        Places.getInstance().setCurPlace("");
        SharedPreferencesUtil.keepShared(KEY_LAST_MESH, "");
    }

    /**
     * Makes placeSort the current place: loads its bulbs, groups and scenes, connects to it (the
     * mesh for a BLE place, the hub or SOL otherwise) and announces it with ChangePlaceEvent. The
     * cloud is then asked for newer bulb firmware (delyCheckUpdate).
     */
    public void changePlace(PlaceSort placeSort) {
        if (placeSort == null) {
            return;
        }
        PlaceSort old = Places.getInstance().getCurPlace();
        // Only when leaving a different mesh place (type 0) while the service exists is the BLE
        // service switched to idle mode. Reselecting the same object, or leaving a hub place,
        // skips this.
        if (old != null && old != placeSort && old.getPlaceType() != null && old.getPlaceType() == 0
                && TelinkLightService.Instance() != null) {
            TelinkLightService.Instance().idleMode(true);
        }
        Places.getInstance().setCurPlace(placeSort.getMeshAddress());
        // Stored at once, so the app reopens this place after a restart even if connecting fails.
        SharedPreferencesUtil.keepShared(KEY_LAST_MESH, placeSort.getMeshAddress());
        placeSort.setLastUseDate(TimeUtils.getTime());
        // The models are emptied before reloading so no bulb, group or scene of the old place
        // remains in memory.
        Lights.getInstance().clear();
        Groups.getInstance().clear();
        Scenes.getInstance().clear();
        Lights.getInstance().getLightsByDb();
        Groups.getInstance().getGroupsByDb();
        Scenes.getInstance().getScenesByDb();
        // Until the new connection reports back, no bulb counts as connected and the state reads
        // disconnected.
        mainBulbMesh = -1;
        setState(STATE_DISCONNECTED);
        // A null placeType is handled as a mesh place, the same as 0, as in autoConnect and
        // showOfflineCantControlDialog.
        if (placeSort.getPlaceType() == null || placeSort.getPlaceType() == 0) {
            autoConnect();
        } else {
            connectDevice(placeSort, true);
        }
        // Sent after the connection attempt has started, so subscribers already see the new place
        // as current and the state as connecting or disconnected.
        EventBusUtils.getInstance().dispatchEvent(new ChangePlaceEvent("MyApp", "ChangePlaceEvent", placeSort));
        delyCheckUpdate();
    }

    /** A new mesh place named "Home" with a fresh mesh name and password, not yet saved. */
    public PlaceSort initFirstPlace() {
        PlaceSort place = new PlaceSort();
        // "no_master" is also the dbAccount fallback when no user is signed in.
        place.setMasterAccount("no_master");
        // The mesh name is a virtual MAC and the password a random number; meshKeyString starts as
        // a copy of the key.
        place.setMeshAddress(XlinkUtils.getVirtualMac());
        place.setMeshKey(XlinkUtils.getRandomIntPassword());
        place.setMeshKeyString(place.getMeshKey());
        place.setFactoryName(Manufacture.getDefault().getFactoryName());
        place.setFactoryMeshKey(Manufacture.getDefault().getFactoryPassword());
        place.setPlaceName("Home");
        place.setCreateDate(TimeUtils.getTime());
        place.setLastUseDate(TimeUtils.getTime());
        place.setDbAccount(UserUtil.getUser() != null ? UserUtil.getUser().getAccount() : "no_master");
        place.setPlaceVersion("0");
        place.setDeviceIdRecord(0);
        // Type 0 makes this a mesh place, so changePlace would autoConnect to it.
        place.setPlaceType(0);
        return place;
    }

    // ---- BLE mesh ----

    public int getState() {
        return state;
    }

    private void setState(int newState) {
        // No check for an unchanged value: every call dispatches an event, even when the state
        // stays the same.
        state = newState;
        EventBusUtils.getInstance().dispatchEvent(ConnectStateEvent.newInstance("MyApp", "ConnectStateEvent", newState));
    }

    /** Connects to the current mesh place through any of its bulbs in range. */
    public void autoConnect() {
        PlaceSort place = Places.getInstance().getCurPlace();
        // Returns without effect when there is no place, while scanning, or before the BLE service
        // exists. A caller wanting a connection must call again later, as the offline dialog's
        // button does.
        if (place == null || isScan || TelinkLightService.Instance() == null) {
            return;
        }
        // Hub and SOL places are never connected over the mesh.
        if (place.getPlaceType() != null && place.getPlaceType() != 0) {
            return;
        }
        LeAutoConnectParameters params = Parameters.createAutoConnectParameters();
        // The mesh name is the place's mesh address; the password is getFinalMeshKey, not meshKey.
        params.setMeshName(place.getMeshAddress());
        params.setPassword(place.getFinalMeshKey());
        params.autoEnableNotification(true);
        TelinkLightService.Instance().autoConnect(params);
        // The STATUS_CHANGED handler later moves the state to connected (status 1) or disconnected
        // (status 4).
        setState(STATE_CONNECTING);
    }

    public int getMainBulbMesh() {
        return mainBulbMesh;
    }

    /** The mesh was lost: every bulb is shown offline. */
    public void onMeshOffline() {
        // Every light is marked offline and its icon refreshed, whatever its last reported status.
        for (Light light : Lights.getInstance().get()) {
            light.status = ConnectionStatus.OFFLINE;
            light.updateIcon();
        }
        mainBulbMesh = -1;
        setState(STATE_DISCONNECTED);
    }

    public void setIsScan(boolean scan) {
        isScan = scan;
    }

    public void setCheckTime(boolean checkTime) {
        this.checkTime = checkTime;
    }

    public void setCheckOutMeshPassword(boolean checking) {
        checkOutMeshPassword = checking;
    }

    public void setIsReceiveDev(boolean receive) {
        isReceiveDev = receive;
    }

    private final EventListener<String> telinkListener = new EventListener<String>() {
        @Override
        public void performed(Event<String> event) {
            if (DeviceEvent.STATUS_CHANGED.equals(event.getType())) {
                // During a scan or a mesh-password check, status changes leave state and
                // mainBulbMesh untouched.
                if (checkOutMeshPassword || isScan) {
                    return;
                }
                DeviceInfo info = ((DeviceEvent) event).getArgs();
                // Only statuses 1 and 4 act here; any other status changes nothing.
                if (info.status == 1) {
                    mainBulbMesh = info.meshAddress;
                    setState(STATE_CONNECTED);
                    // checkTime limits this to the first connection after start, unless
                    // setCheckTime(false) re-arms it.
                    if (!checkTime) {
                        CmdManage.timeSet(0xFFFF);
                        checkTime = true;
                    }
                    CmdManage.notifyLight(3);
                } else if (info.status == 4) {
                    onMeshOffline();
                }
            } else if (NotificationEvent.ONLINE_STATUS.equals(event.getType())) {
                @SuppressWarnings("unchecked")
                List<OnlineStatusNotificationParser.DeviceNotificationInfo> list =
                        (List<OnlineStatusNotificationParser.DeviceNotificationInfo>) ((NotificationEvent) event).parse();
                // Lights not found by mesh address are skipped and keep their state.
                for (OnlineStatusNotificationParser.DeviceNotificationInfo info : list) {
                    Light light = Lights.getInstance().getByMeshAddress(info.meshAddress);
                    if (light != null) {
                        light.status = info.connectionStatus;
                        // An offline report keeps the last known brightness and changes only the
                        // status.
                        if (info.connectionStatus != ConnectionStatus.OFFLINE) {
                            light.brightness = info.brightness;
                        }
                        light.updateIcon();
                    }
                }
                // Re-sent on the event bus only after Lights has been updated, so subscribers read
                // the new statuses.
                EventBusUtils.getInstance().dispatchEvent(
                        new NotificationEvent("MyApp", NotificationEvent.ONLINE_STATUS, ((NotificationEvent) event).getArgs()));
            } else if (NotificationEvent.USER_ALL_NOTIFY.equals(event.getType())) {
                // a bulb's answer to the follow-the-sun query (CmdManage.getFTSData), from the bulb's address
                NotificationInfo info = ((NotificationEvent) event).getArgs();
                EventBusUtils.getInstance().dispatchEvent(GetFtsEvent.newInstance(info.src, GetFtsEvent.GetFts, info.params));
            } else if (ErrorReportEvent.ERROR_REPORT.equals(event.getType()) && !checkOutMeshPassword) {
                // a failed scan, connection or login is kept as a usage data point (flow 3 while adding
                // bulbs, else 1) until MainActivity uploads them
                ErrorReportInfo info = ((ErrorReportEvent) event).getArgs();
                // The insert runs inside the listener, on the thread that delivered the event.
                BuriedDataPointDaoUtil.getInstance().getDao().insert(
                        ConvertUtil.generateBuriedDataPointBean(isScan ? 3 : 1, info.stateCode, info.errorCode));
            }
        }
    };

    // ---- hub and SOL places ----

    /**
     * Connects to a hub or SOL place over the LAN or the cloud. With getData the place's device
     * data is queried once it is online, until DataReceiverManager's load chain (devices, their
     * status, groups, scenes, schedules) has marked the place initialised.
     */
    public void connectDevice(final PlaceSort placeSort, final boolean getData) {
        // Without an XDevice there is nothing to connect to. isConecting stops a second attempt
        // while one is running.
        if (placeSort == null || placeSort.getXDevice() == null || placeSort.isConecting()) {
            return;
        }
        final XDevice xDevice = placeSort.getXDevice();
        // The connecting flag is cleared in the callback, or below when the call fails at once.
        placeSort.setConecting(true);
        placeSort.setOffline();
        setState(STATE_CONNECTING);
        XlinkAgent.getInstance().initDevice(xDevice);
        int ret = XlinkAgent.getInstance().connectDevice(xDevice, placeSort.getAccessKey(), xDevice.getSubKey(), true,
                new ConnectDeviceListener() {
                    @Override
                    public void onConnectDevice(XDevice device, final int result) {
                        // The SDK calls back on its own thread; the result is handled on the main
                        // thread.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                placeSort.setConecting(false);
                                // result 0 sets the LAN flag and 1 the cloud flag. Any other
                                // result sets neither, leaving the place as setOffline left it.
                                if (result == 0) {
                                    placeSort.setLanIsOnline(true);
                                } else if (result == 1) {
                                    placeSort.setOutIsOnline(true);
                                }
                                // Device data is requested only once the place is online, getData
                                // was asked for, and the place is not yet initialised.
                                if (placeSort.isOnline() && getData && !placeSort.isInitData()) {
                                    placeSort.getDeviceProperty(new SendPipeCallbackListener());
                                }
                                // A place connecting in the background does not change the state
                                // shown for the current place.
                                if (placeSort == Places.getInstance().getCurPlace()) {
                                    setState(placeSort.isOnline() ? STATE_CONNECTED : STATE_DISCONNECTED);
                                }
                            }
                        });
                    }
                });
        // A negative return is handled here by clearing the connecting flag. Without this, every
        // later connectDevice call for the place would return at the isConecting check.
        if (ret < 0) {
            placeSort.setConecting(false);
            setState(STATE_DISCONNECTED);
        }
    }

    public void setCurrentPlaceOffline() {
        PlaceSort place = Places.getInstance().getCurPlace();
        if (place != null) {
            place.setOffline();
            setState(STATE_DISCONNECTED);
        }
    }

    private final XlinkNetListener xlinkNetListener = new XlinkNetListener() {
        @Override
        public void onStart(int code) {
            LogUtil.LogXlink("xlink start: " + code);
        }

        @Override
        public void onLogin(int code) {
            LogUtil.LogXlink("xlink login: " + code);
        }

        @Override
        public void onLocalDisconnect(int code) {
            LogUtil.LogXlink("xlink local disconnect: " + code);
        }

        @Override
        public void onDisconnect(int code) {
            LogUtil.LogXlink("xlink disconnect: " + code);
        }

        @Override
        public void onRecvPipeData(short messageId, XDevice xDevice, byte[] data) {
            receivePipeData(messageId, xDevice, data);
        }

        @Override
        public void onRecvPipeSyncData(short messageId, XDevice xDevice, byte[] data) {
            receivePipeData(messageId, xDevice, data);
        }

        @Override
        public void onDeviceStateChanged(final XDevice xDevice, final int state) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    PlaceSort place = null;
                    // Matches by MAC address; if several places share one, the last match wins.
                    for (PlaceSort p : Places.getInstance().get()) {
                        if (p.getXDevice() != null && xDevice.getMacAddress().equals(p.getXDevice().getMacAddress())) {
                            place = p;
                        }
                    }
                    // Only a nonzero state marks the place offline. State 0 does nothing here, and
                    // coming online is recorded by connectDevice's callback.
                    if (place != null && state != 0) {
                        place.setOffline();
                        if (place == Places.getInstance().getCurPlace()) {
                            setState(STATE_DISCONNECTED);
                        }
                    }
                }
            });
        }

        @Override
        public void onDataPointUpdate(XDevice xDevice, List<DataPoint> dataPoints, int channel) {
        }

        @Override
        public void onEventNotify(EventNotify eventNotify) {
        }
    };

    /** Hub frames (0x7E ...) go to DataReceiverManager, Alexa commands (JSON) to AlexaManage. */
    private void receivePipeData(final short messageId, final XDevice xDevice, final byte[] data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A first byte '{' sends the data to AlexaManage. Anything else, including an
                // empty array, goes to DataReceiverManager.
                if (data.length > 0 && data[0] == '{') {
                    AlexaManage.parseAlexa(messageId, xDevice, data);
                } else {
                    DataReceiverManager.receiver(xDevice, data);
                }
            }
        });
    }

    // ---- firmware ----

    /** Checks the cloud for newer bulb firmware a few seconds from now. */
    public void delyCheckUpdate() {
        // Runs 5000 ms later and reads the current place at that time. After several quick place
        // changes, each check sees whichever place is current when it runs.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PlaceSort place = Places.getInstance().getCurPlace();
                // Nothing is checked while no user is signed in.
                if (place != null && UserUtil.isLogin()) {
                    hadShowUpdataDialog = false;
                    DataToLocalManage.checkFirmwareVersion(place);
                }
            }
        }, 5000);
    }

    public boolean isHadShowUpdataDialog() {
        return hadShowUpdataDialog;
    }

    public void setHadShowUpdataDialog(boolean shown) {
        hadShowUpdataDialog = shown;
    }

    public double getcLifeVersion() {
        return cLifeVersion;
    }

    public void setcLifeVersion(double version) {
        cLifeVersion = version;
    }

    public double getcSleepVersion() {
        return cSleepVersion;
    }

    public void setcSleepVersion(double version) {
        cSleepVersion = version;
    }

    public double getBr30Version() {
        return br30Version;
    }

    public void setBr30Version(double version) {
        br30Version = version;
    }

    public byte[] getcLifeFirmware() {
        return cLifeFirmware;
    }

    public void setcLifeFirmware(byte[] firmware) {
        cLifeFirmware = firmware;
    }

    public byte[] getcSleepFirmware() {
        return cSleepFirmware;
    }

    public void setcSleepFirmware(byte[] firmware) {
        cSleepFirmware = firmware;
    }

    public byte[] getBr30Firmware() {
        return br30Firmware;
    }

    public void setBr30Firmare(byte[] firmware) {
        br30Firmware = firmware;
    }

    // ---- dialogs and sign-out ----

    /** Tells the user the current place is offline and offers to reconnect. */
    public void showOfflineCantControlDialog() {
        // A dialog needs a live activity; without one the request is dropped.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        // Keeps a second offline dialog from stacking on one already showing.
        if (offlineDialog != null && offlineDialog.isShowing()) {
            return;
        }
        offlineDialog = CustomDialog.createOfflineControlDialog(currentActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offlineDialog.dismiss();
                PlaceSort place = Places.getInstance().getCurPlace();
                // Reconnects the same way changePlace would: a hub or SOL place through
                // connectDevice, otherwise the mesh through autoConnect.
                if (place != null && place.getPlaceType() != null && place.getPlaceType() != 0) {
                    connectDevice(place, true);
                } else {
                    autoConnect();
                }
            }
        });
        offlineDialog.show();
    }

    /** The saved sign-in no longer works (changed or signed in elsewhere): back to the login page. */
    public void showLoginInOtherPlaceDialog() {
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        final CustomDialog dialog = CustomDialog.createNoticeDialog(currentActivity,
                getString(R.string.login_state_error), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyApp.this, CreateAccountActivity.class);
                        intent.putExtra(CreateAccountActivity.Type, CreateAccountActivity.Type_Login);
                        // NEW_TASK is required when starting from the Application context.
                        // CLEAR_TASK removes the open activities, so back does not return to them.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
        // The dialog cannot be dismissed without its button, which is the only way it leads to the
        // login page.
        dialog.setCancelable(false);
        dialog.show();
    }

    /** Signs out: credentials are blanked (the account stays known) and the Wi-Fi SDK stops. */
    public void logout() {
        UserUtil.clearUser(true);
        // The stored SDK app id and key are reset along with the user.
        SharedPreferencesUtil.keepShared("appid", 0);
        SharedPreferencesUtil.keepShared("appkey", "");
        XlinkAgent.getInstance().stop();
    }
}
