/*
 * Runs one of three group screens, chosen by the Operation_Label extra: creating a group of
 * lights, changing a group's members, or renaming it. In type 0 places each light is assigned with
 * CmdManage.allocDeviceGroup and confirmed by an EVENT_GET_GROUP notification. mHandler resends
 * once on a 500 ms timeout and then skips the light. In other places the commands go through
 * currentPlace with pipeListener, each hub finish event sends the next one, and delayed overtime
 * messages report failure. A second loop (startTask, performed, append2FailList) pushes
 * ScheduleGenerator's scene and alarm tasks, queries each target until every device answers, and
 * retries once before recording a failure.
 */
package com.ge.daldemex.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.AddBulbToGroupAdapter;
import com.ge.daldemex.adapter.IntroductionPagerAdapter;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.manage.OverTimeManage;
import com.ge.daldemex.manage.WifiCmdManage;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.ScheduleItem;
import com.ge.daldemex.model.ScheduleItems;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.schedule.generator.ScheduleGenerator;
import com.ge.daldemex.ui.schedule.task.AlarmTask;
import com.ge.daldemex.ui.schedule.task.CmdTask;
import com.ge.daldemex.ui.schedule.task.SceneTask;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.MaxLimitTextWatcher;
import com.ge.daldemex.utils.TimeUtils;
import com.ge.daldemex.utils.ToastUtils;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.utils.buffer.ReadBuffer;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.CustomErrorPopup;
import com.ge.daldemex.view.MyTitleBar;
import com.ge.daldemex.view.viewpager.IndexViewPager;
import com.telink.bluetooth.event.NotificationEvent;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class NewGroupActivity extends BaseActivity {

    /**
     * Milliseconds runnableDelay waits for a light to confirm its group before the handler resends
     * or gives up, so a silent light costs about two waits, 1000 ms, before the next light is
     * tried.
     */
    public static final int delay = 500;
    @Bind(R.id.act_new_group_bg)
    View bgView;
    @Bind(R.id.act_new_group_viewvager)
    IndexViewPager viewPager;
    @Bind(R.id.act_new_group_mytitlebar)
    MyTitleBar myTitleBar;
    private AddBulbToGroupAdapter adapter;
    private EditText editText;
    private TextView selectTips, nameTips;
    private ListView listView;
    private StringBuilder failBulbs;

    private List<Light> lights;
    /**
     * Mesh addresses of the lights chosen on the first page, copied from the adapter's selections
     * in list order when Save is pressed; curSelect indexes it during Bluetooth assignment and
     * add_device_callback during hub assignment.
     */
    private List<Integer> selectList = new ArrayList<Integer>();
    private Group group;
    private Schedule schedule;

    private PlaceSort currentPlace;
    public static final String Operation_Label = "Operation_Label";
    public static final String Edit_Operation = "Add_Operation";
    public static final String New_Operation = "New_Operation";
    public static final String Name_Operation = "Name_Operation";
    public static final String Title_Name = "Title_Name";
    public static final String Group_MeshAddress = "Group_MeshAddress";
    private TextView titleBack;
    private TextView titleNext;
    private int curSelect = 0;
    private long times = 0;
    private String curLabel = "";
    private String title = "";
    private boolean isClick = false;
    /**
     * Addresses still expected to answer the current scene or alarm query; the handler's query
     * branch fills it and performed removes each device as it replies, so an empty list marks the
     * current task as done.
     */
    private List<Integer> queryList = new ArrayList<>();
    private CustomErrorPopup errorPopup;
    private CmdTask currentTask;
    @Bind(R.id.lay_deleteing_gif)
    GifImageView gifImageView;
    @Bind(R.id.lay_deleteing)
    View layoutLoading;
    @Bind(R.id.tv_deleteing)
    TextView LoadingTv;
    /**
     * Set while schedule tasks are being pushed; onKeyDown reports the back key as handled while
     * it is true.
     */
    private boolean isExecuting;
    /**
     * True when the current task index is being sent for the second time after a timeout.
     */
    private boolean isTaskSecondTime;
    CustomDialog customDialog;
    CustomDialog groupOverSizeDialog;
    /**
     * Handler what-codes: 0, 1 and 2 drive Bluetooth assignment, and 100 to 107 cover completion,
     * hub timeouts, queries and query timeout, so a new code must avoid all of these values.
     */
    private final int Type_CreateGroup_Overtime = 101;
    private final int Type_Add_Device_Group_Overtime = 102;
    private final int Type_EditGroup_Overtime = 103;
    private final int Type_EditGroupName_Overtime = 104;

    /**
     * Hub timeouts in milliseconds: 10 s for rename, 15 s for group creation and 25 s for
     * membership changes, each posted through sendOverTimeMsg; the creation and new-group
     * membership timers are removed when their hub events arrive.
     */
    private final int OVERTIME_10 = 10 * 1000;
    private final int OVERTIME_15 = 15 * 1000;
    private final int OVERTIME_25 = 25 * 1000;
    /**
     * Number of HUB_ADD_DEVICE_GROUP_FINISH events received so far; each event increments the
     * counter and sends the command for that index, so hub membership commands go out strictly one
     * after another.
     */
    private int edit_device_callback = 0;
    private int add_device_callback = 0;

    private boolean isSecondTime = false;
    /**
     * Bound to the thread that constructs the activity. Message 0 means the current light
     * confirmed its membership, 1 means the first wait expired and the command is resent, and 2
     * means the second wait expired and the light is passed over.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message first cancels any pending runnableDelay, so a confirmation racing the
            // timer cannot also trigger a resend or a skip.
            mHandler.removeCallbacks(runnableDelay);
            if (msg.what == 0) {
                // The contains check keeps a repeated confirmation for the same light from adding
                // it twice.
                if (!group.getMembers().contains(Lights.getInstance().getByMeshAddress(selectList.get(curSelect)))) {
                    group.addMember(Lights.getInstance().getByMeshAddress(selectList.get(curSelect)));
                }
                // After the last address the group is stored and the detail screen opens.
                // Otherwise curSelect advances and the next light gets its command with a fresh
                // 500 ms wait. Example: with selectList [12, 15], a confirmation for 12 sends the
                // command to 15 next.
                if (curSelect == selectList.size() - 1) {
                    addGoupAndFinish();
                } else {
                    curSelect++;
                    CmdManage.allocDeviceGroup(group, selectList.get(curSelect));
                    isSecondTime = false;
                    times = System.currentTimeMillis();
                    mHandler.postDelayed(runnableDelay, delay);
                }
            } else if (msg.what == 1) {
                CmdManage.allocDeviceGroup(group, selectList.get(curSelect));
                isSecondTime = true;
                times = System.currentTimeMillis();
                mHandler.postDelayed(runnableDelay, delay);
            } else if (msg.what == 2) {
                if (curSelect >= selectList.size() - 1) {
                    addGoupAndFinish();
                } else {
                    curSelect++;
                    CmdManage.allocDeviceGroup(group, selectList.get(curSelect));
                    isSecondTime = false;
                    times = System.currentTimeMillis();
                    mHandler.postDelayed(runnableDelay, delay);
                }
            } else if (msg.what == Type_CreateGroup_Overtime) {
                hubAddGroupFail();
            } else if (msg.what == Type_EditGroup_Overtime) {
                hubEditGroupFail();
            } else if (msg.what == Type_EditGroupName_Overtime) {
                hubEditGroupNameFail();
            } else if (msg.what == Type_Add_Device_Group_Overtime) {
                hubAddGroupDeviceFail();
            } else if (msg.what == Type_Query_Scene || msg.what == Type_Query_Alarm) {
                queryList.clear();
                Group group = Groups.getInstance().getByMeshAddress(currentTask.messAddress);
                if (group != null) {
                    for (int i = 0; i < group.getMembers().size(); i++) {
                        queryList.add(group.getMembers().get(i).deviceID);
                    }
                } else {
                    queryList.add(currentTask.messAddress);
                }
                // The query is sent only when the task object rides along in obj, which startTask
                // always sets for these codes.
                if (msg.what == Type_Query_Scene) {
                    Log.e("tasklog", "开始查询情景");
                    if (msg.obj != null) {
                        CmdManage.queryScene(currentTask.messAddress, ((SceneTask) msg.obj).sceneId);
                    }

                } else if (msg.what == Type_Query_Alarm) {
                    Log.e("tasklog", "开始查询定时");
                    if (msg.obj != null) {
                        CmdManage.queryAlarm(currentTask.messAddress, ((AlarmTask) msg.obj).alarmId);
                    }
                }
            } else if (msg.what == Type_Finish) {
                if (failAddress.size() > 0) {
                    showPopupWindow();
                }
            } else if (msg.what == Type_Query_Overtime) {
                Log.e("tasklog", "超时");
                startTask(currentIndex);
            }
        }
    };
    /**
     * Posted after each allocDeviceGroup; choosing message 1 or 2 by isSecondTime gives each light
     * exactly one resend before it is passed over.
     */
    private Runnable runnableDelay = new Runnable() {
        @Override
        public void run() {
            if (!isSecondTime) {
                mHandler.sendEmptyMessage(1);
            } else {
                mHandler.sendEmptyMessage(2);
            }
        }
    };
    /**
     * Scene and alarm tasks taken from ScheduleGenerator.getFinalTask; startTask walks it by
     * currentIndex.
     */
    private List<CmdTask> taskList = new ArrayList<>();

    private CustomDialog dlg;

    /**
     * Index of the task sent last, or -1 before the first one; startTask compares each requested
     * index with it to tell a retry from a new task.
     */
    private int currentIndex = -1;

    private List<CmdTask> succeedList = new ArrayList<>();

    /**
     * Mesh addresses that failed, each stored at most once; its size drives the plural strings in
     * the error popup.
     */
    private List<Integer> failAddress = new ArrayList<>();

    /**
     * Distinct target addresses across taskList, gathered in getNewTaskAndChcek.
     */
    private List<Integer> totalAddress = new ArrayList<>();

    private final int Type_Finish = 100;

    private final int Type_Query_Scene = 105;

    private final int Type_Query_Alarm = 106;

    private final int Type_Query_Overtime = 107;

    /**
     * Shows the loading view and asks the hub to create the group by name; the reply arrives as
     * HUB_CREATE_GROUP_FINISH in performed, which removes the 15 s timer and starts adding lights.
     */
    private void hubAddGroup() {
        LoadingTv.setText(getString(R.string.create_group_text));
        layoutLoading.setVisibility(View.VISIBLE);
        bgView.setVisibility(View.GONE);
        currentPlace.CMDCreateGroup(group.displayName, pipeListener);
        sendOverTimeMsg(Type_CreateGroup_Overtime, OVERTIME_15);
    }

    /**
     * Returns to the naming page for another attempt: clearing isClick re-enables both title
     * buttons, and their labels go back to Back and Save.
     */
    private void hubAddGroupFail() {
        ToastUtils.showToast(NewGroupActivity.this, "group add failed");
        isClick = false;
        titleBack.setText(getResources().getString(R.string.back));
        titleNext.setText(getResources().getString(R.string.save));
        layoutLoading.setVisibility(View.GONE);
        bgView.setVisibility(View.VISIBLE);
    }

    /**
     * Edit and rename failures only show a toast and close the screen; no retry is offered here.
     */
    private void hubEditGroupFail() {
        ToastUtils.showToast(NewGroupActivity.this, "group edit failed");
        finish();
    }

    private void hubEditGroupNameFail() {
        ToastUtils.showToast(NewGroupActivity.this, "Edit group name failed");
        finish();
    }
    private void hubAddGroupDeviceFail() {
        Toast.makeText(NewGroupActivity.this, "group edit failed", Toast.LENGTH_SHORT).show();
        isClick = false;
        titleBack.setText(getResources().getString(R.string.back));
        titleNext.setText(getResources().getString(R.string.save));
        layoutLoading.setVisibility(View.GONE);
        bgView.setVisibility(View.VISIBLE);
        // Besides restoring the buttons and views, this clears every serial timer held by
        // OverTimeManage before closing the activity.
        OverTimeManage.removeAllHandlerBySerial();
        finish();

    }
    /**
     * Hub membership edits go out one light at a time: the counter starts at 0, the first command
     * is sent here, and each HUB_ADD_DEVICE_GROUP_FINISH in performed sends the next. The 25 s
     * timer covers the whole sequence.
     */
    private void hubEditGroup() {
        LoadingTv.setText(getString(R.string.edit_group_text));
        layoutLoading.setVisibility(View.VISIBLE);
        bgView.setVisibility(View.GONE);
        edit_device_callback = 0;
        startEditDevToGroupTask(edit_device_callback);
        sendOverTimeMsg(Type_EditGroup_Overtime, OVERTIME_25);
    }

    /**
     * Closes the keyboard, shows the loading view and sends the text from editText as the new
     * name; success arrives as HUB_EDIT_GROUP_FINISH, and without it the 10 s timer closes the
     * screen.
     */
    private void hubRenameGroup() {
        closeInputMethod(NewGroupActivity.this);
        LoadingTv.setText(getString(R.string.edit_group_text));
        layoutLoading.setVisibility(View.VISIBLE);
        bgView.setVisibility(View.GONE);
        currentPlace.CMDEditGroup(group, editText.getText().toString(), pipeListener);
        sendOverTimeMsg(Type_EditGroupName_Overtime, OVERTIME_10);

    }

    /**
     * Posts a bare message with the given what after time ms; removeMessages with the same what
     * cancels it, so each timeout kind needs its own code.
     */
    private void sendOverTimeMsg(int type, long time) {
        Message msg = new Message();
        msg.what = type;
        mHandler.sendMessageDelayed(msg, time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_group);
        ButterKnife.bind(this);

        currentPlace = Places.getInstance().getCurPlace();

        // Type 0 places listen for the telink group event through MyApp. Any other place type
        // registers for hub events and online status on EventBusUtils and asks the hub for device
        // status at once.
        if (currentPlace.getPlaceType() == 0) {
            MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_GET_GROUP", this);
        } else {
            EventBusUtils.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_ONLINE_STATUS", this);
            EventBusUtils.getInstance().addEventListener(HubConstant.HUB_CREATE_GROUP_FINISH, this);
            EventBusUtils.getInstance().addEventListener(HubConstant.HUB_ADD_DEVICE_GROUP_FINISH, this);
            EventBusUtils.getInstance().addEventListener(HubConstant.HUB_EDIT_GROUP_FINISH, this);
            WifiCmdManage.getInstance().CMDGetDeviceStatus(currentPlace, pipeListener);
        }


        // initData must run before initWidget: it creates the adapter that initWidget attaches to
        // the list, and it sets curLabel, which picks the page setup.
        initData();
        initWidget();

        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the GIF's frames, drops the view bindings and both listener registrations, and
        // removes the assignment and hub timer messages, so none of them fires after the screen is
        // gone; mHandler is nulled last.
        if (gifImageView != null && gifImageView.getDrawable() != null) {
            ((GifDrawable) gifImageView.getDrawable()).recycle();
        }
        if (gifImageView != null) {
            gifImageView.destroyDrawingCache();
            gifImageView = null;
        }
        ButterKnife.unbind(this);
        EventBusUtils.getInstance().removeEventListener(this);
        MyApp.getApp().removeEventListener(this);
        mHandler.removeCallbacks(runnableDelay);
        mHandler.removeMessages(Type_CreateGroup_Overtime);
        mHandler.removeMessages(Type_EditGroup_Overtime);
        mHandler.removeMessages(Type_EditGroupName_Overtime);
        mHandler.removeMessages(Type_Add_Device_Group_Overtime);
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        mHandler = null;
    }

    /**
     * Page 0 holds the light list and page 1 the name field. Both views are built here and given
     * to the pager in that order, which is why setCurrentItem(1) shows the naming page.
     */
    @Override
    public void initWidget() {
        LayoutInflater inflater = getLayoutInflater();
        View vPageFirst = inflater.inflate(R.layout.view_new_group_first, null);
        View vPageSecond = inflater.inflate(R.layout.view_new_group_second, null);
        viewPager.setAdapter(new IntroductionPagerAdapter(vPageFirst, vPageSecond));

        editText = (EditText) vPageSecond.findViewById(R.id.act_group_name_edittext);
        // Caps the group name at 30 characters through MaxLimitTextWatcher.
        editText.addTextChangedListener(new MaxLimitTextWatcher(editText, 30));
        editText.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        listView = (ListView) vPageFirst.findViewById(R.id.act_new_group_listview);
        selectTips = (TextView) vPageFirst.findViewById(R.id.view_new_group_first_tips1);
        nameTips = (TextView) vPageSecond.findViewById(R.id.view_new_group_second_tips);
        selectTips.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        nameTips.setTypeface(TypefaceUtils.getInstance().getTypeface(2));

        listView.setAdapter(adapter);

        // Edit mode also clears ScheduleGenerator's task lists through getOldTask; rename mode
        // jumps straight to the naming page.
        if (curLabel.equals(Edit_Operation)) {
            initViewForEdit();
            getOldTask();
        } else if (curLabel.equals(New_Operation)) {
            initViewForNew();
        } else if (curLabel.equals(Name_Operation)) {
            viewPager.setCurrentItem(1);
            initViewForName();
        }
    }

    /**
     * Registers for group, alarm and scene notifications on MyApp; onDestroy removes this activity
     * from MyApp's listeners.
     */
    private void initListener() {
        MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_GET_GROUP", this);
        MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_GET_ALARM", this);
        MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_GET_SCENE", this);
    }

    @Override
    public void finish() {
        super.finish();
        // Rename mode skips the slide-out transition and uses the default animation.
        if (!curLabel.equals(Name_Operation)) {
            overridePendingTransition(R.anim.activity_anim, R.anim.activity_hide_anim);
        }
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        selectTips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        nameTips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        layoutLoading.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        editText.setBackground(getThemeDrawable(R.drawable.edit_gray_bg));

        // The loading GIF follows the skin, using the light animation for Theme_Light and the dark
        // one for any other skin; a loop count of 0 keeps it repeating.
        if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        } else {
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        ((GifDrawable) gifImageView.getDrawable()).setLoopCount(0);
        LoadingTv.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    @Override
    public void onClickListener(View v) {
    }

    /**
     * Reads the mode and loads the group. Edit and rename look the group up by Group_MeshAddress,
     * which reads as 0 when the extra is absent; new mode builds a fresh Group with a free ID.
     * Edit mode passes the current members to the adapter, and new mode lists every light.
     */
    private void initData() {
        adapter = new AddBulbToGroupAdapter(NewGroupActivity.this);
        lights = Lights.getInstance().get();
        Intent intent = getIntent();
        if (intent != null) {
            curLabel = intent.getStringExtra(Operation_Label);
            if (curLabel.equals(Edit_Operation)) {

                int address = intent.getIntExtra(Group_MeshAddress, 0);
                title = intent.getStringExtra(Title_Name);
                group = Groups.getInstance().getByMeshAddress(address);
                initEdit();
            } else if (curLabel.equals(New_Operation)) {
                group = new Group();
                initAdd();
                initBulbList();
            } else if (curLabel.equals(Name_Operation)) {
                int address = intent.getIntExtra(Group_MeshAddress, 0);
                group = Groups.getInstance().getByMeshAddress(address);
            }
        }
    }

    private void initAdd() {
        // Takes the first ID from 0x8001 up to 0x80fe that no stored group uses. Example: with
        // 0x8001 and 0x8002 taken, the group gets 0x8003, brightness 0, temperature -1 and color
        // 100. If every ID is taken, the loop ends without setting anything.
        for (int i = 0x8001; i < 0x80ff; i++) {
            boolean unExist = true;
            for (int t = 0; t < Groups.getInstance().get().size(); t++) {
                if (Groups.getInstance().get().get(t).groupID == i) {
                    unExist = false;
                    break;
                } else {
                    unExist = true;
                }
            }
            if (unExist) {
                group.groupID = i;
                //设置默认色温、暖光、彩光值
                group.brightness = 0;
                group.temperature = -1;
                group.color = 100;
                group.setMembers(new ArrayList<Light>());
                group.showOnHome = true;
                group.createDate = TimeUtils.getTime();
                break;
            }
        }
    }

    /**
     * Collects the current members' deviceIDs and passes them with the full light list to the
     * adapter, whose getSelects is read elsewhere with -1 standing for a light that is not chosen.
     */
    private void initEdit() {
        List<Integer> selects = new ArrayList<Integer>();
        for (int i = 0; i < group.getMembers().size(); i++) {
            selects.add(group.getMembers().get(i).deviceID);
        }
        adapter.setDataAndSelect(Lights.getInstance().get(), selects);
    }

    private void initBulbList() {
        adapter.setData(lights);
    }

    /**
     * New mode uses both pages: Next on page 0 checks the selection and moves to page 1, where the
     * same button, now labelled Save, starts the assignment. isClick blocks both buttons once
     * saving has begun.
     */
    private void initViewForNew() {
        myTitleBar.setTitle(R.string.new_group_title1);

        titleBack = myTitleBar.addBackTextNoImage(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isClick) {
                    // On the naming page Back returns to the light list and restores the Cancel
                    // label; on the list page it closes the screen.
                    if (viewPager.getCurrentItem() == 1) {
                        myTitleBar.showOrHideRightButton(true);
                        viewPager.setCurrentItem(0);
                        titleBack.setText(getResources().getString(R.string.cancel));
                    } else {
                        finish();
                    }
                }
            }
        });

        titleNext = myTitleBar.addRightTextButton(getResources().getString(R.string.next), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isClick) {
                    // 离线状态禁止操作
                    if (!Places.getInstance().isCanEditData()) {
                        // Nothing proceeds while Places reports that data cannot be edited; the
                        // offline dialog is shown instead.
                        MyApp.getApp().showOfflineCantControlDialog();
                        return;
                    }

                    if (viewPager.getCurrentItem() == 0) {
                        // getSelects holds -1 for lights that are not chosen, so only real
                        // addresses are collected.
                        List<Integer> curSelectList = new ArrayList<Integer>();
                        boolean hadSelect = false;
                        for (int id : adapter.getSelects()) {
                            if (id != -1) {
                                hadSelect = true;
                                curSelectList.add(id);
                            }
                        }
                        if (hadSelect) {
                            List<Integer> groupOverSizeList = new ArrayList<>();
                            // For each chosen light, counts how many stored groups already contain
                            // it. A light found in exactly 8 groups goes into the notice and the
                            // page does not advance. Example: a light in 8 groups blocks the step,
                            // and one in 7 groups passes.
                            for (int i = 0; i < curSelectList.size(); i++) {
                                int groupNum = 0;
                                Light light = Lights.getInstance().getByMeshAddress(curSelectList.get(i));
                                if (light != null) {
                                    for (int y = 0; y < Groups.getInstance().get().size(); y++) {
                                        if (Groups.getInstance().get().get(y) != null && Groups.getInstance().get().get(y).getMembers() != null &&
                                                Groups.getInstance().get().get(y).getMembers().contains(light)) {
                                            groupNum++;
                                        }
                                    }
                                    if (groupNum == 8) {
                                        groupOverSizeList.add(curSelectList.get(i));
                                    }
                                }

                            }
                            if (groupOverSizeList.size() > 0) {
                                String tips = getResources().getString(R.string.group_oversize_tips);
                                for (int x = 0; x < groupOverSizeList.size(); x++) {
                                    // Each blocked light adds a line "- name" to the notice text.
                                    tips = tips + "- " + Lights.getInstance().getByMeshAddress(groupOverSizeList.get(x)).displayName + "\n";
                                }
                                groupOverSizeDialog = CustomDialog.createNoticeDialog(NewGroupActivity.this, getString(R.string.notice), tips);
                                groupOverSizeDialog.show();
                            } else {
                                myTitleBar.showOrHideRightButton(true);
                                viewPager.setCurrentItem(1);
                                myTitleBar.setTitle("Name New Group");
                                titleBack.setText(getResources().getString(R.string.back));
                                titleNext.setText(getResources().getString(R.string.save));
                            }
                        } else {
                            showNoSelectDialog();
                        }
                    } else {
                        closeInputMethod(NewGroupActivity.this);
                        // Emptiness is judged on the trimmed text, so a name of only spaces gets
                        // the empty-name dialog, while the duplicate check and the stored name use
                        // the raw text.
                        String nameText = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(nameText)) {
                            if (!isNameHad(editText.getText().toString())) {

                                // From here both buttons stay locked until the group is stored or
                                // a failure handler clears isClick.
                                isClick = true;
                                group.displayName = editText.getText().toString();
                                selectList.clear();
                                for (int id : adapter.getSelects()) {
                                    if (id != -1) {
                                        selectList.add(id);
                                    }
                                }
                                if (selectList.size() > 0) {
                                    // Type 0 starts the per-light loop with the first selected
                                    // address; confirmations and timeouts then move it forward
                                    // through mHandler.
                                    if (currentPlace.getPlaceType() == 0) {
                                        showLoadView();
                                        CmdManage.allocDeviceGroup(group, selectList.get(0));
                                        isSecondTime = false;
                                        mHandler.postDelayed(runnableDelay, delay);
                                        times = System.currentTimeMillis();
                                    } else if (Places.getInstance().isCurPlaceWifiMode()) {
                                        isSecondTime = false;
                                        hubAddGroup();
                                    }
                                }
                            } else {
                                showHadDialog();
                            }
                        } else {
                            showEmptyDialog();
                        }

                    }
                }
            }
        });
    }

    /**
     * Edit mode has no naming page: Save applies the adapter's selections at once, and the button
     * is hidden while no light is selected.
     */
    private void initViewForEdit() {
        myTitleBar.setTitle(title);
        myTitleBar.setTextSize(19);
        myTitleBar.addBackTextNoImage(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myTitleBar.addRightTextButton(getResources().getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPlace.getPlaceType() == 0) {
                    if (!Places.getInstance().isCanEditData()) {
                        MyApp.getApp().showOfflineCantControlDialog();
                        return;
                    }

                    // The member list is rebuilt from scratch: each selected address is added and
                    // sent an assign command, and each unselected light is sent a remove command.
                    // Commands are spaced 400 ms apart by index, so with 5 lights the last one
                    // goes out at 1600 ms, and the screen closes without waiting for replies.
                    group.clearMember();
                    Integer integer;
                    for (int i = 0; i < adapter.getSelects().size(); i++) {
                        integer = adapter.getSelects().get(i);
                        if (integer != -1) {
                            CmdManage.allocDeviceGroupDelay(group, integer, i * 400);
                            group.addMember(Lights.getInstance().getByMeshAddress(integer));
                        } else {
                            // i also indexes lights, so the adapter's selection list must line up
                            // with Lights.get() entry for entry.
                            CmdManage.delGroupLightDelay(group, lights.get(i).deviceID, i * 400);
                        }
                    }
                    // Local storage and the upload happen straight away, based on the selections
                    // rather than on device replies.
                    Groups.getInstance().setByMeshAddress(group.groupID, group);
                    Groups.getInstance().saveToDatabase();
                    DataToHostManage.upAllDataToHost();
                    finish();
                } else if (Places.getInstance().isCurPlaceWifiMode()) {
                    // When the selection list has entries the hub sequence runs; when it is empty,
                    // the group is saved unchanged and the screen closes.
                    if (adapter.getSelects().size() > 0) {
                        hubEditGroup();
                    } else {
                        Groups.getInstance().setByMeshAddress(group.groupID, group);
                        Groups.getInstance().saveToDatabase();
                        finish();
                    }
                }
            }
        });
        // Hides Save while every selection entry is -1 and shows it again as soon as one light is
        // chosen.
        adapter.setOnSelectChangeListener(new AddBulbToGroupAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChangeListener() {
                boolean isNullBulbs = true;
                for (int i = 0; i < adapter.getSelects().size(); i++) {
                    Integer integer = adapter.getSelects().get(i);
                    if (integer != -1) {
                        isNullBulbs = false;
                    }
                }
                if (isNullBulbs) {
                    myTitleBar.showOrHideRightButton(false);
                } else {
                    myTitleBar.showOrHideRightButton(true);
                }
            }
        });
    }

    private void initViewForName() {
        editText.setText(group.displayName);
        // Prefills the current name and puts the cursor at its end.
        editText.setSelection(group.displayName.length());
        myTitleBar.setTitle(R.string.new_group_title3);
        myTitleBar.addBackTextNoImage(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myTitleBar.addRightTextButton(getResources().getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nameText = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(nameText)) {
                    // A name used by another group is refused, but keeping the group's own current
                    // name is allowed. Example: renaming Kitchen to Kitchen passes, while renaming
                    // it to an existing Hall shows the error dialog.
                    if (isNameHad(editText.getText().toString()) && (group.displayName == null || !group.displayName.equals(editText.getText().toString()))) {
                        showHadDialog();
                    } else {
                        // Type 0 renames locally and uploads at once; Wi-Fi mode waits for the hub
                        // through hubRenameGroup.
                        if (currentPlace.getPlaceType() == 0) {
                            if (!Places.getInstance().isCanEditData()) {
                                MyApp.getApp().showOfflineCantControlDialog();
                                return;
                            }

                            group.displayName = editText.getText().toString();
                            Groups.getInstance().setByMeshAddress(group.groupID, group);
                            Groups.getInstance().saveToDatabase();
                            DataToHostManage.upAllDataToHost();
                            finish();
                        } else if (Places.getInstance().isCurPlaceWifiMode()) {
                            hubRenameGroup();
                        }
                    }
                } else {
                    showEmptyDialog();
                }

            }
        });
    }

    private void addGoupAndFinish() {
        // Returns at once when GroupDetailActivity is already in front, so a repeated call after
        // the detail screen has opened does not add and save the group a second time.
        if (MyApp.getApp().getCurrentActivity() instanceof GroupDetailActivity) {
            return;
        }
        // Pending per-light timers are removed first, so no resend or skip runs against a group
        // that is already stored.
        mHandler.removeCallbacks(runnableDelay);
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        Groups.getInstance().add(group);
        Groups.getInstance().saveToDatabase();
        Lights.getInstance().saveToDatabase();
        DataToHostManage.upAllDataToHost();

        // The new group's ID goes to the detail screen as the groupID extra.
        Intent intent = new Intent(NewGroupActivity.this, GroupDetailActivity.class);
        intent.putExtra("groupID", group.groupID);
        startActivity(intent);
        finish();
    }

    /**
     * Compares the name exactly, including case, with every stored group's displayName, so hall
     * and Hall count as different names.
     */
    public boolean isNameHad(String name) {
        boolean isNameHad = false;
        for (Group group : Groups.getInstance().get()) {
            if (group.displayName.equals(name)) {
                isNameHad = true;
                break;
            }
        }
        return isNameHad;
    }

    private void showNoSelectDialog() {
        customDialog = CustomDialog.createWarnDialog(NewGroupActivity.this, getString(R.string.group_no_select));
        customDialog.show();
    }

    private void showHadDialog() {
        customDialog = CustomDialog.createNoticeDialog(NewGroupActivity.this, getString(R.string.error), getResources().getString(R.string.name_had));
        customDialog.show();
    }

    private void showEmptyDialog() {
        customDialog = CustomDialog.createNoticeDialog(NewGroupActivity.this, getResources().getString(R.string.group_name_empty));
        customDialog.show();
    }

    /**
     * Dispatches on event type: group notifications drive Bluetooth assignment, scene and alarm
     * notifications confirm schedule tasks, hub events advance creation and membership steps, and
     * online status refreshes the list.
     */
    @Override
    public void performed(Event event) {
        super.performed(event);
        if (event.getType().equals("com.telink.bluetooth.light.EVENT_GET_GROUP")) {
            if (curLabel.equals(New_Operation)) {
                int src = ((NotificationEvent) event).getArgs().src;
                int lightMesh;
                // src arrives as a signed byte value; adding 256 to negatives maps it to 0..255,
                // so -1 becomes 255 and -128 becomes 128.
                if (src < 0) {
                    lightMesh = src + 256;
                } else {
                    lightMesh = src;
                }
                List<Integer> lightGroups = Lights.getLightGroups(((NotificationEvent) event).getArgs().params);
                // Only a reply from the light being assigned right now that lists the new group's
                // ID counts as confirmation; replies about other lights are ignored.
                if (lightMesh == selectList.get(curSelect) && lightGroups.contains(group.groupID)) {
                    mHandler.sendEmptyMessage(0);
                }
            }
        } else if (event.getType().equals("com.telink.bluetooth.light.EVENT_GET_SCENE")) {
            if (currentTask instanceof SceneTask) {
                // & 0xFF maps the signed src to 0..255, and the first parameter byte is read as
                // the scene ID the device reports.
                int src = ((NotificationEvent) event).getArgs().src & 0xFF;
                byte[] params = ((NotificationEvent) event).getArgs().params;
                int i = 0;
                int sceneId = params[i++] & 0xFF;
                Log.e("tasklog", "查询到的src->" + src);
                Log.e("tasklog", "查询到的sceneId->" + sceneId);
                SceneTask sceneTask = (SceneTask) currentTask;
                switch (currentTask.typeTask) {
                    case 1:
                    case 3:
                        // For add tasks (types 1 and 3) a device is crossed off when it reports
                        // the task's scene ID. When queryList empties, the overtime is removed,
                        // the task is recorded as succeeded and the next index starts.
                        if (queryList.contains(src) && sceneId == sceneTask.sceneId) {
                            for (int j = 0; j < queryList.size(); j++) {
                                if (queryList.get(j) == src) {
                                    queryList.remove(j);
                                }
                            }
                        }
                        if (queryList.size() == 0) {
                            mHandler.removeMessages(Type_Query_Overtime);
                            succeedList.add(currentTask);
                            isTaskSecondTime = false;
                            startTask(currentIndex + 1);
                        }
                        break;
                    case 7:
                        // For delete tasks (type 7) a device counts only when it reports scene ID
                        // 0.
                        if (queryList.contains(src) && sceneId == 0x00) {
                            for (int j = 0; j < queryList.size(); j++) {
                                if (queryList.get(j) == src) {
                                    queryList.remove(j);
                                }
                            }
                        }
                        if (queryList.size() == 0) {
                            mHandler.removeMessages(Type_Query_Overtime);
                            succeedList.add(currentTask);
                            isTaskSecondTime = false;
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
                int i = 0;
                // The parameters are read as byte 0 type, byte 1 alarm ID, byte 2 work mode, five
                // skipped bytes, then byte 8 date flag; only the alarm ID decides the outcome
                // below.
                byte alarmType = params[i++];
                int alarmId = params[i++] & 0xFF;
                int workMode = params[i++] & 0xFF;
                i += 1;
                i += 1;
                i += 1;
                i += 1;
                i += 1;
                byte dateFlag = params[i++];
                Log.e("tasklog", "查询到的alarmId->" + alarmId);
                AlarmTask alarmTask = (AlarmTask) currentTask;
                switch (currentTask.typeTask) {
                    case 2:
                    case 4:
                        // Add tasks (2 and 4) must match the task's alarm ID and delete tasks (8)
                        // expect alarm ID 0; completion follows the same path as for scenes.
                        if (queryList.contains(src) && alarmTask.alarmId == alarmId) {
                            for (int j = 0; j < queryList.size(); j++) {
                                if (queryList.get(j) == src) {
                                    queryList.remove(j);
                                }
                            }
                        }
                        if (queryList.size() == 0) {
                            mHandler.removeMessages(Type_Query_Overtime);
                            succeedList.add(currentTask);
                            isTaskSecondTime = false;
                            startTask(currentIndex + 1);
                        }
                        break;
                    case 8:
                        if (queryList.contains(src) && alarmId == 0x00) {
                            for (int j = 0; j < queryList.size(); j++) {
                                if (queryList.get(j) == src) {
                                    queryList.remove(j);
                                }
                            }
                        }
                        if (queryList.size() == 0) {
                            mHandler.removeMessages(Type_Query_Overtime);
                            succeedList.add(currentTask);
                            isTaskSecondTime = false;
                            startTask(currentIndex + 1);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else if (event.getType().equals("com.telink.bluetooth.light.EVENT_GET_GROUP")) {
            if (curLabel.equals(New_Operation)) {
                int src = ((NotificationEvent) event).getArgs().src;
                if (src < 0) {
                    src += 256;
                }
                List<Integer> lightGroups = Lights.getLightGroups(((NotificationEvent) event).getArgs().params);
                if (src == selectList.get(curSelect) && lightGroups.contains(group.groupID)) {
                    mHandler.sendEmptyMessage(0);
                }
            }
        } else if (event.getType().equals(HubConstant.HUB_CREATE_GROUP_FINISH)) {
            mHandler.removeMessages(Type_CreateGroup_Overtime);
            // The sender carries the hub's reply bytes. A first byte of 0 counts as success and
            // the next two bytes give the group ID.
            byte[] retData = (byte[]) event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            if (readBuffer.readByte() == 0) {

                Log.e("myhub", "添加分组成功");
                // 创建分组成功后返回组地址，继续添加灯到分组
                int groupID = XlinkUtils.byteToShort(readBuffer.readBytes(2));
                // group is replaced by the stored entry for that ID before lights are added under
                // the 25 s timer; any other status restores the naming page.
                group = Groups.getInstance().getByMeshAddress(groupID);
                LoadingTv.setText(getString(R.string.add_bulbs_text));
                add_device_callback = 0;
                startAddDevToGroupTask(add_device_callback);
                sendOverTimeMsg(Type_Add_Device_Group_Overtime, OVERTIME_25);
            } else {
                hubAddGroupFail();
            }
        } else if (event.getType().equals(HubConstant.HUB_ADD_DEVICE_GROUP_FINISH)) {
            // Each hub acknowledgement advances the counter and sends the next command. When the
            // count reaches the number of entries, edit mode saves and uploads, and new mode
            // removes its timer and stores the group. Example: 3 selected lights finish on the
            // third event.
            if (curLabel.equals(Edit_Operation)) {
                edit_device_callback++;
                startEditDevToGroupTask(edit_device_callback);
                if (edit_device_callback == adapter.getSelects().size()) {
                    Groups.getInstance().saveToDatabase();
                    DataToHostManage.upAllDataToHost();
                    finish();
                }
            } else if (curLabel.equals(New_Operation)) {
                add_device_callback++;
                startAddDevToGroupTask(add_device_callback);
                if (add_device_callback == selectList.size()) {
                    mHandler.removeMessages(Type_Add_Device_Group_Overtime);
                    addGoupAndFinish();
                }
            }

        } else if (event.getType().equals(HubConstant.HUB_EDIT_GROUP_FINISH)) {
            byte[] retData = (byte[]) event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            // Only a zero status saves and closes; any other status leaves the pending timeout to
            // report the failure.
            if (readBuffer.readByte() == 0) {
                Groups.getInstance().saveToDatabase();
                DataToHostManage.upAllDataToHost();
                finish();
            }
        } else if (event.getType().equals("com.telink.bluetooth.light.EVENT_ONLINE_STATUS")) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the hub command for one selection index: an add for a chosen address, otherwise a
     * remove using the light at the same index in lights. An index at or past the end only logs,
     * which is what happens on the final acknowledgement.
     */
    void startEditDevToGroupTask(int index) {
        if (adapter.getSelects().size() <= index) {//add dev task finish
            Log.v(TAG, "add dev task ok!");
        } else {
            Integer integer = adapter.getSelects().get(index);
            if (integer != -1) {
                currentPlace.CMDAddDeviceGroup(group, integer, pipeListener);
            } else {
                currentPlace.CMDDeleteDeviceGroup(group, lights.get(index).deviceID, pipeListener);
            }
        }
    }

    /**
     * Same pattern for a new group, always adding selectList[index]; past the end it only logs.
     */
    void startAddDevToGroupTask(int index) {
        if (selectList.size() <= index) {//add dev task finish
            Log.v(TAG, "add dev task ok!");
        } else {
            currentPlace.CMDAddDeviceGroup(group, selectList.get(index), pipeListener);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isExecuting is true the back key is reported as handled and the screen stays open;
        // other keys, and the back key when idle, go to the default handling.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK && isExecuting ? isExecuting : super.onKeyDown(keyCode, event);
    }

    /**
     * Clears ScheduleGenerator's three shared lists, so tasks built for this edit start from
     * empty.
     */
    private void getOldTask() {
        ScheduleGenerator.getInstance().taskList.clear();
        ScheduleGenerator.getInstance().taskNewList.clear();
        ScheduleGenerator.getInstance().taskOldList.clear();
    }

    /**
     * Feeds every schedule linked to this group into ScheduleGenerator and then takes the combined
     * task list; schedule ends up holding the last match, which the alarm branch of startTask
     * reads. With no tasks the screen closes; otherwise the loading view shows and task 0 starts.
     */
    private void getNewTaskAndChcek() {
        for (ScheduleItem smartControlItem : ScheduleItems.getInstance().get()) {
            if (smartControlItem.getItemType() == ScheduleItem.GROUP_TYPE && smartControlItem.getId() == group.groupID) {
                schedule = Schedules.getInstance().getSmartControlById(smartControlItem.getSmartControlId());
                ScheduleGenerator.getInstance().setTaskNewList(schedule);
            }
        }
        taskList = ScheduleGenerator.getInstance().getFinalTask();
        for (int i = 0; i < taskList.size(); i++) {
            if (!totalAddress.contains(taskList.get(i).messAddress)) {
                totalAddress.add(taskList.get(i).messAddress);
            }
        }

        isExecuting = true;
        currentIndex = -1;
        succeedList.clear();
        failAddress.clear();
        failBulbs = new StringBuilder();
        taskList.removeAll(succeedList);
        if (taskList.size() < 1) {
            finish();
        } else {
            showLoadingViewForLong();
            startTask(0);
        }
    }

    /**
     * Runs the task at index, or schedules Type_Finish when none remain. Example: index 0 times
     * out once and is resent; on its second timeout, append2FailList records its devices and index
     * 1 starts.
     */
    private void startTask(int index) {
        if (index < taskList.size()) {
            if (isTaskSecondTime) {
                append2FailList();
                index += 1;
            }
            if (index >= taskList.size()) {
                mHandler.sendEmptyMessageDelayed(Type_Finish, 100);
            } else {
                // isTaskSecondTime becomes true only when index equals the task just sent, which
                // marks this pass as the resend.
                isTaskSecondTime = currentIndex == index;
                currentIndex = index;
                currentTask = taskList.get(currentIndex);
                // When the target address is a light whose status is OFFLINE, the task is recorded
                // as failed without sending anything and the next one is tried at once.
                if (Lights.getInstance().getByMeshAddress(taskList.get(currentIndex).messAddress) != null && Lights.getInstance().getByMeshAddress(taskList.get(currentIndex).messAddress).status == ConnectionStatus.OFFLINE) {
                    append2FailList();
                    startTask(index + 1);
                    return;
                } else {
                    // Types 1 and 3 add a scene, 2 and 4 add an alarm, 7 deletes a scene and 8
                    // deletes an alarm; each branch then queries after 200 ms and posts the 1700
                    // ms overtime.
                    switch (currentTask.typeTask) {
                        case 1:
                        case 3:
                            SceneTask sceneTask = (SceneTask) currentTask;
                            //同一地址多灯情况
                            Group group = Groups.getInstance().getByMeshAddress(sceneTask.messAddress);
                            // For a group address, one addScene goes out for each device type
                            // present among the members, tagged with that type code, and type 82
                            // gets br30TempColor instead of tempColor. Any other address gets one
                            // command tagged 0. Brightness is sent as 0 when isOpenLight is false.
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
                                CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight ? sceneTask.brightness : 0, sceneTask.tempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 0x0);
                            }


                            Message msg = new Message();
                            msg.what = Type_Query_Scene;
                            msg.obj = sceneTask;
                            mHandler.sendMessageDelayed(msg, 200);

                            Message msg1 = new Message();
                            msg1.what = Type_Query_Overtime;
                            mHandler.sendMessageDelayed(msg1, 1700);

                            if (isTaskSecondTime) {

                            }
                            break;
                        case 2:
                        case 4:
                            AlarmTask alarmTask = (AlarmTask) currentTask;
                            int month = 0;
                            int date = 0;
                            Calendar current = Calendar.getInstance();
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, current.get(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, current.get(Calendar.MINUTE));
                            calendar.set(Calendar.YEAR, current.get(Calendar.YEAR));
                            calendar.set(Calendar.MONTH, current.get(Calendar.MONTH));
                            calendar.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DAY_OF_MONTH));
                            // Calendar months start at 0, hence the +1: March gives 3.
                            month = calendar.get(Calendar.MONTH) + 1;
                            date = calendar.get(Calendar.DAY_OF_MONTH);
                            // When the schedule has both on and off times, the date moves to
                            // tomorrow if checkUseTomorrow is true for either of them; otherwise
                            // only this alarm's own time decides. Calendar rolls over, so January
                            // 31 plus one becomes February 1, sent as month 2 and date 1.
                            if (schedule.isTurnOn() && schedule.isTurnOff()) {
                                if (XlinkUtils.checkUseTomorrow(schedule.getGroupTurnOnHour(), schedule.getGroupTurnOnMinute())
                                        || XlinkUtils.checkUseTomorrow(schedule.getGroupTurnOffHour(), schedule.getGroupTurnOffMinute())) {
                                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                                    month = calendar.get(Calendar.MONTH) + 1;
                                    date = calendar.get(Calendar.DAY_OF_MONTH);
                                }
                            } else {
                                if (XlinkUtils.checkUseTomorrow(alarmTask.workHour, alarmTask.workMinute)) {
                                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                                    month = calendar.get(Calendar.MONTH) + 1;
                                    date = calendar.get(Calendar.DAY_OF_MONTH);
                                }
                            }
                            // Sends the computed month and date together with the alarm's
                            // workDate, workHour and workMinute.
                            CmdManage.addAlarm(alarmTask.messAddress, alarmTask.sceneId, alarmTask.alarmId, month, date, alarmTask.workDate, alarmTask.workHour, alarmTask.workMinute, true);

                            Message msg2 = new Message();
                            msg2.obj = alarmTask;
                            msg2.what = Type_Query_Alarm;
                            mHandler.sendMessageDelayed(msg2, 200);

                            Message msg3 = new Message();
                            msg3.what = Type_Query_Overtime;
                            mHandler.sendMessageDelayed(msg3, 1700);

                            if (isSecondTime) {

                            }
                            break;
                        case 7:
                            SceneTask sceneTask1 = (SceneTask) currentTask;
                            // Success for a deletion is judged by the later query reporting scene
                            // ID 0.
                            CmdManage.deleteScene(sceneTask1.messAddress, sceneTask1.sceneId);

                            Message msg4 = new Message();
                            msg4.what = Type_Query_Scene;
                            msg4.obj = sceneTask1;
                            mHandler.sendMessageDelayed(msg4, 200);

                            Message msg5 = new Message();
                            msg5.what = Type_Query_Overtime;
                            mHandler.sendMessageDelayed(msg5, 1700);

                            if (isTaskSecondTime) {

                            }
                            break;
                        case 8:
                            AlarmTask alarmTask1 = (AlarmTask) currentTask;
                            // As with scenes, the later query must report alarm ID 0 for the
                            // deletion to count.
                            CmdManage.deleteAlarm(alarmTask1.messAddress, alarmTask1.alarmId);

                            Message msg6 = new Message();
                            msg6.what = Type_Query_Alarm;
                            msg6.obj = alarmTask1;
                            mHandler.sendMessageDelayed(msg6, 200);

                            Message msg7 = new Message();
                            msg7.what = Type_Query_Overtime;
                            mHandler.sendMessageDelayed(msg7, 1700);

                            if (isTaskSecondTime) {

                            }
                            break;
                    }
                }
            }
        } else {
            // The finish message follows 100 ms after the index passes the end of the list.
            mHandler.sendEmptyMessageDelayed(Type_Finish, 100);
        }

    }

    /**
     * Shows a summary of success and failure counts unless one is already showing. It cannot be
     * cancelled: OK closes the screen, and Retry resets the run and restarts from task 0.
     */
    public void showUpdateDialog(int succeedCount, int failCount) {
        if (dlg == null || !dlg.isShowing()) {
            dlg = CustomDialog.createWallTipsDialog(NewGroupActivity.this, getString(R.string.smart_update_complete), -1, "", getString(R.string.smart_update_count, succeedCount, failCount),
                    Gravity.CENTER, null, getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                            finish();
                        }
                    }, getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isExecuting = true;
                            currentIndex = -1;
                            succeedList.clear();
                            failAddress.clear();
                            taskList.removeAll(succeedList);
                            startTask(0);
                            dlg.dismiss();

                        }
                    });
            dlg.setCancelable(false);
            dlg.show();
        }
    }

    /**
     * Picks the GIF like showLoadView but leaves the text alone: the dark animation for the dark
     * skin name, the light one for any other.
     */
    private void showLoadingViewForLong() {
        if (SkinManager.getInstance().getmCurSkinName().equals("com.ge.daldemex.theme.dark")) {
            gifImageView.setImageResource(R.drawable.dark_load);
        } else {
            gifImageView.setImageResource(R.drawable.light_load);
        }
        GifDrawable drawable = ((GifDrawable) gifImageView.getDrawable());
        drawable.setLoopCount(0);
        bgView.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.VISIBLE);
    }

    private void showLoadView() {
        if (SkinManager.getInstance().getmCurSkinName().equals("com.ge.daldemex.theme.dark")) {
            gifImageView.setImageResource(R.drawable.dark_load);
        } else {
            gifImageView.setImageResource(R.drawable.light_load);
        }
        GifDrawable drawable = ((GifDrawable) gifImageView.getDrawable());
        drawable.setLoopCount(0);
        layoutLoading.setVisibility(View.VISIBLE);
        bgView.setVisibility(View.GONE);
        // Shows the add-group hint under the animation.
        LoadingTv.setText(getString(R.string.add_group_hint));
    }

    /**
     * Brings back the form and hides the loading view.
     */
    private void dismissLoadView() {
        bgView.setVisibility(View.VISIBLE);
        layoutLoading.setVisibility(View.GONE);
    }

    /**
     * Records each failed target once by address and appends its name to failBulbs. Example:
     * failing Desk and then Lamp gives "- [Desk]\n- [Lamp]".
     */
    private void append2FailList() {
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
            // For a group address, each member still left in queryList, meaning it never replied,
            // is recorded by its own address and name.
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

    /**
     * Builds the failure popup from failAddress and failBulbs; the texts come from plural
     * resources keyed on the failure count, so 1 and 3 failures pick different wording.
     */
    private void showPopupWindow() {
        errorPopup = new CustomErrorPopup(this);
        errorPopup.setTitle(R.string.edit_smart_control);
        errorPopup.getTipsTv1().setText(this.getResources().getQuantityString(R.plurals.fail_tips_count, failAddress.size(), failAddress.size()));
        errorPopup.getTipsTv2().setText(this.getResources().getQuantityText(R.plurals.fail_tips_1, failAddress.size()));
        errorPopup.getTipsErrorTv().setText(failBulbs);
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
                // Retry clears the results, shows the loading view again and reruns every task
                // from index 0.
                errorPopup.dismiss();
                isExecuting = true;
                currentIndex = -1;
                succeedList.clear();
                failAddress.clear();
                failBulbs = new StringBuilder();
                layoutLoading.setVisibility(View.VISIBLE);
                taskList.removeAll(succeedList);
                startTask(0);
            }
        });

        // The popup is anchored on bgView.
        errorPopup.show(bgView);
    }
}
