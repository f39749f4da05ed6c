/*
 * Shows one stored schedule and carries out enable, disable and delete runs for it, sending
 * commands over the Bluetooth mesh (mode 0) or to a hub (mode 1). A generator fills taskList, and
 * startTask or startTaskForWifi sends one task at a time with a 1700 ms timeout; in mesh mode a
 * readback query also follows after 200 ms. performed takes replies, strikes devices off queryList
 * or checks the hub result, then advances. A timeout resends a task once, then records it as
 * failed. After the last task a finish message updates local data in mesh mode, then closes the
 * screen or lists failures with a retry.
 */
package com.ge.daldemex.ui.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.ListScheduleAdapter;
import com.ge.daldemex.adapter.PopWindowAdapter;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.ScheduleItem;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.schedule.generator.ScheduleGenerator;
import com.ge.daldemex.ui.schedule.generator.ScheduleWifiGenerator;
import com.ge.daldemex.ui.schedule.task.AlarmTask;
import com.ge.daldemex.ui.schedule.task.CmdTask;
import com.ge.daldemex.ui.schedule.task.SceneTask;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.TimeUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.utils.buffer.ReadBuffer;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.CustomErrorPopup;
import com.ge.daldemex.view.MyPopupWindow;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.bluetooth.event.NotificationEvent;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ScheduleDetailActivity extends BaseActivity {

    private final String TAG = "SCHEDULE_LOG";
    /**
     * Used when the system 12/24-hour setting is unset. updateView formats times only when the
     * value is "24" or "12".
     */
    private final String DEFAULTTIMEFORMAT = "12";
    /**
     * Handler message codes. Type_Finish ends a run. Type_Query_Scene and Type_Query_Alarm send a
     * readback query for currentTask. Type_Query_Overtime resends the current task or gives up on
     * it.
     */
    private final int Type_Finish = 100;
    private final int Type_Query_Scene = 101;
    private final int Type_Query_Alarm = 102;
    private final int Type_Query_Overtime = 103;
    private final int Type_NewSchedule_Overtime = 104;
    @Bind(R.id.act_smart_control_titleBar)
    MyTitleBar titleBar;
    @Bind(R.id.act_smart_control_bg)
    View bgView;
    @Bind(R.id.act_smart_control_header)
    View headerView;
    @Bind(R.id.detail_smart_items_text)
    TextView itemsTv;

    @Bind(R.id.top_line)
    View topLine;
    @Bind(R.id.turn_on_view)
    View turnOnView;
    @Bind(R.id.turn_off_view)
    View turnOffView;

    @Bind(R.id.group_time_view)
    View groupTimeView;
    @Bind(R.id.scene_time_view)
    View sceneTimeView;

    @Bind(R.id.turn_on_time)
    TextView turnOnTime;
    @Bind(R.id.turn_on_repeat)
    TextView turnOnRepeat;
    @Bind(R.id.turn_off_time)
    TextView turnOffTime;
    @Bind(R.id.turn_off_repeat)
    TextView turnOffRepeat;
    @Bind(R.id.trigger_time)
    TextView triggerTime;
    @Bind(R.id.trigger_repeat)
    TextView triggerRepeat;


    @Bind(R.id.detail_smart_enable_text)
    TextView enableTv;
    /**
     * Created only when the current place allows editing, and null otherwise. onClickListener
     * compares the clicked view with it by identity.
     */
    private View moreTitleButton;
    @Bind(R.id.detail_smart_control_listView)
    ListView listView;
    @Bind(R.id.detail_smart_control_checkBox)
    CheckBox enableCheckBox;
    @Bind(R.id.lay_deleting)
    View layoutDeleting;
    @Bind(R.id.lay_deleting_gif)
    GifImageView gifImageView;
    /**
     * Loading animation taken from gifImageView the first time changeSkin runs. Later skin changes
     * reuse it and only reset its loop count instead of loading the image again.
     */
    private GifDrawable drawable;
    @Bind(R.id.tv_deleting)
    TextView deletingTv;
    /**
     * Set to 0 for a place of type 0 and to 1 for any other type. It is chosen once in onCreate
     * and decides whether runs go through startTask or startTaskForWifi.
     */
    public int mode;
    public PlaceSort currentPlace;

    private MyPopupWindow popupWindow;
    /**
     * Id read from the intent. updateView looks the schedule up again by this id, so changes made
     * on another screen show when this one resumes.
     */
    private int scheduleId;
    private Schedule schedule;
    private String timeFormat;
    private CustomDialog dlg;
    private ListScheduleAdapter listSmartControlAdapter;
    /**
     * Addresses still expected to answer the readback for currentTask. For a group target these
     * are the member device ids; otherwise it is the task's own address. The list is rebuilt by
     * each query message and shrunk by performed, and when it is empty the task counts as done.
     */
    private List<Integer> queryList = new ArrayList<>();
    /**
     * Runs on the thread that created the activity. The starters post delayed messages to it, and
     * onDestroy removes every pending one so none fires after the screen is gone.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs 200 ms after the command went out. queryList is rebuilt here, just before the
            // query, so replies handled in performed are matched against the current members of
            // the target.
            if (msg.what == Type_Query_Scene || msg.what == Type_Query_Alarm) {
                queryList.clear();
                Group group = Groups.getInstance().getByMeshAddress(currentTask.messAddress);
                if (group != null) {
                    for (int i = 0; i < group.getMembers().size(); i++) {
                        queryList.add(group.getMembers().get(i).deviceID);
                    }
                } else {
                    queryList.add(currentTask.messAddress);
                }
                if (msg.what == Type_Query_Scene) {
                    Log.e(TAG, "开始查询情景");
                    // msg.obj carries the task that was current when the message was posted, but
                    // the target address is read from currentTask.
                    if (msg.obj != null) {
                        CmdManage.queryScene(currentTask.messAddress, ((SceneTask) msg.obj).sceneId);
                    }
                } else if (msg.what == Type_Query_Alarm) {
                    Log.e(TAG, "开始查询定时");
                    if (msg.obj != null) {
                        CmdManage.queryAlarm(currentTask.messAddress, ((AlarmTask) msg.obj).alarmId);
                    }
                }
            }else if (msg.what == Type_Finish){
                // Local data changes only in mesh mode and only on a first run. After a retry, the
                // stored data is left as the first pass left it.
                if (mode ==0){
                    isExecuting = false;
                    if (isDeleteSmart){
                        if (!isRetry){
                            Schedules.getInstance().remove(schedule);
                            // A non-zero trigger type also removes two scenes whose mesh addresses
                            // are derived from the schedule id. For example, id 3 gives 50 + 3 =
                            // 53 and 151 - 3 = 148.
                            if (schedule.getTriggerType() != 0) {
                                Scenes.getInstance().removeByMeshAddress(50 + schedule.getId());
                                Scenes.getInstance().removeByMeshAddress(151 - (schedule.getId()));
                            }
                            Schedules.getInstance().saveToDatabase();
                            DataToHostManage.upAllDataToHost();
                        }
                    }else {
                        if (!isRetry) {
                            Schedules.getInstance().saveToDatabase();
                            DataToHostManage.upAllDataToHost();
                        }
                    }
                }
                // Any failed address keeps the screen open and shows the error popup. A run with
                // no failures simply closes the screen.
                if (failAddress.size()>0) {
                    showPopupWindow();
                }else {
                    finish();
                }
            }else if (msg.what == Type_Query_Overtime){
                //timeout process
                if (mode == 0) {
                    // Timeout for the current task. Calling the starter again with the same index
                    // makes it resend once. On the next timeout, isSecondTime makes it mark the
                    // task failed and move to the next index.
                    startTask(currentIndex);
                }else if (mode == 1){
                    startTaskForWifi(currentIndex);
                }
            }
        }
    };
    /**
     * Task whose replies performed is waiting for. Only startTask and startTaskForWifi set it.
     */
    private CmdTask currentTask;
    /**
     * True while the current index is being sent for the second time. A starter sets it when
     * called with the index it already holds. A call made while it is set records the failure and
     * skips ahead. Each success resets it, so every task gets two tries.
     */
    private boolean isSecondTime;
    List<CmdTask> taskList = new ArrayList<>();
    /**
     * While true, onKeyDown swallows the back key. It is set when a run starts and cleared by the
     * finish message in mesh mode.
     */
    private boolean isExecuting;
    /**
     * Tells the finish step and retry whether the run deletes the schedule or switches it on or
     * off.
     */
    private boolean isDeleteSmart;
    /**
     * Tasks confirmed during the run. retry removes them from taskList, so only unconfirmed tasks
     * are sent again.
     */
    private List<CmdTask> succeedList = new ArrayList<>();
    /**
     * Failed addresses for the run. Its size selects the plural texts in the error popup and
     * decides whether the screen closes at the end.
     */
    private List<Integer> failAddress = new ArrayList<>();
    /**
     * Distinct target addresses gathered from the generated mesh tasks.
     */
    private List<Integer> totalAddress = new ArrayList<>();
    /**
     * Failed device names for display, one "- [name]" entry per line. It starts empty at the
     * beginning of every run.
     */
    private StringBuilder failBulbs;
    private CustomErrorPopup errorPopup;
    /**
     * Once set by a retry, the finish step skips saving to the database and uploading.
     */
    private boolean isRetry;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TIME_12_24 holds "12" or "24", or null when the user never chose a format; in that case
        // the 12-hour default applies.
        timeFormat = Settings.System.getString(getContentResolver(), Settings.System.TIME_12_24);
        if (timeFormat == null) {
            timeFormat = DEFAULTTIMEFORMAT;
        }
        setContentView(R.layout.activity_detail_smart_control);
        ButterKnife.bind(this);
        // 0 is used when the extra is missing. An id with no stored schedule makes the screen
        // close at once.
        scheduleId = getIntent().getIntExtra("extra_data", 0);
        schedule = Schedules.getInstance().getSmartControlById(scheduleId);
        if (schedule == null) {
            finish();
        } else {
            // initWidget and updateView read the schedule, so they run only when it was found.
            initWidget();
            currentPlace = Places.getInstance().getCurPlace();
            //bleMode
            if (currentPlace.getPlaceType()==0) {
                Log.v(TAG, "ble mode");
                initListener();
                mode = 0;
            } else {
                Log.v(TAG,"wifi mode");
                mode = 1;
                EventBusUtils.getInstance().addEventListener(HubConstant.HUB_CREATE_GROUP_FINISH, this);
                EventBusUtils.getInstance().addEventListener(HubConstant.HUB_CREATE_SCENE_FINISH, this);
                EventBusUtils.getInstance().addEventListener(HubConstant.HUB_EDIT_SCENE_FINISH, this);
                EventBusUtils.getInstance().addEventListener(HubConstant.HUB_EDIT_SCHEDULE_FINISH, this);
                EventBusUtils.getInstance().addEventListener(HubConstant.HUB_DELETE_SCHEDULE_FINISH, this);
                EventBusUtils.getInstance().addEventListener(HubConstant.HUB_ADD_DEVICE_SCENE_FINISH, this);
                EventBusUtils.getInstance().addEventListener(HubConstant.HUB_ADD_ACTION_SCHEDULE_FINISH, this);
                EventBusUtils.getInstance().addEventListener(HubConstant.HUB_EDIT_ACTION_SCHEDULE_FINISH, this);
                EventBusUtils.getInstance().addEventListener(HubConstant.HUB_DELETE_ACTION_SCHEDULE_FINISH, this);
            }
            // A notice appears when the place has a master account, one that is neither empty nor
            // "no_master", and a logged-in user other than that account is present. With no user,
            // nothing is shown.
            if (!TextUtils.isEmpty(Places.getInstance().getCurPlace().getMasterAccount()) && !Places.getInstance().getCurPlace().getMasterAccount().equals("no_master")) {
                if (UserUtil.getUser() != null && !(UserUtil.getUser().getAccount().equals(Places.getInstance().getCurPlace().getMasterAccount()))) {
                    showNoticeDialog();
                }
            }
        }
    }

    CustomDialog dialog;

    private void showNoticeDialog(){
        dialog = CustomDialog.createNoticeDialogWithOkay(this, getString(R.string.no_master_tips));
        dialog.show();
    }

    @Override
    public void initWidget() {
        // The back arrow always closes the screen; during a run, the progress layout hides the
        // title bar so it cannot be tapped.
        titleBar.setTitleLength(200);
        titleBar.addLeftButton(R.mipmap.icon_header_backarrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The more button, and with it edit and delete, exists only when the place allows editing
        // data.
        if (Places.getInstance().isCanEditData()) {
            moreTitleButton = titleBar.addRightButton(getThemeDrawable(R.mipmap.icon_header_more), null);
            moreTitleButton.setOnClickListener(this);
        }

        // The header is inflated inside the layout, so it must leave its parent first, because a
        // view with a parent cannot be added elsewhere. ListView children also need ListView
        // layout params, so the size is copied into a new ListView.LayoutParams.
        ViewParent parent = headerView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(headerView);
        }
        ListView.LayoutParams params = new ListView.LayoutParams(headerView.getLayoutParams().width, headerView.getLayoutParams().height);
        headerView.setLayoutParams(params);
        listView.addHeaderView(headerView);
        // The saved state is applied before the listener is attached, so this initial setChecked
        // does not start a change run.
        enableCheckBox.setChecked(schedule.isEnable());
        enableCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                changeAlarm(b);
            }
        });
        // Users who may not edit still see the current state, but cannot toggle it.
        if (!Places.getInstance().isCanEditData()) {
            enableCheckBox.setEnabled(false);
        }
        updateView();
    }

    @Override
    public void onClickListener(View v) {
        // The only click handled here is the more button, which opens the edit, delete and cancel
        // menu.
        if (moreTitleButton == v) {
            showPopopWindows();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the screen after returning from the edit screen, which may have changed the
        // stored schedule. initWidget has already drawn it once during onCreate.
        updateView();
    }


    private void initListener() {
        // Mesh readback replies arrive as these two application events and are handled in
        // performed. Only mesh mode registers them.
        MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_GET_ALARM", this);
        MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_GET_SCENE", this);

    }



    private void showPopopWindows() {
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.edit));
        strings.add(getString(R.string.delete));
        strings.add(getString(R.string.cancel));
        // Positions 0 and 1 act, and position 2 only closes the popup. If editing is not allowed
        // at tap time, an offline dialog appears and the popup stays open.
        popupWindow = new MyPopupWindow(this, strings, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!Places.getInstance().isCanEditData()) {
                    MyApp.getApp().showOfflineCantControlDialog();
                } else {
                    if (position == 0) {
                        // The edit screen gets the schedule id and a flag saying it is not new;
                        // onResume shows its changes afterwards.
                        Intent intent = new Intent(ScheduleDetailActivity.this, AddNewScheduleActivity.class);
                        intent.putExtra("extra_data", schedule.getId());
                        intent.putExtra("extra_is_new", false);
                        startActivity(intent);
                    }else if (position == 1) {
                        deleteSmartControl();
                    }
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.showAtLocation(moreTitleButton, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Covers the detail views with the progress layout and starts a delete run. currentIndex is
     * set to -1, so the first call to a starter with index 0 is not taken as a resend.
     */
    private void deleteSmartControl() {
        listView.setVisibility(View.GONE);
        titleBar.setVisibility(View.GONE);
        layoutDeleting.setVisibility(View.VISIBLE);
        deletingTv.setText(getString(R.string.delete_schedule));
        taskList.clear();
        isDeleteSmart = true;
        isExecuting = true;
        currentIndex = -1;
        failBulbs = new StringBuilder();
        if (mode ==0){
            ScheduleGenerator.getInstance().GeneratorTask(schedule, null);
            taskList = ScheduleGenerator.getInstance().getTaskList();
            // Each distinct target address is added once, even when a light or group has several
            // tasks.
            for (int i = 0; i < taskList.size(); i++) {
                if (!totalAddress.contains(taskList.get(i).messAddress)) {
                    totalAddress.add(taskList.get(i).messAddress);
                }
            }
            startTask(0);
        }else if (mode ==1){
            Log.v(TAG,"delete schedule task");
            // In hub mode the whole delete is a single delete-schedule task. Its longer timeout is
            // set in startTaskForWifi.
            taskList.add(ScheduleWifiGenerator.getInstance().GeneratorDeleteSceduleTask());
            startTaskForWifi(0);
        }
    }

    /**
     * 开启或者关闭定时
     */
    private void changeAlarm(boolean isCheck) {
        // The flag is set on the stored schedule object before any command goes out. The enable
        // tasks (types 5 and 6) and the hub edit both read schedule.isEnable(), so they send the
        // new value.
        schedule.setEnable(isCheck);
        listView.setVisibility(View.GONE);
        titleBar.setVisibility(View.GONE);
        if (isCheck) {
            deletingTv.setText(getString(R.string.opening_smart_hint));
        } else {
            deletingTv.setText(getString(R.string.closing_smart_hint));
        }
        layoutDeleting.setVisibility(View.VISIBLE);
        taskList.clear();
        failBulbs = new StringBuilder();
        isExecuting = true;
        isDeleteSmart = false;
        currentIndex = -1;
        // Mesh mode sends per-device tasks built by the generator, starting from index 0. Hub mode
        // sends one edit-schedule task that carries the new flag.
        if (mode ==0) {
            ScheduleGenerator.getInstance().enableSmartControl(schedule, isCheck);
            taskList = ScheduleGenerator.getInstance().getTaskList();
            for (int i = 0; i < taskList.size(); i++) {
                if (!totalAddress.contains(taskList.get(i).messAddress)) {
                    totalAddress.add(taskList.get(i).messAddress);
                }
            }
            startTask(0);
        }
        else if (mode == 1 ){
            taskList.add(ScheduleWifiGenerator.getInstance().GeneratorEditSceduleTask());
            startTaskForWifi(0);
        }
    }


    @Override
    public void changeSkin() {
        super.changeSkin();
        enableTv.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
        turnOnTime.setTextColor(getResources().getColor(R.color.gray_a7acae));
        turnOffTime.setTextColor(getResources().getColor(R.color.gray_a7acae));
        triggerTime.setTextColor(getResources().getColor(R.color.gray_a7acae));
        itemsTv.setTextColor(getResources().getColor(R.color.gray_a7acae));
        turnOnRepeat.setTextColor(getResources().getColor(R.color.gray_a7acae));
        turnOffRepeat.setTextColor(getResources().getColor(R.color.gray_a7acae));
        triggerRepeat.setTextColor(getResources().getColor(R.color.gray_a7acae));

        findViewById(R.id.act_smart_control_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        // The animation matching the current skin is loaded only once. Its drawable is cached, so
        // later calls only reset the loop count.
        if (drawable == null) {
            if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
                gifImageView.setImageResource(R.drawable.light_load);
            } else {
                gifImageView.setImageResource(R.drawable.dark_load);
            }
            drawable = (GifDrawable) gifImageView.getDrawable();
        }
        // With a loop count of 0 the GIF repeats indefinitely for as long as the progress layout
        // is shown.
        drawable.setLoopCount(0);
        deletingTv.setTextColor(getThemeColor(R.color.theme_tips_color_1));

    }

    private void updateView() {
        // Looked up again on every refresh, so an edit saved elsewhere replaces the copy held
        // here. If the schedule has been removed, nothing is redrawn.
        schedule = Schedules.getInstance().getSmartControlById(scheduleId);
        if (schedule != null) {
            titleBar.setTitle(schedule.getName());
            // Trigger type 0 shows the single trigger time with the scene item list. Other types
            // show the turn-on and turn-off rows with the group item list.
            if (schedule.getTriggerType() == 0) {
                itemsTv.setText(getString(R.string.select_scene));
                groupTimeView.setVisibility(View.GONE);
                sceneTimeView.setVisibility(View.VISIBLE);
                // The 24-hour form leaves the hour unpadded and pads the minute to two digits;
                // hour 7, minute 5 gives "7:05". A format other than "24" or "12" leaves the time
                // text unchanged.
                if (timeFormat.equals("24")) {
                    triggerTime.setText(schedule.getSceneWorkHour() + ":" + String.format("%02d", schedule.getSceneworkMinute()));
                } else if (timeFormat.equals("12")) {
                    triggerTime.setText(TimeUtils.timeToText(schedule.getSceneWorkHour(), schedule.getSceneworkMinute()));
                }
                // The work-day value is cast to a byte first, so only its low 8 bits reach
                // weekToString.
                triggerRepeat.setText(XlinkUtils.weekToString(((byte) schedule.getSceneWorkDay())));
                // The adapter is created once. Later refreshes only swap its data, which keeps the
                // list, and the header already added, in place.
                if (listSmartControlAdapter == null) {
                    listSmartControlAdapter = new ListScheduleAdapter(this, schedule.getSceneScheduleItems());
                    listView.setAdapter(listSmartControlAdapter);
                } else {
                    listSmartControlAdapter.setData(schedule.getSceneScheduleItems());
                }
            } else {
                itemsTv.setText(getString(R.string.select_groups));
                groupTimeView.setVisibility(View.VISIBLE);
                sceneTimeView.setVisibility(View.GONE);
                turnOnView.setVisibility(View.GONE);
                turnOffView.setVisibility(View.GONE);
                if (schedule.isTurnOn()) {
                    turnOnView.setVisibility(View.VISIBLE);
                }
                if (schedule.isTurnOff()) {
                    turnOffView.setVisibility(View.VISIBLE);
                }
                // The divider above the rows is hidden only when the turn-off row is the only one
                // shown.
                if ((schedule.isTurnOn() == false) && (schedule.isTurnOff() == true)) {
                    topLine.setVisibility(View.GONE);
                } else {
                    topLine.setVisibility(View.VISIBLE);
                }
                if (timeFormat.equals("24")) {
                    turnOnTime.setText(schedule.getGroupTurnOnHour() + ":" + String.format("%02d", schedule.getGroupTurnOnMinute()));
                    turnOffTime.setText(schedule.getGroupTurnOffHour() + ":" + String.format("%02d", schedule.getGroupTurnOffMinute()));
                } else if (timeFormat.equals("12")) {
                    turnOnTime.setText(TimeUtils.timeToText(schedule.getGroupTurnOnHour(), schedule.getGroupTurnOnMinute()));
                    turnOffTime.setText(TimeUtils.timeToText(schedule.getGroupTurnOffHour(), schedule.getGroupTurnOffMinute()));
                }
                // Both rows show the same group work-day value, since the schedule holds one for
                // both.
                turnOnRepeat.setText(XlinkUtils.weekToString((byte) schedule.getGroupWorkDay()));
                turnOffRepeat.setText(XlinkUtils.weekToString((byte) schedule.getGroupWorkDay()));
                if (listSmartControlAdapter == null) {
                    listSmartControlAdapter = new ListScheduleAdapter(this, schedule.getGroupScheduleItems());
                    listView.setAdapter(listSmartControlAdapter);
                } else {
                    listSmartControlAdapter.setData(schedule.getGroupScheduleItems());
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the user cannot leave while a run is in
        // progress. Other keys, and back while idle, get the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isExecuting) {
                return isExecuting;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending query, timeout and finish messages so none calls back into a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        // Recycling frees the GIF's native frame memory right away instead of waiting for garbage
        // collection.
        if (gifImageView != null && gifImageView.getDrawable() != null) {
            ((GifDrawable) gifImageView.getDrawable()).recycle();
        }
        if (gifImageView != null) {
            gifImageView.destroyDrawingCache();
            gifImageView = null;
        }
        ButterKnife.unbind(this);
        // Removes this screen from both event sources; which of the two it joined depended on the
        // mode.
        EventBusUtils.getInstance().removeEventListener(this);
        MyApp.getApp().removeEventListener(this);
    }

    @Override
    public void performed(Event<String> event) {
        super.performed(event);
        // A scene reply counts only while a scene task is current, and an alarm reply only while
        // an alarm task is current. Other replies are ignored.
        if (event.getType().equals("com.telink.bluetooth.light.EVENT_GET_SCENE")) {
                if (currentTask instanceof SceneTask) {
                    // src is the replying device's address, masked to 0..255. The first parameter
                    // byte is the scene id the device now holds.
                    int src = ((NotificationEvent) event).getArgs().src & 0xFF;
                    byte[] params = ((NotificationEvent) event).getArgs().params;
                    int index = 0;
                    int sceneID = (params[index++] & 0xFF);
                    Log.e(TAG, "查询到的src->" + src);
                    Log.e(TAG, "查询到的sceneId->" + sceneID);
                    SceneTask sceneTask = (SceneTask) currentTask;
                    switch (currentTask.typeTask){
                        case 1: // add scene
                        case 3: // modify scene
                            // Add and modify succeed for a device when it reports the task's scene
                            // id. Delete (type 7) succeeds when it reports 0.
                            if (queryList.contains(src) && sceneID == sceneTask.sceneId) {
                                for (int i = 0; i < queryList.size(); i++) {
                                    if (queryList.get(i) == src) {
                                        queryList.remove(i);
                                    }
                                }
                            }
                            // Once every expected device has replied, the timeout is cancelled
                            // first so it cannot also resend this task. Clearing isSecondTime
                            // gives the next task its full two tries.
                            if (queryList.size() == 0) {
                                handler.removeMessages(Type_Query_Overtime);
                                isSecondTime = false;
                                succeedList.add(currentTask);
                                startTask(currentIndex+1);
                            }
                            break;
                        case 7: // delete scene
                            if (queryList.contains(src) && sceneID == 0) {
                                for (int i = 0; i < queryList.size(); i++) {
                                    if (queryList.get(i) == src) {
                                        queryList.remove(i);
                                    }
                                }
                            }
                            if (queryList.size() == 0) {
                                handler.removeMessages(Type_Query_Overtime);
                                isSecondTime = false;
                                succeedList.add(currentTask);
                                startTask(currentIndex+1);
                            }
                            break;
                    }
                }

        }else if (event.getType().equals("com.telink.bluetooth.light.EVENT_GET_ALARM")) {
            if (currentTask instanceof AlarmTask){
                int src = ((NotificationEvent) event).getArgs().src & 0xFF;
                Log.e( "--->>>----","--->>>---performed-meshId:" + src );
                byte[] params = ((NotificationEvent) event).getArgs().params;
                int index = 0;
                // Alarm reply as read here: byte 0 is enable, byte 1 the alarm id, byte 2 the
                // type; bytes 3 to 7 are skipped and byte 8 is read last. The reply must hold at
                // least 9 bytes, and only the alarm id is compared.
                byte enable = params[index++];
                int alarmId = params[index++] & 0xFF;
                int type = params[index++] & 0xFF;
                // the bytes up to index 8 are not checked here
                index += 5;
                byte lastParam = params[index++];
                Log.e(TAG, "查询到的alarmId->" + alarmId);
                AlarmTask alarmTask = (AlarmTask)currentTask;
                switch (currentTask.typeTask){
                    case 2: // add alarm
                    case 4: // modify alarm
                    case 5: // enable / disable alarm
                    case 6:
                        // Add, modify and enable tasks succeed for a device when it reports the
                        // task's alarm id. Delete (type 8) succeeds when it reports 0.
                        if (queryList.contains(src) && alarmTask.alarmId == alarmId ) {
                            for (int i = 0; i < queryList.size(); i++) {
                                if (queryList.get(i) == src) {
                                    queryList.remove(i);
                                }
                            }
                        }
                        if (queryList.size() == 0) {
                            handler.removeMessages(Type_Query_Overtime);
                            isSecondTime = false;
                            succeedList.add(currentTask);
                            startTask(currentIndex+1);
                        }
                        break;
                    case 8: // delete alarm
                        if (queryList.contains(src) && alarmId == 0) {
                            for (int i = 0; i < queryList.size(); i++) {
                                if (queryList.get(i) == src) {
                                    queryList.remove(i);
                                }
                            }
                        }
                        if (queryList.size() == 0) {
                            handler.removeMessages(Type_Query_Overtime);
                            isSecondTime = false;
                            succeedList.add(currentTask);
                            startTask(currentIndex+1);
                        }
                        break;
                }
            }
        }else if (event.getType().equals(HubConstant.HUB_CREATE_SCHEDULE_FINISH)) {
            // Every hub reply starts with a result byte, where 0 means success. Any hub reply
            // cancels the pending timeout.
            handler.removeMessages(Type_Query_Overtime);
            byte[] retData = (byte[])event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            int result = readBuffer.readByte();
            if (result == 0) {//success
                Log.v(TAG, "new schedule success");
                // The next two bytes hold the id the hub gave the new schedule. It replaces the
                // local id on the schedule and on each of its items, so later tasks address the
                // hub's copy.
                int scheduleID = XlinkUtils.byteToShort(readBuffer.readBytes(2));
                schedule.setId(scheduleID);
                for (ScheduleItem scheduleItem : schedule.getScheduleItems()) {
                    scheduleItem.setSmartControlId(scheduleID);
                }
                isSecondTime = false;
                succeedList.add(currentTask);
                startTask(currentIndex + 1);
            } else {//fail
                Log.v(TAG, "new schedule fail");
            }
        }else if(event.getType().equals(HubConstant.HUB_EDIT_SCHEDULE_FINISH)){
            handler.removeMessages(Type_Query_Overtime);
            byte[] retData = (byte[])event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData,0);
            int result = readBuffer.readByte();
            if (result == 0){
                Log.v(TAG,"edit schedule success");
                isSecondTime = false;
                succeedList.add(currentTask);
                startTask(currentIndex + 1);
            }else {
                Log.v(TAG,"edit schedule fail");
                // A failed edit calls the hub starter with the same index. The first failure
                // resends the task; a second one marks it failed and moves on.
                startTaskForWifi(currentIndex);
            }
        }else if (event.getType().equals(HubConstant.HUB_DELETE_SCHEDULE_FINISH)) {
            handler.removeMessages(Type_Query_Overtime);
            byte[] retData = (byte[])event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            int result = readBuffer.readByte();
            if (result == 0) {//success
                Log.v(TAG, "delete schedule success");
                isSecondTime = false;
                succeedList.add(currentTask);
                startTask(currentIndex + 1);
            } else {//fail
                Log.v(TAG, "delete schedule fail");
                startTaskForWifi(currentIndex);
            }
        }else if (event.getType().equals(HubConstant.HUB_CREATE_SCENE_FINISH)) {
            handler.removeMessages(Type_Query_Overtime);
            byte[] retData = (byte[])event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            int result = readBuffer.readByte();
            if (result == 0) {//success
                Log.v(TAG, "create scene success");
                isSecondTime = false;
                succeedList.add(currentTask);
                startTask(currentIndex + 1);
            } else {//fail
                Log.v(TAG, "create scene fail");
            }
        }else if (event.getType().equals(HubConstant.HUB_ADD_DEVICE_SCENE_FINISH)) {
            handler.removeMessages(Type_Query_Overtime);
            byte[] retData = (byte[])event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData,0);
            int result = readBuffer.readByte();
            if (result == 0) {//success
                Log.v(TAG, "add dev to scene success");
                isSecondTime = false;
                succeedList.add(currentTask);
                startTask(currentIndex+1);
            }else {//fail
                Log.v(TAG,"add dev to scene fail");
            }
        }else if (event.getType().equals(HubConstant.HUB_ADD_ACTION_SCHEDULE_FINISH) || event.getType().equals(HubConstant.HUB_EDIT_ACTION_SCHEDULE_FINISH) || event.getType().equals(HubConstant.HUB_DELETE_ACTION_SCHEDULE_FINISH)) {
            handler.removeMessages(Type_Query_Overtime);
            byte[] retData = (byte[]) event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            int result = readBuffer.readByte();
            if (result == 0) {//success
                Log.v(TAG, "add/edit/delete action success");
                isSecondTime = false;
                succeedList.add(currentTask);
                startTask(currentIndex + 1);
            } else {//fail
                Log.v(TAG, "add/edit/delete action fail");
            }
        }
    }


    private int currentIndex = -1;

    /**
     * Mesh-mode step that sends the task at index, or finishes after 100 ms once past the end.
     * Tracing one task that never answers: startTask(0) with currentIndex -1 sends it. The 1700 ms
     * timeout calls startTask(0), which sees the same index, sets isSecondTime and resends. The
     * next timeout arrives with isSecondTime set, records the failure and goes on to index 1.
     */
    private void startTask(final int index) {
        int indexCount = index;
        if (indexCount < taskList.size()) {
            if (isSecondTime) {
                // second attempt at the same task: record it as failed and move on
                appendFailList();
                indexCount++;
            }
            // Skipping past the last task ends the run the same way as an empty task list.
            if (indexCount>=taskList.size()){
                handler.sendEmptyMessageDelayed(Type_Finish,100);
            }else {
                isSecondTime = (currentIndex == indexCount);
                currentIndex = indexCount;
                currentTask = taskList.get(currentIndex);
                // A known light reported offline is marked failed without sending anything, and
                // the next index is started at once in the same call.
                if (Lights.getInstance().getByMeshAddress(taskList.get(currentIndex).messAddress) != null && Lights.getInstance().getByMeshAddress(taskList.get(currentIndex).messAddress).status == ConnectionStatus.OFFLINE) {
                    appendFailList();
                    startTask(indexCount + 1);
                } else {
                    switch (currentTask.typeTask) {
                        case 1://添加情景
                        case 3://更改情景
                            //当情景指向目标是组的时候情景里面的灯的指向需要区别对待
                            SceneTask sceneTask = (SceneTask) currentTask;
                            if (Lights.getInstance().getByMeshAddress(sceneTask.messAddress) != null && Lights.getInstance().getByMeshAddress(sceneTask.messAddress).status == ConnectionStatus.OFFLINE) {
                                startTask(indexCount + 1);
                                break;
                            }
                            // For a group, one add-scene command goes to the group address for
                            // each listed device type found among its members, with that type as
                            // the last argument. Type 82 gets br30TempColor instead of tempColor.
                            // A group with none of these types gets no command but still waits for
                            // the query and timeout.
                            Group group = Groups.getInstance().getByMeshAddress(sceneTask.messAddress);
                            if (group != null) {
                                List<Light> lightList = group.getMembers();
                                boolean isHaveLife = false;
                                boolean isHaveSleep = false;
                                boolean isHaveBr30 = false;
                                boolean isHaveEuLife = false;
                                boolean isHaveEuSleep = false;
                                for (int i = 0; i < lightList.size(); i++) {
                                    switch (lightList.get(i).deviceType) {
                                        case 1:
                                            isHaveLife = true;
                                            break;
                                        case 5:
                                            isHaveSleep = true;
                                            break;
                                        case 82:
                                            isHaveBr30 = true;
                                            break;
                                        case 81:
                                            isHaveEuLife = true;
                                            break;
                                        case 85:
                                            isHaveEuSleep = true;
                                            break;
                                    }
                                }
                                if (isHaveLife) {
                                    // Brightness is sent as 0 when the scene switches the light
                                    // off.
                                    CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight ? sceneTask.brightness : 0, sceneTask.tempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 1);
                                }
                                if (isHaveSleep) {
                                    CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight ? sceneTask.brightness : 0, sceneTask.tempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 5);
                                }
                                if (isHaveEuLife) {
                                    CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight ? sceneTask.brightness : 0, sceneTask.tempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 81);
                                }
                                if (isHaveEuSleep) {
                                    CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight ? sceneTask.brightness : 0, sceneTask.tempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 85);
                                }
                                if (isHaveBr30) {
                                    CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight ? sceneTask.brightness : 0, sceneTask.br30TempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 82);
                                }
                            } else {
                                // A single light, or any address that is not a known group, gets
                                // one command with type 0.
                                CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight?sceneTask.brightness:0, sceneTask.tempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 0);
                            }
                            // The readback follows 200 ms after the command and the timeout 1700
                            // ms after it. A complete set of replies in performed cancels the
                            // timeout before it fires.
                            Message msg = new Message();
                            msg.what = Type_Query_Scene;
                            msg.obj = sceneTask;
                            handler.sendMessageDelayed(msg, 200);
                            Message msg1 = new Message();
                            msg1.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg1,1700);
                            if (isSecondTime) {
                            }
                            break;
                        case 2: //添加定时
                        case 4: //更改时钟
                            AlarmTask alarmTask = (AlarmTask) currentTask;
                            Calendar current = Calendar.getInstance();
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, current.get(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, current.get(Calendar.MINUTE));
                            calendar.set(Calendar.YEAR, current.get(Calendar.YEAR));
                            calendar.set(Calendar.MONTH, current.get(Calendar.MONTH));
                            calendar.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DAY_OF_MONTH));
                            // The alarm carries a start month and day. One is added to the month
                            // because Calendar counts months from 0.
                            int month = calendar.get(Calendar.MONTH) + 1;
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            // When both turn-on and turn-off are set, the date moves to tomorrow
                            // if checkUseTomorrow is true for either time, so both alarms get the
                            // same start date. Otherwise only this task's own time decides.
                            if (schedule.isTurnOn() && schedule.isTurnOff()) { //组的单独逻辑
                                if (XlinkUtils.checkUseTomorrow(schedule.getGroupTurnOnHour(), schedule.getGroupTurnOnMinute()) || XlinkUtils.checkUseTomorrow(schedule.getGroupTurnOffHour(), schedule.getGroupTurnOffMinute())) {
                                    // Calendar is lenient, so going past the end of a month rolls
                                    // over. For example, 31 January plus one gives month 2, day 1.
                                    calendar.set(Calendar.DATE, (calendar.get(Calendar.DATE) + 1));
                                    month = calendar.get(Calendar.MONTH) + 1;
                                    day = calendar.get(Calendar.DATE);
                                }
                            } else {
                                if (XlinkUtils.checkUseTomorrow(alarmTask.workHour, alarmTask.workMinute)) {
                                    calendar.set(Calendar.DATE, (calendar.get(Calendar.DATE) + 1));
                                    month = calendar.get(Calendar.MONTH) + 1;
                                    day = calendar.get(Calendar.DATE);
                                }
                            }
                            CmdManage.addAlarm(alarmTask.messAddress,alarmTask.sceneId,alarmTask.alarmId, month, day,alarmTask.workDate,alarmTask.workHour,alarmTask.workMinute,true);
                            Message msg2 = new Message();
                            msg2.obj = alarmTask;
                            msg2.what = Type_Query_Alarm;
                            handler.sendMessageDelayed(msg2, 200);
                            Message msg3 = new Message();
                            msg3.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg3,1700);
                            if (isSecondTime) {
                            }
                            break;
                        case 5: //禁用 / 开用
                        case 6:
                            AlarmTask task = (AlarmTask) currentTask;
                            // Offline lights are skipped here without being added to the failure
                            // list.
                            if (Lights.getInstance().getByMeshAddress(task.messAddress) != null && Lights.getInstance().getByMeshAddress(task.messAddress).status == ConnectionStatus.OFFLINE) {
                                startTask(indexCount + 1);
                                break;
                            }
                            // Sends the schedule's current enable flag, which changeAlarm set
                            // before the run started.
                            CmdManage.setAlarmEnable(task.messAddress, task.alarmId, schedule.isEnable());
                            Message msg4 = new Message();
                            msg4.obj = task;
                            msg4.what = Type_Query_Alarm;
                            handler.sendMessageDelayed(msg4, 200);
                            Message msg5 = new Message();
                            msg5.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg5,1700);

                            break;
                        case 7: //删除情景对象
                            SceneTask taskScene = (SceneTask) currentTask;
                            if (Lights.getInstance().getByMeshAddress(taskScene.messAddress) != null && Lights.getInstance().getByMeshAddress(taskScene.messAddress).status == ConnectionStatus.OFFLINE) {
                                startTask(indexCount + 1);
                                break;
                            }
                            // The readback for a delete succeeds only when each device reports
                            // scene id 0.
                            CmdManage.deleteScene(taskScene.messAddress, taskScene.sceneId);
                            Message msg6 = new Message();
                            msg6.obj = taskScene;
                            msg6.what = Type_Query_Scene;
                            handler.sendMessageDelayed(msg6, 200);
                            Message msg7 = new Message();
                            msg7.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg7,1700);
                            if (isSecondTime) {
                            }
                            break;
                        case 8: //删除定时对象
                            AlarmTask deleteAlarmTask = (AlarmTask) currentTask;
                            if (Lights.getInstance().getByMeshAddress(deleteAlarmTask.messAddress) != null && Lights.getInstance().getByMeshAddress(deleteAlarmTask.messAddress).status == ConnectionStatus.OFFLINE) {
                                startTask(indexCount + 1);
                                break;
                            }
                            // As with scene deletion, each device must report alarm id 0 for the
                            // task to count as done.
                            CmdManage.deleteAlarm(deleteAlarmTask.messAddress, deleteAlarmTask.alarmId);
                            Message msg8 = new Message();
                            msg8.obj = deleteAlarmTask;
                            msg8.what = Type_Query_Alarm;
                            handler.sendMessageDelayed(msg8, 200);
                            Message msg9 = new Message();
                            msg9.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg9,1700);
                            if (isSecondTime) {
                            }
                            break;
                    }
                }
            }
        } else {
            /**
             * 当queue为空时执行这里
             */
            handler.sendEmptyMessageDelayed(Type_Finish,100);
        }
    }

    /**
     * Summary dialog showing the succeeded and failed counts. It is built only when no earlier
     * instance is showing and cannot be cancelled, so the user must pick OK or retry. After a
     * delete, OK also closes the screen; in both cases it uploads all data.
     */
    public void showUpdateDialog(final int succeedCount,final int failCount){
        if (dlg == null || dlg.isShowing() == false) {
            dlg = CustomDialog.createWallTipsDialog(this,
                    getString(R.string.smart_update_complete),
                    -1, "",
                    getString(R.string.smart_update_count, succeedCount, failCount),
                    Gravity.CENTER,
                    null,
                    getString(R.string.ok),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isDeleteSmart){
                                finish();
                            }
                            DataToHostManage.upAllDataToHost();
                            dlg.dismiss();
                        }
                    },
                    getString(R.string.retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isExecuting = true;
                            currentIndex = -1;
                            succeedList.clear();
                            failAddress.clear();
                            isRetry = true;
                            taskList.removeAll(succeedList);
                            startTask(0);
                            dlg.dismiss();
                        }
                    });
            dlg.setCancelable(false);
            dlg.show();
        }
    }

    void retry() {
        // Reruns only unconfirmed tasks. Succeeded tasks are removed from taskList before
        // succeedList is cleared, and the failure state starts over with currentIndex at -1.
        failBulbs = new StringBuilder();
        isExecuting = true;
        currentIndex = -1;
        failAddress.clear();
        isRetry = true;
        isSecondTime = false;
        // The progress text matches what is being retried: a delete, or switching on or off
        // according to the schedule's current flag.
        if (isDeleteSmart) {
            deletingTv.setText(getString(R.string.deleting_smart_hint));
        } else {
            if (schedule.isEnable()) {
                deletingTv.setText(getString(R.string.opening_smart_hint));
            } else {
                deletingTv.setText(getString(R.string.closing_smart_hint));
            }
        }
        layoutDeleting.setVisibility(View.VISIBLE);
        taskList.removeAll(succeedList);
        succeedList.clear();
        if (mode == 0) {
            startTask(0);
        }
        else if (mode==1){
            startTaskForWifi(0);
        }
    }

    void ok() {
        finish();
    }
    private void appendFailList() {
        // In mesh mode, a light's address and name are added only once. For a group, each member
        // still in queryList (the ones that never replied) is added by name, and each must be a
        // known light. Entries are joined as "- [A]", then "\n- [B]". Hub mode only records the
        // address.
        if (mode == 0) {
            String name;
            if (Lights.getInstance().getByMeshAddress(currentTask.messAddress) != null) {
                name = Lights.getInstance().getByMeshAddress(currentTask.messAddress).displayName;
                if (!failAddress.contains(currentTask.messAddress)) {
                    failAddress.add(currentTask.messAddress);
                    if (failBulbs.length() > 0) {
                        failBulbs.append("\n- ");
                        failBulbs.append("[" + name + "]");
                    } else {
                        failBulbs.append("- ");
                        failBulbs.append("[" + name + "]");
                    }
                }
            } else if (Groups.getInstance().getByMeshAddress(currentTask.messAddress) != null) {
                for (int i = 0; i < queryList.size(); i++) {
                    name = Lights.getInstance().getByMeshAddress(queryList.get(i)).displayName;
                    if (!failAddress.contains(queryList.get(i))) {
                        failAddress.add(queryList.get(i));
                        if (failBulbs.length() > 0) {
                            failBulbs.append("\n- ");
                            failBulbs.append("[" + name + "]");
                        } else {
                            failBulbs.append("- ");
                            failBulbs.append("[" + name + "]");
                        }
                    }
                }
            }
        }
        else if (mode ==1){
            failAddress.add(currentTask.messAddress);
        }
    }

    private void showPopupWindow() {
        // The popup and its two button handlers are built once and reused. OK closes the screen
        // and retry reruns the unconfirmed tasks.
        if (errorPopup == null) {
            errorPopup = new CustomErrorPopup(this);
            errorPopup.setTitle(R.string.edit_smart_control);
            errorPopup.getOkBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    errorPopup.dismiss();
                    ok();
                }
            });
            errorPopup.getRetryBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    errorPopup.dismiss();
                    retry();
                }
            });
        }
        // The texts are refreshed on every show. The size of failAddress picks the plural form and
        // count; 2 failures give the form for 2 with the number 2. failBulbs supplies the names.
        errorPopup.getTipsTv1().setText(getResources().getQuantityString(R.plurals.fail_tips_count, failAddress.size(), failAddress.size()));
        errorPopup.getTipsTv2().setText(getResources().getQuantityText(R.plurals.fail_tips_1, failAddress.size()));
        errorPopup.getTipsErrorTv().setText(failBulbs);
        errorPopup.show(bgView);
    }

    /**
     * Hub-mode step that follows the same index, resend and finish rules as startTask. Completion
     * comes from hub reply events in performed, not from device readbacks, so only a timeout is
     * scheduled.
     */
    private void startTaskForWifi(final int index) {
        int indexCount = index;
        if (indexCount < taskList.size()) {
            if (isSecondTime) {
                // second attempt at the same task: record it as failed and move on
                appendFailList();
                indexCount++;
            }
            if (indexCount >= taskList.size()) {
                handler.sendEmptyMessageDelayed(Type_Finish, 100);
            } else {
                isSecondTime = (currentIndex == indexCount);
                currentIndex = indexCount;
                currentTask = taskList.get(currentIndex);
                if (Lights.getInstance().getByMeshAddress(taskList.get(currentIndex).messAddress) != null && Lights.getInstance().getByMeshAddress(taskList.get(currentIndex).messAddress).status == ConnectionStatus.OFFLINE) {
                    appendFailList();
                    startTask(indexCount + 1);
                } else {
                    switch (currentTask.typeTask) {
                        case 1: // add scene
                        case 3: // modify scene
                            Log.v(TAG, "start TASK_ADD_SCENE or TASK_MODIFY_SCENE");
                            SceneTask sceneTask = (SceneTask) currentTask;
                            Group group = Groups.getInstance().getByMeshAddress(sceneTask.messAddress);
                            // A scene command goes out only for a group target. For any other
                            // target nothing is sent, and the timeout alone moves the task along.
                            if (group != null) {
                                currentPlace.CMDAddGroupScene(group, sceneTask.sceneId, sceneTask.isOpenLight, sceneTask.brightness, sceneTask.tempColor, sceneTask.br30TempColor, sceneTask.fadeTime,sceneTask.solCct, pipeListener);
                            }
                            Message msg = new Message();
                            msg.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg,1700);
                            break;
                        case 2: // add alarm
                            Log.v(TAG,"start TASK_ADD_ALARM");
                            AlarmTask alarmTask = (AlarmTask) currentTask;
                            // Alarm actions are addressed by the schedule id; for a new schedule
                            // that is the id taken from the hub's create reply.
                            currentPlace.CMDScheduleAddAction(schedule.getId(), alarmTask.alarmId, alarmTask.workDate, alarmTask.workHour, alarmTask.workMinute, alarmTask.sceneId, pipeListener);
                            Message msg1 = new Message();
                            msg1.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg1,1700);
                            break;
                        case 4: // modify alarm
                            Log.v(TAG,"start TASK_MODIFY_ALARM");
                            AlarmTask alarmTask1 = (AlarmTask) currentTask;
                            currentPlace.CMDScheduleEditAction(schedule.getId(), alarmTask1.alarmId, alarmTask1.workDate, alarmTask1.workHour, alarmTask1.workMinute, pipeListener);
                            Message msg2 = new Message();
                            msg2.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg2,1700);
                            break;
                        case 8: // delete alarm
                            AlarmTask alarmTask3 = (AlarmTask) currentTask;
                            Log.v(TAG,"start TASK_DELETE_ALARM,sceneID="+alarmTask3.sceneId+",alarmID="+alarmTask3.alarmId);
                            currentPlace.CMDScheduleDeleteAction(schedule.getId(),alarmTask3.alarmId,alarmTask3.sceneId,pipeListener);
                            Message msg3 = new Message();
                            msg3.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg3,1700);
                            break;
                        case 9: // new scene
                            SceneTask sceneTask1 = (SceneTask) currentTask;
                            Log.v(TAG,"start TASK_NEW_SCENE,id="+sceneTask1.sceneId);
                            currentPlace.CMDCreateScene("SCHEDULE", sceneTask1.sceneId, pipeListener);
                            Message msg4 = new Message();
                            msg4.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg4,1700);
                            break;
                        case 10: // new schedule
                            Log.v(TAG,"start CMDCreateSchedule");
                            // The new schedule gets its name, enable flag and trigger type. The id
                            // the hub assigns comes back in the create reply.
                            currentPlace.CMDCreateSchedule(schedule.getName(), schedule.isEnable(), schedule.getTriggerType(), pipeListener);
                            Message msg5 = new Message();
                            msg5.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg5,1700);
                            break;
                        case 11: // edit schedule
                            Log.v(TAG,"start CMDEditSchedule");
                            currentPlace.CMDEditSchedule(schedule.getId(),schedule.getName(), schedule.isEnable(), schedule.getTriggerType(), pipeListener);
                            Message msg6 = new Message();
                            msg6.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg6,1700);
                            break;
                        case 12: // delete schedule
                            Log.v(TAG,"start CMDDeleteSchedule");
                            currentPlace.CMDDeleteSchedule(schedule.getId(),pipeListener);
                            Message msg7 = new Message();
                            msg7.what = Type_Query_Overtime;
                            // Deleting a whole schedule waits 3200 ms before timing out, longer
                            // than the 1700 ms used for the other hub commands.
                            handler.sendMessageDelayed(msg7,3200);
                            break;

                    }
                }
            }
        } else {
            handler.sendEmptyMessageDelayed(Type_Finish,100);
        }
    }
}
