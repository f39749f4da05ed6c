/*
 * Shows whether the current place has a firmware update, starts the update on a button press and
 * follows it through to a restart and a reconnect. initData reads the current place and its
 * entries from WifiOtaManage, and when a matching device type is found, changeCanUpdateView
 * switches the screen to its update-available form. onClick sends the start command and arms a
 * timeout on the handler. Replies and progress reports arrive through performed, which keeps
 * re-arming that timeout until progress reaches 100 and then schedules the restart message. The
 * handler either shows the failure screen and sends the command again, or shows success and
 * reconnects the place.
 */
package com.ge.daldemex.ui.update;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.olddatabase.utils.UpgradeHelper;
import com.ge.daldemex.eventbus.ConnectStateEvent;
import com.ge.daldemex.http.constant.Constant;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.WifiOtaManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.buffer.ReadBuffer;
import com.telink.util.Event;

import java.util.List;

public class UpdateHubFragement extends BaseFragment {


    @Bind(R.id.fgt_update_hub_bg)
    View viewBg;
    @Bind(R.id.fgt_update_hub_tips)
    TextView fgtUpdateHubTips;
    @Bind(R.id.fgt_update_hub_txt)
    TextView fgtUpdateHubTxt;
    @Bind(R.id.view_groups_item_top)
    View viewGroupsItemTop;

    @Bind(R.id.view_groups_item_left_image)
    ImageView viewGroupsItemLeftImage;
    @Bind(R.id.view_groups_item_text)
    TextView viewGroupsItemText;
    @Bind(R.id.act_update_hub_button)
    Button actUpdateHubButton;

    @Bind(R.id.view_groups_item)
    LinearLayout viewGroupsItem;

    @Bind(R.id.hub_update_view)
    LinearLayout hubUpdateView;

    public static final int CANCLE = 1;
    public static final int ENSURE = 0;

    /**
     * Set once a state-5 report reaches 100. While it is true, state-3 reports are ignored, so the
     * pending restart schedule is not replaced. Each click resets it to false.
     */
    private boolean needToRestart;
    private PlaceSort placeSort;

    /**
     * Root view kept across onCreateView calls, so the layout is inflated only once per fragment
     * instance.
     */
    View view;

    /**
     * Created in initView. It carries three message kinds whose delays serve as the update
     * timeouts and as the restart wait.
     */
    private Handler handler;
    private final int Type_Query_Update_Overtime = 1;
    private final int Type_Ensure_Update_Overtime = 2;
    private final int Type_RESTART_OK = 3;

    /**
     * canUpdate becomes true only in changeCanUpdateView and gates onClick. isUpdating is true
     * from a click until the handler processes a failure or restart message.
     */
    private boolean canUpdate;
    private boolean isUpdating;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_update_hub, container, false);
        }
        // A cached view may still be attached to the previous container. An Android view can have
        // only one parent, so it is detached before it is returned to be added again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // Re-reads colours and drawables from the current theme, so calling this again after a
        // skin switch repaints the background views and the three text views.
        viewBg.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        viewGroupsItemTop.setBackground(this.getThemeDrawable(R.color.theme_act_fgt_bg));
        hubUpdateView.setBackground(this.getThemeDrawable(R.color.theme_act_fgt_bg));
        fgtUpdateHubTips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        fgtUpdateHubTxt.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        viewGroupsItemText.setTextColor(getThemeColor(R.color.theme_tips_color_1));


    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are added on every resume. onDestroy is the only place shown that removes
        // them. The hub's answers to the update query reach WifiOtaManage, which announces each
        // change of its list with HUB_OTA_LIST_UPDATE.
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_OTA_LIST_UPDATE, this);
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_ENSURE_OTA_REPORT, this);
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_ENSURE_OTA_REPLY, this);
        initData();
    }

    @Override
    protected void initView(View view) {
        // The text depends on the place type: type 2 uses the update_sol strings, type 1 uses the
        // hub strings, and any other type leaves the text unchanged. placeSort must already be set
        // by initData. The handler is created here, so onClick and performed depend on initView
        // having run.
        viewGroupsItemTop.setVisibility(View.VISIBLE);
        if (placeSort.getPlaceType() == 2) {
            String tips = getString(R.string.update_sol_unavailable) + "\n" + getString(R.string.current_version_text) + " " + Constant.deviceVersion;
            fgtUpdateHubTips.setText(tips);
            fgtUpdateHubTxt.setText(getString(R.string.update_sol_unavailable_tips));
        } else if (placeSort.getPlaceType() == 1) {
            String tips = getString(R.string.update_unavailable) + "\n" + getString(R.string.current_version_text) + " " + Constant.deviceVersion;
            fgtUpdateHubTips.setText(tips);
            fgtUpdateHubTxt.setText(getString(R.string.update_unavailable_tips));
        }

        initHandler();

    }


    @Override
    protected void initData() {
        // Hidden first so that a refreshed list with no matching device leaves the update panel
        // hidden, while initUpdateList shows it again on a match. If there is no current place or
        // no list for its mesh address, nothing else changes.
        hubUpdateView.setVisibility(View.GONE);
        placeSort = Places.getInstance().getCurPlace();
        if (placeSort != null) {
            List<WifiOtaManage.OtaDev> otaDevList = WifiOtaManage.getInstance().getOtaList(placeSort.getMeshAddress());
            if (otaDevList != null) {
                initUpdateList(otaDevList);
            }
        }

    }

    public boolean isUpdate() {
        return isUpdating;
    }


    private void changeCanUpdateView(String currentVersion, String updateVersion) {
        canUpdate = true;
        fgtUpdateHubTips.setText(getString(R.string.update_available));
        if (placeSort.getPlaceType() == 2) {
            fgtUpdateHubTxt.setText(getString(R.string.update_sol_available_tips));
            actUpdateHubButton.setText(getString(R.string.update_sol_btn));
            viewGroupsItemLeftImage.setImageResource(R.mipmap.sol);
        } else if (placeSort.getPlaceType() == 1) {
            fgtUpdateHubTxt.setText(getString(R.string.update_available_tips));
            actUpdateHubButton.setText(getString(R.string.update_hub_btn));
            viewGroupsItemLeftImage.setImageResource(R.mipmap.icon_hub);
        }

        actUpdateHubButton.setBackground(getResources().getDrawable(R.drawable.blue_button_text_selector));
        actUpdateHubButton.setTextColor(getResources().getColor(R.color.white));
        // For example, versions 1.2 and 1.3 display as "v1.2 -> v1.3".
        viewGroupsItemText.setText("v" + currentVersion + " -> " + "v" + updateVersion);
        viewGroupsItemText.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
        viewGroupsItem.setBackgroundDrawable(getThemeDrawable(R.drawable.item_white_radius_bg));
        hubUpdateView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.act_update_hub_button)
    public void onClick() {
        // Does nothing until changeCanUpdateView has run. The 30-second
        // Type_Ensure_Update_Overtime message is the first timeout. performed removes and re-arms
        // it as replies and reports arrive, and if nothing arrives it fires the failure path.
        if (canUpdate) {
            getAct().showLoadingProgress(0);
            isUpdating = true;
            needToRestart = false;
            placeSort.CMDEnsureUpdate(0, new byte[]{0, 0}, listener);
            handler.sendEmptyMessageDelayed(Type_Ensure_Update_Overtime, 30 * 1000);
        }
    }

    @Override
    public Drawable getThemeDrawable(int id) {
        return SkinManager.getInstance().getDrawable(id);
    }

    @Override
    public boolean back() {
        // Always consumes the back press by closing the host activity, whatever the update state.
        getActivity().finish();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from MyApp and EventBusUtils and drops pending handler messages, so no
        // timeout or restart runs after the fragment is destroyed.
        ButterKnife.unbind(this);
        MyApp.getApp().removeEventListener(this);
        EventBusUtils.getInstance().removeEventListener(this);
        handler.removeMessages(Type_Query_Update_Overtime);
        handler.removeMessages(Type_Ensure_Update_Overtime);
        handler.removeMessages(Type_RESTART_OK);
    }


    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case Type_Query_Update_Overtime:

                        break;
                    case Type_Ensure_Update_Overtime:
                        // Failure path, reached by a timeout or directly from performed. It clears
                        // isUpdating, shows the fail screen and sends CMDEnsureUpdate with 1 where
                        // onClick used 0.
                        isUpdating = false;
                        getAct().openFailFg();
                        placeSort.CMDEnsureUpdate(1, new byte[]{0, 0}, listener);

                        break;
                    case Type_RESTART_OK:
                        // Success path after the restart wait. The place's OTA entry is removed,
                        // the place is marked offline and announced with a ConnectStateEvent
                        // carrying 0, and then connectDevice starts a new connection to it.
                        isUpdating = false;
                        getAct().openSuccessFg();
                        WifiOtaManage.getInstance().removeOtaDev(placeSort.getMeshAddress());
                        placeSort.setOffline();
                        MyApp.getApp().onMeshOffline();
                        EventBusUtils.getInstance().dispatchEvent(ConnectStateEvent.newInstance("MyApp", "ConnectStateEvent", 0));
                        MyApp.getApp().connectDevice(placeSort, true);
                        break;
                }
            }
        };
    }

    @Override
    public void performed(Event<String> event) {
        super.performed(event);
        if (event.getType().equals(HubConstant.HUB_OTA_LIST_UPDATE)) {
            initData();
        } else if (event.getType().equals(HubConstant.HUB_ENSURE_OTA_REPLY)) {
            // The first byte of the start reply decides the path. A value of 0 swaps the 30-second
            // timeout for a 50-second one while waiting for progress reports, and any other value
            // runs the failure path at once.
            handler.removeMessages(Type_Ensure_Update_Overtime);
            byte[] retData = (byte[]) event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            if (readBuffer.readByte() == 0) {
                Log.v(UpgradeHelper.TAG, "start update success");
                handler.sendEmptyMessageDelayed(Type_Ensure_Update_Overtime, 50 * 1000);
            } else {
                Log.v(UpgradeHelper.TAG, "start update fail");
                handler.sendEmptyMessage(Type_Ensure_Update_Overtime);
            }
        } else if (event.getType().equals(HubConstant.HUB_ENSURE_OTA_REPORT)) {
            //返回进度回复
            byte[] retData = (byte[]) event.getSender();
            ReadBuffer retBuffer = new ReadBuffer(retData, 0);
            // Each report holds three bytes read in order: state, a second byte held in i, and
            // then progress. The & 0xff mask makes a byte such as 0xFF read as 255 rather than -1.
            int state = retBuffer.readByte() & 0xff;
            int i = retBuffer.readByte() & 0xff;
            int progress = retBuffer.readByte() & 0xff;

            // State 3 reports transfer progress, and each report below 100 re-arms the 50-second
            // timeout, so the update fails only when reports stop. For example, progress 40 shows
            // 40 and waits up to 50 s for the next report. Progress 100 cancels the timeout and
            // schedules the restart message after 10 s for type 1 or 50 s for type 2, and any
            // other type schedules nothing.
            if (state == 3) {
                if (!needToRestart) {
                    getAct().showLoadingProgress(progress);
                    handler.removeMessages(Type_Ensure_Update_Overtime);
                    if (progress == 100) {
                        handler.removeMessages(Type_RESTART_OK);
                        if (placeSort.getPlaceType() == 1) {
                            getAct().showRestart();
                            handler.sendEmptyMessageDelayed(Type_RESTART_OK, 10 * 1000);
                        } else if (placeSort.getPlaceType() == 2) {
                            getAct().showRestart();
                            handler.sendEmptyMessageDelayed(Type_RESTART_OK, 50 * 1000);
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(Type_Ensure_Update_Overtime, 50 * 1000);
                    }
                }
            } else if (state == 5) {
                // State 5 at 100 moves to the restart wait. Later state-3 reports are ignored,
                // both pending messages are cleared so only one restart message remains, and
                // success follows after 10 s. State 5 below 100 changes nothing, and any other
                // state fails at once.
                if (progress == 100) {
                    needToRestart = true;
                    handler.removeMessages(Type_Ensure_Update_Overtime);
                    handler.removeMessages(Type_RESTART_OK);
                    getAct().showWaitDialog();
                    handler.sendEmptyMessageDelayed(Type_RESTART_OK, 10 * 1000);
                }
            } else {
                handler.sendEmptyMessage(Type_Ensure_Update_Overtime);
            }

        }
    }


    private void initUpdateList(List<WifiOtaManage.OtaDev> otaDevList) {
        for (int i = 0; i < otaDevList.size(); i++) {

            // Only device types 0 and 80 switch the view. If several entries match, each call
            // overwrites the text, so the versions of the last match are the ones shown.
            if (otaDevList.get(i).getDeviceType() == 0 ||
                    otaDevList.get(i).getDeviceType() == 80) {

                changeCanUpdateView(otaDevList.get(i).getCurrentVersion(), otaDevList.get(i).getUpdateVersion());
            }
        }

    }

    /**
     * Casts the host activity, so this fragment must be hosted by UpdateActivity or the cast
     * throws.
     */
    private UpdateActivity getAct() {
        return (UpdateActivity) getActivity();
    }


}
