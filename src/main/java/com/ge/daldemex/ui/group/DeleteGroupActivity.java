/*
 * Screen that confirms and runs the deletion of one group, chosen by the mesh address passed in
 * the Group_MeshAddress extra. For a place of type 0 it deletes the group locally, rewrites the
 * schedules that referenced it, saves and uploads the data, then walks taskList one task at a
 * time. For each task, startTask sends a scene or alarm command, the handler queries the targets
 * 200 ms later and arms a 1700 ms timeout, and performed() removes each answering address from
 * queryList until the task succeeds. A task that times out is run once more and is then recorded
 * in failAddress and failBulbs. When the list is done the handler either closes with ResultCode or
 * shows the failed bulbs with OK and retry. For any other place type the delete goes through the
 * place, and the screen waits up to CHECK_TIME for HUB_DELETE_GROUP_FINISH before offering an
 * error popup.
 */
package com.ge.daldemex.ui.group;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.ge.daldemex.model.ScheduleItems;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.schedule.task.AlarmTask;
import com.ge.daldemex.ui.schedule.task.CmdTask;
import com.ge.daldemex.ui.schedule.task.SceneTask;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.utils.buffer.ReadBuffer;
import com.ge.daldemex.view.CustomErrorPopup;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.bluetooth.event.NotificationEvent;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Description: delete the group
 */
public class DeleteGroupActivity extends BaseActivity {
    /**
     * Milliseconds hubDelGroup waits for the hub's delete confirmation before the error popup
     * appears: 10000 ms, i.e. 10 seconds.
     */
    private static final int CHECK_TIME = 10000;
    /**
     * The message code the handler treats as "start the task list at index 0".
     */
    private static final int GOTO_FINISHACTIVITY = 0;
    private static final int TIME = 1000;

    @Bind(R.id.act_group_delete_bg)
    View bgView;
    //title bar
    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_group_delete_titleimage)
    ImageView imageView;
    @Bind(R.id.act_group_delete_group_name)
    TextView goupName;
    @Bind(R.id.tv_deleteing)
    TextView tvDeleteing;
    @Bind(R.id.act_group_delete_tips)
    TextView tips;
    @Bind(R.id.activity_group_delete_cancel)
    Button cancel;
    @Bind(R.id.lay_deleteing_gif)
    GifImageView gifImageView;
    @Bind(R.id.lay_delete)
    View layDelete;
    @Bind(R.id.lay_deleteing)
    View layDeleteIng;


    /**
     * Shared by both popups: the hub error popup, built once, and the failed-bulbs popup, rebuilt
     * at every finish.
     */
    private CustomErrorPopup errorPopup;

    public static final int ResultCode = 1;
    //list of schedule
    private List<Schedule> schedules = new ArrayList<>();
    /**
     * Unmodified schedules found in initWidget, in the same order as their edited clones in
     * schedules.
     */
    private List<Schedule> oldSchedules = new ArrayList<>();
    /**
     * task list
     */
    private List<CmdTask> taskList = new ArrayList<>();
    /**
     * Index of the task now running. Starting at -1 means the first startTask(0) compares -1 with
     * 0, so it is not counted as a second attempt.
     */
    private int currentIndex = -1;
    /**
     * Task at currentIndex; the handler's queries and performed() read its address and typeTask.
     */
    private CmdTask currentTask;
    /**
     * Tasks confirmed by every address in queryList; each success is added here before the next
     * index starts.
     */
    private List<CmdTask> succeedList = new ArrayList<>();
    /**
     * failure address
     */
    private List<Integer> failAddress = new ArrayList<>();
    private List<Integer> totalAddress = new ArrayList<>();
    /**
     * Text of failed bulb names shown by showPopupWindow, one '- [name]' entry per line; retry()
     * replaces it with an empty builder.
     */
    private StringBuilder failBulbs;
    /**
     * True while the task at currentIndex is on its repeat run; startTask reads it to decide
     * whether that task now counts as failed.
     */
    private boolean isSecondTime;
    /**
     * can it execute
     */
    private boolean isExecuting;

    /**
     * Handler message codes, distinct from GOTO_FINISHACTIVITY (0), so one chain of checks on
     * msg.what can tell every message apart.
     */
    private final int Type_Finish = 100;
    private final int Type_Query_Scene = 101;
    private final int Type_Query_Alarm = 102;
    private final int Type_Query_Overtime = 103;
    private final int Type_Check_Success = 104;

    /**
     * Place current at creation; a place type of 0 takes the local path, and any other type takes
     * the hub path.
     */
    private PlaceSort currentPlace;

    /**
     * Drives the run on the main looper: its delayed messages start the list, send queries, re-run
     * timed-out tasks, end the run and time out the hub delete.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //flag to open task time
            if (msg.what == GOTO_FINISHACTIVITY) {
                startTask(0);
            } else if (msg.what == Type_Query_Scene || msg.what == Type_Query_Alarm) {
                // Rebuild the addresses that must answer. For a group task these are each member's
                // deviceID, otherwise the task's own address; performed() removes entries as
                // replies arrive.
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
                    Log.e("cjh", "开始查询情景");
                    // Without a task in msg.obj no query is sent, and only the 1700 ms timeout
                    // moves the run on.
                    if (msg.obj != null)
                        CmdManage.queryScene(currentTask.messAddress, ((SceneTask) msg.obj).sceneId);
                } else if (msg.what == Type_Query_Alarm) {
                    Log.e("cjh", "开始查询定时");
                    if (msg.obj != null)
                        CmdManage.queryAlarm(currentTask.messAddress, ((AlarmTask) msg.obj).alarmId);
                }
            } else if (msg.what == Type_Finish) {//delete group finish
                // Any failed address leads to the popup listing failed bulbs; with none, the
                // result is reported and the screen closes.
                if (failAddress.size() > 0) {
                    showPopupWindow();
                } else {
                    ok();
                }
            } else if (msg.what == Type_Query_Overtime) {//overtime to query
                // No complete answer arrived within 1700 ms, so the same index runs again;
                // startTask turns a second timeout into a failure.
                startTask(currentIndex);
            } else if (msg.what == Type_Check_Success) {
                // Only reached when a matching HUB_DELETE_GROUP_FINISH did not remove this message
                // within CHECK_TIME.
                showDeleteErrorPopupWindow();
            }
        }
    };

    /**
     * Addresses that still have to answer the current query
     */
    private List<Integer> queryList = new ArrayList<>();

    /**
     * Group being deleted, looked up in initWidget from the intent's mesh address; it is null when
     * no group matches.
     */
    Group group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_delete);
        currentPlace = Places.getInstance().getCurPlace();
        // Only the hub path listens for the hub's delete-finished event, which performed()
        // handles.
        if (currentPlace.getPlaceType() != 0) {
            EventBusUtils.getInstance().addEventListener(HubConstant.HUB_DELETE_GROUP_FINISH, this);
        }
        ButterKnife.bind(this);
        initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending queries, timeouts and the hub check, so none of them fires after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        // Releases the GIF drawable's frame memory before the views are unbound.
        if (gifImageView != null && gifImageView.getDrawable() != null) {
            ((GifDrawable) gifImageView.getDrawable()).recycle();
        }
        if (gifImageView != null) {
            gifImageView.destroyDrawingCache();
            gifImageView = null;
        }
        ButterKnife.unbind(this);//Unbinding view
    }

    /**
     * Subscribes to the scene and alarm report events whose replies performed() matches against
     * queryList.
     */
    private void initListener() {
        MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_GET_ALARM", this);
        MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_GET_SCENE", this);
    }

    @Override
    public void initWidget() {
        Intent intent = getIntent();
        if (null != intent) {
            // A missing extra gives address 0, and a lookup miss leaves group null.
            int address = intent.getIntExtra("Group_MeshAddress", 0);
            group = Groups.getInstance().getByMeshAddress(address);
        }
        if (group != null) {
            goupName.setText(group.displayName);
        }
        myTitleBar.setTitle("Delete Group");
        myTitleBar.addBackTextNoImage(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDeleteing.setText(getString(R.string.deleteing_group_hint));
        tips.setTypeface(TypefaceUtils.getInstance().getTypeface(2));

        //generate schedules sequence need to delete the group
        if (currentPlace.getPlaceType() == 0) {
            // Collect each schedule item that points at this group. Its owning schedule is kept
            // as-is in oldSchedules, and a clone with that item removed goes into schedules, which
            // ClickSure writes back.
            for (ScheduleItem scheduleItem : ScheduleItems.getInstance().get()) {
                if (scheduleItem.getItemType() == ScheduleItem.GROUP_TYPE && scheduleItem.getId() == group.groupID) {
                    Schedule smartControl = Schedules.getInstance().getSmartControlById(scheduleItem.getSmartControlId());
                    if (smartControl != null) {
                        oldSchedules.add(smartControl);
                        Schedule schedule = smartControl.clone();
                        schedule.getScheduleItems().remove(scheduleItem);
                        schedules.add(schedule);
                    }
                }
            }
        }
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        imageView.setImageDrawable(getThemeDrawable(R.mipmap.icon_group_on));
        findViewById(R.id.act_group_delete_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        cancel.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        cancel.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
        goupName.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
        tvDeleteing.setTextColor(getThemeColor(R.color.theme_tips_color_1));

        // Picks the loading GIF for the active skin; the loop count of 0 set below makes it repeat
        // without end.
        if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        } else {
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        ((GifDrawable) gifImageView.getDrawable()).setLoopCount(0);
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
        // Swap the confirmation layout for the progress layout; the offline branch below swaps
        // them back.
        layDelete.setVisibility(View.GONE);
        layDeleteIng.setVisibility(View.VISIBLE);
        if (currentPlace.getPlaceType() == 0) {
            // Local edits are refused when the place data cannot be edited, and nothing is
            // changed.
            if (!Places.getInstance().isCanEditData()) {
                layDeleteIng.setVisibility(View.GONE);
                layDelete.setVisibility(View.VISIBLE);
                MyApp.getApp().showOfflineCantControlDialog();
            } else {
                // Order matters here. The group is removed first, then the edited schedules are
                // written back and saved together with the scenes, and only then does the task
                // list start.
                delGroup();
                for (int i = 0; i < schedules.size(); i++) {
                    Schedules.getInstance().add(schedules.get(i));
                    if (schedules.get(i).getTriggerType() != 0) {//Remove the scenes bound to the schedule's trigger
                        // A schedule with a trigger owns two scenes at derived mesh addresses. For
                        // example, schedule id 3 gives 53 (3 + 50) and 148 (151 - 3).
                        Scenes.getInstance().removeByMeshAddress(schedules.get(i).getId() + 50);
                        Scenes.getInstance().removeByMeshAddress(151 - schedules.get(i).getId());
                    }
                }
                Schedules.getInstance().saveToDatabase();
                Scenes.getInstance().saveToDatabase();

                DataToHostManage.upAllDataToHost();

                // A zero delay still goes through the queue, so startTask(0) runs after this click
                // handler returns.
                mHandler.sendEmptyMessageDelayed(GOTO_FINISHACTIVITY, 0);
            }
        } else {
            hubDelGroup();
        }
    }

    /**
     * delete group
     */
    private void delGroup() {
        // The delete command is sent while the group is still in Groups; the group's removal, the
        // save and the upload follow.
        CmdManage.deleteGroup(group);
        Groups.getInstance().remove(group);
        Groups.getInstance().saveToDatabase();

        DataToHostManage.upAllDataToHost();
    }

    private void hubDelGroup() {
        // The real result arrives later as HUB_DELETE_GROUP_FINISH in performed().
        currentPlace.CMDDeleteGroup(group, pipeListener);
        // Armed each time the delete is sent, including from the popup's retry. A matching success
        // event removes it; otherwise the error popup opens after 10 s.
        mHandler.sendEmptyMessageDelayed(Type_Check_Success, CHECK_TIME);
    }

    private void showDeleteErrorPopupWindow() {
        // Built only once and reused, so later calls just show it again with the same two buttons.
        if (errorPopup == null) {
            errorPopup = new CustomErrorPopup(DeleteGroupActivity.this);
            errorPopup.setTitle(R.string.delete_group_Title);
            errorPopup.getSubTitleTv().setText(R.string.error);
            errorPopup.getTipsTv1().setText(getString(R.string.deleteing_group_error_hint));
            errorPopup.getOkBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorPopup.dismiss();
                    finish();
                }
            });
            errorPopup.getRetryBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorPopup.dismiss();
                    // Retry sends the delete again, which arms a fresh CHECK_TIME timeout.
                    hubDelGroup();
                }
            });
        }
        errorPopup.show(bgView);
    }

    /**
     * monitor event
     *
     * @param event
     */
    @Override
    public void performed(Event event) {
        super.performed(event);
        // Scene reports only count while the running task is a SceneTask.
        if (event.getType().equals("com.telink.bluetooth.light.EVENT_GET_SCENE")) {
            if (currentTask instanceof SceneTask) {
                // Any scene report cancels the pending timeout before its source and id are
                // checked.
                mHandler.removeMessages(Type_Query_Overtime);
                // Keeps the low 8 bits, so the source lies in 0..255 and compares with the Integer
                // entries in queryList.
                int src = ((NotificationEvent) event).getArgs().src & 0xFF;
                byte[] params = ((NotificationEvent) event).getArgs().params;
                int position = 0;
                // The first parameter byte is the reported scene id, read as unsigned, so byte
                // 0xFE gives 254.
                int sceneId = params[position++] & 0xFF;
                Log.e("cjh", "查询到的src->" + src);
                Log.e("cjh", "查询到的sceneId->" + sceneId);
                SceneTask sceneTask = (SceneTask) currentTask;
                switch (currentTask.typeTask) {
                    case 1:
                    case 3:
                        // For add-scene tasks (types 1 and 3), a reply from a pending address that
                        // reports the task's scene id marks that address as done.
                        if (queryList.contains(src) && sceneId == sceneTask.sceneId) {
                            for (int i = 0; i < queryList.size(); i++) {
                                if (queryList.get(i) == src) {
                                    queryList.remove(i);
                                }
                            }
                        }
                        // Once the last pending address has answered, the task is counted as
                        // succeeded and the next index starts.
                        if (queryList.size() == 0) {
                            succeedList.add(currentTask);
                            startTask(currentIndex + 1);
                        }
                        break;
                    case 7:
                        // For a delete-scene task (type 7), a pending address must report scene id
                        // 0 instead.
                        if (queryList.contains(src) && sceneId == 0x0) {
                            for (int i = 0; i < queryList.size(); i++) {
                                if (queryList.get(i) == src) {
                                    queryList.remove(i);
                                }
                            }
                        }
                        if (queryList.size() == 0) {
                            succeedList.add(currentTask);
                            startTask(currentIndex + 1);
                        }
                        break;
                }
            }
        } else if (event.getType().equals("com.telink.bluetooth.light.EVENT_GET_ALARM")) {
            if (currentTask instanceof AlarmTask) {
                mHandler.removeMessages(Type_Query_Overtime);
                int src = ((NotificationEvent) event).getArgs().src & 0xFF;
                Log.e("--->>>----", "--->>>---performed-meshId:" + src);
                byte[] params = ((NotificationEvent) event).getArgs().params;
                int position = 0;
                // Parameter layout read here: byte 0 is the index, byte 1 the alarm id, byte 2 the
                // type; five bytes are skipped, and byte 8 is the scene id.
                byte index = params[position++];
                int alarmId = params[position++] & 0xFF;
                int type = params[position++] & 0xFF;
                // skip the fields not needed here
                position += 5;
                int sceneId = params[position++] & 0xFF;
                Log.e("cjh", "查询到的alarmId->" + alarmId);
                AlarmTask alarmTask = (AlarmTask) currentTask;
                switch (currentTask.typeTask) {
                    case 2:
                    case 4:
                        // Types 2 and 4 need the task's alarm id from each pending address; type 8
                        // below, a delete, needs alarm id 0.
                        if (queryList.contains(src) && alarmTask.alarmId == alarmId) {
                            for (int i = 0; i < queryList.size(); i++) {
                                if (queryList.get(i) == src) {
                                    queryList.remove(i);
                                }
                            }
                        }
                        if (queryList.size() == 0) {
                            succeedList.add(currentTask);
                            startTask(currentIndex + 1);
                        }
                        break;
                    case 8:
                        if (queryList.contains(src) && alarmId == 0x0) {
                            for (int i = 0; i < queryList.size(); i++) {
                                if (queryList.get(i) == src) {
                                    queryList.remove(i);
                                }
                            }
                        }
                        if (queryList.size() == 0) {
                            succeedList.add(currentTask);
                            startTask(currentIndex + 1);
                        }
                        break;
                }
            }
        } else if (event.getType().equals(HubConstant.HUB_DELETE_GROUP_FINISH)) {
            // The event's sender holds two arrays: index 0 is the hub's reply, and index 1 is the
            // request that was sent.
            List<byte[]> datas = (List<byte[]>) event.getSender();
            byte[] retData = datas.get(0);
            byte[] sendData = datas.get(1);
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            ReadBuffer sendBuffer = new ReadBuffer(sendData, 0);
            // The reply flag is the reply's first byte; the group id comes from the first two
            // bytes of the sent request.
            byte flag = readBuffer.readByte();
            int groupID = XlinkUtils.byteToShort(sendBuffer.readBytes(2));
            // Any other reply is ignored here, and the CHECK_TIME message later shows the error
            // popup.
            if (groupID == group.groupID && flag == 0) {
                finish();
                mHandler.removeMessages(Type_Check_Success);
            }
        }
    }

    /**
     * Sends the command for the task at taskIndex and schedules its query and timeout; past the
     * end it posts Type_Finish after 100 ms. Example: task 2 times out, and startTask(2) finds
     * isSecondTime false, sets it true and resends task 2. A second timeout calls startTask(2)
     * again, which records task 2 as failed, moves to index 3 and clears the flag.
     */
    private void startTask(int taskIndex) {
        if (taskIndex < taskList.size()) {
            // While the repeat-run flag is set, the current task is recorded as failed, and the
            // index moves one further before the bounds check below.
            if (isSecondTime) {
                append2FailList();
                taskIndex++;
            }
            if (taskIndex >= taskList.size()) {
                mHandler.sendEmptyMessageDelayed(Type_Finish, 100);
                return;
            }
            // Set only when the same index is requested twice in a row, which is what the timeout
            // does.
            isSecondTime = (currentIndex == taskIndex);
            currentIndex = taskIndex;
            currentTask = this.taskList.get(taskIndex);
            //Filter off line equipment
            if (Lights.getInstance().getByMeshAddress(this.taskList.get(currentIndex).messAddress) != null && Lights.getInstance().getByMeshAddress(this.taskList.get(currentIndex).messAddress).status == ConnectionStatus.OFFLINE) {
                // A target light that is offline fails at once without a command, and the next
                // index starts by recursion; addresses not found in Lights are not filtered here.
                append2FailList();
                startTask(taskIndex + 1);
            } else {
                switch (currentTask.typeTask) {
                    case 1:
                    case 3:
                        SceneTask sceneTask = (SceneTask) currentTask;
                        Group group = Groups.getInstance().getByMeshAddress(sceneTask.messAddress);
                        // One addScene is sent per distinct device type found in the group. For
                        // example, two type-1 lights and one type-82 light send two commands: type
                        // 1 with tempColor, and type 82 with br30TempColor.
                        if (group != null) {//For a group, send the scene once per light type it contains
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
                                    case 81:
                                        isHaveEuLife = true;
                                        break;
                                    case 82:
                                        isHaveBr30 = true;
                                        break;
                                    case 85:
                                        isHaveEuSleep = true;
                                        break;
                                }
                            }
                            if (isHaveLife) {
                                // Brightness is sent as 0 when the scene does not switch the light
                                // on.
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
                            // A target that is not a group gets one command with type 0.
                            CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight ? sceneTask.brightness : 0, sceneTask.tempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 0);
                        }
                        Message msg = new Message();
                        msg.what = Type_Query_Scene;
                        msg.obj = sceneTask;
                        mHandler.sendMessageDelayed(msg, 200);//Query the result 200 milliseconds after sending
                        Message msg1 = new Message();
                        msg1.what = Type_Query_Overtime;
                        mHandler.sendMessageDelayed(msg1, 1700);//No reply within 1700 milliseconds: run the task again, a second failure goes to the failed list
                        break;
                    // Delete-scene task: it sends the delete, then checks the same way, now
                    // expecting scene id 0 back.
                    case 7:
                        sceneTask = (SceneTask) currentTask;
                        CmdManage.deleteScene(sceneTask.messAddress, sceneTask.sceneId);
                        msg = new Message();
                        msg.what = Type_Query_Scene;
                        msg.obj = sceneTask;
                        mHandler.sendMessageDelayed(msg, 200);//Query the result 200 milliseconds after sending
                        msg1 = new Message();
                        msg1.what = Type_Query_Overtime;
                        mHandler.sendMessageDelayed(msg1, 1700);//No reply within 1700 milliseconds: run the task again, a second failure goes to the failed list
                        break;
                    case 8:
                        // Delete-alarm task; task types with no case here send nothing and set no
                        // timeout.
                        AlarmTask alarmTask = (AlarmTask) currentTask;
                        if (Lights.getInstance().getByMeshAddress(alarmTask.messAddress) != null && Lights.getInstance().getByMeshAddress(alarmTask.messAddress).status == ConnectionStatus.OFFLINE) {//Filter off line equipments
                            startTask(taskIndex + 1);
                        } else {
                            CmdManage.deleteAlarm(alarmTask.messAddress, alarmTask.alarmId);
                            msg = new Message();
                            msg.obj = alarmTask;
                            msg.what = Type_Query_Alarm;
                            mHandler.sendMessageDelayed(msg, 200);//Query the result 200 milliseconds after sending
                            msg1 = new Message();
                            msg1.what = Type_Query_Overtime;
                            mHandler.sendMessageDelayed(msg1, 1700);//No reply within 1700 milliseconds: run the task again, a second failure goes to the failed list
                        }
                        break;
                }
            }
        } else {
            // taskIndex is past the end, as with 0 on an empty list, so the run finishes after 100
            // ms.
            mHandler.sendEmptyMessageDelayed(Type_Finish, 100);
        }
    }

    /**
     * add failure equipment list
     */
    private void append2FailList() {
        // Records the current task's failed addresses, each only once. A light adds itself, and a
        // group adds the members still in queryList, i.e. those that never answered. Names go into
        // failBulbs as '- [A]' first, then '\n- [B]' for each later entry.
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
        } else {
            // For a group, only addresses still waiting in queryList are recorded; members that
            // answered were already removed by performed().
            if (Groups.getInstance().getByMeshAddress(currentTask.messAddress) != null) {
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
    }

    /**
     * restart the task list
     */
    void retry() {
        // Resets the run: currentIndex goes back to -1 so startTask(0) is a first attempt, and
        // failures and their text are cleared before the list restarts.
        isExecuting = true;
        currentIndex = -1;
        succeedList.clear();
        failAddress.clear();
        failBulbs = new StringBuilder();
        taskList.removeAll(succeedList);
        layDeleteIng.setVisibility(View.VISIBLE);
        startTask(0);
    }

    /**
     * delete success data synchronized to the host
     */
    void ok() {
        // Uploads the data, returns ResultCode (1) to the caller and closes the screen.
        DataToHostManage.upAllDataToHost();
        setResult(ResultCode);
        finish();
    }

    /**
     * show the bulbs that failed
     */
    private void showPopupWindow() {
        // A new popup is built each time, filled with the failure count in plural form and the
        // failBulbs text.
        errorPopup = new CustomErrorPopup(DeleteGroupActivity.this);
        errorPopup.setTitle(R.string.edit_smart_control);
        errorPopup.getTipsTv1().setText(getResources().getQuantityString(R.plurals.fail_tips_count, failAddress.size(), failAddress.size()));
        errorPopup.getTipsTv2().setText(getResources().getQuantityText(R.plurals.fail_tips_1, failAddress.size()));
        errorPopup.getTipsErrorTv().setText(failBulbs);
        errorPopup.getOkBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorPopup.dismiss();
                // OK keeps the deletion despite the failures and reports success the same way a
                // run without failures does.
                ok();
            }
        });
        errorPopup.getRetryBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        errorPopup.show(bgView);
    }

}
