/*
 * Lets the user confirm deletion of one bulb and sends the removal over the Bluetooth mesh or
 * through a hub, depending on the current place's type. It then deletes the bulb from local
 * groups, scenes, the light list and the database. onCreate registers for the events that confirm
 * removal, and ClickSure sends the command and arms a ten-second Handler check. performed or
 * handleMessage then finish the flow. isClickSure is shared between the click and the event
 * callbacks, so confirmations only count after the user has confirmed.
 */
package com.ge.daldemex.ui.bulbs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.daoutils.BulbDaoUtil;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.view.CustomErrorPopup;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.bluetooth.event.NotificationEvent;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.bluetooth.light.OnlineStatusNotificationParser;
import com.telink.util.Event;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class DeleteBulbActivity extends BaseActivity {


    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;

    @Bind(R.id.act_group_delete_bg)
    View bgView;

    @Bind(R.id.act_group_delete_titleimage)
    ImageView imageView;

    @Bind(R.id.act_group_delete_group_name)
    TextView goupName;

    @Bind(R.id.act_group_delete_tips)
    TextView deletetips;

    @Bind(R.id.activity_group_delete_sure)
    TextView deleteSure;

    @Bind(R.id.lay_delete)
    View layDelete;

    @Bind(R.id.lay_deleteing)
    View layDeleteIng;

    @Bind(R.id.activity_group_delete_cancel)
    Button cancelButton;

    @Bind(R.id.tv_deleteing)
    TextView deleteingText;

    @Bind(R.id.lay_deleteing_gif)
    GifImageView gifImageView;

    /**
     * Looked up from the mesh address passed in the intent; most methods dereference it, so the
     * address is expected to match a known light.
     */
    Light light;

    /**
     * Base unit in milliseconds for Handler delays: CHECK_TIME is 10 * 1000 = 10000 ms, and the
     * offline path waits TIME * 2 = 2000 ms.
     */
    private final static int TIME = 1000;

    /**
     * Message codes for handler: CHECK_SUCCESS is the timeout check after a removal command, and
     * GOTO_FINISHACTIVITY deletes local data and closes the screen.
     */
    private final static int CHECK_SUCCESS = 1;

    private final static int GOTO_FINISHACTIVITY = 0;

    private final static int CHECK_TIME = 10 * TIME;


    /**
     * Intent extra key the caller uses to pass the bulb's mesh address. ResultCode is passed to
     * setResult once local data is removed.
     */
    public final static String MeshAddress = "Light_MeshAddress";

    public static final int ResultCode = 1;

    /**
     * True only between a sent removal and its outcome. performed ignores every event while it is
     * false, and each handled confirmation resets it so a second event cannot delete twice.
     */
    private boolean isClickSure = false;


    private CustomErrorPopup errorPopup;

    /**
     * Builds the hub error popup once and reuses it. OK closes the activity without deleting local
     * data, while Retry resends the hub command and rearms the timeout.
     */
    private void showPopupWindow() {
        if (errorPopup == null) {
            errorPopup = new CustomErrorPopup(DeleteBulbActivity.this);
            errorPopup.setTitle(R.string.delete_bulb_Title);
            errorPopup.getSubTitleTv().setText(R.string.error);
            errorPopup.getTipsTv1().setText(getString(R.string.deleteing_bulb_error_hint));
            errorPopup.getOkBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorPopup.dismiss();
                    //sure
                    finish();
                }
            });
            errorPopup.getRetryBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //retry
                    errorPopup.dismiss();
                    hubToDelBulb();
                }
            });
        }
        errorPopup.show(bgView);
    }

    private PlaceSort currentPlace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_delete);
        currentPlace = Places.getInstance().getCurPlace();
        // Place type 0 uses the Bluetooth mesh, so the screen waits for online-status and
        // connection events; other types wait for the hub's delete-finished event.
        if (currentPlace.getPlaceType() == 0) {
            EventBusUtils.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_ONLINE_STATUS", this);
            EventBusUtils.getInstance().addEventListener("ConnectStateEvent", this);
        } else {
            EventBusUtils.getInstance().addEventListener(HubConstant.HUB_DELETE_DEVICE_FINISH, this);
        }
        ButterKnife.bind(this);
        initWidget();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // changeSkin sets one of two GIF resources, which is what this cast relies on; recycling
        // frees the decoded frames before the view is dropped.
        if (gifImageView != null && gifImageView.getDrawable() != null) {
            ((GifDrawable) gifImageView.getDrawable()).recycle();
        }
        if (gifImageView != null) {
            gifImageView.destroyDrawingCache();
            gifImageView = null;
        }
        // Unregistering and removing both pending messages keeps a late confirmation or timeout
        // from deleting data or finishing after destruction; handler is nulled only after that.
        EventBusUtils.getInstance().removeEventListener(this);
        handler.removeMessages(CHECK_SUCCESS);
        handler.removeMessages(GOTO_FINISHACTIVITY);
        handler = null;
    }

    @Override
    public void initWidget() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields address 0, which is then looked up like any other address.
            int address = intent.getIntExtra(MeshAddress, 0);
            light = Lights.getInstance().getByMeshAddress(address);
        }
        if (light != null) {
            goupName.setText(light.displayName);
        }
        myTitleBar.setTitle(getString(R.string.delete_bulb_Title));
        myTitleBar.addBackTextNoImage(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        deletetips.setText(getString(R.string.delete_bulb_hint));
        deleteSure.setText(getString(R.string.delete_bulb_enter));
        deletetips.setTypeface(TypefaceUtils.getInstance().getTypeface(2));

    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // The icon follows the bulb's connection status. A status other than OFF, ON or OFFLINE
        // leaves the image as the layout set it.
        if (light.status == ConnectionStatus.OFF) {
            imageView.setImageDrawable(getThemeDrawable(R.mipmap.icon_bulb_off));
        } else if (light.status == ConnectionStatus.ON) {
            imageView.setImageDrawable(getThemeDrawable(R.mipmap.icon_bulb_on));
        } else if (light.status == ConnectionStatus.OFFLINE) {
            imageView.setImageDrawable(getThemeDrawable(R.mipmap.icon_bulb_unknow));
        }

        findViewById(R.id.act_group_delete_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        deletetips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        cancelButton.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        cancelButton.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
        goupName.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
        if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        } else {
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        ((GifDrawable) gifImageView.getDrawable()).setLoopCount(0);
        deleteingText.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    @Override
    public void onClickListener(View v) {

    }

    @OnClick(R.id.activity_group_delete_cancel)
    void ClickCancel() {

        finish();
    }

    @OnClick(R.id.activity_group_delete_sure)
    void ClickSure() {
        isClickSure = true;
        // Swaps the confirm layout for the progress layout before any command is sent.
        layDelete.setVisibility(View.GONE);
        layDeleteIng.setVisibility(View.VISIBLE);
        if (currentPlace.getPlaceType() == 0) {
            // When data cannot be edited only the dialog is shown; nothing is sent and the
            // confirm layout comes back.
            if (!Places.getInstance().isCanEditData()) {
                layDeleteIng.setVisibility(View.GONE);
                layDelete.setVisibility(View.VISIBLE);
                MyApp.getApp().showOfflineCantControlDialog();
                isClickSure = false;
            } else if (light.status == ConnectionStatus.OFFLINE) {
                delBulbLocalData();
                handler.sendEmptyMessageDelayed(GOTO_FINISHACTIVITY, TIME * 2);
            } else {

                // The directly connected bulb and any other bulb get the same kick-out command and
                // the same 10000 ms check.
                if (light.deviceID == Places.getInstance().getDirectMesh()) {
                    CmdManage.kickOut(light);
                    handler.sendEmptyMessageDelayed(CHECK_SUCCESS, CHECK_TIME);
                } else {
                    CmdManage.kickOut(light);
                    handler.sendEmptyMessageDelayed(CHECK_SUCCESS, CHECK_TIME);
                }
            }
        } else {
            hubToDelBulb();
        }


    }

    /**
     * Sends the hub delete command and arms the 10000 ms check. If HUB_DELETE_DEVICE_FINISH does
     * not arrive first, handleMessage shows the error popup.
     */
    private void hubToDelBulb() {
        currentPlace.CMDDeleteDevice(light, pipeListener);
        handler.sendEmptyMessageDelayed(CHECK_SUCCESS, CHECK_TIME);
        LogUtil.e("hubToDelBulb >> " + light.getDeviceID());
    }

    private void delBulbLocalData() {
        // Result code 1 tells the caller the bulb was removed. The light is taken out of groups
        // and scenes before those are saved, so the saved copies no longer refer to it. It is then
        // removed from the light list and the database, and all data is uploaded to the host last.
        setResult(ResultCode);
        Groups.getInstance().removeLight(light);
        Scenes.getInstance().removeLight(light);
        Groups.getInstance().saveToDatabase();
        Scenes.getInstance().saveToDatabase();
        Lights.getInstance().remove(light);
        BulbDaoUtil.getInstance().delete(light);
        DataToHostManage.upAllDataToHost();
    }


    @Override
    public void performed(Event event) {
        super.performed(event);
        if (isClickSure) {
            if ("com.telink.bluetooth.light.EVENT_ONLINE_STATUS".equals(event.getType())) {
                // Only an entry whose mesh address equals this bulb's deviceID and reports OFFLINE
                // confirms the removal. Status changes for other bulbs are ignored.
                List<OnlineStatusNotificationParser.DeviceNotificationInfo> notificationInfoList = (List<OnlineStatusNotificationParser.DeviceNotificationInfo>) ((NotificationEvent) event).parse();
                if (notificationInfoList != null) {
                    for (OnlineStatusNotificationParser.DeviceNotificationInfo notificationInfo : notificationInfoList) {
                        int meshAddress = notificationInfo.meshAddress;
                        if (light.deviceID == meshAddress && notificationInfo.connectionStatus == ConnectionStatus.OFFLINE) {
                            isClickSure = false;
                            handler.removeMessages(CHECK_SUCCESS);
                            delBulbLocalData();
                            finish();
                        }
                    }
                }
            } else if ("ConnectStateEvent".equals(event.getType())) {
                isClickSure = false;
                handler.removeMessages(CHECK_SUCCESS);
                delBulbLocalData();
                finish();
            } else if (event.getType().equals(HubConstant.HUB_DELETE_DEVICE_FINISH)) {
                isClickSure = false;
                handler.removeMessages(CHECK_SUCCESS);
                delBulbLocalData();
                finish();
            }
        }
    }

    /**
     * Created during field setup on the main thread, so messages run there. The isDestroyed check
     * drops messages that arrive after the activity is gone.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) {
                return;
            }
            if (msg.what == GOTO_FINISHACTIVITY) {
                delBulbLocalData();
                finish();
            } else if (msg.what == CHECK_SUCCESS) {
                if (currentPlace.getPlaceType() == 0) {
                    CmdManage.kickOut(light);
                    handler.sendEmptyMessageDelayed(GOTO_FINISHACTIVITY, TIME);
                } else {
                    showPopupWindow();
                }
            }
        }
    };

}
