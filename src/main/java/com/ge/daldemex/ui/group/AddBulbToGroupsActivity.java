/*
 * Screen that puts one light, found by the mesh address in the starting intent, into groups, using
 * a two-page pager: page 0 is a form that creates a group, and page 1 lists every group with the
 * light's current groups ticked. Save acts on the page in view. For a place of type 0, changes go
 * to the shared Groups store, CmdManage sends the commands, and the data is saved and uploaded at
 * once. Other place types send commands through the current place and get results later as hub
 * events in performed. Delayed Handler messages act as timeouts until those events arrive.
 */
package com.ge.daldemex.ui.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.GroupToBulbAdapter;
import com.ge.daldemex.adapter.IntroductionPagerAdapter;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.manage.OverTimeManage;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.utils.buffer.ReadBuffer;
import com.ge.daldemex.view.BottomView;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.MyTitleBar;
import com.ge.daldemex.view.viewpager.IndexViewPager;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 添加灯到群组
 */
public class AddBulbToGroupsActivity extends BaseActivity {

    /**
     * These views are filled by the generated ViewBinder during ButterKnife.bind in onCreate and
     * cleared by ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.act_add_bulb_to_groups_bg)
    View bgView;
    @Bind(R.id.act_bulb_to_groups_title)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_bulb_to_groups_viewpager)
    IndexViewPager viewPager;

    private CustomDialog customDialog;
    /**
     * Snapshot of the shared group list taken by notifyData. Its indices stagger hub commands, and
     * its size is the target count for edit_device_callback.
     */
    private List<Group> groups;
    private GroupToBulbAdapter groupAdapter;
    private EditText editText;
    private TextView tips1, tips2, tips3, tips4;
    private ListView listView;
    /**
     * Holds the group built on the create page, or, after a hub create reply, the group looked up
     * by the returned ID.
     */
    private Group group;

    /**
     * The light being edited, looked up from the intent's mesh address. initWidget and both save
     * paths read its fields, so the lookup must succeed.
     */
    private Light light;
    private boolean isSecondTime;
    /**
     * Group IDs to tick in the adapter. Each group that holds the light adds its ID, and every
     * other group adds -1, which the set keeps only once.
     */
    private HashSet<Integer> integers = new HashSet<>();
    private PlaceSort currentPlace;

    public static final String Style = "Style";
    public static final String Style_New_Group = "Style_No_New_Group";
    public static final String Bulb_MeshAddress = "Bulb_MeshAddress";
    private String style = Style_No_New_Group;
    public static final String Style_No_New_Group = "Style_No_New_Group";

    /**
     * Handler message codes used as timeouts for hub requests; performed removes them when the
     * matching reply arrives.
     */
    private final int Type_CreateGroup_Overtime = 101;
    private final int Type_Add_Device_Group_Overtime = 102;
    private final int OVERTIME_10 = 10 * 1000;
    private final int OVERTIME_15 = 15 * 1000;
    private final int OVERTIME_25 = 25 * 1000;

    @Bind(R.id.lay_deleteing)
    View layoutLoading;
    @Bind(R.id.lay_deleteing_gif)
    GifImageView gifImageView;
    @Bind(R.id.tv_deleteing)
    TextView LoadingTv;
    CustomDialog groupOverSizeDialog;
    /**
     * Counts group edits known to be finished in a hub batch: groups that already hold the light,
     * plus each HUB_ADD_DEVICE_GROUP_FINISH event. The batch ends when the count reaches
     * groups.size().
     */
    private int edit_device_callback = 0;
    private int add_device_callback = 0;

    /**
     * Hides the form behind the loading view, asks the current place to create a group with the
     * typed name, and arms a 15 s timeout that performed cancels on HUB_CREATE_GROUP_FINISH.
     */
    private void hubAddGroup() {
        LoadingTv.setText(getString(R.string.create_group_text));
        layoutLoading.setVisibility(View.VISIBLE);
        bgView.setVisibility(View.GONE);
        currentPlace.CMDCreateGroup(group.displayName, pipeListener);

        sendOverTimeMsg(Type_CreateGroup_Overtime, OVERTIME_15);
    }

    /**
     * Sends one hub command for one group: type 1 adds the light and any other value removes it.
     * No timeout is armed here; the Save handler arms a single 25 s timeout for the whole batch.
     */
    private void hubAddDeviceGroup(int type, Group group, int lightID) {
        LoadingTv.setText(getString(R.string.edit_group_text));
        layoutLoading.setVisibility(View.VISIBLE);
        bgView.setVisibility(View.GONE);


        if (type == 1) {
            currentPlace.CMDAddDeviceGroup(group, lightID, pipeListener);
        } else {
            currentPlace.CMDDeleteDeviceGroup(group, lightID, pipeListener);
        }
    }


    /**
     * The message is queued on handler, so it runs on the main thread and can be cancelled by its
     * what code.
     */
    private void sendOverTimeMsg(int type, long time) {
        Message msg = new Message();
        msg.what = type;
        handler.sendMessageDelayed(msg, time);
    }


    /**
     * Runs the timeouts. A create timeout brings the form back so the user can retry. An edit
     * timeout also calls OverTimeManage.removeAllHandlerBySerial and closes the screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == Type_CreateGroup_Overtime) {
                Log.e("myhub", "添加分组失败");
                Toast.makeText(AddBulbToGroupsActivity.this, "group add failed", Toast.LENGTH_SHORT).show();
                layoutLoading.setVisibility(View.GONE);
                bgView.setVisibility(View.VISIBLE);
            } else if (msg.what == Type_Add_Device_Group_Overtime) {
                Log.e("myhub", "添加分组设备失败");
                Toast.makeText(AddBulbToGroupsActivity.this, "group add failed", Toast.LENGTH_SHORT).show();
                layoutLoading.setVisibility(View.GONE);
                bgView.setVisibility(View.VISIBLE);
                OverTimeManage.removeAllHandlerBySerial();
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bulb_to_groups);
        // The place type read here decides between the local path (type 0) and the hub path in
        // every save below.
        currentPlace = Places.getInstance().getCurPlace();
        ButterKnife.bind(this);
        // Only hub places listen for the two finish events; in local mode performed receives
        // neither.
        if (currentPlace.getPlaceType().intValue() != 0) {
            EventBusUtils.getInstance().addEventListener(HubConstant.HUB_CREATE_GROUP_FINISH, this);
            EventBusUtils.getInstance().addEventListener(HubConstant.HUB_ADD_DEVICE_GROUP_FINISH, this);
        }
        // initData must run before initWidget, because initWidget reads groups to choose the first
        // page and reads light for the label text.
        initData();
        initWidget();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // recycle releases the GifDrawable's resources before the view reference is dropped.
        if (gifImageView != null && gifImageView.getDrawable() != null) {
            ((GifDrawable) gifImageView.getDrawable()).recycle();
        }
        if (gifImageView != null) {
            gifImageView.destroyDrawingCache();
            gifImageView = null;
        }
        EventBusUtils.getInstance().removeEventListener(this);
        ButterKnife.unbind(this);
        // Pending timeout messages and queued commands are dropped so they cannot touch the views
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            style = intent.getStringExtra(Style);
            // If the extra is missing, the lookup uses address 0.
            int meshadd = intent.getIntExtra(Bulb_MeshAddress, 0);
            light = Lights.getInstance().getByMeshAddress(meshadd);
        }
        groupAdapter = new GroupToBulbAdapter(this);
        notifyData();
    }

    @Override
    public void initWidget() {
        LayoutInflater inflater = getLayoutInflater();
        View vPageFirst = inflater.inflate(R.layout.view_add_bulb_to_groups_new_group, null);
        // Page order matters: index 0 is the create form and index 1 is the group list, and all
        // the code below switches pages by these indices.
        View vPageSecond = inflater.inflate(R.layout.view_new_group_first, null);

        viewPager.setAdapter(new IntroductionPagerAdapter(vPageFirst, vPageSecond));

        // When groups exist, the list page opens first; when there are none, the user starts on
        // the create form.
        if (groups != null && groups.size() > 0) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }

        tips1 = (TextView) vPageFirst.findViewById(R.id.act_bulb_to_group_name_tips1);
        tips2 = (TextView) vPageFirst.findViewById(R.id.act_bulb_to_group_name_tips2);
        tips3 = (TextView) vPageFirst.findViewById(R.id.act_bulb_to_group_name_tips3);
        tips4 = (TextView) vPageSecond.findViewById(R.id.view_new_group_first_tips1);
        editText = (EditText) vPageFirst.findViewById(R.id.act_bulb_to_group_name_edittext);
        listView = (ListView) vPageSecond.findViewById(R.id.act_new_group_listview);
        TextView textView = (TextView) vPageSecond.findViewById(R.id.view_new_group_first_tips1);
        textView.setText(getString(R.string.add_bulb_to_groups2, light.displayName));
        BottomView bottomView = new BottomView(this);
        bottomView.setText(getResources().getString(R.string.create_new_group));
        // The footer row switches the pager to the create form instead of opening another screen.
        listView.addFooterView(bottomView);
        listView.setAdapter(groupAdapter);
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });

        myTitleBar.setTitle(getResources().getText(R.string.add_bulb_to_groups));
        myTitleBar.addBackTextNoImage(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the form page, cancel returns to the list if there are groups to show. On the
                // list page, it closes the screen without saving.
                if (viewPager.getCurrentItem() == 0) {
                    //如果当前组数据为0，则点击取消后直接返回，不在显示新建分组界面
                    if (groups.size() == 0) {
                        finish();
                    } else {//点击取消后回到灯到组列表展示
                        viewPager.setCurrentItem(1);
                    }
                } else {
                    finish();
                }
            }
        });
        // Save works on the page in view: page 0 creates a group, and page 1 applies the ticks in
        // the list to the light.
        myTitleBar.addRightTextButton(getResources().getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() == 0) {//新建分组
                    // 分组数量上限为 20
                    if (Groups.getInstance().get().size() >= 20) {
                        showGroupNoticeDialog();
                    } else {
                        // Emptiness is judged on the trimmed text, while the duplicate check and
                        // the stored name use the text as typed, so " A" and "A" count as
                        // different names.
                        String nameText = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(nameText)) {
                            if (!isNameHad(editText.getText().toString())) {//名称未重复
                                // newGroup picks the first free ID from 0x8001 upward, and
                                // modifyDate starts empty.
                                group = newGroup();
                                group.displayName = editText.getText().toString();
                                group.modifyDate = "";
                                // Local mode adds the group to the store, saves, uploads, and
                                // returns to the list, which notifyData refreshes so the new group
                                // can be ticked. Hub mode waits for HUB_CREATE_GROUP_FINISH
                                // instead.
                                if (currentPlace.getPlaceType().intValue() == 0) {
                                    if (!Places.getInstance().isCanEditData()) {//当前是否能保存
                                        MyApp.getApp().showOfflineCantControlDialog();
                                        return;
                                    }

                                    Groups.getInstance().add(group);
                                    Groups.getInstance().saveToDatabase();
                                    DataToHostManage.upAllDataToHost();
                                    viewPager.setCurrentItem(1);
                                    notifyData();
                                } else {
                                    isSecondTime = false;
                                    hubAddGroup();
                                }
                                closeInputMethod(AddBulbToGroupsActivity.this);

                            } else {
                                showHadDialog();
                            }
                        } else {
                            showEmptyDialog();
                        }
                    }
                } else {//保存灯所属分组

                    // A local save needs Places to allow editing; otherwise the offline dialog is
                    // shown and nothing changes.
                    if (currentPlace.getPlaceType().intValue() == 0) {
                        if (!Places.getInstance().isCanEditData()) {//当前是否能保存
                            MyApp.getApp().showOfflineCantControlDialog();
                            return;
                        }
                        // 一个灯最多加入 8 个分组
                        if (groupAdapter.getSelectSize() > 8) {
                            // The notice text ends with the light's name on its own line after "-
                            // ".
                            String tips = getResources().getString(R.string.group_oversize_tips);
                            tips = tips + "- " + light.displayName + "\n";
                            groupOverSizeDialog = CustomDialog.createNoticeDialog(AddBulbToGroupsActivity.this, getString(R.string.notice), tips);
                            groupOverSizeDialog.show();
                        } else {
                            // Each group is brought in line with the ticks. A ticked group gains
                            // the light only if it lacks it, so a repeat save sends no add. Every
                            // unticked group has the light removed and a delete command sent, even
                            // if it never held the light.
                            for (Group group : groups) {
                                if (groupAdapter.getSelects().contains(group.groupID)) {//选中
                                    if (!group.getMembers().contains(light)) {
                                        group.addMember(light);
                                        CmdManage.allocDeviceGroup(Groups.getInstance().getByMeshAddress(group.groupID), light.deviceID);
                                        CmdManage.allocDeviceGroup(Groups.getInstance().getByMeshAddress(group.groupID), light.deviceID);
                                    }
                                } else {
                                    group.removeMember(light);
                                    CmdManage.delGroupLight(group, light.deviceID);
                                }
                            }
                            // Saving and uploading happen once, after the whole loop, and then the
                            // screen closes.
                            Groups.getInstance().saveToDatabase();
                            DataToHostManage.upAllDataToHost();
                            finish();
                        }
                    } else {//通用hub模式添加分组
                        // The limit of 8 ticked groups also applies to hub places, and it is
                        // checked before any command is sent.
                        if (groupAdapter.getSelectSize() > 8) {
                            String tips = getResources().getString(R.string.group_oversize_tips);
                            tips = tips + "- " + light.displayName + "\n";
                            groupOverSizeDialog = CustomDialog.createNoticeDialog(AddBulbToGroupsActivity.this, getString(R.string.notice), tips);
                            groupOverSizeDialog.show();
                        } else {
                            // Hub batch: commands run 200 ms apart by group index. Example with
                            // groups A, B, C: A already holds the light and stays ticked, B is
                            // ticked, C is not. The counter starts at 1, the add for B runs at 200
                            // ms, the delete for C runs at 400 ms, and their two finish events
                            // bring the counter to 3.
                            if (groups.size() > 0) {
                                edit_device_callback = 0;
                                for (int i = 0; i < groups.size(); i++) {
                                    final int pos = i;
                                    if (groupAdapter.getSelects().contains(groups.get(pos).groupID)) {//选中
                                        if (!groups.get(pos).getMembers().contains(light)) {
                                            // When the runnable runs, it looks the group up in the
                                            // store again by ID, so the command gets the store's
                                            // current object rather than the snapshot entry.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    hubAddDeviceGroup(1, Groups.getInstance().getByMeshAddress(groups.get(pos).groupID), light.deviceID);
                                                }
                                            }, pos * 200);
                                        } else {
                                            edit_device_callback++;
                                        }
                                    } else {
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                hubAddDeviceGroup(0, Groups.getInstance().getByMeshAddress(groups.get(pos).groupID), light.deviceID);
                                            }
                                        }, pos * 200);
                                    }
                                }
                                // Equality is reached here only when every group is ticked and
                                // already holds the light, so no command was queued and the save
                                // happens at once. Otherwise one 25 s timeout covers the whole
                                // batch.
                                if (edit_device_callback == groups.size()) {
                                    Groups.getInstance().saveToDatabase();
                                    DataToHostManage.upAllDataToHost();
                                    finish();
                                } else {
                                    sendOverTimeMsg(Type_Add_Device_Group_Overtime, OVERTIME_25);
                                }
                            } else {
                                // With no groups there is nothing to send, so the save runs
                                // directly.
                                Groups.getInstance().saveToDatabase();
                                DataToHostManage.upAllDataToHost();
                                finish();
                            }
                        }
                    }
                }
            }
        });
        // Returning to the form always clears the name field, whether by swipe, the footer row, or
        // setCurrentItem.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    editText.setText("");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 关闭输入法软键盘
     */
    @Override
    public void closeInputMethod(Activity context) {
        // Any failure, such as having no focused view, is swallowed, so closing the keyboard never
        // interrupts the save flow.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClickListener(View v) {


    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // One tips colour is shared by all four tips and the loading text.
        int color = getThemeColor(R.color.theme_tips_color_1);
        findViewById(R.id.act_add_bulb_to_groups_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        layoutLoading.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        editText.setBackground(getThemeDrawable(R.drawable.edit_gray_bg));
        tips1.setTextColor(color);
        tips2.setTextColor(color);
        tips3.setTextColor(color);
        tips4.setTextColor(color);
        LoadingTv.setTextColor(color);
        // The loading GIF follows the skin name; a loop count of 0 makes GifDrawable repeat it
        // without end.
        if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        } else {
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        ((GifDrawable) gifImageView.getDrawable()).setLoopCount(0);
    }

    //生成新组
    private Group newGroup() {
        Group group = new Group();
        // Scans IDs 0x8001 to 0x80FE and takes the first one no existing group uses. For example,
        // with 0x8001 and 0x8002 taken it returns 0x8003 with brightness, temperature and color at
        // 100, an empty member list, and showOnHome set. If all 254 IDs are taken, the group comes
        // back with none of these fields set.
        for (int i = 0x8001; i < 0x80FF; i++) {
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
                group.groupID = (i);
                group.brightness = 100;
                group.temperature = 100;
                group.color = 100;
                group.setMembers(new ArrayList<Light>());
                group.showOnHome = true;
                return group;
            }
        }
        return group;
    }

    private void notifyData() {
        // Rereads the shared list so groups added since the last read appear, then gives the
        // adapter the list and the tick set.
        groups = Groups.getInstance().get();
        initSelect();
        groupAdapter.setDataAndSelect(groups, integers);
    }

    private void initSelect() {
        // Membership is matched by deviceID, not by object identity. The set is never cleared
        // here, so IDs added by an earlier call stay ticked.
        for (Group group : Groups.getInstance().get()) {
            boolean isIn = false;
            for (Light light : group.getMembers()) {
                if (light.deviceID == this.light.deviceID) {
                    isIn = true;
                    break;
                }
            }
            if (isIn) {
                integers.add(group.groupID);
            } else {
                integers.add(-1);
            }
        }
    }

    private boolean isNameHad(String name) {
        boolean isNameHad = false;
        for (Group group : Groups.getInstance().get()) {
            // Uses an exact, case-sensitive comparison against every stored group's name.
            if (group.displayName.equals(name)) {
                isNameHad = true;
                break;
            }
        }
        return isNameHad;
    }

    private void showHadDialog() {
        customDialog = CustomDialog.createNoticeDialog(this, getString(R.string.error), getResources().getString(R.string.name_had));
        customDialog.show();
    }

    private void showEmptyDialog() {
        customDialog = CustomDialog.createNoticeDialog(this, getResources().getString(R.string.group_name_empty));
        customDialog.show();
    }

    private void showNoSelectDialog() {
        customDialog = CustomDialog.createWarnDialog(this, getString(R.string.group_no_select_hint));
        customDialog.show();
    }

    /**
     * Shown when 20 groups exist; the user can close it only with its button.
     */
    public void showGroupNoticeDialog() {
        customDialog = CustomDialog.createNoticeDialog(this, getString(R.string.add_group_notice), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();

            }
        });
        customDialog.setCancelable(false);// 不能点击消失
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    @Override
    public void performed(Event event) {
        super.performed(event);
        // A create reply starts with a byte that is 0 on success, followed by the new group's ID
        // in two bytes, converted by XlinkUtils.byteToShort. The group is then taken from the
        // store by that ID.
        if (event.getType().equals(HubConstant.HUB_CREATE_GROUP_FINISH)) {

            // The timeout is cancelled before parsing so it cannot fire after any reply,
            // successful or not.
            handler.removeMessages(Type_CreateGroup_Overtime);
            byte[] retData = (byte[]) event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            if (readBuffer.readByte() == 0) {
                Log.e("myhub", "添加分组成功");
                int groupID = XlinkUtils.byteToShort(readBuffer.readBytes(2));
                group = Groups.getInstance().getByMeshAddress(groupID);

                Groups.getInstance().saveToDatabase();
                DataToHostManage.upAllDataToHost();
                viewPager.setCurrentItem(1);
                layoutLoading.setVisibility(View.GONE);
                bgView.setVisibility(View.VISIBLE);
                notifyData();
            } else {
                Log.e("myhub", "添加分组失败");
                // On failure the form page stays in view so the name can be changed and sent
                // again.
                viewPager.setCurrentItem(0);
                layoutLoading.setVisibility(View.GONE);
                bgView.setVisibility(View.VISIBLE);
            }
        } else if (event.getType().equals(HubConstant.HUB_ADD_DEVICE_GROUP_FINISH)) {
            // Each finish event counts one group. When the groups that needed no command plus the
            // events received cover every group, the timeout is removed and the data is saved.
            edit_device_callback++;
            if (edit_device_callback == groups.size()) {
                handler.removeMessages(Type_Add_Device_Group_Overtime);
                Groups.getInstance().saveToDatabase();
                DataToHostManage.upAllDataToHost();
                finish();
            }
        }
    }
}
