/*
 * Shows a confirmation screen for deleting one place, picked by the mesh address passed in the
 * intent, and on confirm tears the place down in stages. clickSure first checks that a
 * Bluetooth-type place's device is online, then cancels share codes and resets or kicks out
 * devices, depending on whether the place has an owner account, whether the user is its owner and
 * whether it is the current place. After a delay it asks the server to unbind the place, and only
 * after a 200 reply deletes the local database rows and in-memory lists and closes. Any failure
 * from the server swaps the progress view back to the confirmation layout.
 */
package com.ge.daldemex.ui.places;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.ge.daldemex.database.newdatabase.daoutils.GroupDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.SceneDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.ScheduleDaoUtil;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.manage.DevicePropertyManage;
import com.ge.daldemex.manage.WifiCmdManage;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.ScheduleItems;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.view.MyTitleBar;

import java.util.ArrayList;

import okhttp3.Request;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class DeletePlaceActivity extends BaseActivity {

    @Bind(R.id.act_place_delete_mytitlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_place_delete_titleimage)
    ImageView imageView;
    @Bind(R.id.act_place_delete_group_name)
    TextView placeName;
    @Bind(R.id.act_place_delete_tips)
    TextView tips;
    @Bind(R.id.act_place_delete_tips2)
    TextView tips2;
    @Bind(R.id.act_place_delete_cancel)
    Button cancel;
    @Bind(R.id.act_place_delete)
    View viewBg;
    // 正在删除布局, 删除过程转圈圈
    @Bind(R.id.act_deleteing_place)
    View deletingView;
    @Bind(R.id.delete_place_gif)
    GifImageView gifImageView;
    @Bind(R.id.act_deleteing_place_text)
    TextView deleteingTips;

    /**
     * Resolved from the intent's mesh address in initData; when no place matches, the activity
     * finishes and clickSure never runs.
     */
    private PlaceSort placeSort;
    /**
     * Replaced in initData by the intent extra, which may be null when the extra is absent;
     * clickSure checks for both null and empty.
     */
    private ArrayList<String> shareCodeList = new ArrayList<>();
    //该家是否没有房主账号(no_master)
    private boolean isNoMaster = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_place);
        ButterKnife.bind(this);
        initData();
        // initData may already have called finish; returning here keeps initWidget from reading a
        // null placeSort.
        if (null == placeSort) {
            return;
        }
        initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The GIF drawable is recycled to release its native frame memory before the view
        // reference is dropped.
        if (null != gifImageView && null != gifImageView.getDrawable()) {
            ((GifDrawable) gifImageView.getDrawable()).recycle();
        }
        if (null != gifImageView) {
            gifImageView.destroyDrawingCache();
            gifImageView = null;
        }
        ButterKnife.unbind(this);
    }

    private void initData() {
        Intent intent = getIntent();
        String mesh = intent.getStringExtra("Type_Place_Mesh");
        shareCodeList = intent.getStringArrayListExtra("Type_Place_share_Code_list");
        Log.d("DeletePlace", "placesort mesh:" + mesh);
        placeSort = Places.getInstance().getByMeshAddress(mesh);
        if (null == placeSort) {
            Log.d("DeletePlace", "placesort =null");
            this.finish();
            return;
        }
        // When the place being deleted is the current one, the second tip is hidden but keeps its
        // space in the layout.
        if (Places.getInstance().getCurPlace().getMeshAddress().equals(placeSort.getMeshAddress())) {
            tips2.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void initWidget() {
        myTitleBar.setTitle(getString(R.string.place_pop_3));
        myTitleBar.addBackTextNoImage(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeletePlaceActivity.this.finish();
            }
        });
        placeName.setText(placeSort.getPlaceName());
        tips.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        tips2.setTypeface(TypefaceUtils.getInstance().getTypeface(2));

    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        imageView.setImageDrawable(getThemeDrawable(R.mipmap.icon_place_connect));
        // This background view has no bound field, so it is looked up on each skin change.
        findViewById(R.id.act_place_delete_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        tips2.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        cancel.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        cancel.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
        placeName.setTextColor(getThemeColor(R.color.theme_cancel_text_color));

        String skinName = SkinManager.getInstance().getSkin();
        // Any skin name other than "Theme_Light" gets the dark loading animation.
        if (skinName.equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        } else {
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        ((GifDrawable) gifImageView.getDrawable()).setLoopCount(0);

        deleteingTips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    @OnClick(R.id.act_place_delete_cancel)
    void clickCancel() {
        this.finish();
    }

    @OnClick(R.id.act_place_delete_sure)
    void clickSure() {
        // Only places of type 0 are checked for being online; when that device is offline, the
        // dialog is all that happens and no deletion starts.
        if (placeSort.getPlaceType() == 0 && !DevicePropertyManage.getInstance().getdevicePropertyState(placeSort.getMeshAddress())) {
            //如果设备不在线,弹出设备不在线的提示框
            MyApp.getApp().showOfflineCantControlDialog();
        } else {
            //重置灯泡
            if ("no_master".equals(placeSort.getMasterAccount())) {
                //没有房主账号的家
                resetDevice("no_master", placeSort.getMeshAddress(), false);
                // Read later in the server callback to pick the account under which the local rows
                // were stored.
                isNoMaster = true;
            } else {
                //有房主账号的家
                isNoMaster = false;
                // Each share code is cancelled with its own asynchronous request, and no step
                // waits for these requests to finish.
                if (shareCodeList != null && shareCodeList.size() != 0) {
                    //取消该家的所有共享码
                    for (String shareCode : shareCodeList) {
                        cancelShare(shareCode);
                    }
                }
                // A null or zero role is taken as the owner; any other role is a member of a
                // shared place, who gives up only their own invite code and whose devices are left
                // as they are.
                if (placeSort.getRole() == null || placeSort.getRole() == 0) {
                    //如果是房主删除房间
                    resetDevice("no_master", placeSort.getMeshAddress(), false);
                } else {
                    //如果是共享房间的人删除该房间
                    cancelShare(placeSort.getInviteCode());
                    resetDevice("no_master", placeSort.getMeshAddress(), true);
                }
            }

            //默认延时3秒,房主删除当前家时按灯泡个数延时
            long delaytime = 3000;
            // The longer, light-count delay applies only when the owner deletes the current place
            // of type 0, which is the case where every light is kicked out one by one.
            if ((placeSort.getRole() == null || placeSort.getRole() == 0)
                    && Places.getInstance().getCurPlace().getMeshAddress().equals(placeSort.getMeshAddress())
                    && placeSort.getPlaceType() == 0) {
                // For example, 20 lights give 20 × 320 = 6400 ms, while 5 lights give 1600 ms.
                delaytime = Lights.getInstance().get().size() * 320;
            }
            // With those numbers, 1600 is raised to 3000 and 6400 becomes 6450; a value of exactly
            // 3000, the default, is not below 3000 and so becomes 3050.
            if (delaytime < 3000) {
                delaytime = 3000;
            } else {
                delaytime += 50;
            }
            Log.d("DeletePlace", "delaytime:" + delaytime);
            // The confirmation layout is hidden and the progress layout shown until the server
            // replies.
            viewBg.setVisibility(View.GONE);
            deletingView.setVisibility(View.VISIBLE);
            // The delayed step gives the reset or kick-out commands time to go out before the
            // server unbinding and the local deletion.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    unSubscribeDevice(placeSort.getPlaceId());
                }
            }, delaytime);

        }
    }

    //删除当前家时重置设备,共享的家不重置
    private void resetDevice(String account, String meshAddress, boolean isSharePlace) {
        // Devices are reset only when the deleted place is the current one; other places and
        // shared places leave their devices alone.
        if (!isSharePlace) {
            //如果不是共享房间的孩子删除时要重置设备,是就不用重置
            if (Places.getInstance().getCurPlace().getMeshAddress().equals(meshAddress)) {
                // In Wi-Fi mode a single hub reset is sent, and in Bluetooth mode each light is
                // kicked out.
                if (Places.getInstance().isCurPlaceWifiMode()) {
                    //wifi模式删除时重置hub
                    WifiCmdManage.getInstance().CMDResetHub(placeSort,pipeListener);
                } else {
                    //蓝牙模式删除时踢出所有设备,主灯最后踢出
                    for (Light light : Lights.getInstance().get()) {
                        // Every light except the main bulb is kicked out first.
                        if (light.deviceID != MyApp.getApp().getMainBulbMesh()) {
                            CmdManage.kickOut(light);
                        }
                    }
                    // The main bulb is kicked out last, and only when a light with its mesh
                    // address is in the list.
                    if(Lights.getInstance().getByMeshAddress(MyApp.getApp().getMainBulbMesh())!=null){
                        CmdManage.kickOut(Lights.getInstance().getByMeshAddress(MyApp.getApp().getMainBulbMesh()));
                    }
                }
            }
        }
    }

    /**
     * Deletes the place's bulbs, groups, scenes and schedules stored under the given account and
     * mesh address, then removes the place itself from memory and the database.
     */
    private void deleteLocalData(String account, String meshAddress) {
        //本地删除分类下的灯泡,灯组,场景,闹钟
        BulbDaoUtil.getInstance().delete(account, meshAddress);
        GroupDaoUtil.getInstance().delete(account, meshAddress);
        SceneDaoUtil.getInstance().delete(account, meshAddress);
        ScheduleDaoUtil.getInstance().delete(account, meshAddress);
        // Only when the deleted place is current are the in-memory lists and the last mesh address
        // cleared as well.
        if (Places.getInstance().getCurPlace() != null && Places.getInstance().getCurPlace().getMeshAddress().equals(meshAddress)) {
            Lights.getInstance().clear();
            Groups.getInstance().clear();
            Scenes.getInstance().clear();
            Schedules.getInstance().clear();
            ScheduleItems.getInstance().clear();
            MyApp.getApp().clearLastMeshAddress();
            // The place is removed before get(0) is read, so the deleted place cannot be picked as
            // the new current one; with no places left, no switch is made.
            Places.getInstance().remove(placeSort);
            PlaceDaoUtil.getInstance().delete(account, meshAddress);
            //如果有别的家,则切换到第一个家
            if (Places.getInstance().size() > 0) {
                MyApp.getApp().changePlace(Places.getInstance().get(0));
            }
        } else {
            Places.getInstance().remove(placeSort);
            PlaceDaoUtil.getInstance().delete(account, meshAddress);
        }
    }


    // 将该家从服务器中解除绑定，成功后删除本地数据
    private void unSubscribeDevice(String placeid) {
        // With no logged-in user, no request is sent and the progress layout stays on screen.
        if (UserUtil.isLogin()) {
            // The uid is joined with an empty string to pass it as text.
            HttpManage.getInstance().unSubscribeDevice(UserUtil.getUser().getUid() + "", placeid, new HttpHelper.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.v("DeletePlace", "unSubscribeDevice onError():" + e.toString());
                    // The views are only restored while the activity still exists, since the
                    // callback can arrive after it has been closed.
                    if (!isDestroyed()) {
                        XlinkUtils.shortTips(getString(R.string.netword_error));
                        viewBg.setVisibility(View.VISIBLE);
                        deletingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResponse(int code, String response) {
                    Log.v("DeletePlace", "unSubscribeDevice onResponse(),code=:" + code + ",response=" + response);
                    // Only a 200 reply deletes local data and closes the screen; any other code is
                    // handled the same way as a network error.
                    if (code == 200) {
                        //没有房主账号的家和有房主账号的家,本地数据的保存账号是不同的
                        if (isNoMaster) {
                            deleteLocalData("no_master", placeSort.getMeshAddress());
                        } else {
                            deleteLocalData(UserUtil.getUser().getAccount(), placeSort.getMeshAddress());
                        }
                        DeletePlaceActivity.this.finish();
                    } else {
                        if (!isDestroyed()) {
                            XlinkUtils.shortTips(getString(R.string.netword_error));
                            viewBg.setVisibility(View.VISIBLE);
                            deletingView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    //取消共享码,成功后在服务器端删除共享码
    public void cancelShare(final String inviteCode) {
        // Cancelling is the first of two requests: a 200 reply leads to deleteShare for the same
        // code, and any other reply or an error ends there without notice.
        HttpManage.getInstance().cancelShare(inviteCode, new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(int code, String response) {
                if (code == 200) {
                    deleteShare(inviteCode);
                }
            }
        });
    }

    //在服务器端删除共享码
    public void deleteShare(final String inviteCode) {
        // The result of this request is not acted on, whether it succeeds or fails.
        HttpManage.getInstance().deleteShare(inviteCode, new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(int code, String response) {
            }
        });
    }

}
