/*
 * Runs the multi-step setup of a hub or SOL Wi-Fi device. It scans for the device by product ID,
 * sets or reuses its access key, fetches its subscribe key, sends it the chosen Wi-Fi credentials,
 * moves the phone back onto that network, then subscribes the device to the user's account or
 * reconnects it after a Wi-Fi change. It can also upload an existing place's configuration in
 * 512-byte pages. Progress comes from XlinkAgent callbacks, EventBus events, a Wi-Fi state
 * receiver and one Handler whose delayed messages act as retry loops and timeouts, all coordinated
 * through flags and counters on the activity.
 */
package com.ge.daldemex.ui.hub;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.BulbBean;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.core.CheckOutMeshPasswordTask;
import com.ge.daldemex.database.newdatabase.daoutils.BulbDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.GroupDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.SceneDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.ScheduleDaoUtil;
import com.ge.daldemex.eventbus.ChangePlaceEvent;
import com.ge.daldemex.eventbus.StringEvent;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.manage.DataToLocalManage;
import com.ge.daldemex.manage.DevicePropertyManage;
import com.ge.daldemex.manage.WifiCmdManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.service.TelinkLightService;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.BaseFragmentActivity;
import com.ge.daldemex.ui.voice.SelectVoiceActivity;
import com.ge.daldemex.utils.ConvertUtil;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.NetworkTool;
import com.ge.daldemex.utils.SharedPreferencesUtil;
import com.ge.daldemex.utils.TimeUtils;
import com.ge.daldemex.utils.ToastUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.utils.buffer.ReadBuffer;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.CustomErrorPopup;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.util.Event;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.listener.ConnectDeviceListener;
import io.xlink.wifi.sdk.listener.GetSubscribeKeyListener;
import io.xlink.wifi.sdk.listener.ScanDeviceListener;
import io.xlink.wifi.sdk.listener.SetDeviceAccessKeyListener;
import io.xlink.wifi.sdk.listener.SubscribeDeviceListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Hub / SOL 设备的添加、更换wifi及地点升级流程界面
 */
public class AddHubActivity extends BaseFragmentActivity {

    /**
     * Public keys and values shared with other screens; HUB_INTRO is also the starting value of
     * cutStyle until initData overwrites it with the TYPE extra, which leaves it null when that
     * extra is absent.
     */
    public static final String EXDATA = "HUB_EXDATA";
    public static final String HUB_INTRO = "HUB_INTRO";
    public static final String FINISH_ADD_HUB = "FINISH_ADD_HUB";
    public static final String HUB_UPGRADE = "HUB_UPGRADE";

    private PlaceUpgradesFragment placeUpgradesFragment;
    private AlmostDoneFragment almostDoneFragment;
    private HubSetupFragment hubSetupFragment;
    private HubSetupFragment hubSetupErrorFragment;
    private UpdateSuccessFragment updateSuccessFragment;
    private UpdateFailFragment updateFailFragment;
    private DeviceStateFragment deviceStateFragment;
    private HubReadyFragment hubReadyFragment;
    private StepFragment stepFragment;
    private WifiErrorFragment wifiErrorFragment;
    private EditHubNameFragment editHubNameFragment;
    private WifiSetupFragment wifiSetupFragment;
    private WifiSelectFragment wifiSelectFragment;
    public String TAG = "cjh";
    public String cutStyle = HUB_INTRO;
    /**
     * Delay in milliseconds that editName and placeSetName wait, with the loading text shown,
     * before switching fragment.
     */
    private final int DELAY_TIME = 1500;
    /**
     * Wi-Fi network chosen by the user through setSelectWifiSsid; it is both sent to the device in
     * hubSetWifi and used to reconfigure the phone's own Wi-Fi. It stays null until a fragment
     * sets it.
     */
    private String select_wifi_ssid = null;
    public String select_wifi_pwd = "";
    public PlaceSort select_upgrade_place;
    /**
     * Handler message codes. The handler dispatches on msg.what across these and the TYPE_* values
     * below (0, 1, 2, 4 to 11), so each code must stay distinct from all the others.
     */
    private final int SCAN_DEVICE = 0;
    private final int SUB_DEVICE = 1;
    private final int CHECK_WIFI_CONNECT = 2;
    private final int CHANGE_WIFI = 10;
    /**
     * 5 s between reconnect attempts after a Wi-Fi change; during a place upgrade, 15 s without a
     * reply or report from the device counts as failure.
     */
    private final int CONNECT_WIFI_RETRY_OVERTIME = 5 * 1000;
    private final int HUB_UPGRADE_OVERTIME = 15 * 1000;
    /**
     * Counts TYPE_HUB_FIRST_SETTING_OVERTIME firings and is reset to 0 when a scanned device is
     * taken; the second firing ends in the Wi-Fi error screen.
     */
    private int hubFirstSetFailCount = 0;
    /**
     * Number of getSubKey calls since the last HUB_GET_DEVICE_INFO event; the third call gives up,
     * so at most two subscribe-key requests are sent.
     */
    private int getSubkeyTime = 0;
    public static final String TYPE = "HUB_TYPE";
    /**
     * Values of the DEVICE_TYPE extra; much of the code compares addDeviceType against the
     * literals 0 and 1 instead of these names, so the values must not change.
     */
    public static final int TYPE_HUB = 0;
    public static final int TYPE_SOL = 1;

    public static final String DEVICE_TYPE = "deviceType";
    /**
     * Kind of device being set up. It decides the product ID and SSID prefix, and whether waits
     * show the modal configurating dialog (0) or the inline loading layout (1).
     */
    public int addDeviceType;
    public static final String OPERATION_TYPE = "operationType";
    /**
     * 0 means adding a new device, 1 means changing the Wi-Fi of a device already bound; the
     * receiver uses it to choose between startSubDev and startTryConnect.
     */
    public int operationType;

    /**
     * Last value passed to openWifiErrorFg, read back through getErrorType. Callers here pass 1
     * (subscribe or reconnect timeout with some connectivity), 2 (subscribe code 13), 3 (device
     * did not respond or the phone did not rejoin Wi-Fi) and 4 (no connectivity).
     */
    public int errorType;
    public static final int TYPE_ADD_DEVICE = 0;
    public static final int TYPE_CHANGE_WIFI = 1;
    /**
     * Both operation types and handler message codes; TYPE_ADD_DEVICE and TYPE_CHANGE_WIFI are not
     * sent as messages.
     */
    public static final int TYPE_HUB_UPGRADE_OVERTIME = 4;
    public static final int TYPE_SEND_WIFI_TO_HUB_OVERTIME = 5;
    public static final int TYPE_HUB_UPGRADE_SUCCESS = 6;
    public static final int TYPE_START_UPGRADE = 7;
    public static final int TYPE_CONNECT_WIFI_OVERTIME_RETRY = 8;
    public static final int TYPE_HUB_FIRST_SETTING_OVERTIME = 9;
    public static final int TYPE_HUB_GET_SUBKEY_OVERTIME = 11;

    /**
     * While isRetryUpgrade is true, the upgrade does not start until HUB_GET_DEVICE_INFO arrives
     * after the reconnect. isRetryConectWifi makes the first Wi-Fi failure pick error 1 or 4 from
     * current connectivity; a later failure goes straight to error 1 or 3.
     */
    private boolean isRetryUpgrade = false;
    private boolean isRetryConectWifi = false;

    /**
     * Tick limits: scanning and subscribing tick once a second, so each gives up after about 60 s;
     * the change-Wi-Fi loop ticks every 5 s and gives up on the sixth tick.
     */
    private final int scanMaxTime = 60;
    private final int subMaxTime = 60;
    private final int tryChangeWifiMaxTime = 6;

    /**
     * Step number last passed to openStepFg, exposed through getCurStep.
     */
    private int curStep = 1;

    private MyTitleBar myTitleBar;
    public TextView cancelButton;

    private WifiManager mWifi;
    private String deviceSsid;
    /**
     * Network ID the phone was on when the subscribe key arrived. The receiver disables it when
     * the phone lands on a network whose SSID starts with wifiStart, so it does not rejoin it.
     */
    private int deviceNetwordId;

    /**
     * wifiStart is the SSID prefix the receiver treats as the device's own network; productID
     * selects which devices the scan reports. Both stay null if addDeviceType is neither 0 nor 1.
     */
    private String wifiStart;
    private String productID;
    /**
     * Paging state for a place upgrade: total byte length, the 512-byte pages, and the index of
     * the page awaiting acknowledgement.
     */
    private int placeUpgradeLength;
    List<byte[]> placeUpgradeList = new ArrayList<>();
    private int currentIndex;
    private CheckOutMeshPasswordTask checkOutMeshPasswordTask;

    /**
     * True from hubSetting until the subscribe key is obtained; while set, each
     * HUB_GET_DEVICE_INFO event restarts the subscribe-key requests.
     */
    private boolean isHubFirstSet;

    /**
     * Static and public. hubSetWifi sets it to true; reconnecting, subscribing and upgrade
     * completion set it back to false.
     */
    public static boolean isConfiguring = true;

    /**
     * isSearchDev latches the first scan result so later results are ignored. canScanDev and
     * canSubDev gate the SCAN_DEVICE and SUB_DEVICE loops, and onDestroy clears both.
     */
    private boolean isSearchDev = false;
    private boolean canScanDev = true;
    private boolean canSubDev = true;
    /**
     * Set while waiting for a device to reappear after a Wi-Fi change; HUB_GET_DEVICE_INFO clears
     * it and opens the ready screen.
     */
    private boolean canTryChangeWifi = false;

    /**
     * Set while a subscribeDevice call awaits its callback, so the once-a-second SUB_DEVICE loop
     * does not start a second call.
     */
    private boolean isSubscribeDeviceNow = false;

    /**
     * Device found by the scan, with the access key in use and the value reported by the
     * access-key callback; getSubKey and the SUB_DEVICE loop read them.
     */
    private XDevice sub_xDevice;
    private int sub_assessKey;
    private int sub_value;

    /**
     * Filled by ButterKnife.bind in onCreate; the loading layout and title are what SOL setup
     * shows while waiting.
     */
    @Bind(R.id.main_view)
    View bgView;
    @Bind(R.id.act_bulb_loading)
    View layoutLoading;
    @Bind(R.id.act_bulb_loading_text)
    TextView LoadingTv;
    @Bind(R.id.act_bulb_loading_gif)
    GifImageView gifImageView;
    @Bind(R.id.act_bulb_loading_title)
    TextView loadingTitleText;

    @Bind(R.id.realtabcontent)
    View realtabcontent;

    /**
     * Watches Wi-Fi state changes while the phone moves back onto the chosen network; null
     * whenever it is not registered.
     */
    private NetworkConnectChangedReceiver receiver;

    /**
     * Tick counters for the scan, subscribe and change-Wi-Fi loops, compared against the max
     * values above.
     */
    private int scanTime = 0;
    private int subTime = 0;
    private int tryChangeWifiTime = 0;

    /**
     * Place record built from the scanned device. It stays null until a device is found, yet
     * hubSetWifi, startTryConnect, retryUpgrade and the handler all dereference it.
     */
    PlaceSort placeSort;

    @SuppressLint("WifiManagerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlink_activity_main);
        mWifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // Views must be bound before initData, because initData already opens a fragment and that
        // sets visibility on layoutLoading and realtabcontent.
        ButterKnife.bind(this);
        initData();
        checkBluetoothPermission();
    }

    /**
     * 属性、Eventbus、广播等数据初始化
     */
    private void initData() {

        // Both extras default to 0, so a bare intent means adding a hub.
        addDeviceType = getIntent().getIntExtra(DEVICE_TYPE, TYPE_ADD_DEVICE);
        operationType = getIntent().getIntExtra(OPERATION_TYPE, TYPE_ADD_DEVICE);

        // The Xlink agent is started here only when on Wi-Fi; scan restarts it if the scan call
        // reports error -4.
        if (XlinkUtils.isWifi()) {
            XlinkAgent.getInstance().start();
        }

        MyApp.getApp().setIsScan(true);

        EventBusUtils.getInstance().addEventListener("StringEvent", this);
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_GET_DEVICE_INFO, this);
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_WIFI_CONFIGURE_FINISH, this);
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_UPGRADE_REPLY, this);
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_UPGRADE_REPORT, this);
        cutStyle = getIntent().getStringExtra(TYPE);

        myTitleBar = (MyTitleBar) findViewById(R.id.title_bar);
        // Back button: on the Wi-Fi setup, Wi-Fi error, place upgrade, name and update-failed
        // screens it steps back within the flow; on every other screen it closes the activity.
        cancelButton = myTitleBar.addBackTextButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentViewFr instanceof WifiSetupFragment || currentViewFr instanceof WifiErrorFragment ||
                        currentViewFr instanceof PlaceUpgradesFragment || currentViewFr instanceof EditHubNameFragment ||
                        currentViewFr instanceof UpdateFailFragment) {
                    // Leaving the upgrade screen drops a pending retry and its timeout, so a late
                    // timeout cannot open the failure screen.
                    if (currentViewFr instanceof PlaceUpgradesFragment) {
                        isRetryUpgrade = false;
                        if (handler != null)
                            handler.removeMessages(TYPE_HUB_UPGRADE_OVERTIME);
                    }
                    ((BaseFragment) currentViewFr).back();
                    overridePendingTransition(R.anim.activity_anim, R.anim.activity_hide_anim);
                } else {
                    finish();
                }
            }
        });

        EventBusUtils.getInstance().addEventListener("StringEvent", this);

        // A device that is already bound starts at the setup screen in BEGIN_SETUP style; a new
        // one starts at step 1.
        if (getOperationType() == 1) { //hub已经绑定过
            openHubSetupFg("BEGIN_SETUP");
        } else {
            openStepFg(1);
        }

        // The product ID limits the scan to one device kind, and the SSID prefix lets the receiver
        // recognise the device's own Wi-Fi network.
        if (addDeviceType == TYPE_HUB) { //绑定hub 保存productID和wifiStart信息
            productID = HttpManage.HUB_PRODUCTID;
            wifiStart = "C-Reach";
        } else if (addDeviceType == TYPE_SOL) {
            productID = HttpManage.SOL_PRODUCTID;
            wifiStart = "GESOL";
        }
    }

    public String getDeviceSsid() {
        return deviceSsid;
    }

    public int getAddDeviceType() {
        return addDeviceType;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getOperationType() {
        return operationType;
    }

    public String getWifiStart() {
        return wifiStart;
    }

    public int getCurStep() {
        return curStep;
    }

    /**
     * Reads the name from the current EditHubNameFragment, so it must be called while that
     * fragment is shown. A blank name and a name already used by a place each show a notice.
     * Otherwise the hub saves after DELAY_TIME behind a saving dialog, while SOL saves at once;
     * both then go to step 2. Blankness is tested on the trimmed text, but the untrimmed text is
     * compared and saved.
     */
    public void editName() {
        placeName = ((EditHubNameFragment) currentViewFr).getName();
        if (!TextUtils.isEmpty(placeName.trim())) {
            if (!isNameHad(placeName)) {
                if (addDeviceType == 0) {
                    showConfigurating(getString(R.string.saving_text));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            editPlaceName();
                            openStepFg(2);
                        }
                    }, DELAY_TIME);
                } else {
                    editPlaceName();
                    openStepFg(2);
                }
            } else {
                showHadDialog();
            }
        } else {
            showEmptyDialog();
        }
    }

    /**
     * Starts the change-Wi-Fi wait. It logs in to the cloud if not connected, resets placeSort to
     * offline and not connecting, passes it to MyApp.changePlace, and arms the CHANGE_WIFI loop.
     * Success is detected in performed when HUB_GET_DEVICE_INFO arrives while canTryChangeWifi is
     * set.
     */
    public void startTryConnect() {
        if (!XlinkAgent.getInstance().isConnectedOuterNet())
            XlinkAgent.getInstance().login(SharedPreferencesUtil.queryIntValue("appid"),
                    SharedPreferencesUtil.queryValue("appkey"));
        if (addDeviceType == 0) {
            showConfigurating(getString(R.string.connecting_text));
        } else {
            LoadingTv.setText(getString(R.string.loading));
            loadingTitleText.setVisibility(View.VISIBLE);
            loadingTitleText.setText(getString(R.string.device_configurate_text));
            cancelButton.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.VISIBLE);
            realtabcontent.setVisibility(View.GONE);
        }
        isConfiguring = false;
        placeSort.setOffline();
        placeSort.setInitData(false);
        placeSort.setConecting(false);
        MyApp.getApp().changePlace(placeSort);
        canTryChangeWifi = true;
        // Reset so that each change-Wi-Fi attempt gets the full five reconnect ticks.
        tryChangeWifiTime = 0;
        handler.sendEmptyMessageDelayed(CHANGE_WIFI, CONNECT_WIFI_RETRY_OVERTIME);
    }

    /**
     * Begins the subscribe loop after the phone is back on the chosen Wi-Fi. The first SUB_DEVICE
     * tick comes after 1 s, and subscribeDevice runs on each tick until it succeeds, the device
     * reports already bound, or 60 ticks pass.
     */
    public void startSubDev() {
        Log.e(TAG, "start subscribeDevice()");
        closeInputMethod(this);
        if (addDeviceType == 0) {
            showConfigurating(getString(R.string.connecting_text));
        } else {
            LoadingTv.setText(getString(R.string.loading));
            loadingTitleText.setVisibility(View.VISIBLE);
            loadingTitleText.setText(getString(R.string.device_configurate_text));
            cancelButton.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.VISIBLE);
            realtabcontent.setVisibility(View.GONE);
        }
        canSubDev = true;
        subTime = 0;
        // Cleared so that a call left in flight from an earlier attempt cannot block the new loop.
        isSubscribeDeviceNow = false;
        handler.sendEmptyMessageDelayed(SUB_DEVICE, 1 * 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown: cancel the mesh-password task, drop the receiver, stop both loops through
        // their flags, and remove every handler message before nulling the handler. Callbacks that
        // arrive later check the flags or the handler for null.
        if (checkOutMeshPasswordTask != null) {
            checkOutMeshPasswordTask.cancel();
        }
        try {
            // unregisterReceiver throws when the receiver is not registered, so the exception is
            // swallowed here and at the other call sites.
            unregisterReceiver(receiver);
            receiver = null;
        } catch (Exception e) {
        }
        canSubDev = false;
        canScanDev = false;
        if (handler != null) {
            handler.removeMessages(SCAN_DEVICE);
            handler.removeMessages(SUB_DEVICE);
            handler.removeMessages(CHECK_WIFI_CONNECT);
            handler.removeMessages(TYPE_HUB_UPGRADE_OVERTIME);
            handler.removeMessages(TYPE_SEND_WIFI_TO_HUB_OVERTIME);
            handler.removeMessages(TYPE_HUB_UPGRADE_SUCCESS);
            handler.removeMessages(TYPE_START_UPGRADE);
            handler.removeMessages(TYPE_CONNECT_WIFI_OVERTIME_RETRY);
            handler.removeMessages(TYPE_HUB_FIRST_SETTING_OVERTIME);
            handler.removeMessages(CHANGE_WIFI);
            handler.removeMessages(TYPE_HUB_GET_SUBKEY_OVERTIME);
            handler = null;
        }
        FirstScanListener = null;
        EventBusUtils.getInstance().removeEventListener(this);
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        findViewById(R.id.act_bulb_loading).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        // Picks the loading GIF to match the light or dark skin.
        if(SkinManager.getInstance().getSkin().equals("Theme_Light")){
            gifImageView.setImageResource(R.drawable.light_load);
        }else{
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        ((GifDrawable)gifImageView.getDrawable()).setLoopCount(0);
        LoadingTv.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        loadingTitleText.setTextColor(getThemeColor(R.color.theme_toptitle_center_text));
        loadingTitleText.setBackgroundColor(getThemeColor(R.color.theme_title_bottom_bg));
    }

    @Override
    public void finish() {
        Log.e(TAG, "finish");
        super.finish();
        overridePendingTransition(R.anim.activity_anim, R.anim.activity_hide_anim);
    }

    /**
     * Shows the step screen with the given step number. This and the other open*Fg methods follow
     * one pattern: set title and back button, create a new fragment, replace the container, hide
     * whichever loading UI the device type uses, and show the container.
     */
    public BaseFragment openStepFg(int curStep) {
        this.curStep = curStep;
        myTitleBar.setVisibility(View.VISIBLE);
        if (addDeviceType == 0) {
            myTitleBar.setTitle(getString(R.string.hub_setup_title));
        } else if (addDeviceType == 1) {
            myTitleBar.setTitle(getString(R.string.sol_setup_title));
        }
        cancelButton.setVisibility(View.VISIBLE);
        stepFragment = new StepFragment();
        stepFragment.setStep(curStep);
        replaceViewFragment2(stepFragment, stepFragment.getClass().getName());
        if (addDeviceType == 0) {
            dismissConfigurating();
        } else {
            layoutLoading.setVisibility(View.GONE);
        }
        realtabcontent.setVisibility(View.VISIBLE);
        return stepFragment;
    }

    /**
     * style is passed to HubSetupFragment; this class uses BEGIN_SETUP to start and ERROR_SETUP
     * after scan, access-key or subscribe-key failures.
     */
    public BaseFragment openHubSetupFg(String style) {
        myTitleBar.setVisibility(View.VISIBLE);
        if (addDeviceType == 0) {
            if (operationType == 1) {
                myTitleBar.setTitle(getString(R.string.hub_wifi_setup_title));
            } else {
                myTitleBar.setTitle(getString(R.string.hub_setup_title));
            }
        } else if (addDeviceType == 1) {
            if (operationType == 1) {
                myTitleBar.setTitle(getString(R.string.sol_wifi_setup_title));
            } else {
                myTitleBar.setTitle(getString(R.string.sol_setup_title));
            }
        }
        cancelButton.setVisibility(View.VISIBLE);
        if (hubSetupFragment == null) {
            Log.e(TAG, "hubSetupFragment==null");
        }
        hubSetupFragment = new HubSetupFragment();
        hubSetupFragment.setStyle(style);
        replaceViewFragment2(hubSetupFragment, hubSetupFragment.getClass().getName());
        if (addDeviceType == 0) {
            dismissConfigurating();
        } else {
            layoutLoading.setVisibility(View.GONE);
        }
        realtabcontent.setVisibility(View.VISIBLE);
        return hubSetupFragment;
    }

    public BaseFragment openWifiSelectFg() {
        // Returns null after destroy, because the subscribe-key callback can reach this method
        // late.
        if (isDestroyed())
            return null;
        // Removes the setup fragment before showing the Wi-Fi list.
        removeFragment(hubSetupFragment);
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle(getString(R.string.connect_to_wifi_text2));
        cancelButton.setVisibility(View.VISIBLE);
        wifiSelectFragment = new WifiSelectFragment();
        replaceViewFragment2(wifiSelectFragment, wifiSelectFragment.getClass().getName());
        if (addDeviceType == 0) {
            dismissConfigurating();
        } else {
            layoutLoading.setVisibility(View.GONE);
        }
        realtabcontent.setVisibility(View.VISIBLE);
        return wifiSelectFragment;
    }

    public BaseFragment openWifiSetupFg() {
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle(getString(R.string.connect_to_wifi_text2));
        cancelButton.setVisibility(View.VISIBLE);
        wifiSetupFragment = new WifiSetupFragment();
        replaceViewFragment2(wifiSetupFragment, wifiSetupFragment.getClass().getName());
        if (addDeviceType == 0) {
            dismissConfigurating();
        } else {
            layoutLoading.setVisibility(View.GONE);
        }
        realtabcontent.setVisibility(View.VISIBLE);
        return wifiSetupFragment;
    }

    public BaseFragment openWifiErrorFg(int type) {
        // Called from timers and callbacks that can fire after destroy; onDestroy has nulled the
        // handler by then, so the guard must come before handler is used.
        if (isDestroyed())
            return null;

        // An error screen also stops the scan loop and stops watching Wi-Fi changes.
        handler.removeMessages(SCAN_DEVICE);
        try {
            unregisterReceiver(receiver);
            receiver = null;
        } catch (Exception e) {}

        myTitleBar.setVisibility(View.VISIBLE);
        if (addDeviceType == 0) {
            myTitleBar.setTitle(getString(R.string.hub_setup_title));
        } else if (addDeviceType == 1) {
            myTitleBar.setTitle(getString(R.string.sol_setup_title));
        }
        cancelButton.setVisibility(View.VISIBLE);
        this.errorType = type;
        wifiErrorFragment = new WifiErrorFragment();
        replaceViewFragment2(wifiErrorFragment, wifiErrorFragment.getClass().getName());
        if (addDeviceType == 0) {
            dismissConfigurating();
        } else {
            layoutLoading.setVisibility(View.GONE);
        }
        realtabcontent.setVisibility(View.VISIBLE);
        return wifiErrorFragment;
    }

    public BaseFragment openEditHubNameFg() {
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle(getString(R.string.new_place_name_text));
        cancelButton.setVisibility(View.VISIBLE);
        editHubNameFragment = new EditHubNameFragment();
        replaceViewFragment2(editHubNameFragment, editHubNameFragment.getClass().getName());
        if (addDeviceType == 0) {
            dismissConfigurating();
        } else {
            layoutLoading.setVisibility(View.GONE);
        }
        realtabcontent.setVisibility(View.VISIBLE);
        return editHubNameFragment;
    }

    public BaseFragment openPlaceUpgradeFg() {
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle(getString(R.string.add_to_existing));
        cancelButton.setVisibility(View.VISIBLE);
        if (placeUpgradesFragment == null) {
            Log.e(TAG, "placeUpgradesFragment==null");
        }
        placeUpgradesFragment = new PlaceUpgradesFragment();
        replaceViewFragment2(placeUpgradesFragment, placeUpgradesFragment.getClass().getName());
        if (addDeviceType == 0) {
            dismissConfigurating();
        } else {
            layoutLoading.setVisibility(View.GONE);
        }
        realtabcontent.setVisibility(View.VISIBLE);
        return placeUpgradesFragment;
    }

    public BaseFragment openAlmostDoneFg() {
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle(getString(R.string.place_selection));
        cancelButton.setVisibility(View.VISIBLE);
        if (almostDoneFragment == null) {
            Log.e(TAG, "almostDoneFragment==null");
        }
        almostDoneFragment = new AlmostDoneFragment();
        replaceViewFragment2(almostDoneFragment, almostDoneFragment.getClass().getName());
        if (addDeviceType == 0) {
            dismissConfigurating();
        } else {
            layoutLoading.setVisibility(View.GONE);
        }
        realtabcontent.setVisibility(View.VISIBLE);
        return almostDoneFragment;
    }

    public BaseFragment openSuccessFg() {
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle(getString(R.string.update_success));
        cancelButton.setVisibility(View.GONE);
        updateSuccessFragment = new UpdateSuccessFragment();
        replaceViewFragment2(updateSuccessFragment, updateSuccessFragment.getClass().getName());
        if (addDeviceType == 0) {
            dismissConfigurating();
        } else {
            layoutLoading.setVisibility(View.GONE);

        }
        realtabcontent.setVisibility(View.VISIBLE);
        return updateSuccessFragment;
    }

    public BaseFragment openFailFg() {
        // Marks the place offline before showing the failure screen.
        placeSort.setOffline();
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle(getString(R.string.update_error));
        cancelButton.setVisibility(View.GONE);
        updateFailFragment = new UpdateFailFragment();
        updateFailFragment.setContinueGone();
        updateFailFragment.setListener(new UpdateFailFragment.UpdateFailListener() {
            @Override
            public void resultRetry() {
                retryUpgrade();
            }

            @Override
            public void resultContinue() {
                PlaceSort placeSort = Places.getInstance().getCurPlace();
                if (placeSort != null) {
                    placeSort.setPlaceName(placeName);
                    if (select_upgrade_place != null)
                        placeSort.setPlaceName(DataToLocalManage.reName(select_upgrade_place.getPlaceName(), placeSort));
                    PlaceDaoUtil.getInstance().replace(placeSort.getDbAccount(), placeSort.getDbAccount(), placeSort);
                    DataToHostManage.upAllDataToHost(placeSort, true, false);
                    EventBusUtils.getInstance().dispatchEvent(new ChangePlaceEvent("MyApp", "ChangePlaceEvent", placeSort));
                    openStepFg(2);
                }
            }
        });
        replaceViewFragment2(updateFailFragment, updateFailFragment.getClass().getName());
        if (addDeviceType == 0) {
            dismissConfigurating();
        } else {
            layoutLoading.setVisibility(View.GONE);
        }
        realtabcontent.setVisibility(View.VISIBLE);
        return updateFailFragment;
    }

    public BaseFragment openPlaceDeviceStateFg() {
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle(getString(R.string.place_upgrade_text));
        cancelButton.setVisibility(View.VISIBLE);
        deviceStateFragment = new DeviceStateFragment();
        replaceViewFragment2(deviceStateFragment, deviceStateFragment.getClass().getName());
        if (addDeviceType == 0) {
            dismissConfigurating();
        } else {
            layoutLoading.setVisibility(View.GONE);
        }
        realtabcontent.setVisibility(View.VISIBLE);
        return deviceStateFragment;
    }


    public BaseFragment openHubReadyFg() {
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle(getString(R.string.success));
        cancelButton.setVisibility(View.VISIBLE);
        hubReadyFragment = new HubReadyFragment();
        replaceViewFragment2(hubReadyFragment, hubReadyFragment.getClass().getName());
        if (addDeviceType == 0) {
            dismissConfigurating();
        } else {
            layoutLoading.setVisibility(View.GONE);
        }
        realtabcontent.setVisibility(View.VISIBLE);
        return hubReadyFragment;
    }

    /**
     * Entry for first-time setup: remembers the SSID the phone is on, marks the flow as first-set
     * so the device-info event fetches a subscribe key, and starts scanning.
     */
    public void hubSetting(String currentSsid) {
        deviceSsid = currentSsid;
        if (addDeviceType == 0) {
            showConfigurating(getString(R.string.connecting_text));
        } else {
            LoadingTv.setText(getString(R.string.initializing_text));
            layoutLoading.setVisibility(View.VISIBLE);
            loadingTitleText.setVisibility(View.GONE);
            realtabcontent.setVisibility(View.GONE);
        }
        myTitleBar.setTitle(getString(R.string.connect_to_wifi_text2));
        isHubFirstSet = true;
        scan();
    }

    /**
     * Sends the chosen SSID and password to the device. HUB_WIFI_CONFIGURE_FINISH cancels the 10 s
     * timeout below; if it fires first, the Wi-Fi error screen opens with type 3.
     */
    public void hubSetWifi() {
        if (addDeviceType == 0) {
            showConfigurating(getString(R.string.connecting_text));
        } else {
            LoadingTv.setText(getString(R.string.initializing_text));
            layoutLoading.setVisibility(View.VISIBLE);
            loadingTitleText.setVisibility(View.GONE);
            realtabcontent.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            myTitleBar.setTitle(getString(R.string.connect_to_net));
        }
        isConfiguring = true;
        // Reset so that the first Wi-Fi failure after this send picks its error type from
        // connectivity.
        isRetryConectWifi = false;
        placeSort.CMDWifiConfigure(select_wifi_ssid, select_wifi_pwd, pipeListener);
        handler.sendEmptyMessageDelayed(TYPE_SEND_WIFI_TO_HUB_OVERTIME, 10 * 1000);
    }

    /**
     * Reconnects the device and waits for device info before restarting the upgrade.
     * isRetryUpgrade must be set before placeUpgrade runs, or startPlaceUpgrade would start at
     * once on the old connection. The 15 s timeout also covers the reconnect.
     */
    public void retryUpgrade() {
        Log.v(TAG, "retryUpgrade");
        if (addDeviceType == 0) {
            openPlaceUpgradeFg();
            showConfigurating(getString(R.string.configurating_text));
        } else {
            LoadingTv.setText(getString(R.string.configurating_text));
            layoutLoading.setVisibility(View.VISIBLE);
            loadingTitleText.setVisibility(View.GONE);
            realtabcontent.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            myTitleBar.setTitle(getString(R.string.hub_configurate_text));
        }
        isRetryUpgrade = true;
        placeSort.setOffline();
        placeSort.setConecting(false);
        placeSort.setInitData(true);
        MyApp.getApp().connectDevice(placeSort, true);
        handler.sendEmptyMessageDelayed(TYPE_HUB_UPGRADE_OVERTIME, HUB_UPGRADE_OVERTIME);
        placeUpgrade();
    }

    /**
     * Shows the configurating state, then starts the upgrade, or defers it to the device-info
     * event when a retry is in progress.
     */
    public void placeUpgrade() {
        if (addDeviceType == 0) {
            showConfigurating(getString(R.string.configurating_text));
        } else {
            LoadingTv.setText(getString(R.string.configurating_text));
            layoutLoading.setVisibility(View.VISIBLE);
            loadingTitleText.setVisibility(View.GONE);
            realtabcontent.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            myTitleBar.setTitle(getString(R.string.hub_configurate_text));
        }
        startPlaceUpgrade();
    }

    private void startPlaceUpgrade() {
        // During a retry the upgrade starts once device info arrives after the reconnect.
        if (!isRetryUpgrade)
            handler.sendEmptyMessage(TYPE_START_UPGRADE);
    }

    /**
     * Sends the page at currentIndex, with the total length and the page index, through
     * WifiCmdManage. When every page has been sent, it only logs; completion then comes from
     * HUB_UPGRADE_REPORT.
     */
    private void startTask() {
        if (placeUpgradeList.size() <= currentIndex) {
            Log.v(TAG, "placeUpgrade data all send");
        } else {
            byte[] value = placeUpgradeList.get(currentIndex);
            if (value != null) {
                Log.v(TAG, "placeConfiguration--value.length:" + value.length);
                WifiCmdManage.getInstance().CMDPlaceUpgrade(placeSort, placeUpgradeLength, value, currentIndex, pipeListener);
            }
        }
    }

    /**
     * Shows the configurating state, then opens the ready screen after DELAY_TIME; the name
     * argument is not used.
     */
    public void placeSetName(String name) {
        if (addDeviceType == 0) {
            showConfigurating(getString(R.string.configurating_text));
        } else {
            LoadingTv.setText(getString(R.string.configurating_text));
            layoutLoading.setVisibility(View.VISIBLE);
            loadingTitleText.setVisibility(View.GONE);
            realtabcontent.setVisibility(View.GONE);
            myTitleBar.setTitle(getString(R.string.hub_configurate_text));
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openHubReadyFg();
            }
        }, DELAY_TIME);
    }

    private CustomErrorPopup errorPopup;

    /**
     * The popup is built on the first call from either method and reused after that, so later
     * calls only show it again over bgView. Its button closes it and goes to step 2.
     */
    private void showUpgradeErrorPopupWindow() {
        if (errorPopup == null) {
            errorPopup = new CustomErrorPopup(this);
            errorPopup.setTitle(getString(R.string.place_upgrade_text));
            errorPopup.getTipsTv1().setText(getString(R.string.error_to_upgrade_tips1));
            errorPopup.getTipsTv2().setText(getString(R.string.error_to_upgrade_tips3));
            errorPopup.getTipsErrorTv().setText(getString(R.string.error_to_upgrade_tips2));
            errorPopup.getOkBtn().setVisibility(View.GONE);
            errorPopup.getRetryBtn().setText(getString(R.string.continue_text));
            errorPopup.getRetryBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    errorPopup.dismiss();
                    openStepFg(2);
                }
            });
        }
        errorPopup.show(bgView);
    }

    private void showUpgradeSuccessPopupWindow() {
        if (errorPopup == null) {
            errorPopup = new CustomErrorPopup(this);
            errorPopup.setTitle(getString(R.string.place_upgrade_text));
            errorPopup.setErrorTopImage(R.mipmap.icon_success);
            errorPopup.setSubTitle(getString(R.string.success));
            errorPopup.getTipsTv1().setText(getString(R.string.success_to_upgrade_tips));
            errorPopup.getTipsTv2().setVisibility(View.GONE);
            errorPopup.getTipsErrorTv().setVisibility(View.GONE);
            errorPopup.getOkBtn().setVisibility(View.GONE);
            errorPopup.getRetryBtn().setText(getString(R.string.continue_text));
            errorPopup.getRetryBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    errorPopup.dismiss();
                    openStepFg(2);
                }
            });
        }
        errorPopup.show(bgView);
    }

    /**
     * Called 2 s after the device accepts the Wi-Fi credentials. It asks the phone to join the
     * chosen network, retries that once after 5 s, watches Wi-Fi changes, and after 15 s runs the
     * CHECK_WIFI_CONNECT failure path unless the receiver has seen the chosen SSID.
     */
    public void startConnectWifiTask() {
        if (addDeviceType == 0) {
            showConfigurating(getString(R.string.connecting_text));
        } else {
            layoutLoading.setVisibility(View.VISIBLE);
            realtabcontent.setVisibility(View.GONE);
        }
        startConnectWifi();
        handler.sendEmptyMessageDelayed(TYPE_CONNECT_WIFI_OVERTIME_RETRY, 5 * 1000);
        registerReceiver();
        handler.sendEmptyMessageDelayed(CHECK_WIFI_CONNECT, 15 * 1000);
    }

    /**
     * Builds a configuration for the chosen network. A networkId of -1 means the phone has no
     * saved entry, so it is added; otherwise the saved entry is updated. enableNetwork with true
     * disables the other networks so the phone moves onto this one.
     */
    private void startConnectWifi() {
        WifiConfiguration wifi = XlinkUtils.configWifiInfo(this, select_wifi_ssid, select_wifi_pwd, 2);
        WifiManager wifiManager =
                (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int netId = wifi.networkId;
        if (netId == -1) {
            netId = wifiManager.addNetwork(wifi);
        } else {
            //已经保存过该WiFi配置信息
            wifiManager.updateNetwork(wifi);
        }
        wifiManager.enableNetwork(netId, true);
    }

    @Override
    public void performed(Event event) {
        super.performed(event);
        // Device info arriving means the device is reachable again; which flow it advances depends
        // on which flags are set: first setup, upgrade retry, or Wi-Fi change.
        if (event.getType().equals(HubConstant.HUB_GET_DEVICE_INFO)) {
            Log.v(TAG, "device reconnect success");
            if (isHubFirstSet) {
                // Reset the counter here so each reconnect gets two fresh subscribe-key requests.
                getSubkeyTime = 0;
                getSubKey();
            }
            if (isRetryUpgrade) {
                isRetryUpgrade = false;
                handler.removeMessages(TYPE_HUB_UPGRADE_OVERTIME);
                handler.sendEmptyMessage(TYPE_START_UPGRADE);
            }
            if (canTryChangeWifi) {
                Log.e(TAG, "change wifi success");
                canTryChangeWifi = false;
                handler.removeMessages(CHANGE_WIFI);
                openHubReadyFg();
            }
        } else if (event.getType().equals(HubConstant.HUB_WIFI_CONFIGURE_FINISH)) {
            // The device accepted the credentials: cancel the 10 s timeout, then after 2 s move
            // the phone to the chosen network.
            Log.v(TAG, "HUB_WIFI_CONFIGURE_FINISH");
            handler.removeMessages(TYPE_SEND_WIFI_TO_HUB_OVERTIME);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startConnectWifiTask();
                }
            }, 2000);
        } else if (event.getType().equals(HubConstant.HUB_UPGRADE_REPLY)) {
            // Reply layout: state (1 byte), package (4), length (2), start index (2), page index
            // (2), error code (1). The unused fields are still read so the buffer position reaches
            // the page index.
            byte[] retData = (byte[]) event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            int state = readBuffer.readByte();
            int upgradePackage = XlinkUtils.bytesToInt(readBuffer.readBytes(4));
            int packageLength = XlinkUtils.byteToShort(readBuffer.readBytes(2));
            int startIndex = XlinkUtils.byteToShort(readBuffer.readBytes(2));
            int cur_page_index = XlinkUtils.byteToShort(readBuffer.readBytes(2));
            int errorCode = readBuffer.readByte();
            // When the device acknowledges the page awaiting acknowledgement, the next page is
            // sent; a repeat acknowledgement of an earlier page does not advance. Any state 1
            // reply re-arms the 15 s timeout.
            if (state == 0x01) {
                if (cur_page_index == currentIndex) {
                    currentIndex++;
                    startTask();
                }
                handler.removeMessages(TYPE_HUB_UPGRADE_OVERTIME);
                handler.sendEmptyMessageDelayed(TYPE_HUB_UPGRADE_OVERTIME, HUB_UPGRADE_OVERTIME);
            }
        } else if (event.getType().equals(HubConstant.HUB_UPGRADE_REPORT)) {
            // The first byte is a progress value. 100 means done, and success is declared after a
            // restart wait of 10 s for SOL or 20 s for a hub. 255 means failure. Values below 100
            // update the percentage and re-arm the timeout.
            byte[] retData = (byte[]) event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            int progress = readBuffer.readByte();
            handler.removeMessages(TYPE_HUB_UPGRADE_OVERTIME);
            if (progress == 100) {
                if (addDeviceType == 0) {
                    showConfigurating("device restart...");
                } else {
                    LoadingTv.setText("device restart...");
                }
                if (addDeviceType == 1) {
                    handler.sendEmptyMessageDelayed(TYPE_HUB_UPGRADE_SUCCESS, 10 * 1000);
                } else if (addDeviceType == 0) {
                    handler.sendEmptyMessageDelayed(TYPE_HUB_UPGRADE_SUCCESS, 20 * 1000);
                }
            } else if (progress == 255) {
                Log.e("cjh", "place upgrade fail");
                openFailFg();
            } else if (progress < 100) {
                Log.e("cjh", "place upgrade now...");
                if (addDeviceType == 0) {
                    showConfigurating("Upgrading...\n " + progress + "%...");
                } else {
                    LoadingTv.setText("Upgrading...\n " + progress + "%...");
                }
                handler.sendEmptyMessageDelayed(TYPE_HUB_UPGRADE_OVERTIME, HUB_UPGRADE_OVERTIME);
            }
        } else if (FINISH_ADD_HUB.equals(((StringEvent) event).getArgs())) {
            // Any other event is cast to StringEvent; FINISH_ADD_HUB closes the activity.
            finish();
        }
    }

    public String getSelectWifiSsid() {
        return select_wifi_ssid;
    }

    public void setSelectWifiSsid(String ssid) {
        select_wifi_ssid = ssid;
    }

    public void setSelectWifiPwd(String pwd) {
        select_wifi_pwd = pwd;
    }

    public void setSelectUpgradePlace(PlaceSort place) {
        select_upgrade_place = place;
    }

    /**
     * Starts a product-ID scan and the SCAN_DEVICE loop, whose first tick runs at once. Negative
     * return codes are only reported: -4 restarts the agent when on Wi-Fi, -10 is logged, and
     * others show a tip. The loop runs even after a failed call, so a later rescan can still
     * succeed.
     */
    public void scan() {
        closeInputMethod(this);
        if (addDeviceType == 0) {
            showConfigurating(getString(R.string.initializing_text));
        } else {
            layoutLoading.setVisibility(View.VISIBLE);
            loadingTitleText.setVisibility(View.GONE);
            realtabcontent.setVisibility(View.GONE);
        }
        // Cleared so the next scan result is taken.
        isSearchDev = false;
        int ret = XlinkAgent.getInstance()
                .scanDeviceByProductId(productID, FirstScanListener);
        if (ret < 0) {
            switch (ret) {
                case -4:
                    Log.v(TAG, "LAN service is not open");
                    if (XlinkUtils.isWifi()) {
                        XlinkAgent.getInstance().start();
                    }
                    break;
                case -10:
                    Log.v(TAG, "Mobile phone no network /wifi environment");
                    break;
                default:
                    XlinkUtils.shortTips("Call scan failed:" + ret);
                    break;
            }

        }
        scanTime = 0;
        canScanDev = true;
        Message msg = new Message();
        msg.what = SCAN_DEVICE;
        handler.sendMessage(msg);
    }

    /**
     * Resets placeSort and connects to its device with the stored access and subscribe keys. The
     * callback sets the LAN or cloud online flag for results 0 and 1 and ignores other results.
     */
    private void connectHub() {
        placeSort.setConecting(false);
        placeSort.setOffline();
        XlinkAgent.getInstance().connectDevice(placeSort.getXDevice(), placeSort.getXDevice().getAccessKey(),
                placeSort.getXDevice().getSubKey(), true, new ConnectDeviceListener() {
                    @Override
                    public void onConnectDevice(XDevice xDevice, int result) {
                        switch (result) {
                            case 0://局域网登录成功
                                placeSort.setLanIsOnline(true);
                                break;
                            case 1://外网登录成功
                                placeSort.setOutIsOnline(true);
                                break;
                        }
                    }
                });
    }

    /**
     * 扫描到设备后判断设备是否已经连接过wifi与云端
     */
    private ScanDeviceListener FirstScanListener = new ScanDeviceListener() {
        // Generated key held on the listener so the access-key callback can record the key it set.
        public int assessKey;

        // Takes the first device reported by the scan and stops the scan loop. It then builds
        // placeSort for it, connects, and arms the 5 s first-setting timeout. The connection is
        // expected to produce HUB_GET_DEVICE_INFO, which leads to getSubKey.
        @Override
        public void onGotDeviceByScan(final XDevice xdevice) {
            //界面已销毁不做处理
            if (isDestroyed())
                return;
            //一旦扫描到设备就不允许在进行扫描
            if (isSearchDev)
                return;
            isSearchDev = true;
            canScanDev = false;
            if (handler != null) {
                handler.removeMessages(SCAN_DEVICE);
            }

            // A positive access key means the device already has one, so it is reused; otherwise a
            // random key is set first, and the same steps run in the callback.
            if (xdevice.getAccessKey() > 0) {
                Log.e(TAG, "assessKey存在");
                sub_xDevice = xdevice;
                sub_assessKey = xdevice.getAccessKey();
                placeSort = newPlaceSort(sub_xDevice);
                placeSort.setOffline();
                placeSort.setConecting(false);
                MyApp.getApp().connectDevice(placeSort, false);
                hubFirstSetFailCount = 0;
                if (handler != null)
                    handler.sendEmptyMessageDelayed(TYPE_HUB_FIRST_SETTING_OVERTIME, 5 * 1000);

            } else {
                assessKey = XlinkUtils.getRandomAssessKey();
                int ret = XlinkAgent.getInstance()
                        .setDeviceAccessKey(xdevice, assessKey,
                                new SetDeviceAccessKeyListener() {
                                    @Override
                                    public void onSetLocalDeviceAccessKey(final XDevice xDevice, int code, int value) {
                                        Log.e(TAG, "设置assessKey成功");
                                        sub_xDevice = xDevice;
                                        sub_assessKey = assessKey;
                                        sub_value = value;
                                        placeSort = newPlaceSort(sub_xDevice);
                                        placeSort.setOffline();
                                        placeSort.setConecting(false);
                                        MyApp.getApp().connectDevice(placeSort, false);
                                        hubFirstSetFailCount = 0;
                                        if (handler != null) {
                                            handler.sendEmptyMessageDelayed(TYPE_HUB_FIRST_SETTING_OVERTIME, 5 * 1000);
                                        }
                                    }
                                });
                // A negative return means the set call was not accepted; the user gets a toast and
                // the error setup screen.
                if (ret < 0) {
                    Toast.makeText(AddHubActivity.this, "Set assessKey failed,code=" + ret,
                            Toast.LENGTH_SHORT).show();
                    openHubSetupFg("ERROR_SETUP");
                }
            }

        }

    };

    /**
     * Requests the subscribe key, arming a 3 s timeout that calls this method again. Worked count:
     * call 1 and call 2 each send a request, and call 3 opens the error setup screen, about 6 s
     * after the first. A callback with a non-zero code is ignored and the timeout decides.
     */
    private void getSubKey() {
        Log.v(TAG, "getDeviceSubscribeKey()");
        getSubkeyTime++;
        if (getSubkeyTime >= 3) {
            Log.v(TAG, "getSubkeyTime>=3");
            openHubSetupFg("ERROR_SETUP");
        } else {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(TYPE_HUB_GET_SUBKEY_OVERTIME, 3 * 1000);
            }
            XlinkAgent.getInstance()
                    .getDeviceSubscribeKey(sub_xDevice, sub_assessKey,
                            new GetSubscribeKeyListener() {
                                @Override
                                public void onGetSubscribekey(XDevice xDevice, int code, int subKey) {
                                    Log.v(TAG, "getDeviceSubscribeKey() code" + code);
                                    // On success the key is stored on the scanned device,
                                    // placeSort is rebuilt with it, the first-setting flow ends,
                                    // and the Wi-Fi list opens. The phone's current network ID is
                                    // kept so the receiver can disable it later.
                                    if (code == 0 && handler != null) {
                                        handler.removeMessages(TYPE_HUB_GET_SUBKEY_OVERTIME);
                                        sub_xDevice.setSubKey(subKey);
                                        placeSort = newPlaceSort(sub_xDevice);
                                        isHubFirstSet = false;
                                        handler.removeMessages(TYPE_HUB_FIRST_SETTING_OVERTIME);
                                        openWifiSelectFg();
                                        WifiInfo info = mWifi.getConnectionInfo();
                                        deviceNetwordId = info.getNetworkId();
                                    }
                                }
                            });
        }
    }

    /**
     * Subscribes the scanned device to the cloud account using its subscribe key. It skips while a
     * previous call is still awaiting its callback.
     */
    private void subscribeDevice(XDevice xDevice, int subkey) {
        if (isSubscribeDeviceNow) {
            Log.e(TAG, "subscribe now,wait subscribeDevice api callback.");
        } else {
            if (addDeviceType == 0) {
                showConfigurating(getString(R.string.connecting_text));
            } else {
                LoadingTv.setText(getString(R.string.loading));
            }
            isSubscribeDeviceNow = true;
            Log.e(TAG, "send subscribeDevice");
            int ret = XlinkAgent.getInstance().subscribeDevice(xDevice, subkey, new SubscribeDeviceListener() {
                @Override
                public void onSubscribeDevice(final XDevice xDevice, int code) {
                    Log.e(TAG, "subscribeDevice code is" + code);
                    isSubscribeDeviceNow = false;
                    // The loop may have ended through timeout or destroy while this call was in
                    // flight; its result is then dropped.
                    if (!canSubDev)
                        return;
                    switch (code) {
                        case 0:
                            if (!canSubDev)
                                return;
                            // canSubDev is cleared before any other work so that later ticks or
                            // callbacks stop.
                            canSubDev = false;
                            handler.removeMessages(SUB_DEVICE);
                            String account = UserUtil.getUser().getAccount();
                            String meshAddress = xDevice.getMacAddress();
                            // Removes any local lights, groups, scenes and schedules already
                            // stored under this account and the device's MAC, which is the place's
                            // mesh address.
                            BulbDaoUtil.getInstance().delete(account, meshAddress);
                            GroupDaoUtil.getInstance().delete(account, meshAddress);
                            SceneDaoUtil.getInstance().delete(account, meshAddress);
                            ScheduleDaoUtil.getInstance().delete(account, meshAddress);

                            // This local PlaceSort is separate from the placeSort field. Built
                            // from the device, it is given the user as owner, registered in
                            // Places, moved in the database from the no_master entry to the user's
                            // account, uploaded, and made the current place.
                            PlaceSort placeSort = newPlaceSort(xDevice);
                            placeSort.setMasterAccount(UserUtil.getUser().getAccount());
                            placeSort.setMasterName(UserUtil.getUser().getUid());
                            placeSort.setMasterUid(Long.parseLong(UserUtil.getUser().getUid()));
                            placeSort.setDbAccount(UserUtil.getUser().getAccount());
                            Places.getInstance().setByMeshAddress(placeSort);
                            PlaceDaoUtil.getInstance().replace("no_master", UserUtil.getUser().getAccount(), placeSort);
                            LogUtil.e("liucr" + "\n" + PlaceDaoUtil.getInstance().loadAll(UserUtil.getUser().getAccount()).toString() + "\n" + PlaceDaoUtil.getInstance().loadAll("no_master").toString());
                            DataToHostManage.upAllDataToHost(placeSort, false, false);
                            DevicePropertyManage.getInstance().setdevicePropertyState(placeSort.getMeshAddress(), true);
                            isConfiguring = false;
                            placeSort.setOffline();
                            placeSort.setConecting(false);
                            placeSort.setInitData(false);
                            placeSort.setGetDevInfoOk(true);
                            MyApp.getApp().changePlace(placeSort);
                            subDevSuccess();
                            break;
                        case 13:
                            // Code 13 ends the loop with error type 2.
                            Log.e(TAG, "subscribeDevice error : device already bound.");
                            canSubDev = false;
                            handler.removeMessages(SUB_DEVICE);
                            openWifiErrorFg(2);
                            break;
                        default:
                            // Other codes leave the loop running, so the next tick tries again.
                            break;
                    }
                }
            });
            if (ret < 0) {
                // A negative return means no callback will come, so the in-flight flag is cleared
                // here. For -4, the phone rejoins the chosen network if off Wi-Fi, or logs in to
                // the cloud if on Wi-Fi.
                isSubscribeDeviceNow = false;
                Log.e(TAG, "subscribeDevice return code is " + ret);
                if (ret == -4) {
                    if (!NetworkTool.isWifiConnected(this)) {
                        Log.e(TAG, "not network try to connect the network");
                        startConnectWifi();
                    } else {
                        Log.d(TAG, mWifi.getConnectionInfo().getSSID());
                        XlinkAgent.getInstance().login(SharedPreferencesUtil.queryIntValue("appid"),
                                SharedPreferencesUtil.queryValue("appkey"));
                    }
                }
            }
        }
    }

    private String placeName;

    /**
     * Renames the place returned by Places.getCurPlace, not the placeSort field, then saves,
     * uploads and re-applies it.
     */
    private void editPlaceName() {
        PlaceSort placeSort = Places.getInstance().getCurPlace();
        if (placeSort != null) {
            placeSort.setPlaceName(placeName);
            PlaceDaoUtil.getInstance().replace(placeSort.getDbAccount(), placeSort.getDbAccount(), placeSort);
            DataToHostManage.upAllDataToHost(placeSort, true, false);
            MyApp.getApp().changePlace(placeSort);
        }
    }

    /**
     * Finishes an upgrade from an existing place. The current place takes the old place's name;
     * the mesh service is idled; the old place's local data, Places entry and database row are
     * deleted; and it is unsubscribed on the server. Last, placeSort is reset and made current.
     */
    public void upgradeSuccess() {
        if (select_upgrade_place != null) {
            placeName = select_upgrade_place.getPlaceName();
            editPlaceName();
            TelinkLightService.Instance().idleMode(true);
            String account = UserUtil.getUser().getAccount();
            String meshAddress = select_upgrade_place.getMeshAddress();
            BulbDaoUtil.getInstance().delete(account, meshAddress);
            GroupDaoUtil.getInstance().delete(account, meshAddress);
            SceneDaoUtil.getInstance().delete(account, meshAddress);
            ScheduleDaoUtil.getInstance().delete(account, meshAddress);
            Places.getInstance().remove(select_upgrade_place);
            PlaceDaoUtil.getInstance().delete(account, meshAddress);
            unSubscribeDevice(select_upgrade_place.getPlaceId());
        }
        isConfiguring = false;
        placeSort.setOffline();
        placeSort.setInitData(false);
        placeSort.setConecting(false);
        MyApp.getApp().changePlace(placeSort);
    }

    public void openSelectVoice() {
        Intent intent = new Intent(this, SelectVoiceActivity.class);
        // The voice screen receives TYPE 2 for SOL and 3 for a hub.
        if (addDeviceType == TYPE_SOL) {
            intent.putExtra("TYPE", 2);
        }
        if (addDeviceType == TYPE_HUB) {
            intent.putExtra("TYPE", 3);
        }
        startActivity(intent);
    }

    /**
     * After subscribing, checks whether any place of type 0 under this account has at least one
     * light. If so, the user is offered the place screen (openAlmostDoneFg); otherwise the user
     * names the new place.
     */
    private void subDevSuccess() {
        boolean hadBLE = false;
        List<PlaceSort> placeSorts = PlaceDaoUtil.getInstance().loadAll(UserUtil.getUser().getAccount());
        for (PlaceSort placeSort : placeSorts) {
            if (placeSort.getPlaceType() != 0) continue; //只检查蓝牙地点
            List<BulbBean> lightList = BulbDaoUtil.getInstance().loadAll(UserUtil.getUser().getAccount(), placeSort.getMeshAddress());
            if (lightList.size() > 0) {
                hadBLE = true;
                break;
            }
        }
        if (hadBLE) {
            openAlmostDoneFg();
        } else {
            openEditHubNameFg();
        }
    }

    /**
     * Builds an unsaved place for a device, owned by no_master until subscription assigns a user.
     * The MAC doubles as mesh address, the device ID as place ID, type 1 is a hub and type 2 is
     * SOL, and the name is derived from Home via reName.
     */
    private PlaceSort newPlaceSort(XDevice xDevice) {
        PlaceSort placeSort = new PlaceSort();
        placeSort.setXDevice(xDevice);
        /*将设备的mac地址当成meshAddress*/
        placeSort.setMeshAddress(xDevice.getMacAddress());
        placeSort.setMasterAccount("no_master");
        placeSort.setCreateDate(TimeUtils.getTime());
        placeSort.setLastUseDate(TimeUtils.getTime());
        placeSort.setDbAccount("no_master");
        placeSort.setPlaceVersion("0");
        placeSort.setDeviceIdRecord(0);
        placeSort.setPlaceId(String.valueOf(xDevice.getDeviceId()));
        placeSort.setPlaceName(DataToLocalManage.reName("Home", placeSort));
        if (addDeviceType == 0) //TYPE_Hub类设备
            placeSort.setPlaceType(1);
        else if (addDeviceType == 1)
            placeSort.setPlaceType(2);
        return placeSort;
    }

    /**
     * Exact, case-sensitive comparison against every place in Places; returns false when there are
     * none.
     */
    public boolean isNameHad(String name) {
        boolean isNameHad = false;
        List<PlaceSort> places = Places.getInstance().get();
        for (PlaceSort placeSort : places) {
            if (name.equals(placeSort.getPlaceName())) {
                isNameHad = true;
                break;
            }
        }
        return isNameHad;
    }

    CustomDialog customDialog;

    private void showHadDialog() {
        customDialog = CustomDialog.createNoticeDialog(this, getString(R.string.place_name_had));
        customDialog.show();
    }

    private void showEmptyDialog(){
        customDialog = CustomDialog.createNoticeDialog(this, getString(R.string.place_name_empty));
        customDialog.show();
    }

    /**
     * Registers for Wi-Fi network state changes; startConnectWifiTask calls it once per attempt.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        receiver = new NetworkConnectChangedReceiver();
        registerReceiver(receiver, filter);
    }

    /**
     * Steers the phone back to the chosen Wi-Fi. On the device's network, it disables the
     * remembered network and reconnects to the chosen one. On the chosen network, it stops
     * watching and continues the flow. On any other network, it enables the chosen one again.
     */
    private class NetworkConnectChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                WifiInfo wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                // Broadcasts without Wi-Fi info or with network ID -1 are not tied to a joined
                // network and are skipped.
                if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
                    String ssid = wifiInfo.getSSID();
                    // WifiInfo.getSSID wraps UTF-8 names in double quotes, so they are stripped
                    // before comparing.
                    if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        ssid = ssid.substring(1, ssid.length() - 1);
                    }
                    if (ssid.startsWith(wifiStart)) {
                        Log.e(TAG, "ssid.startsWith(\"C-Reach\")");
                        WifiConfiguration wifi = XlinkUtils.configWifiInfo(AddHubActivity.this, select_wifi_ssid, select_wifi_pwd, 2);
                        WifiManager wifiManager =
                                (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        int netId = wifi.networkId;
                        if (netId == -1) {
                            netId = wifiManager.addNetwork(wifi);
                        } else {
                            //已经保存过该WiFi配置信息
                            wifiManager.updateNetwork(wifi);
                        }
                        // Disabling the network remembered after the subscribe key, and saving
                        // that, keeps the phone from rejoining it while it moves to the chosen
                        // network.
                        mWifi.disableNetwork(deviceNetwordId);
                        mWifi.saveConfiguration();

                        wifiManager.enableNetwork(netId, true);
                        wifiManager.reconnect();
                    } else {
                        Log.e(TAG, "ssid:" + ssid);
                        // Reaching the chosen network cancels the single connect retry and the 15
                        // s check. After 2 s the connect is repeated, then subscription (add) or
                        // reconnection (Wi-Fi change) starts.
                        if (ssid.equals(select_wifi_ssid)) {
                            Log.e(TAG, ssid + ":connected");
                            try {
                                unregisterReceiver(receiver);
                                receiver = null;
                            } catch (Exception e) {}
                            handler.removeMessages(TYPE_CONNECT_WIFI_OVERTIME_RETRY);
                            handler.removeMessages(CHECK_WIFI_CONNECT);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startConnectWifi();
                                    if (getOperationType() == TYPE_ADD_DEVICE) {
                                        Log.v(TAG, "wifi is connected,subscribe Device now");
                                        startSubDev();
                                    } else if (getOperationType() == TYPE_CHANGE_WIFI) {
                                        Log.v(TAG, "wifi is connected,connect device now");
                                        startTryConnect();
                                    }
                                }
                            }, 2000);
                        } else {
                            WifiConfiguration wifi = XlinkUtils.configWifiInfo(AddHubActivity.this, select_wifi_ssid, select_wifi_pwd, 2);
                            WifiManager wifiManager =
                                    (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                            int netId = wifi.networkId;
                            if (netId == -1) {
                                netId = wifiManager.addNetwork(wifi);
                            } else {
                                //已经保存过该WiFi配置信息
                                wifiManager.updateNetwork(wifi);
                            }
                            wifiManager.enableNetwork(netId, true);
                            wifiManager.reconnect();
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the server to unsubscribe the user from a device, only when logged in; both callbacks
     * are empty, so the result has no effect here.
     */
    private void unSubscribeDevice(String placeid) {
        if (UserUtil.isLogin()) {
            HttpManage.getInstance().unSubscribeDevice("" + UserUtil.getUser().getUid(), placeid, new HttpHelper.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(int code, String response) {
                }
            });
        }
    }

    /**
     * Updates the text of the open configurating dialog, or creates and shows a new one when none
     * is showing.
     */
    public void showConfigurating(String tips) {
        if (configurateDialog != null && configurateDialog.isShowing()) {
            ((TextView) configurateDialog.findViewById(R.id.act_bulb_loading_text)).setText(tips);
        } else {
            configurateDialog = CustomDialog.createConfigurateWifiDeviceDialog(this, tips);
            configurateDialog.show();
        }
    }

    public void dismissConfigurating() {
        if (configurateDialog != null) {
            configurateDialog.dismiss();
        }
    }

    CustomDialog configurateDialog;

    /**
     * Drives every timed step: the scan, subscribe and change-Wi-Fi loops, the timeouts of each
     * phase, the upgrade start, and the single Wi-Fi connect retry.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SCAN_DEVICE) {
                String type = (String) msg.obj;
                // Tick n waits 1 s for tick n+1 and rescans on even ticks. Worked count: ticks 2,
                // 4 and so on up to 58 rescan, which is 29 rescans, and tick 60 gives up about 59
                // s after scan() started.
                if (canScanDev) {
                    scanTime++;
                    Log.v(TAG, "scanTime:" + scanTime);
                    if (scanTime < scanMaxTime) {
                        if (scanTime % 2 == 0) {
                            Log.v(TAG, "first 调用扫描");
                            XlinkAgent.getInstance()
                                    .scanDeviceByProductId(productID, FirstScanListener);
                        }
                        Message message = new Message();
                        message.what = SCAN_DEVICE;
                        message.obj = type;
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        canScanDev = false;
                        Log.e(TAG, "设备扫描超时");
                        ToastUtils.showToast(AddHubActivity.this, "Device scan timeout");
                        openHubSetupFg("ERROR_SETUP");
                    }
                }
            } else if (msg.what == SUB_DEVICE) {
                // Tries to subscribe once a second; tick 60, about 60 s after startSubDev, ends
                // with error type 1.
                if (canSubDev) {
                    subTime++;
                    if (subTime < subMaxTime) {
                        subscribeDevice(sub_xDevice, sub_xDevice.getSubKey());
                        handler.sendEmptyMessageDelayed(SUB_DEVICE, 1 * 1000);
                    } else {
                        canSubDev = false;
                        Log.e(TAG, "subscribeDevice timeout.");
                        isSubscribeDeviceNow = false;
                        openWifiErrorFg(1);
                    }
                }
            } else if (msg.what == CHANGE_WIFI) {
                // Worked count: ticks at 5, 10, 15, 20 and 25 s raise the count to 1 through 5 and
                // reconnect. The tick at 30 s reaches 6 and opens the error screen.
                if (canTryChangeWifi) tryChangeWifiTime++;
                if (tryChangeWifiTime < tryChangeWifiMaxTime) {
                    if (!XlinkAgent.getInstance().isConnectedOuterNet())
                        XlinkAgent.getInstance().login(SharedPreferencesUtil.queryIntValue("appid"),
                                SharedPreferencesUtil.queryValue("appkey"));
                    Log.e(TAG, "change wifi,try reconnect device");
                    isConfiguring = false;
                    placeSort.setOffline();
                    placeSort.setInitData(false);
                    placeSort.setConecting(false);
                    MyApp.getApp().changePlace(placeSort);
                    handler.sendEmptyMessageDelayed(CHANGE_WIFI, CONNECT_WIFI_RETRY_OVERTIME);
                } else {
                    // The first failure picks error 1 if there is any Wi-Fi or mobile connection
                    // and 4 if there is none; once isRetryConectWifi is set, it is error 1.
                    canTryChangeWifi = false;
                    if (isRetryConectWifi) {
                        openWifiErrorFg(1);
                    } else {
                        isRetryConectWifi = true;
                        if (NetworkTool.isWifiConnected(AddHubActivity.this) || NetworkTool.isMobileConnected(AddHubActivity.this)) {
                            openWifiErrorFg(1);
                        } else {
                            openWifiErrorFg(4);
                        }
                    }
                }
            } else if (msg.what == CHECK_WIFI_CONNECT) {
                // 15 s passed without the receiver seeing the chosen SSID. A repeated failure
                // gives error 3; otherwise the type follows connectivity. The receiver is dropped
                // in both cases.
                if (isRetryConectWifi) {
                    openWifiErrorFg(3);
                } else {
                    isRetryConectWifi = true;
                    if (NetworkTool.isWifiConnected(AddHubActivity.this) || NetworkTool.isMobileConnected(AddHubActivity.this)) {
                        openWifiErrorFg(1);
                    } else {
                        openWifiErrorFg(4);
                    }
                }
                try {
                    unregisterReceiver(receiver);
                    receiver = null;
                } catch (Exception e) {
                }
            } else if (msg.what == TYPE_HUB_UPGRADE_OVERTIME) {
                // No reply or report for 15 s: the retry is abandoned and the failure screen
                // opens.
                isRetryUpgrade = false;
                openFailFg();
            } else if (msg.what == TYPE_SEND_WIFI_TO_HUB_OVERTIME) {
                // The device did not confirm the Wi-Fi credentials within 10 s.
                openWifiErrorFg(3);
            } else if (msg.what == TYPE_HUB_UPGRADE_SUCCESS) {
                // The restart wait after 100 % progress has passed.
                openSuccessFg();
                upgradeSuccess();
            } else if (msg.what == TYPE_START_UPGRADE) {
                // Once the mesh-password check for the selected place completes, its configuration
                // text is built and split into pages. Sending starts at page 0, and a 15 s timeout
                // is armed.
                checkOutMeshPasswordTask = new CheckOutMeshPasswordTask(select_upgrade_place, new CheckOutMeshPasswordTask.CheckOutResultListener() {
                    @Override
                    public void checkOutResult(String meshPassword) {
                        placeUpgradeList.clear();
                        String placeConfiguration = ConvertUtil.toPlaceUpgradeData(UserUtil.getUser(), select_upgrade_place);
                        Log.v(TAG, "placeConfiguration:" + placeConfiguration);
                        placeUpgradeLength = placeConfiguration.getBytes().length;
                        byte[] placeConfigBytes = placeConfiguration.getBytes();
                        // Ceiling division into 512-byte pages. Worked example: 1300 bytes gives 2
                        // pages plus 1 for the remainder, sized 512, 512 and 276; exactly 1024
                        // bytes gives 2 full pages.
                        int count = placeUpgradeLength / 512;
                        if (placeUpgradeLength % 512 != 0)
                            count++;
                        for (int i = 0; i < count; i++) {
                            int end;
                            // A page ends 512 bytes after its start, or at the total length for
                            // the last page. The second check also caps the end at the total
                            // length.
                            if (placeUpgradeLength - i * 512 > 512) {
                                end = i * 512 + 512;
                            } else {
                                end = placeUpgradeLength;
                            }
                            if (end >= placeUpgradeLength) {
                                end = placeUpgradeLength;
                            }
                            byte[] value = new byte[end - (i) * 512];
                            System.arraycopy(placeConfigBytes, (i) * 512, value, 0, end - (i) * 512);
                            placeUpgradeList.add(value);
                        }
                        currentIndex = 0;
                        startTask();
                        handler.sendEmptyMessageDelayed(TYPE_HUB_UPGRADE_OVERTIME, HUB_UPGRADE_OVERTIME);
                    }
                });
                checkOutMeshPasswordTask.startTask();
            } else if (msg.what == TYPE_CONNECT_WIFI_OVERTIME_RETRY) {
                // Single retry of the connect request, 5 s after startConnectWifiTask; it is not
                // rescheduled.
                Log.v(TAG, "connect wifi error retrying....");
                startConnectWifi();
            } else if (msg.what == TYPE_HUB_FIRST_SETTING_OVERTIME) {
                // First firing, 5 s after the device was found: reconnect and wait 5 s more.
                // Second firing, about 10 s after: error type 3. The subscribe-key success cancels
                // this timer.
                hubFirstSetFailCount++;
                if (hubFirstSetFailCount == 2) {
                    Log.v(TAG, "connect hub wifi fail....");
                    openWifiErrorFg(3);
                } else {
                    Log.v(TAG, "retry to connect hub wifi ....");
                    placeSort.setOffline();
                    placeSort.setConecting(false);
                    MyApp.getApp().connectDevice(placeSort, true);
                    handler.sendEmptyMessageDelayed(TYPE_HUB_FIRST_SETTING_OVERTIME, 5 * 1000);
                }
            } else if (msg.what == TYPE_HUB_GET_SUBKEY_OVERTIME) {
                // The 3 s subscribe-key timeout calls getSubKey again, which counts the attempt
                // and gives up on its third call.
                getSubKey();
            }
        }

    };
}
