/*
 * Hosts the add-bulb flow as a sequence of fragments swapped into one container: scan, none found
 * or found, one add page per scanned light, and rename. The title bar's cancel and next buttons
 * are rewired by each open*Fg method, so which step runs next depends on the most recent fragment
 * opened. scanLights is the shared list that drives the next button and the add and rename steps.
 * Starting with a non-zero EXDATA address skips scanning and opens rename directly. onDestroy then
 * restores connection behaviour or refreshes device status, depending on the place type.
 */
package com.ge.daldemex.ui.bulbs;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.eventbus.StringEvent;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.manage.OverTimeManage;
import com.ge.daldemex.manage.WifiCmdManage;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.BaseFragmentActivity;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class AddBulbActivity extends BaseFragmentActivity {

    /**
     * Possible values of AddBulbType, read from the Add_Bulb_Type extra.
     */
    public static final int CLIFT_OR_CSLEEP = 0;
    public static final int BR30 = 1;
    public static final int SMART_LAMP = 2;
    /**
     * Used as the request code for the Bluetooth-enable request, which passes the literal 1, so
     * onActivityResult matches that request through this constant.
     */
    public static final int STOP_SACN_DEV = 1;//停止扫描设备
    public static final String GUIIDE_PAGE = "GUIIDE_PAGE";
    public static final String Operation_Label = "Operation_Label";
    public static final String Add_Bulb_Type = "Add_Bulb_Type";
    public static final String New_Operation = "New_Operation";
    public static final String Name_Operation = "Name_Operation";
    public static final String EXDATA = "Light_EXDATA";
    public static String SHOW_NEXT_BUTTON = "SHOW_NEXT_BUTTON";
    /**
     * Nothing in this class adds to the list; it is cleared on entering scan, on leaving the find
     * page, and after the last add page.
     */
    public List<Light> scanLights = new ArrayList<>();
    private ScanBulbFragment scanBulbFragment;
    private NofindBulbFragment nofindBulbFragment;
    private FindBulbFragment findBulbFragment;
    private AddBulbFragment addBulbFragment;
    private RenameBulbFragment renameBulbFragment;
    /**
     * Static, so the value outlives the activity; it is overwritten from the intent on each
     * onCreate except in rename mode.
     */
    public static int AddBulbType = CLIFT_OR_CSLEEP;
    private String curLabel = "";
    /**
     * Light count taken in onCreate; onDestroy compares against it to detect that lights were
     * added.
     */
    private int beforeBulbSize;

    @Bind(R.id.xlink_act_main)
    View mainView;
    @Bind(R.id.act_bulb_loading)
    View loadingView;
    private MyTitleBar myTitleBar;
    private TextView cancelButton;
    public TextView nextButton;
    @Bind(R.id.act_bulb_loading_gif)
    GifImageView gifImageView;
    @Bind(R.id.act_bulb_loading_text)
    TextView loadingText;


    /**
     * Stays null in rename mode, because onCreate returns before assigning it.
     */
    private PlaceSort placeSort;

    public PlaceSort getCurrentPlace() {
        return placeSort;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlink_activity_main);
        ButterKnife.bind(this);
        // Marks the app as scanning; onDestroy clears this flag for place type 0 and in rename
        // mode.
        MyApp.getApp().setIsScan(true);
        myTitleBar = (MyTitleBar) findViewById(R.id.title_bar);
        cancelButton = myTitleBar.addBackTextNoImage(getString(
                R.string.cancel), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On the not-found page, cancel closes the activity; on any other page, the
                // current fragment handles the step back.
                if (currentViewFr instanceof NofindBulbFragment) {
                    finish();
                } else {
                    ((BaseFragment) currentViewFr).back();
                    overridePendingTransition(R.anim.activity_anim, R.anim.activity_hide_anim);
                }
            }
        });
        nextButton = myTitleBar.addRightTextButton(getString(
                R.string.next), null);
        EventBusUtils.getInstance().addEventListener("StringEvent", this);
        Intent intent = getIntent();
        if (intent != null) {
            int address = intent.getIntExtra(EXDATA, 0);
            if (address != 0) {
                openRenameBulbFg(address);
                return;
            }
        }
        // Guide-page entry always starts from a fresh place of type 0; otherwise the current place
        // is used, falling back to a fresh type-0 place when none exists.
        curLabel = intent.getStringExtra(Operation_Label);
        AddBulbType = intent.getIntExtra(Add_Bulb_Type, CLIFT_OR_CSLEEP);
        if (curLabel != null && curLabel.equals(GUIIDE_PAGE)) {
            placeSort = new PlaceSort();
            placeSort.setPlaceType(0);
        } else {
            placeSort = Places.getInstance().getCurPlace();
            if (placeSort == null) {
                placeSort = new PlaceSort();
                placeSort.setPlaceType(0);
            }
        }

        // Every known light is marked offline before scanning, so stale connection states are not
        // shown.
        for (Light nLight : Lights.getInstance().get()) {
            nLight.status = ConnectionStatus.OFFLINE;
        }
        // Place type 0 needs the Bluetooth adapter enabled before scanning. If it is off, the
        // system enable dialog is launched and scanning starts in onActivityResult instead.
        if (placeSort.getPlaceType() == 0) {
            BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
            if (!blueadapter.isEnabled()) {
                Intent enableBtIntent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 1);
            } else {
                openScanBulbFg();
            }
        } else {
            openScanBulbFg();
        }
        beforeBulbSize = Lights.getInstance().size();
        checkBluetoothPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The drawable is cast to GifDrawable and recycled before the view reference is dropped
        // and ButterKnife unbinds.
        if (gifImageView != null && gifImageView.getDrawable() != null) {
            ((GifDrawable) gifImageView.getDrawable()).recycle();
        }
        if (gifImageView != null) {
            gifImageView.destroyDrawingCache();
            gifImageView = null;
        }
        ButterKnife.unbind(this);
        // Null in rename mode, so that mode only clears the scan flag and resumes auto-connect.
        if (placeSort != null) {
            // Type 0 hands control back to automatic connection. A Wi-Fi mode place instead clears
            // pending serial timeouts and requests device status, and checks for updates only when
            // the light count grew since onCreate.
            if (placeSort.getPlaceType() == 0) {
                MyApp.getApp().setIsScan(false);
                MyApp.getApp().autoConnect();
            } else if (Places.getInstance().isCurPlaceWifiMode()) {
                OverTimeManage.removeAllHandlerBySerial();
                WifiCmdManage.getInstance().CMDGetDeviceStatus(placeSort, pipeListener);
                if (beforeBulbSize < Lights.getInstance().size()) {
                    MyApp.getApp().delyCheckUpdate();
                }
            }
        } else {
            MyApp.getApp().setIsScan(false);
            MyApp.getApp().autoConnect();
        }
        // Only the scan fragment gets an explicit recycle, and only if scanning was opened.
        if (scanBulbFragment != null) {
            scanBulbFragment.recycle();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is skipped for a null label, Name_Operation and GUIIDE_PAGE. In rename
        // mode curLabel is "", which matches neither name, so the transition is applied.
        if (curLabel != null && !curLabel.equals(Name_Operation) && !curLabel.equals(GUIIDE_PAGE)) {
            overridePendingTransition(R.anim.activity_anim, R.anim.activity_hide_anim);
        }
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        loadingView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        // setImageResource replaces the drawable, so the loop count is set again on the new
        // GifDrawable; the cast assumes both resources decode as GIFs.
        if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        } else {
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        ((GifDrawable) gifImageView.getDrawable()).setLoopCount(0);
        loadingText.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A granted Bluetooth request opens scanning after 500 ms, unless the activity is
        // destroyed by then. A declined request, or any other result, closes the activity.
        if ((requestCode == STOP_SACN_DEV && resultCode == RESULT_OK)) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (!isDestroyed()) {
                        openScanBulbFg();
                    }
                }
            }, 500);
        } else {
            finish();
        }
    }

    /**
     * Next stays hidden until a StringEvent carrying SHOW_NEXT_BUTTON arrives in performed. It
     * then goes to the not-found page if scanLights is empty, and to the found page otherwise.
     */
    public BaseFragment openScanBulbFg() {
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle(getString(R.string.find_bulbs_text));
        nextButton.setText(getString(R.string.next));
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (scanLights.size() == 0)
                    openNofindFg();
                else
                    openFindFg();
            }
        });
        nextButton.setVisibility(View.GONE);
        scanLights.clear();
        // The fragment is created once and reused whenever scanning is reopened.
        if (scanBulbFragment == null) {
            scanBulbFragment = new ScanBulbFragment();
        }
        replaceViewFragment2(scanBulbFragment, scanBulbFragment.getClass().getName());
        return scanBulbFragment;
    }

    public BaseFragment openNofindFg() {
        myTitleBar.setVisibility(View.VISIBLE);
        if (nofindBulbFragment == null) {
            nofindBulbFragment = new NofindBulbFragment();
        }
        replaceViewFragment2(nofindBulbFragment, nofindBulbFragment.getClass().getName());
        return nofindBulbFragment;
    }

    public BaseFragment openFindFg() {
        // The title bar is hidden on this page, so its cancel and next buttons are not shown. The
        // listener set here only matters once another step shows the bar again.
        myTitleBar.setVisibility(View.GONE);
        myTitleBar.setTitle(getString(R.string.find_bulbs_text));
        nextButton.setText(getString(R.string.next));
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaving from here opens MainActivity, resumes auto-connect and broadcasts
                // FINISH_SELECT_DEVICE; unlike the end of the add sequence, it does not save
                // lights or upload.
                scanLights.clear();
                openActivity(MainActivity.class);
                MyApp.getApp().autoConnect();
                EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(this, "StringEvent", "FINISH_SELECT_DEVICE"));
                finish();
            }
        });
        if (findBulbFragment == null) {
            findBulbFragment = new FindBulbFragment();
        }
        replaceViewFragment2(findBulbFragment, findBulbFragment.getClass().getName());
        return findBulbFragment;
    }

    @SuppressLint("StringFormatMatches")
    public BaseFragment openAddBulbsFg(final int index) {
        AddBulbFragment fragment = null;
        if (index < scanLights.size()) {
            myTitleBar.setVisibility(View.VISIBLE);
            myTitleBar.setTitle(getString(R.string.add_bulbs_title, index + 1, scanLights.size()));
            nextButton.setText(getString(R.string.next));
            nextButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openAddBulbsFg(index + 1);
                }
            });
            int meshaddr = scanLights.get(index).deviceID;
            // A new fragment is made per index and kept in addBulbFragment, which showFTSLoading
            // reads later.
            addBulbFragment = AddBulbFragment.newInstance(meshaddr);
            replaceViewFragment2(addBulbFragment, addBulbFragment.getClass().getName());
            fragment = addBulbFragment;
        } else {
            scanLights.clear();
            EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(this, "StringEvent", "FINISH_SELECT_DEVICE"));
            // A logged-out user coming from the guide page gets a plain startActivity; every other
            // case goes through openActivity.
            if (!UserUtil.isLogin() && GUIIDE_PAGE.equals(curLabel)) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            } else {
                openActivity(MainActivity.class);
            }
            Lights.getInstance().saveToDatabase();
            DataToHostManage.upAllDataToHost();
            finish();
        }
        return fragment;
    }

    /**
     * Returns null and changes nothing when index is out of range. This path passes 0 as the
     * second argument, while openRenameBulbFg passes 1.
     */
    public BaseFragment openRenameFg(final int index) {
        RenameBulbFragment fragment = null;
        if (index < scanLights.size()) {
            myTitleBar.setVisibility(View.VISIBLE);
            myTitleBar.setTitle(getString(R.string.edit_bulbs_name_title));
            nextButton.setText(getString(R.string.save));
            int meshaddr = scanLights.get(index).deviceID;
            renameBulbFragment = RenameBulbFragment.newInstance(meshaddr, 0);
            replaceViewFragment2(renameBulbFragment, renameBulbFragment.getClass().getName());
            fragment = renameBulbFragment;
        }
        return fragment;
    }

    public BaseFragment openRenameBulbFg(int meshAddr) {
        myTitleBar.setVisibility(View.VISIBLE);
        Light light = Lights.getInstance().getByMeshAddress(meshAddr);
        // A light of deviceType 80 gets a different rename title. An unknown address falls back to
        // the bulb title.
        if (light != null && light.deviceType == 80) {
            myTitleBar.setTitle(getString(R.string.edit_sol_name_title));
        } else {
            myTitleBar.setTitle(getString(R.string.edit_bulbs_name_title));
        }
        nextButton.setText(getString(R.string.save));
        renameBulbFragment = RenameBulbFragment.newInstance(meshAddr, 1);
        replaceViewFragment2(renameBulbFragment, renameBulbFragment.getClass().getName());
        return renameBulbFragment;
    }

    /**
     * Matching is by deviceID in scanLights, but the result is the instance from the Lights
     * registry, not the scanLights element. It returns null when no scanned light matches.
     */
    public Light getScanLight(int meshAddr) {
        Light light = null;
        if (scanLights != null) {
            for (Light l : scanLights) {
                if (l.deviceID == meshAddr) {
                    light = Lights.getInstance().getByMeshAddress(meshAddr);
                    break;
                }
            }
        }
        return light;
    }

    /**
     * Despite the name, this returns a position in scanLights. indexOf compares the registry
     * instance by equals, so the result is -1 when that object is not found in the list.
     */
    public int getMeshAddressOfIndex(int meshAddr) {
        return scanLights.indexOf(getScanLight(meshAddr));
    }

    public void hideCancelButton() {
        cancelButton.setVisibility(View.GONE);
    }

    public void showCancelButton() {
        cancelButton.setVisibility(View.VISIBLE);
    }

    public void stopSearchDevice() {
        Log.v("cjh", "stop to search device");
        // Requires getCurrentPlace to be non-null; in rename mode it is null.
        getCurrentPlace().CMDSearchDevice(0, 0, 0, pipeListener);
    }

    /**
     * Shows the loading overlay for 2.5 s, then restores the main view. If the add fragment
     * reports that the setting did not succeed, its error text is shown in a dialog. An add page
     * must have been opened first, so that addBulbFragment is set.
     */
    public void showFTSLoading() {
        mainView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Skips touching views once the activity is destroyed, since the callback can fire
                // after onDestroy.
                if (!isDestroyed()) {
                    mainView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    if (!addBulbFragment.isSetFTSisSuccess()) {
                        showDialog(addBulbFragment.getErrorText());
                    }
                }
            }
        }, 2500);
    }


    private CustomDialog customDialog;

    /**
     * Only one tips dialog is shown at a time; a message arriving while one is open is dropped.
     */
    private void showDialog(String msg) {
        if (customDialog == null || !customDialog.isShowing()) {
            customDialog = CustomDialog.createTipsDialog(this,
                    getString(R.string.fts_change_error), msg,
                    getString(R.string.definite_text), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
            customDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back key-down follows the same rule as the cancel button. It is consumed here and
        // returns false, and only other keys reach super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (currentViewFr instanceof NofindBulbFragment) {
                finish();
            } else {
                ((BaseFragment) currentViewFr).back();
                overridePendingTransition(R.anim.activity_anim, R.anim.activity_hide_anim);
            }
            result = false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void performed(Event event) {
        super.performed(event);
        if (event instanceof StringEvent) {
            // Only the SHOW_NEXT_BUTTON payload is acted on here; it reveals next, which
            // openScanBulbFg hid.
            if (SHOW_NEXT_BUTTON.equals(((StringEvent) event).getArgs())) {
                nextButton.setVisibility(View.VISIBLE);
            }
        }
    }

}
