/*
 * Confirms and carries out the deletion of one scene, then repairs the schedules that used it. For
 * a place of type 0 the scene is removed locally, and each affected schedule is turned into
 * CmdTask steps that go to mesh devices one at a time. Each step sends a command, queries the
 * devices after 200 ms and waits in performed for matching scene or alarm notifications; a 1200 ms
 * timeout retries the step once and then records its address as failed. For other places one hub
 * delete command is sent, and a hub event or a 10 s timer ends the screen. mHandler orders all of
 * these steps, and currentIndex, currentTask, isSecondTime and queryList hold the progress of the
 * running step.
 */
package com.ge.daldemex.ui.scene;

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
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.ScheduleItem;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.schedule.generator.ScheduleGenerator;
import com.ge.daldemex.ui.schedule.task.AlarmTask;
import com.ge.daldemex.ui.schedule.task.CmdTask;
import com.ge.daldemex.ui.schedule.task.SceneTask;
import com.ge.daldemex.utils.ConvertUtil;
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
 * 删除情景
 *
 */
public class SceneDeleteActivity extends BaseActivity {
    /**
     * These views are assigned by the generated binder when ButterKnife.bind runs in onCreate, and
     * they are cleared by ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.act_group_delete_bg)
    View bgView;

    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_group_delete_titleimage)
    ImageView titleView;
    @Bind(R.id.act_group_delete_image_name)
    TextView imageText;
    @Bind(R.id.act_group_delete_group_name)
    TextView sceneName;
    @Bind(R.id.tv_deleteing)
    TextView tvDeleteing;
    @Bind(R.id.lay_deleteing_gif)
    GifImageView gifImageView;
    @Bind(R.id.act_group_delete_tips)
    TextView tips;
    @Bind(R.id.lay_delete)
    View layDelete;
    @Bind(R.id.lay_deleteing)
    View layDeleteIng;
    @Bind(R.id.activity_group_delete_cancel)
    Button cancel;
    @Bind(R.id.activity_group_delete_sure)
    Button deleteSure;

    /**
     * The scene being deleted, looked up in initWidget from the mesh address passed in the intent.
     */
    Scene scene;

    /**
     * smartControls and oldSmartControls are filled in pairs in initWidget: the entry at index i
     * of smartControls is a clone of the schedule at index i of oldSmartControls, with this
     * scene's item removed.
     */
    private List<Schedule> smartControls = new ArrayList<>();
    private List<Schedule> oldSmartControls = new ArrayList<>();
    /**
     * This holds the commands produced by comparing each old schedule with its edited copy, and
     * startTask runs them in list order.
     */
    private List<CmdTask> taskList = new ArrayList<>();
    /**
     * This value is passed to setResult when the deletion completes, so that the calling screen
     * can tell a finished delete from a cancel.
     */
    public static final int ResultCode = 1;//跳转的请求回调code
    private static final int TIME = 1000;
    /**
     * CHECK_TIME is how long the hub path waits for a delete-finished event before it shows the
     * error popup.
     */
    private static final int CHECK_TIME = 10000;
    /**
     * The value -1 means that no task has started yet. This keeps the first startTask(0) from
     * being taken as a retry, because isSecondTime compares the new index with this value.
     */
    private int currentIndex = -1;
    /**
     * succeedList, failAddress and totalAddress are reset at the start of each run. failAddress
     * holds each failed mesh address only once, and totalAddress holds each task address only
     * once.
     */
    private List<CmdTask> succeedList = new ArrayList<>();
    private List<Integer> failAddress = new ArrayList<>();
    private List<Integer> totalAddress = new ArrayList<>();
    private boolean isExecuting;
    private CmdTask currentTask;
    private CustomErrorPopup errorPopup;

    /**
     * These codes are the message types handled by mHandler. Type_Check_Success is posted by
     * hubDelScene, and when it fires it opens the delete error popup.
     */
    private static final int GOTO_FINISHACTIVITY = 0;
    private final int Type_Finish = 100;
    private final int Type_Query_Scene = 101;//查询情景
    private final int Type_Query_Alarm = 102;//查询定时
    private final int Type_Query_Overtime = 103;//查询超时
    private final int Type_Check_Success = 104;//十秒超时

    /**
     * This is true while the current task is on its second attempt. On the next timeout, startTask
     * records a failure and moves on instead of trying a third time.
     */
    private boolean isSecondTime;
    /**
     * This is the text shown in the failure popup, one line per failed address, built by
     * append2FailList.
     */
    private StringBuilder failBulbs;

    private PlaceSort currentPlace;

    /**
     * queryList holds the device addresses that must still confirm the current task. performed
     * removes an address when its notification matches, and the task succeeds when the list is
     * empty.
     */
    private List<Integer> queryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_delete);
        // The place type decides the deletion path: type 0 talks to mesh devices directly, and any
        // other type sends the command through the hub.
        currentPlace = Places.getInstance().getCurPlace();
        if (currentPlace.getPlaceType().intValue() == 0) {
            // The listeners for scene and alarm notifications are needed only on the direct path,
            // because performed uses them to confirm each CmdTask.
            initListener();
        } else {
            EventBusUtils.getInstance().addEventListener(HubConstant.HUB_DELETE_SCENE_FINISH,this);
        }
        // Binding must happen before initWidget, which writes into the bound views.
        ButterKnife.bind(this);
        initWidget();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed messages are cleared first, so that no timeout, query or finish step
        // runs against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Recycling the GifDrawable frees the memory held by the animation frames as soon as the
        // screen closes.
        if (gifImageView != null && gifImageView.getDrawable() != null) {
            ((GifDrawable) gifImageView.getDrawable()).recycle();
        }
        if (gifImageView != null) {
            gifImageView.destroyDrawingCache();
            gifImageView = null;
        }

        ButterKnife.unbind(this);
        EventBusUtils.getInstance().removeEventListener(this);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initWidget() {
        Intent intent = getIntent();
        if (null != intent) {
            // The default address is 0 when the extra is absent. If the lookup finds no scene, the
            // name field is left unchanged.
            int address = intent.getIntExtra("Scene_MeshAddress", 0);
            scene = Scenes.getInstance().getByMeshAddress(address);
        }
        if (scene != null) {
            sceneName.setText(scene.displayName);
        }

        myTitleBar.setTitle("Delete Scene");
        myTitleBar.addBackTextNoImage(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        deleteSure.setText("Yes, delete scene");
        tvDeleteing.setText(getString(R.string.deleteing_scene_hint));

        tips.setText("Are you sure you want to delete this Scene?");
        tips.setTypeface(TypefaceUtils.getInstance().getTypeface(2));

        titleView.setImageResource(R.mipmap.icon_home_blue);
        imageText.setText(scene.displayName);

        // This collects every schedule with a scene item whose id equals this scene's id. The
        // original is kept for comparison, and a clone without that item becomes the target state.
        for (Schedule schedule : Schedules.getInstance().get()) {
            for (ScheduleItem item : schedule.getSceneScheduleItems()) {
                if (item.getId() == scene.getSceneID()) {
                    oldSmartControls.add(schedule);
                    Schedule smart = schedule.clone();
                    smart.getScheduleItems().remove(item);
                    smartControls.add(smart);
                }
            }
        }
        // For each old and new pair, the generator builds the device commands that turn the old
        // schedule into the new one, and those commands are appended to taskList in schedule
        // order.
        for (int i = 0; i < oldSmartControls.size(); i++) {
            ScheduleGenerator.getInstance().GeneratorTask(oldSmartControls.get(i), smartControls.get(i));
            taskList.addAll(ScheduleGenerator.getInstance().getTaskList());
        }

        // This gathers the distinct mesh addresses the tasks will touch. For example, tasks for
        // addresses 5, 5 and 9 give totalAddress = [5, 9].
        for (int i = 0; i < taskList.size(); i++) {
            if (!totalAddress.contains(taskList.get(i).messAddress)) {
                totalAddress.add(taskList.get(i).messAddress);
            }
        }
    }

    /**
     * 开启监听
     */
    private void initListener() {
        // These registrations deliver mesh scene and alarm query replies to performed.
        MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_GET_ALARM", this);
        MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_GET_SCENE", this);
    }


    @Override
    public void changeSkin() {
        super.changeSkin();
        findViewById(R.id.act_group_delete_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        cancel.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        cancel.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
        sceneName.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
        tvDeleteing.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        // The loading animation follows the active skin, with the light GIF for "Theme_Light" and
        // the dark one for any other skin name.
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

    /**
     * This starts the deletion. When the place data cannot be edited, it shows the offline dialog
     * and does nothing else.
     */
    @OnClick(R.id.activity_group_delete_sure)
    void ClickSure() {
        if (!Places.getInstance().isCanEditData()) {
            MyApp.getApp().showOfflineCantControlDialog();
        }else{
            // The confirmation layout is swapped for the progress layout before any command is
            // sent.
            layDelete.setVisibility(View.GONE);
            layDeleteIng.setVisibility(View.VISIBLE);

            if (currentPlace.getPlaceType().intValue() == 0) {
                // The scene is removed locally first. The handler message posted after one second
                // then either closes the screen, when no schedule needs changes, or starts the
                // device tasks.
                delScene();
                mHandler.sendEmptyMessageDelayed(GOTO_FINISHACTIVITY, TIME);

                // The run state is reset here, so a second press after an earlier run starts from
                // the first task with no failures carried over.
                isExecuting = true;
                currentIndex = -1;
                succeedList.clear();
                failAddress.clear();
                failBulbs = new StringBuilder();
                taskList.removeAll(succeedList);

                // The edited schedule copies are written to the schedule store and the database,
                // and then uploaded, before the device commands run.
                for (int i = 0; i < smartControls.size(); i++) {
                    Schedules.getInstance().add(smartControls.get(i));
                    ConvertUtil.scheduleSaveScene(smartControls.get(i));
                }

                Schedules.getInstance().saveToDatabase();
                DataToHostManage.upAllDataToHost();
            }else{
                hubDelScene();
            }
        }
    }

    /**
     * 删除情景
     */
    private void delScene() {
        // The scene is removed from the in-memory collection, which is then saved, and the whole
        // data set is sent to the host.
        Scenes.getInstance().remove(scene);
        Scenes.getInstance().saveToDatabase();
        DataToHostManage.upAllDataToHost();
    }


    private void hubDelScene() {
        // After the hub command is sent, a 10 s check is scheduled. performed cancels it when a
        // successful delete-finished event arrives for this scene.
        currentPlace.CMDDeleteScene(scene,pipeListener);
        mHandler.sendEmptyMessageDelayed(Type_Check_Success,CHECK_TIME);
    }


    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // This runs one second after a direct delete. With no tasks the result is returned at
            // once; otherwise the first task starts.
            if (msg.what == GOTO_FINISHACTIVITY) {
                if (taskList.size() < 1) {
                    setResult(ResultCode);
                    finish();
                }else{
                    startTask(0);
                }
            } else if (msg.what == Type_Query_Scene || msg.what == Type_Query_Alarm) {
                // Before a query, the addresses that must answer are rebuilt. A group target
                // expects a reply from each member's deviceID, and a single light expects a reply
                // from its own address.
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
                    Log.e("huige", "开始查询情景");
                    // The query is sent to the task's address, which may be a group, and it asks
                    // for the scene id or alarm id carried by the task in msg.obj.
                    if (msg.obj != null) {
                        SceneTask sceneTask = (SceneTask) msg.obj;
                        CmdManage.queryScene(currentTask.messAddress, sceneTask.sceneId);
                    }
                } else if (msg.what == Type_Query_Alarm) {
                    Log.e("huige", "开始查询定时");
                    if (msg.obj != null) {
                        AlarmTask alarmTask = (AlarmTask) msg.obj;
                        CmdManage.queryAlarm(currentTask.messAddress, alarmTask.alarmId);
                    }
                }
            } else if (msg.what == Type_Finish) {
                // When every task has finished, the failure popup appears if any address failed;
                // otherwise the result is returned and the screen closes.
                if (failAddress.size() > 0) {
                    showPopupWindow();
                } else {
                    ok();
                }
            } else if (msg.what == Type_Query_Overtime) {
                // On timeout the same index is run again. startTask uses isSecondTime to decide
                // whether this is the retry or the point where it gives up.
                startTask(currentIndex);
            }else if (msg.what == Type_Check_Success) {
                showDeleteErrorPopupWindow();
            }
        }
    };

    /**
     * The hub error popup is built once and then reused. Retry sends the hub delete again, which
     * also schedules a new 10 s check.
     */
    private void showDeleteErrorPopupWindow(){
        if(errorPopup == null){
            errorPopup = new CustomErrorPopup(SceneDeleteActivity.this);
            errorPopup.setTitle(R.string.delete_scene_Title);
            errorPopup.getSubTitleTv().setText(R.string.error);
            errorPopup.getTipsTv1().setText(getString(R.string.deleteing_scene_error_hint));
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
                    hubDelScene();
                }
            });
        }

        errorPopup.show(bgView);
    }

    /**
     * 执行task
     *
     * @param index
     */
    private void startTask(int index) {
        // Worked example for one task at index 0: the first call sets isSecondTime to false, and a
        // timeout calls again with 0. isSecondTime then becomes true and the commands are resent.
        // A second timeout finds isSecondTime true, records the failure and moves index to 1, so
        // each task gets two attempts of about 1200 ms.
        if (index < taskList.size()) {
            if (isSecondTime) {
                append2FailList();
                index++;
            }
            // Moving past the last task, either after a failure or after the final success, ends
            // the run with Type_Finish after 100 ms.
            if (index >= taskList.size()) {
                mHandler.sendEmptyMessageDelayed(Type_Finish, 100);
            } else {
                isSecondTime = currentIndex == index;
                currentIndex = index;
                currentTask = taskList.get(index);

                Light light = Lights.getInstance().getByMeshAddress(taskList.get(currentIndex).messAddress);
                // A light already known to be offline is marked failed without sending anything,
                // and the next task starts at once.
                if (light != null && light.status == ConnectionStatus.OFFLINE) {
                    append2FailList();
                    startTask(index + 1);
                } else {
                    // Types 1 and 3 write a scene to devices, type 7 deletes a scene and type 8
                    // deletes an alarm. Each one schedules a query at 200 ms and a timeout at 1200
                    // ms.
                    switch (currentTask.typeTask) {
                        case 1:
                        case 3: {
                            SceneTask sceneTask = (SceneTask) currentTask;
                            Group group = Groups.getInstance().getByMeshAddress(sceneTask.messAddress);
                            // For a group, one addScene command goes out for each supported device
                            // type found among its members. For example, members of types 1 and 82
                            // produce two commands, and the type 82 command carries br30TempColor
                            // instead of tempColor.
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
                                        case 81:
                                            isHaveEuLife = true;
                                            break;
                                        case 82:
                                            isHaveBr30 = true;
                                            break;
                                        case 85:
                                            isHaveEuSleep = true;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if (isHaveLife) {
                                    // When the scene turns the light off, brightness is sent as 0;
                                    // otherwise the task's brightness is used.
                                    CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight ? sceneTask.brightness : 0,
                                            sceneTask.tempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 1);
                                }

                                if (isHaveSleep) {
                                    CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight ? sceneTask.brightness : 0,
                                            sceneTask.tempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 5);
                                }

                                if (isHaveEuLife) {
                                    CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight ? sceneTask.brightness : 0,
                                            sceneTask.tempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 81);
                                }

                                if (isHaveEuSleep) {
                                    CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight ? sceneTask.brightness : 0,
                                            sceneTask.tempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 85);
                                }

                                if (isHaveBr30) {
                                    CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight ? sceneTask.brightness : 0,
                                            sceneTask.br30TempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 82);
                                }
                            } else {
                                // A target that is not a group gets a single command with device
                                // type 0.
                                CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight ? sceneTask.brightness : 0,
                                        sceneTask.tempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 0);
                            }

                            // The query follows the write after 200 ms, so it reads the scene
                            // state after the command was sent. The timeout at 1200 ms must be
                            // cancelled by performed for the step to count as a success.
                            Message msg = new Message();
                            msg.what = Type_Query_Scene;
                            msg.obj = sceneTask;
                            mHandler.sendMessageDelayed(msg, 200);

                            Message msg1 = new Message();
                            msg1.what = Type_Query_Overtime;
                            mHandler.sendMessageDelayed(msg1, 1200);
                            if (isSecondTime) {
                            }
                        }
                        break;
                        case 7: {
                            SceneTask sceneTask = (SceneTask) currentTask;
                            // The scene id is deleted at the task's address, and the query that
                            // follows expects the devices to report scene id 0.
                            CmdManage.deleteScene(sceneTask.messAddress, sceneTask.sceneId);

                            Message msg = new Message();
                            msg.obj = sceneTask;
                            msg.what = Type_Query_Scene;
                            mHandler.sendMessageDelayed(msg, 200);

                            Message msg1 = new Message();
                            msg1.what = Type_Query_Overtime;
                            mHandler.sendMessageDelayed(msg1, 1200);
                            if (isSecondTime) {
                            }
                        }
                        break;
                        case 8: {
                            AlarmTask alarmTask = (AlarmTask) currentTask;
                            // The alarm id is deleted at the task's address, and the alarm query
                            // that follows expects the devices to report alarm id 0.
                            CmdManage.deleteAlarm(alarmTask.messAddress, alarmTask.alarmId);

                            Message msg = new Message();
                            msg.obj = alarmTask;
                            msg.what = Type_Query_Alarm;
                            mHandler.sendMessageDelayed(msg, 200);

                            Message msg1 = new Message();
                            msg1.what = Type_Query_Overtime;
                            mHandler.sendMessageDelayed(msg1, 1200);
                            if (isSecondTime) {
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            }
        } else {
            mHandler.sendEmptyMessageDelayed(Type_Finish, 100);
        }
    }

    @Override
    public void performed(Event event) {
        super.performed(event);

        // For hub places, the event sender is a list of two byte arrays: the reply, whose first
        // byte is the status, and the sent command, whose first two bytes are the scene number.
        if(event.getType().equals(HubConstant.HUB_DELETE_SCENE_FINISH)){
            List<byte[]> datas = (List<byte[]>) event.getSender();
            byte[] retData = datas.get(0);
            byte[] sendData = datas.get(1);

            ReadBuffer readBuffer = new ReadBuffer(retData,0);
            ReadBuffer readBuffer1 = new ReadBuffer(sendData,0);

            byte status = readBuffer.readByte();
            int sceneNum = XlinkUtils.byteToShort(readBuffer1.readBytes(2));

            // Only a status of 0 for this scene's number ends the screen, and it also cancels the
            // pending 10 s error check.
            if(sceneNum == scene.sceneID && status == 0){
                finish();
                mHandler.removeMessages(Type_Check_Success);
            }
        }else if (event.getType().equals("com.telink.bluetooth.light.EVENT_GET_SCENE")) {
            // Scene notifications are ignored unless the running task is a SceneTask. The source
            // address is reduced to its low byte, and the first parameter byte is the reported
            // scene id.
            if (currentTask instanceof SceneTask) {
                int src = ((NotificationEvent) event).getArgs().src & 0xFF;
                byte[] params = ((NotificationEvent) event).getArgs().params;
                int index = 0;
                int sceneId = params[index++] & 0xFF;

                SceneTask sceneTask = (SceneTask) currentTask;
                switch (currentTask.typeTask) {
                    case 1:
                    case 3:
                        // After a scene write, a device is confirmed when it reports the task's
                        // scene id. After a delete (type 7), it is confirmed when it reports 0.
                        if (queryList.contains(src)) {
                            if (sceneId == sceneTask.sceneId) {
                                for (int j = 0; j < queryList.size(); j++) {
                                    if (queryList.get(j) == src) {
                                        queryList.remove(j);
                                    }
                                }
                            }
                        }

                        // When every expected device has confirmed, the timeout is cancelled, the
                        // task is recorded as a success and the next index starts, with the retry
                        // flag cleared.
                        if (queryList.size() == 0) {
                            mHandler.removeMessages(Type_Query_Overtime);
                            succeedList.add(currentTask);
                            isSecondTime = false;
                            startTask(currentIndex + 1);
                        }
                        break;
                    case 7:
                        if (queryList.contains(src)) {
                            if (sceneId == 0) {
                                for (int j = 0; j < queryList.size(); j++) {
                                    if (queryList.get(j) == src) {
                                        queryList.remove(j);
                                    }
                                }
                            }
                        }

                        if (queryList.size() == 0) {
                            mHandler.removeMessages(Type_Query_Overtime);
                            succeedList.add(currentTask);
                            isSecondTime = false;
                            startTask(currentIndex + 1);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else if (event.getType().equals("com.telink.bluetooth.light.EVENT_GET_ALARM")) {
            if (currentTask instanceof AlarmTask) {
                int src = ((NotificationEvent) event).getArgs().src & 0xFF;
                Log.e("--->>>----", "--->>>---performed-meshId:" + src);
                byte[] params = ((NotificationEvent) event).getArgs().params;
                int index = 0;
                // The alarm reply is read as a state byte, the alarm id, one more byte and five
                // skipped bytes, and then a value byte. Only the alarm id is used in the checks
                // below.
                byte state = params[index++];
                int alarmId = params[index++] & 0xff;
                int index0 = params[index++] & 0xFF;
                index += 5;
                int value = params[index++] & 0xFF;

                AlarmTask alarmTask = (AlarmTask) currentTask;
                switch (currentTask.typeTask) {
                    case 2:
                    case 4:
                        if (queryList.contains(src)) {
                            // For types 2 and 4, a device is confirmed when it reports the task's
                            // alarm id. For type 8 (delete), it is confirmed when it reports alarm
                            // id 0.
                            if (alarmTask.alarmId == alarmId) {
                                for (int j = 0; j < queryList.size(); j++) {
                                    if (queryList.get(j) == src) {
                                        queryList.remove(j);
                                    }
                                }
                            }
                        }

                        // Once no addresses remain, the alarm step counts as done, the timeout is
                        // cancelled and the next task is started.
                        if (queryList.size() == 0) {
                            mHandler.removeMessages(Type_Query_Overtime);
                            succeedList.add(currentTask);
                            isSecondTime = false;
                            startTask(currentIndex + 1);
                        }
                        break;
                    case 8:
                        if (queryList.contains(src)) {
                            if (alarmId == 0) {
                                for (int j = 0; j < queryList.size(); j++) {
                                    if (queryList.get(j) == src) {
                                        queryList.remove(j);
                                    }
                                }
                            }
                        }

                        if (queryList.size() == 0) {
                            mHandler.removeMessages(Type_Query_Overtime);
                            succeedList.add(currentTask);
                            isSecondTime = false;
                            startTask(currentIndex + 1);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 重试
     */
    private void retry() {
        // The retry resets the progress state and runs the whole task list again from index 0.
        isExecuting = true;
        isSecondTime = false;
        currentIndex = -1;
        succeedList.clear();
        failAddress.clear();
        failBulbs = new StringBuilder();
        taskList.removeAll(succeedList);

        layDeleteIng.setVisibility(View.VISIBLE);
        startTask(0);
    }


    /**
     * 确定
     */
    private void ok() {
        // Uploads again, then returns ResultCode.
        DataToHostManage.upAllDataToHost();
        setResult(ResultCode);
        finish();
    }

    /**
     * 执行失败加入到失败列表里
     */
    private void append2FailList() {
        // Each address is recorded once. The text is built as "- [A]" for the first failure and
        // gains "\n- [B]" for each later one.
        if (!failAddress.contains(currentTask.messAddress)) {
            failAddress.add(currentTask.messAddress);
            if (failBulbs.length() > 0) {
                failBulbs.append("\n- ");
                failBulbs.append("[" + failName(currentTask.messAddress) + "]");
            } else {
                failBulbs.append("- ");
                failBulbs.append("[" + failName(currentTask.messAddress) + "]");
            }
        }
    }

    private String failName(int address) {
        // The display name comes from a light first, then from a group, and falls back to the
        // numeric address.
        Light light = Lights.getInstance().getByMeshAddress(address);
        if (light != null) {
            return light.displayName;
        }
        Group group = Groups.getInstance().getByMeshAddress(address);
        return group != null ? group.displayName : String.valueOf(address);
    }

    /**
     * 弹出PopupWindow
     */
    private void showPopupWindow() {
        // A new popup is made on each call, replacing any earlier errorPopup. The messages use
        // plural resources chosen by the number of failed addresses.
        errorPopup = new CustomErrorPopup(this);

        errorPopup.setTitle(R.string.edit_smart_control);
        errorPopup.getTipsTv1().setText(getResources().getQuantityString(R.plurals.fail_tips_count, failAddress.size(), failAddress.size()));
        errorPopup.getTipsTv2().setText(getResources().getQuantityText(R.plurals.fail_tips_1, failAddress.size()));
        errorPopup.getTipsErrorTv().setText(failBulbs);

        errorPopup.getOkBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorPopup.dismiss();
                ok();
            }
        });

        // Retry reruns every task, and OK accepts the failures and returns the result.
        errorPopup.getRetryBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorPopup.dismiss();
                retry();
            }
        });

        errorPopup.show(bgView);
    }
}
