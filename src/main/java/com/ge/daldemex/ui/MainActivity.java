/*
 * Hosts the main screen: a five-tab FragmentTabHost under a MyTitleBar whose title shows the
 * current place and whose bottom strip shows connection problems. onCreate registers for event-bus
 * types, builds the tabs, starts the Xlink agent, the network receiver and two background
 * services; onDestroy and the back key undo these. Each connection, online-status or place-change
 * event arrives in performed(), which reruns checkConnect to set the status strip and checkVersion
 * to set the More-tab badge and offer firmware dialogs. The title bar's right button opens a
 * per-tab popup menu, rebound on every tab change. Most decisions branch on the current place's
 * type (0, 1 or 2) and on whether its data is editable.
 */
package com.ge.daldemex.ui;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.PopWindowAdapter;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.broadcast.NetworReceiver;
import com.ge.daldemex.eventbus.ConnectStateEvent;
import com.ge.daldemex.http.constant.Constant;
import com.ge.daldemex.manage.DataReceiverManager;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.manage.DataToLocalManage;
import com.ge.daldemex.manage.OverTimeManage;
import com.ge.daldemex.manage.PlaceDisplayNameManage;
import com.ge.daldemex.manage.ShareManage;
import com.ge.daldemex.manage.UserManage;
import com.ge.daldemex.manage.WifiOtaManage;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.service.CheckLoginService;
import com.ge.daldemex.service.RefreshTokenService;
import com.ge.daldemex.service.TelinkLightService;
import com.ge.daldemex.ui.account.CreateAccountActivity;
import com.ge.daldemex.ui.bulbs.AddBulbActivity;
import com.ge.daldemex.ui.bulbs.BulbsListFragment;
import com.ge.daldemex.ui.group.NewGroupActivity;
import com.ge.daldemex.ui.home.GroupToHomeActivity;
import com.ge.daldemex.ui.home.HomeFragment;
import com.ge.daldemex.ui.home.LightToHomeActivity;
import com.ge.daldemex.ui.home.SceneToHomeActivity;
import com.ge.daldemex.ui.home.ShortcutToHomeActivity;
import com.ge.daldemex.ui.hub.AddHubActivity;
import com.ge.daldemex.ui.more.DeviceSupportActivity;
import com.ge.daldemex.ui.more.MoreFragment;
import com.ge.daldemex.ui.more.SolSupport.SolSupportActivity;
import com.ge.daldemex.ui.more.SupportActivity;
import com.ge.daldemex.ui.places.PlaceListActivity;
import com.ge.daldemex.ui.places.ShareActivity;
import com.ge.daldemex.ui.scene.NewSceneEditActivity;
import com.ge.daldemex.ui.scene.SceneMainFragment;
import com.ge.daldemex.ui.schedule.AddNewScheduleActivity;
import com.ge.daldemex.ui.schedule.ScheduleFragment;
import com.ge.daldemex.ui.update.UpdateActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.ScreenUtils;
import com.ge.daldemex.utils.SharedPreferencesUtil;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.MyPopupWindow;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.util.Event;

import io.xlink.wifi.sdk.XlinkAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Receives event-bus callbacks through the performed(Event) override below. The types it reacts to
 * are the ones registered in onCreate.
 */
public class MainActivity extends BaseFragmentActivity {

    /**
     * Static, so it lives for the whole process. The first onResume runs getShare and clears it.
     * Later instances in the same process skip the share check unless other code sets it back to
     * true.
     */
    public static boolean isCheckHostPlace = true;
    private LayoutInflater layoutInflater;
    private FragmentTabHost mTabHost;
    private ImageView moreTitleButton;
    private boolean hadShowFTS = false;

    /**
     * Shared by the notice, offline-control and type-0 not-connected dialogs. Each show method
     * reassigns it, and the click listeners dismiss whatever it refers to when tapped.
     */
    CustomDialog customDialog;

    /**
     * Parallel arrays indexed by tab position. fragmentArray, mImageViewArray and mTextviewArray
     * at index i all describe tab i, so 0 is the home tab and 4 is the More tab that showTips(4,
     * ...) badges. Reordering one array requires reordering all three.
     */
    private Class fragmentArray[] = {HomeFragment.class, SceneMainFragment.class,
            BulbsListFragment.class, ScheduleFragment.class, MoreFragment.class};
    private int mImageViewArray[] = {R.drawable.main_tab_item_home, R.drawable.main_tab_item_scenc, R.drawable.main_tab_item_bulbs, R.drawable.main_tab_item_smart, R.drawable.main_tab_item_more};
    /**
     * Filled in onCreate from string resources. Each label is also used as its tab's id, which
     * onTabChanged compares against.
     */
    private String mTextviewArray[] = new String[5];
    /**
     * Set by the CHANGETOHOME event and consumed in onRestart, so the switch to the home tab
     * happens when this activity comes back to the front.
     */
    private boolean isChangeToHomeTab = false;
    /**
     * Makes the first onResume skip the user refresh. Every later resume runs it for places whose
     * data is not editable.
     */
    private boolean isFirstInitUser = true;

    /**
     * tabView holds each tab's hint badge and tabTextView its label. getTabItemView fills both
     * while the tabs are built, and they are null before that.
     */
    private TextView tabView[] = new TextView[fragmentArray.length];
    private TextView tabTextView[] = new TextView[fragmentArray.length];
    /**
     * One list shared by every popup menu. Each show method clears and refills it, and the menu's
     * click handler reads the tapped label from it by index. It must not change while a menu is
     * open.
     */
    private List<String> strings = new ArrayList<>();
    private MyTitleBar myTitleBar;

    /**
     * popupWindow is the bottom action menu and popupWindowTop is the place dropdown. The back key
     * closes popupWindowTop first, then popupWindow.
     */
    private MyPopupWindow popupWindow;
    private MyPopupWindow popupWindowTop;

    private CustomDialog loginDialog;

    /**
     * updataDialog is shared by all firmware dialogs, and the hub and Wi-Fi checks look at it to
     * avoid stacking a second one. The other three dialogs are created lazily once and then
     * reused.
     */
    CustomDialog updataDialog;
    CustomDialog customBlueDialog;
    CustomDialog customNotConnectSolDialog;
    CustomDialog customNotConnectHubDialog;

    private int connectMeshAddress;
    /**
     * Event type that asks the activity to return to the home tab. Used both for registration and
     * in performed().
     */
    public static final String CHANGETOHOME = "change_to_home";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each registered type is delivered to performed(). All of them are removed together in
        // onDestroy.
        EventBusUtils.getInstance().addEventListener("ConnectStateEvent", this);
        EventBusUtils.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_ONLINE_STATUS", this);
        EventBusUtils.getInstance().addEventListener("ChangePlaceEvent", this);
        EventBusUtils.getInstance().addEventListener("PlacesUpataEvent", this);
        EventBusUtils.getInstance().addEventListener(CHANGETOHOME, this);

        // Must run before initView, because these labels become the tab ids and indicator texts.
        mTextviewArray[0] = getString(R.string.main_tab_tiem_home_text);
        mTextviewArray[1] = getString(R.string.main_tab_tiem_scenes_text);
        mTextviewArray[2] = getString(R.string.main_tab_tiem_bulbs_text);
        mTextviewArray[3] = getString(R.string.main_tab_tiem_smart_text);
        mTextviewArray[4] = getString(R.string.main_tab_tiem_more_text);

        UserUtil.setIsLogout(false);
        // initData may start the Bluetooth-enable request with request code 1, which
        // onActivityResult answers by calling MyApp.doInit.
        initData();
        initView();
        initXlink();
        initNetworReceiver();
        initService();
        checkBluetoothPermission();

        DataToHostManage.upAllBuriedDataToHost();

    }

    /**
     * Both services are stopped again in onDestroy and on the exit path of the back key.
     */
    private void initService() {
        startService(new Intent(this, RefreshTokenService.class));
        startService(new Intent(this, CheckLoginService.class));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Starts the Xlink agent only when it is not already connected locally. onDestroy and the
     * back-key exit stop it.
     */
    private void initXlink() {
        if (!XlinkAgent.getInstance().isConnectedLocal()) {
            XlinkAgent.getInstance().start();
        }
        if (!XlinkAgent.getInstance().isConnectedOuterNet()) {
        }
    }

    private NetworReceiver networReceiver;

    /**
     * Connectivity-change broadcast action, registered at run time for NetworReceiver.
     */
    public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * The receiver stays registered until onDestroy, which unregisters it only if it was created.
     */
    private void initNetworReceiver() {
        networReceiver = new NetworReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(CONNECTIVITY_CHANGE_ACTION);
        registerReceiver(networReceiver, filter);
    }

    /**
     * Runs on every return to the screen: a one-time share check, a place-type-specific reconnect
     * or version check, a user refresh, and a fallback to the first place.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isCheckHostPlace) {
            getShare();
            isCheckHostPlace = false;
        }


        // For type-0 places, scanning is turned off and checkVersion runs 3000 ms later. For other
        // place types, a current place that is offline is passed to changePlace again to reconnect
        // it.
        if (Places.getInstance().getCurPlace() != null && Places.getInstance().getCurPlace().getPlaceType().intValue() == 0) {
            MyApp.getApp().setIsScan(false);
            // A Handler built here posts to the main thread, so checkVersion can touch the views.
            // Nothing cancels this post.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkVersion();
                }
            }, 3000);
        } else if (Places.getInstance().getCurPlace() != null && !Places.getInstance().getCurPlace().isOnline()) {
            MyApp.getApp().changePlace(Places.getInstance().getCurPlace());
        }
        // On the first resume only the flag is cleared. On later resumes, UserManage.initUser runs
        // for places whose data is not editable.
        if (!isFirstInitUser) {
            if (Places.getInstance().isCanEditData()) {

            } else {

                UserManage.initUser();
            }
        } else {
            isFirstInitUser = false;
        }
        // When MyApp reports no last mesh address and at least one place exists, the place at
        // index 0 becomes current.
        if (MyApp.getApp().isEmptyLastMeshAddress() && Places.getInstance().size() != 0) {
            MyApp.getApp().changePlace(Places.getInstance().get(0));
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.v("dbg", "stopService");
        super.onStop();
    }

    /**
     * Applies a pending CHANGETOHOME request, then clears the flag so later restarts keep the
     * user's tab.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isChangeToHomeTab) {
            mTabHost.setCurrentTab(0);
            isChangeToHomeTab = false;
        }
    }

    /**
     * Undoes onCreate: stops both services and the Xlink agent, drops the MyApp and event-bus
     * listeners, and unregisters the network receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(new Intent(this, RefreshTokenService.class));
        stopService(new Intent(this, CheckLoginService.class));
        XlinkAgent.getInstance().stop();
        MyApp.getApp().removeEventListener(this);
        EventBusUtils.getInstance().removeEventListener(this);
        if (networReceiver != null) {
            unregisterReceiver(networReceiver);
        }
    }

    private void initView() {
        layoutInflater = LayoutInflater.from(this);

        myTitleBar = (MyTitleBar) this.findViewById(R.id.title_bar);
        // A tap on the status strip's unknown area opens the not-connected dialog, and a tap on
        // reload retries the connection for the current place type.
        myTitleBar.setBottomView(unkownClickListener, reloadClickListener);


        // With no current place the home label is shown instead, with a trailing space like the
        // other tab titles.
        if (Places.getInstance().getCurPlace() != null) {
            setTitleBar();
        } else {
            myTitleBar.setTitle(getString(R.string.main_tab_tiem_home_text) + " ");
        }
        // The title opens the place picker only while the home tab is selected.
        myTitleBar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabHost.getCurrentTab() == 0) {
                    showHomePlace();
                }
            }
        });
        // Created without a listener. onTabChanged sets a new click handler each time the tab
        // changes.
        moreTitleButton = myTitleBar.addRightButton(getThemeDrawable(R.mipmap.icon_header_more), null);


        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab, so FragmentTabHost knows its fragment manager and
        // content container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);

        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {//切换选项卡按钮的显示与隐藏(实现了选项卡中选项的替换功能)
                // The home tab shows the current place name, stripped of type suffixes by
                // setTitleBar. Every other tab, or home with no place, shows its label followed by
                // a space.
                if (tabId.equals(mTextviewArray[0]) && Places.getInstance().getCurPlace() != null) {
                    setTitleBar();
                } else {
                    myTitleBar.setTitle(tabId + " ");
                }
                // The right-hand title image is cleared for every tab, and only the home branch
                // below sets the expand arrow again.
                myTitleBar.setTitleRightImage(0);
                // TabHost selects the first tab as soon as it is added, so this listener first
                // runs inside the addTab loop while later tabTextView entries are still null. That
                // is why the reset checks for null.
                for (int i = 0; i < tabTextView.length; i++) {
                    if (tabTextView[i] != null) {
                        tabTextView[i].setTextColor(getThemeColor(R.color.theme_home_bottom_off_text));
                    }

                }
                // Each tab rebinds moreTitleButton to its own menu. The More tab hides the button,
                // so that tab needs no listener.
                if (tabId.equals(mTextviewArray[0])) {
                    moreTitleButton.setVisibility(View.VISIBLE);
                    myTitleBar.setTitleRightImage(R.mipmap.listarrow_expand);
                    moreTitleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showHomePopMenu();
                        }
                    });
                    tabTextView[0].setTextColor(ContextCompat.getColor(MainActivity.this, R.color.theme_home_bottom_on_text));
                } else if (tabId.equals(mTextviewArray[1])) {
                    moreTitleButton.setVisibility(View.VISIBLE);
                    moreTitleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showScenesPopMenu();
                        }
                    });
                    tabTextView[1].setTextColor(ContextCompat.getColor(MainActivity.this, R.color.theme_home_bottom_on_text));
                } else if (tabId.equals(mTextviewArray[2])) {
                    moreTitleButton.setVisibility(View.VISIBLE);
                    moreTitleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showBulbsPopMenu();
                        }
                    });
                    tabTextView[2].setTextColor(ContextCompat.getColor(MainActivity.this, R.color.theme_home_bottom_on_text));
                } else if (tabId.equals(mTextviewArray[3])) {
                    moreTitleButton.setVisibility(View.VISIBLE);
                    moreTitleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showSchedulePopMenu();
                        }
                    });
                    tabTextView[3].setTextColor(ContextCompat.getColor(MainActivity.this, R.color.theme_home_bottom_on_text));
                } else if (tabId.equals(mTextviewArray[4])) {
                    moreTitleButton.setVisibility(View.GONE);
                    tabTextView[4].setTextColor(ContextCompat.getColor(MainActivity.this, R.color.theme_home_bottom_on_text));
                }

            }
        });

        // Each indicator view is built, which fills tabView[i] and tabTextView[i], before its tab
        // is added. That keeps view index i aligned with tab index i.
        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            // 为每一个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextviewArray[i]).setIndicator(getTabItemView(i));
            // 将Tab按钮添加进Tab选项卡中
            mTabHost.addTab(tabSpec, fragmentArray[i], null);
        }
    }

    /**
     * Reapplies the current theme to the title, the right button, each tab's icon, label and
     * colors, and both backgrounds. The selected tab gets the "on" color and all others the "off"
     * color.
     */
    @Override
    public void changeSkin() {
        super.changeSkin();
        myTitleBar.setTitleColor(getThemeColor(R.color.theme_item_title_text));
        moreTitleButton.setImageDrawable(getThemeDrawable(R.mipmap.icon_header_more));
        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            View view = mTabHost.getTabWidget().getChildTabViewAt(i);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
            imageView.setImageDrawable(getThemeDrawable(mImageViewArray[i]));
            TextView textView = (TextView) view.findViewById(R.id.textview);
            textView.setText(mTextviewArray[i]);
            // tabTextView[i] is the same TextView as textView, because getTabItemView stored it.
            if (i == mTabHost.getCurrentTab()) {
                tabTextView[i].setTextColor(ContextCompat.getColor(MainActivity.this, R.color.theme_home_bottom_on_text));
            } else {
                textView.setTextColor(getThemeColor(R.color.theme_home_bottom_off_text));
            }
        }

        mTabHost.setBackgroundColor(getThemeColor(R.color.theme_title_bottom_bg));
        myTitleBar.setBackgroundColor(getThemeColor(R.color.theme_title_bottom_bg));
    }

    /**
     * Shows a numeric badge on tab pos for editable places. For example, a count of 42 shows "42",
     * 150 shows "99+", and 0 or less hides the badge. A pos outside 0..4 is ignored in the
     * editable branch. Non-editable places always hide the badge.
     */
    public void showTips(int pos, int count) {
        if (Places.getInstance().isCanEditData()) {
            if (pos >= 0 && pos < fragmentArray.length) {
                if (count > 0) {
                    tabView[pos].setText(count < 100 ? "" + count : "99+");
                    tabView[pos].setVisibility(View.VISIBLE);
                } else {
                    tabView[pos].setVisibility(View.GONE);
                }
            }
        } else {
            tabView[pos].setVisibility(View.GONE);
        }
    }

    /**
     * Switching tabs runs the tab-change listener, which updates the title, the right button and
     * the label colors.
     */
    public void setCurrentTab(int index) {
        mTabHost.setCurrentTab(index);
    }


    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int index) {
        // Inflated with no parent because TabHost attaches the view as the tab's indicator.
        View view = layoutInflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageDrawable(getThemeDrawable(mImageViewArray[index]));

        TextView textView = (TextView) view.findViewById(R.id.textview);
        TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        // The badge and label views are kept so showTips, onTabChanged and changeSkin can update
        // them later without looking them up again.
        tabView[index] = tv_hint;
        textView.setText(mTextviewArray[index]);
        tabTextView[index] = textView;
        return view;
    }

    /**
     * Back on key-down closes the place dropdown, else the bottom menu, else shuts the app down.
     * Back key-up is consumed with no action, and every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (popupWindowTop != null && popupWindowTop.isShowing()) {
                    popupWindowTop.myDismiss();
                } else if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.myDismiss();
                } else {
                    // Exit path: stops the services, lets MyApp tear down, resets the stored appid
                    // to 0 and appkey to an empty string, stops Xlink, finishes the activity and
                    // ends the process.
                    stopService(new Intent(this, RefreshTokenService.class));
                    stopService(new Intent(this, CheckLoginService.class));
                    MyApp.getApp().doDestroy();
                    //删除数据
                    SharedPreferencesUtil.keepShared("appid", 0);
                    SharedPreferencesUtil.keepShared("appkey", "");
                    XlinkAgent.getInstance().stop();
                    finish();
                    Process.killProcess(Process.myPid());
                    ActivityManager manager = (ActivityManager) getSystemService(
                            Context.ACTIVITY_SERVICE);
                    manager.killBackgroundProcesses(getPackageName());
                    System.exit(0);
                }
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }


    /**
     * Asks the system to turn Bluetooth on when an adapter exists but is off. The answer comes
     * back to onActivityResult with request code 1.
     */
    private void initData() {
        //蓝牙

        BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
        if (blueadapter != null && !blueadapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }

        // Set when the login or registration screen opened this activity. Device selection is then
        // opened straight away with its assistant shown.
        boolean isOpenSelectDev = getIntent().getBooleanExtra(CreateAccountActivity.loginAndOpenSelectDevice, false);
        if (isOpenSelectDev) { //从登陆/注册页面打开
            startActivity(new Intent(this, SelectDeviceActivity.class).putExtra("showAssistant", true));
            overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
        }

        //初始化地点显示名称
        PlaceDisplayNameManage.getInstance().initName();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only request code 1, the Bluetooth-enable request, is handled. MyApp.doInit runs only when
     * the user accepted, and any other result leaves things as they are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                MyApp.getApp().doInit();
            }
        }
    }

    /**
     * Asks ShareManage for places shared with the user. Of the listener callbacks, only
     * onAcceptListener acts: once the last accepted share is reported, the local place list is
     * checked again through DataToLocalManage.
     */
    public void getShare() {
        ShareManage shareManage = ShareManage.getInstance(this);
        shareManage.getSharePlace();
        shareManage.setShareAcceptListener(new ShareManage.ShareAcceptListener() {
            @Override
            public void onCheckListener(boolean isCheckFinish) {

            }

            @Override
            public void onAnswerListener(boolean isEmpty, boolean isAnswerFinish) {

            }

            @Override
            public void onAcceptListener(int position, boolean isLast) {
                if (isLast) {
                    DataToLocalManage.checkPlaces(null);
                }
            }
        });
    }

    /**
     * Toggles the place dropdown: a second tap while it is open closes it. Otherwise the names are
     * refreshed and the places are listed with the largest placeId first, using SortComparator.
     */
    @SuppressLint("NewApi")
    private void showHomePlace() {
        if (popupWindowTop != null && popupWindowTop.isShowing()) {
            popupWindowTop.myDismiss();
        } else {
            PlaceDisplayNameManage.getInstance().initName();
            List<String> strings = new ArrayList<>();
            List<PlaceSort> placeSortList = Places.getInstance().get();
            Comparator comp = new SortComparator();
            Collections.sort(placeSortList, comp);
            for (int i = 0; i < placeSortList.size(); i++) {
                strings.add(PlaceDisplayNameManage.getInstance().getDisplayName(placeSortList.get(i).getMeshAddress()));
            }
            popupWindowTop = new MyPopupWindow(this, strings, MyPopupWindow.TYPE_DROP_DOWN, false, new PopWindowAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    LogUtil.d("changePLace:" + i);
                    MyApp.getApp().changePlace(Places.getInstance().get().get(i));
                    if (!Places.getInstance().isCanEditData()) {
                        UserManage.initUser();
                    }
                    popupWindowTop.myDismiss();
                }
            });
            popupWindowTop.showAsDropDownWithAnim(moreTitleButton, 1, 0, ScreenUtils.dip2px(this, 10));
        }
    }

    /**
     * Bound to the unknown area of the status strip; it opens the dialog that matches the current
     * place type.
     */
    private OnClickListener unkownClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            showNotConnectDialog();
        }
    };

    /**
     * Start time of the last accepted reload, used for a 10000 ms throttle. For example, a tap at
     * 0 s acts, a tap at 4 s is ignored, and a tap at 12 s acts again. The time is updated even
     * when the guarded action is skipped.
     */
    private long clickTime = 0;

    private OnClickListener reloadClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Type-0 places: with the offline-control text showing, the user is refreshed;
            // otherwise Bluetooth must be on before autoConnect runs. Other types: with the
            // not-connected text showing, the device data is fetched again; otherwise an offline
            // place is reconnected.
            if (Places.getInstance().getCurPlace().getPlaceType().intValue() == 0) {
                if (myTitleBar.getBottomText().equals(getString(R.string.offline_control_title))) {
                    if (System.currentTimeMillis() - clickTime > 10000) {
                        if (!Places.getInstance().isCanEditData()) {
                            UserManage.initUser();
                            myTitleBar.startBottomViewAnimation();
                        }
                        clickTime = System.currentTimeMillis();
                    }
                } else {
                    // When Bluetooth is off, the dialog offering to turn it on replaces the
                    // reconnect, and the throttle is not updated.
                    BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
                    if (!blueadapter.isEnabled()) {
                        showBlueDialog();
                        myTitleBar.startBottomViewAnimation();
                    } else {
                        if (System.currentTimeMillis() - clickTime > 10000) {
                            if (Places.getInstance().getCurPlace() != null) {
                                MyApp.getApp().autoConnect();
                                myTitleBar.startBottomViewAnimation();
                            }
                            clickTime = System.currentTimeMillis();
                        }
                    }
                }
            } else {
                // The animation starts before the branch, so it runs even when the place is online
                // and nothing else happens.
                myTitleBar.startBottomViewAnimation();
                if (myTitleBar.getBottomText().equals(getString(R.string.not_connect))) {

                    Log.v("dbg", "recheck hub device info");
                    if (Places.getInstance().getCurPlace() != null) {
                        // These steps match the online branch of RetryConnectWifiDevice. The place
                        // is marked as not initialised, pending timeouts are removed, properties
                        // are requested through pipeListener, and the four DataReceiverManager
                        // caches and the Sol login flag are cleared.
                        Places.getInstance().getCurPlace().setInitData(false);
                    }
                    OverTimeManage.removeAllHandlerBySerial();
                    if (Places.getInstance().getCurPlace() != null) {
                        Places.getInstance().getCurPlace().getDeviceProperty(pipeListener);
                    }
                    DataReceiverManager.lights.clear();
                    DataReceiverManager.groups.clear();
                    DataReceiverManager.scenes.clear();
                    DataReceiverManager.schedules.clear();
                    Constant.SOL_AMAZON_LOGIN_STATE = false;

                } else {
                    if (!Places.getInstance().getCurPlace().isOnline()) {
                        MyApp.getApp().connectDevice(Places.getInstance().getCurPlace(), true);
                    }
                }
            }
        }
    };


    /**
     * Shared by every firmware dialog as its "not now" action, which closes the dialog.
     */
    private OnClickListener updataCancel = new OnClickListener() {
        @Override
        public void onClick(View view) {
            updataDialog.dismiss();
        }
    };
    /**
     * Opens the update screen with UPDATE_HUB set to true. The bulb variant below opens it without
     * that extra.
     */
    private OnClickListener updataHubOK = new OnClickListener() {
        @Override
        public void onClick(View view) {
            updataDialog.dismiss();
            startActivity(new Intent(MainActivity.this, com.ge.daldemex.ui.update.UpdateActivity.class)
                    .putExtra(com.ge.daldemex.ui.update.UpdateActivity.UPDATE_HUB, true));
        }
    };

    private OnClickListener updataOK = new OnClickListener() {
        @Override
        public void onClick(View view) {
            updataDialog.dismiss();
            startActivity(new Intent(MainActivity.this, com.ge.daldemex.ui.update.UpdateActivity.class));
        }
    };


    private void test() {
        XlinkUtils.readAssert(this, "data.json");
    }

    /**
     * Type-1 places get add_scene_notice. Type 2, any other type, or no current place gets the sol
     * variant. The dialog cannot be cancelled by back or an outside tap, so only its button closes
     * it.
     */
    public void showSceneNoticeDialog() {
        String tips = getString(R.string.sol_add_scene_notice);
        if (Places.getInstance().getCurPlace() != null) {
            if (Places.getInstance().getCurPlace().getPlaceType().intValue() == 1) {
                tips = getString(R.string.add_scene_notice);
            } else {
                tips = getString(R.string.sol_add_scene_notice);
            }
        }
        customDialog = CustomDialog.createNoticeDialog(this, tips, new OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }


    public void showGroupNoticeDialog() {
        customDialog = CustomDialog.createNoticeDialog(this, getString(R.string.add_group_notice), new OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * The login button opens CreateAccountActivity in login mode, tagged "main_home" through
     * Constant.INTENT_TYPE. Cancel only closes the dialog.
     */
    public void showLoginDialog() {
        loginDialog = CustomDialog.createErrorDialog(this, getString(R.string.account_login_required), getString(R.string.account_login_tips), getString(R.string.login),
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loginDialog.dismiss();
                        Intent intent = new Intent(MainActivity.this, CreateAccountActivity.class);
                        intent.putExtra(CreateAccountActivity.Type, CreateAccountActivity.Type_Login);
                        intent.putExtra(Constant.INTENT_TYPE, "main_home");
                        startActivity(intent);
                    }
                }, getString(R.string.cancel), new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loginDialog.dismiss();
                    }
                });
        loginDialog.show();
    }

    /**
     * Editable places get menu_9 (add device), menu_5 (share), menu_6 (places), menu_4 (shortcuts)
     * and menu_7 (close). Other places get only menu_6 and menu_7.
     */
    private void showHomePopMenu() {

        strings.clear();
        if (Places.getInstance().isCanEditData()) {
            strings.add(getResources().getString(R.string.pop_mian_home_menu_9));

            strings.add(getResources().getString(R.string.pop_mian_home_menu_5));
        }
        strings.add(getResources().getString(R.string.pop_mian_home_menu_6));

        if (Places.getInstance().isCanEditData()) {
            strings.add(getResources().getString(R.string.pop_mian_home_menu_4));

        }
        strings.add(getResources().getString(R.string.pop_mian_home_menu_7));


        popupWindow = new MyPopupWindow(this, strings, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Taps are matched by the label's text, not by position, so the items can be
                // reordered freely as long as their texts stay distinct.
                if (strings.get(i).equals(getResources().getString(R.string.pop_mian_home_menu_1))) {
                    // New scenes are allowed while the number of normal scenes is below
                    // getSceneMaxSize(). For example, if the maximum is 16 and 16 exist, the
                    // notice dialog opens instead.
                    if (Scenes.getInstance().getNormalScene().size() < Scenes.getInstance().getSceneMaxSize()) {
                        Intent intent = new Intent(MainActivity.this, NewSceneEditActivity.class);
                        intent.putExtra("Style", "Style_NewScene");
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    } else {
                        showSceneNoticeDialog();
                    }
                    popupWindow.dismiss();
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_home_menu_2))) {
                    popupWindow.dismiss();
                    if (Groups.getInstance().get().size() < 20) {
                        Intent intent = new Intent(MainActivity.this, NewGroupActivity.class);
                        intent.putExtra("Operation_Label", "New_Operation");
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    } else {
                        showGroupNoticeDialog();
                    }
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_home_menu_3))) {
                    openActivity(AddBulbActivity.class);
                    overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    popupWindow.dismiss();
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_home_menu_5))) {
                    // Sharing needs a logged-in user: without one, the login screen opens. With
                    // one, ShareActivity receives the current place's mesh address; if there is no
                    // current place, nothing opens.
                    if (!UserUtil.isLogin()) {
                        Intent intent = new Intent(MainActivity.this, CreateAccountActivity.class);
                        intent.putExtra(CreateAccountActivity.Type, CreateAccountActivity.Type_Login);
                        startActivity(intent);
                    } else {
                        if (Places.getInstance().getCurPlace() != null) {
                            Intent intent = new Intent(MainActivity.this, ShareActivity.class);
                            intent.putExtra("Type_Place_Mesh", Places.getInstance().getCurPlace().getMeshAddress());
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                        }
                    }
                    popupWindow.dismiss();
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_home_menu_6))) {
                    startActivity(new Intent(MainActivity.this, PlaceListActivity.class));
                    popupWindow.dismiss();
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_home_menu_7))) {
                    popupWindow.myDismiss();
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_home_menu_4))) {
                    openActivity(ShortcutToHomeActivity.class);
                    overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    popupWindow.dismiss();
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_home_menu_8))) {
                    Intent intent = new Intent(MainActivity.this, AddHubActivity.class);
                    intent.putExtra("HUB_TYPE", "HUB_UPGRADE");
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    popupWindow.dismiss();
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_home_menu_9))) {
                    // Adding a device is allowed when logged in or when the current place is in
                    // Wi-Fi mode. Otherwise the login-required dialog is shown.
                    if (UserUtil.isLogin() || Places.getInstance().isCurPlaceWifiMode()) {
                        Intent intent = new Intent(MainActivity.this, SelectDeviceActivity.class);
                        intent.putExtra("showAssistant", true);
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    } else {
                        showLoginDialog();
                    }
                    popupWindow.dismiss();
                }
            }
        });
        // Anchored to the right title button; Gravity.BOTTOM places the menu at the bottom of the
        // window.
        popupWindow.showAtLocation(moreTitleButton, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Editable places get new scene and add scene to home. Every place gets the closing item,
     * which dismisses with myDismiss.
     */
    private void showScenesPopMenu() {
        strings.clear();
        if (Places.getInstance().isCanEditData()) {
            strings.add(getResources().getString(R.string.pop_mian_scene_menu_1));

            strings.add(getResources().getString(R.string.pop_mian_scene_menu_2));
        }
        strings.add(getResources().getString(R.string.pop_mian_scene_menu_3));


        popupWindow = new MyPopupWindow(this, strings, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (strings.get(i).equals(getResources().getString(R.string.pop_mian_scene_menu_1))) {
                    if (Scenes.getInstance().getNormalScene().size() < Scenes.getInstance().getSceneMaxSize()) {
                        Intent intent = new Intent(MainActivity.this, NewSceneEditActivity.class);
                        intent.putExtra("Style", "Style_NewScene");
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    } else {
                        showSceneNoticeDialog();
                    }
                    popupWindow.dismiss();
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_scene_menu_2))) {
                    Intent intent2 = new Intent(MainActivity.this, SceneToHomeActivity.class);
                    startActivity(intent2);
                    overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    popupWindow.dismiss();
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_scene_menu_3))) {
                    popupWindow.myDismiss();
                }

            }
        });

        popupWindow.showAtLocation(moreTitleButton, Gravity.BOTTOM, 0, 0);
    }


    private void showGroupsPopMenu() {
        strings.clear();
        if (Places.getInstance().isCanEditData()) {
            strings.add(getResources().getString(R.string.pop_mian_group_menu_1));

            strings.add(getResources().getString(R.string.pop_mian_group_menu_2));
        }
        strings.add(getResources().getString(R.string.pop_mian_group_menu_3));

        popupWindow = new MyPopupWindow(this, strings, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (strings.get(i).equals(getResources().getString(R.string.pop_mian_group_menu_1))) {
                    if (Groups.getInstance().get().size() < 20) {
                        Intent intent = new Intent(MainActivity.this, NewGroupActivity.class);
                        intent.putExtra("Operation_Label", "New_Operation");
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    } else {
                        showGroupNoticeDialog();
                    }
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_group_menu_2))) {
                    startActivity(new Intent(MainActivity.this, GroupToHomeActivity.class));
                    overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_group_menu_3))) {

                }
                popupWindow.myDismiss();
            }
        });
        popupWindow.showAtLocation(moreTitleButton, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Editable places get add device and new group. Every place gets bulb_menu_3, which only
     * closes the menu.
     */
    private void showBulbsPopMenu() {
        strings.clear();
        if (Places.getInstance().isCanEditData()) {
            strings.add(getResources().getString(R.string.pop_mian_home_menu_9));

            strings.add(getResources().getString(R.string.pop_mian_group_menu_1));
        }

        strings.add(getResources().getString(R.string.pop_mian_bulb_menu_3));

        popupWindow = new MyPopupWindow(this, strings, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (strings.get(i).equals(getResources().getString(R.string.pop_mian_home_menu_9))) {
                    if (UserUtil.isLogin() || Places.getInstance().isCurPlaceWifiMode()) {
                        startActivity(new Intent(MainActivity.this, SelectDeviceActivity.class).putExtra("showAssistant", true));
                        overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    } else {
                        showLoginDialog();
                    }
                    popupWindow.dismiss();
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_group_menu_1))) {
                    // The group limit is 20: with 19 groups the editor opens, and with 20 the
                    // notice dialog is shown instead.
                    if (Groups.getInstance().get().size() < 20) {
                        Intent intent = new Intent(MainActivity.this, NewGroupActivity.class);
                        intent.putExtra("Operation_Label", "New_Operation");
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    } else {
                        showGroupNoticeDialog();
                    }
                    popupWindow.dismiss();
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_bulb_menu_2))) {
                    startActivity(new Intent(MainActivity.this, LightToHomeActivity.class));
                    overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    popupWindow.dismiss();
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_group_menu_2))) {
                    startActivity(new Intent(MainActivity.this, GroupToHomeActivity.class));
                    overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    popupWindow.dismiss();
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_bulb_menu_3))) {

                    popupWindow.myDismiss();
                }

            }
        });

        popupWindow.showAtLocation(moreTitleButton, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Type-0 places show the light update count on the More badge and may offer a firmware dialog.
     * Wi-Fi-mode places count OTA entries instead. Any other place has its badge left unchanged.
     */
    public void checkVersion() {
        if (Places.getInstance().getCurPlace() != null) {
            if (Places.getInstance().getCurPlace().getPlaceType().intValue() == 0) {
                showTips(4, Lights.getInstance().getUpdataCount());
                showFirmwareDialog();
            } else if (Places.getInstance().isCurPlaceWifiMode()) {
                int HubUpdateCount = 0;
                int BulbUpdateCount = 0;
                List<WifiOtaManage.OtaDev> otaDevList = WifiOtaManage.getInstance().getOtaList(Places.getInstance().getCurPlace().getMeshAddress());

                if (otaDevList != null) {
                    // Device types 0 and 80 count as hub updates. Other entries count only when
                    // their device id matches a known light. For example, types 0 and 80, two
                    // matching lights and one unknown id give hub 2, bulb 2 and a badge of 4.
                    for (int i = 0; i < otaDevList.size(); i++) {
                        if (otaDevList.get(i).getDeviceType() == 0) {
                            HubUpdateCount++;
                        } else if (otaDevList.get(i).getDeviceType() == 80) {
                            HubUpdateCount++;
                        } else if (Lights.getInstance().getLightByID(otaDevList.get(i).getDeviceID()) != null) {
                            BulbUpdateCount++;
                        }
                    }
                }
                // A null OTA list clears the badge and shows no dialog.
                if (otaDevList != null) {
                    showTips(4, HubUpdateCount + BulbUpdateCount);
                    // The bulb dialog sets MyApp's shown flag, so when both counts are above zero
                    // the hub dialog then returns early and only the bulb dialog appears.
                    if (BulbUpdateCount > 0) {
                        showFirmwareDialogForWifiMode();
                    }
                    if (HubUpdateCount > 0) {
                        showFirmwareDialogForHub();
                    }

                } else {
                    showTips(4, 0);
                }

            }
        }

    }

    /**
     * Recomputes the title bar's bottom strip from the current place type and its connection
     * state. It runs for every connection, online-status and place-change event.
     */
    public void checkConnect() {
        if (Places.getInstance().getCurPlace() != null) {
            if (Places.getInstance().getCurPlace().getPlaceType().intValue() == 0) {

                // Only STATE_CONNECTED and STATE_DISCONNECTED change the bar. STATE_DISCONNECTED
                // shows the bulb-offline bar only when at least one light is known. Any other
                // state leaves the bar as it is.
                switch (MyApp.getApp().getState()) {
                    case MyApp.STATE_CONNECTED:
                        myTitleBar.setBottomVisibility(View.GONE, MyTitleBar.BULB_OFFLINE_TYPE);
                        showTips(4, Lights.getInstance().getUpdataCount());
                        // While connected, the offline-control bar is shown only for places that
                        // are not editable and not received by sharing.
                        if (Places.getInstance().isCanEditData()) {
                            myTitleBar.setBottomVisibility(View.GONE, MyTitleBar.OFFLINE_CONTROL_TYPE);
                        } else {
                            if (!Places.getInstance().isCurPlaceByShare()) {
                                myTitleBar.setBottomVisibility(View.VISIBLE, MyTitleBar.OFFLINE_CONTROL_TYPE);
                            }
                        }
                        break;
                    case MyApp.STATE_DISCONNECTED:
                        if (Lights.getInstance().get().size() != 0) {
                            myTitleBar.setBottomVisibility(View.VISIBLE, MyTitleBar.BULB_OFFLINE_TYPE);
                            showTips(4, Lights.getInstance().getUpdataCount());
                        }
                        break;
                    default:
                        break;
                }

            } else if (Places.getInstance().getCurPlace().getPlaceType().intValue() == 1) {
                // For places of type 1 and 2, an online place shows the bulb-offline bar only when
                // every known light is OFFLINE and the list is not empty. An empty light list counts
                // as all-offline, but then that bar is left unchanged.
                if (Places.getInstance().getCurPlace().isOnline()) {
                    myTitleBar.setBottomVisibility(View.GONE, MyTitleBar.HUB_OFFLINE_TYPE);
                    // For example, lights [OFFLINE, ONLINE] stop the loop at the second light, so
                    // the bulb-offline bar is hidden.
                    boolean isOffline = true;
                    for (Light light : Lights.getInstance().get()) {
                        if (light.status != ConnectionStatus.OFFLINE) {
                            isOffline = false;
                            break;
                        }
                    }
                    if (isOffline) {
                        if (Lights.getInstance().get().size() != 0) {
                            myTitleBar.setBottomVisibility(View.VISIBLE, MyTitleBar.BULB_OFFLINE_TYPE);
                        }
                    } else {
                        myTitleBar.setBottomVisibility(View.GONE, MyTitleBar.BULB_OFFLINE_TYPE);
                    }
                } else {
                    myTitleBar.setBottomVisibility(View.VISIBLE, MyTitleBar.HUB_OFFLINE_TYPE);
                }
            } else if (Places.getInstance().getCurPlace().getPlaceType().intValue() == 2) {
                // Same rule as type 1, but the place-level bar is SOL_OFFLINE_TYPE instead of
                // HUB_OFFLINE_TYPE.
                if (Places.getInstance().getCurPlace().isOnline()) {
                    myTitleBar.setBottomVisibility(View.GONE, MyTitleBar.SOL_OFFLINE_TYPE);
                    boolean isOffline = true;
                    for (Light light : Lights.getInstance().get()) {
                        if (light.status != ConnectionStatus.OFFLINE) {
                            isOffline = false;
                            break;
                        }
                    }
                    if (isOffline) {

                        if (Lights.getInstance().get().size() != 0) {
                            myTitleBar.setBottomVisibility(View.VISIBLE, MyTitleBar.BULB_OFFLINE_TYPE);
                        }
                    } else {
                        myTitleBar.setBottomVisibility(View.GONE, MyTitleBar.BULB_OFFLINE_TYPE);
                    }
                } else {
                    myTitleBar.setBottomVisibility(View.VISIBLE, MyTitleBar.SOL_OFFLINE_TYPE);
                }
            }
        }


    }

    /**
     * Type-0 places get a new dialog on every call, chosen by the strip's current text. Type-1 and
     * type-2 dialogs are built once and reused; their listeners read the current place when
     * tapped, so a later change of place is still respected.
     */
    private void showNotConnectDialog() {
        if (Places.getInstance().getCurPlace() != null) {
            if (Places.getInstance().getCurPlace().getPlaceType().intValue() == 0) {
                if (myTitleBar.getBottomText().equals(getString(R.string.offline_control_title))) {
                    customDialog = CustomDialog.createOfflineControlDialog(this, new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!Places.getInstance().isCanEditData()) {
                                UserManage.initUser();
                                myTitleBar.startBottomViewAnimation();
                            }
                            customDialog.dismiss();

                        }
                    });

                } else {
                    customDialog = CustomDialog.createNotConnectDialog(this, 1, new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Places.getInstance().getCurPlace() != null) {
                                // The light service is switched to idle mode before autoConnect
                                // starts a new connection attempt. Support opens SupportActivity.
                                TelinkLightService.Instance().idleMode(true);
                                MyApp.getApp().autoConnect();
                                myTitleBar.startBottomViewAnimation();
                            }

                            customDialog.dismiss();
                        }
                    }, new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            startActivity(new Intent(MainActivity.this, SupportActivity.class));
                            myTitleBar.startBottomViewAnimation();
                            customDialog.dismiss();
                        }
                    });
                }
                customDialog.show();
            } else if (Places.getInstance().getCurPlace().getPlaceType().intValue() == 1) {
                // Retry goes through RetryConnectWifiDevice, and support opens
                // DeviceSupportActivity. The Sol variant below differs only in style 2 and in
                // opening SolSupportActivity.
                if (customNotConnectHubDialog == null) {
                    customNotConnectHubDialog = CustomDialog.createWifiDeviceNotConnectDialog(this, 1, new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Places.getInstance().getCurPlace() != null) {
                                RetryConnectWifiDevice();
                                myTitleBar.startBottomViewAnimation();
                            }
                            customNotConnectHubDialog.dismiss();
                        }
                    }, new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            openActivity(DeviceSupportActivity.class);
                            myTitleBar.startBottomViewAnimation();
                            customNotConnectHubDialog.dismiss();
                        }
                    });
                }

                customNotConnectHubDialog.show();
            } else if (Places.getInstance().getCurPlace().getPlaceType().intValue() == 2) {
                if (customNotConnectSolDialog == null) {
                    customNotConnectSolDialog = CustomDialog.createWifiDeviceNotConnectDialog(this, 2, new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Places.getInstance().getCurPlace() != null) {
                                RetryConnectWifiDevice();
                                myTitleBar.startBottomViewAnimation();
                            }
                            customNotConnectSolDialog.dismiss();
                        }
                    }, new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            openActivity(SolSupportActivity.class);
                            myTitleBar.startBottomViewAnimation();
                            customNotConnectSolDialog.dismiss();
                        }
                    });
                }

                customNotConnectSolDialog.show();
            }
        }
    }

    /**
     * An offline place is reconnected through MyApp.connectDevice. An online place keeps its
     * connection but has its device data requested again from scratch, the same as the reload
     * strip's not-connected path.
     */
    private void RetryConnectWifiDevice() {
        if (!Places.getInstance().getCurPlace().isOnline()) {
            MyApp.getApp().connectDevice(Places.getInstance().getCurPlace(), true);
        } else {
            Log.v("dbg", "recheck hub device info");
            if (Places.getInstance().getCurPlace() != null) {
                Places.getInstance().getCurPlace().setInitData(false);
            }
            // Pending timeout handlers are removed before the new property request, and the cached
            // lights, groups, scenes and schedules are cleared. After that, only data from the new
            // request fills them.
            OverTimeManage.removeAllHandlerBySerial();
            if (Places.getInstance().getCurPlace() != null) {
                Places.getInstance().getCurPlace().getDeviceProperty(pipeListener);
            }
            DataReceiverManager.lights.clear();
            DataReceiverManager.groups.clear();
            DataReceiverManager.scenes.clear();
            DataReceiverManager.schedules.clear();
            Constant.SOL_AMAZON_LOGIN_STATE = false;

        }
    }


    /**
     * Editable places get the new smart-control item. Every place gets the closing item, and every
     * tap ends with myDismiss.
     */
    private void showSchedulePopMenu() {
        strings.clear();
        if (Places.getInstance().isCanEditData()) {
            strings.add(getResources().getString(R.string.add_new_smart_control));
        }
        strings.add(getResources().getString(R.string.pop_mian_group_menu_3));


        popupWindow = new MyPopupWindow(this, strings, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (strings.get(i).equals(getResources().getString(R.string.add_new_smart_control))) {
                    // The schedule limit is 32: with 31 schedules the editor opens, and with 32
                    // the notice dialog is shown.
                    if (Schedules.getInstance().get().size() < 32) {
                        Intent intent = new Intent(MainActivity.this, AddNewScheduleActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    } else {
                        showScheduleNoticeDialog();
                    }
                } else if (strings.get(i).equals(getResources().getString(R.string.pop_mian_group_menu_3))) {

                }
                popupWindow.myDismiss();

            }
        });
        popupWindow.showAtLocation(moreTitleButton, Gravity.BOTTOM, 0, 0);
    }

    public void showScheduleNoticeDialog() {
        customDialog = CustomDialog.createNoticeDialog(this, getString(R.string.add_schedule_notice), new OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Built once and reused. Its confirm button calls BluetoothAdapter.enable() directly, instead
     * of the ACTION_REQUEST_ENABLE prompt used in initData.
     */
    private void showBlueDialog() {
        if (customBlueDialog == null) {
            customBlueDialog = CustomDialog.createNotConnectDialog(this, 2, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    customBlueDialog.dismiss();
                    BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
                    blueadapter.enable();
                }
            }, null);
        }
        customBlueDialog.show();
    }

    /**
     * Shown only to a logged-in user while MyApp's shown flag is clear. With no pending updates,
     * or on a shared place, it returns without setting the flag, so a later call can still show
     * the dialog.
     */
    public void showFirmwareDialog() {
        if (UserUtil.isLogin() && !MyApp.getApp().isHadShowUpdataDialog()) {
            if (Lights.getInstance().getUpdataCount() == 0) {
                return;
            }
            if (Places.getInstance().isCurPlaceByShare()) {
                return;
            }
            // If any light fails isNew22Version, the follow-sun dialog replaces the regular update
            // dialog. Both paths set the shown flag.
            for (Light light : Lights.getInstance().get()) {
                if (!light.isNew22Version()) {
                    showFollowSunDialog();
                    MyApp.getApp().setHadShowUpdataDialog(true);
                    return;
                }
            }
            updataDialog = CustomDialog.createErrorDialog(this, getString(R.string.updata_dialog_title), getString(R.string.updata_dialog_tips1), getString(R.string.yes), updataOK, getString(R.string.not_now), updataCancel);
            updataDialog.show();
            MyApp.getApp().setHadShowUpdataDialog(true);
        }
    }

    /**
     * Skipped for shared places or while another firmware dialog is showing. The flag is set
     * before showing, so each path offers the dialog at most once while the flag stays set. Its
     * confirm button opens the update screen in hub mode.
     */
    public void showFirmwareDialogForHub() {
        if (!MyApp.getApp().isHadShowUpdataDialog()) {

            if (Places.getInstance().isCurPlaceByShare()) {
                return;
            }
            if (updataDialog != null && updataDialog.isShowing()) {
                return;
            }
            MyApp.getApp().setHadShowUpdataDialog(true);
            String title = "";
            String tips = "";
            if (Places.getInstance().getCurPlace() != null) {
                if (Places.getInstance().getCurPlace().getPlaceType().intValue() == 1) {
                    title = getString(R.string.updata_dialog_title);
                    tips = getString(R.string.updata_dialog_tips1);
                } else if (Places.getInstance().getCurPlace().getPlaceType().intValue() == 2) {
                    title = getString(R.string.updata_dialog_title);
                    tips = getString(R.string.updata_dialog_tips1);
                }
            }
            updataDialog = CustomDialog.createErrorDialog(this, title, tips, getString(R.string.yes), updataHubOK, getString(R.string.not_now), updataCancel);
            updataDialog.show();
        }

    }


    /**
     * Same guards as the hub dialog, but its confirm button opens the update screen without the
     * hub extra.
     */
    public void showFirmwareDialogForWifiMode() {
        if (!MyApp.getApp().isHadShowUpdataDialog()) {

            if (Places.getInstance().isCurPlaceByShare()) {
                return;
            }
            if (updataDialog != null && updataDialog.isShowing()) {
                return;
            }
            MyApp.getApp().setHadShowUpdataDialog(true);
            updataDialog = CustomDialog.createErrorDialog(this, getString(R.string.updata_dialog_title), getString(R.string.updata_dialog_tips1), getString(R.string.yes), updataOK, getString(R.string.not_now), updataCancel);
            updataDialog.show();
        }

    }


    /**
     * Does not touch the shown flag; showFirmwareDialog sets it after calling this. Its confirm
     * button uses the same updataOK action.
     */
    public void showFollowSunDialog() {
        updataDialog = CustomDialog.createErrorDialog(this, getString(R.string.updata_dialog_title), getString(R.string.fts_upgraded_tips), getString(R.string.ok), updataOK, getString(R.string.not_now), updataCancel);
        updataDialog.show();
    }

    /**
     * Refreshes the title only while the home tab is selected and a place is current, because
     * other tabs show their own labels.
     */
    public void changeTitle() {
        if (mTabHost.getCurrentTab() == 0 && Places.getInstance().getCurPlace() != null) {
            setTitleBar();
        }
    }

    // 标题去掉地点类型后缀
    private void setTitleBar() {
        // Each pattern is a space followed by the resource text in escaped parentheses, because
        // replaceAll takes a regex. For example, "Kitchen (X)", where X is the bluetooth string,
        // becomes "Kitchen". The resource text itself is used in the pattern as is.
        String displayName = PlaceDisplayNameManage.getInstance().getDisplayName(Places.getInstance().getCurPlace().getMeshAddress());
        String bleType = " \\(" + getString(R.string.bluetooth) + "\\)";
        String cReachType = " \\(" + getString(R.string.c_reach) + "\\)";
        String solType = " \\(" + getString(R.string.sol_device) + "\\)";
        myTitleBar.setTitle(displayName.replaceAll(bleType, "").replaceAll(cReachType, "").replaceAll(solType, ""));
    }

    /**
     * Dispatches by event type after the base class has handled the event. Connection and
     * online-status events rerun checkConnect and then checkVersion, PlacesUpataEvent is ignored,
     * and CHANGETOHOME only sets the flag applied in onRestart.
     */
    @Override
    public void performed(Event event) {
        super.performed(event);
        if (event.getType().equals("ConnectStateEvent")) {
            ((ConnectStateEvent) event).getArgs().intValue();
            checkConnect();
            checkVersion();
        } else if (event.getType().equals("ChangePlaceEvent")) {
            // On a place change, the bulb-offline bar is hidden before checkConnect runs, so the
            // new place's state is computed from a clean strip.
            checkVersion();
            myTitleBar.setBottomVisibility(View.GONE, MyTitleBar.BULB_OFFLINE_TYPE);
            checkConnect();
        } else if (event.getType().equals("PlacesUpataEvent")) {
        } else if (event.getType().equals("com.telink.bluetooth.light.EVENT_ONLINE_STATUS")) {
            checkConnect();
            checkVersion();
        } else if (event.getType().equals(CHANGETOHOME)) {
            isChangeToHomeTab = true;
        }
    }

    /**
     * Orders places by placeId, largest first, as used by the place picker. For ids 5 and 9,
     * compare(5, 9) returns a positive value, so 9 sorts before 5. Any exception
     * during the cast or the id parsing is swallowed and the pair is treated as equal (0), so a
     * bad entry keeps its relative position instead of stopping the sort.
     */
    public class SortComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            int result = 0;
            try {
                PlaceSort placeSort1 = (PlaceSort) o1;
                PlaceSort placeSort2 = (PlaceSort) o2;
                result = Long.valueOf(placeSort2.getPlaceId()).compareTo(Long.valueOf(placeSort1.getPlaceId()));
            } catch (Exception ex) {
            }
            return result;
        }
    }

}
