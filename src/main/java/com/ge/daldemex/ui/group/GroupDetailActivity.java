/*
 * Shows one light group, chosen by the mesh address passed in the intent. The user can switch the
 * group, set its brightness and per-type colour or temperature, and open its bulbs and its timed
 * schedules. onCreate resolves the group and builds a list header that holds all the controls.
 * onResume reads the group again, drops members that Lights no longer knows, rebuilds the row list
 * and refreshes the controls. Each control change updates the Group object, sends a command
 * through CmdManage and saves to the database; the colour and temperature controls also push all
 * data to the host. Online-status and connection events rerun updataUI on the UI thread.
 */
package com.ge.daldemex.ui.group;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.BulbScheduleListAdapter;
import com.ge.daldemex.adapter.PopWindowAdapter;
import com.ge.daldemex.bean.greenDao.GeneralSort;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.bulbs.BulbActivity;
import com.ge.daldemex.ui.schedule.AddNewScheduleActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.view.Br30BulbColorSelect;
import com.ge.daldemex.view.BulbColorSelect;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.MyPopupWindow;
import com.ge.daldemex.view.MyTitleBar;
import com.ge.daldemex.view.numberprogressbar.ProgressChangeListener;
import com.ge.daldemex.view.numberprogressbar.ThumbSeekbar;
import com.ge.daldemex.view.solNumberprogressbar.SolProgressChangeListener;
import com.ge.daldemex.view.solNumberprogressbar.SolThumbSeekbar;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性设置界面
 */
public class GroupDetailActivity extends BaseActivity {

    /**
     * The group shown here. It is looked up again in onResume and checked for null there and in
     * onCreate before any widget code uses it.
     */
    private Group group;

    /**
     * Intent extra key that carries the group's mesh address; initData reads it as an int that
     * defaults to 0.
     */
    public static final String MESHADDRESS = "groupID";

    @Bind(R.id.act_group_detail_titlebar)
    MyTitleBar myTitleBar;

    @Bind(R.id.act_group_detail_bulbslist)
    ListView bulbsListView;

    /**
     * Inflated in initWidget and added to the list as a header, so each list position is one more
     * than its index in beanList.
     */
    private View headView;

    /**
     * Made visible whenever the group is not ON. Its empty click listener makes it consume taps,
     * so the controls beneath it do not react.
     */
    private View coverView;

    ImageView titleImage;

    ThumbSeekbar seekBar;

    BulbColorSelect colorSelect;

    /**
     * Adapter rows built by updateListView; generalType marks the kind: 0 bulb, 2 schedule
     * heading, 3 add-bulb entry, 5 schedule, 6 add-schedule entry.
     */
    private List<GeneralSort> beanList;

    private BulbScheduleListAdapter bulbsSmartAdapter;

    private View bgTitle;

    Br30BulbColorSelect br30_colorSelect;

    private View bgBrigh;

    private View bgBulbs;

    SolThumbSeekbar solSeekbarColorLum;

    private View solColorSelectLayout;

    private View colorSelectLayout;

    private View br30ColorSelectLayout;

    /**
     * Set once in initWidget from Places.isCanEditData(); decides whether the add-bulb and
     * add-schedule rows are listed.
     */
    private boolean isMyHostPlace;

    /**
     * Mesh address from the intent, kept so onResume can look the group up again.
     */
    private int mesh;

    private MyPopupWindow popupWindow;

    /**
     * Popup labels filled in initData; their order matches the positions handled by the popup
     * listener.
     */
    private List<String> strings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);
        MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_ONLINE_STATUS", this);
        EventBusUtils.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_ONLINE_STATUS", this);
        EventBusUtils.getInstance().addEventListener("ConnectStateEvent", this);
        beanList = new ArrayList<>();
        initData();
        // initWidget reads group fields without a null check, so the activity finishes here before
        // reaching it when no group matches the address.
        if (group == null) {
            finish();
            return;
        }
        initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断是否存在
        group = Groups.getInstance().getByMeshAddress(mesh);

        // onResume also runs on return from the add, rename and delete screens, so a group deleted
        // there closes this activity.
        if (group == null) {
            finish();
        } else {
            myTitleBar.setTitle(group.displayName);
            // Members are pruned before the list is rebuilt, so no bulb row points at a light that
            // Lights no longer holds.
            checkGroupLights();
            updateListView();
            updataUI();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        MyApp.getApp().removeEventListener(this);
        EventBusUtils.getInstance().removeEventListener(this);
    }

    /**
     * Rebuilds beanList in display order. First comes one type-0 row per member, then a type-3
     * add-bulb row if editing is allowed, a type-2 schedule heading, and a type-5 row per schedule
     * with trigger type 1 that includes this group. A type-6 add-schedule row follows if editing
     * is allowed. Finally each colour panel is shown only when some member has the matching
     * deviceType.
     */
    private void updateListView() {
        beanList.clear();
        for (Light light : group.getMembers()) {
            GeneralSort generalSort = new GeneralSort();
            generalSort.setGeneralType(0);
            // Bulb and schedule rows share the meshAddress slot: here it holds the light's
            // deviceID, and for schedules it holds the schedule id.
            generalSort.setMeshAddress(light.deviceID);
            beanList.add(generalSort);
        }
        if (isMyHostPlace) {
            GeneralSort generalSort = new GeneralSort();
            generalSort.setGeneralType(3);
            generalSort.setText(getResources().getString(R.string.group_add_buld));
            beanList.add(generalSort);
        }
        bulbsSmartAdapter.notifyDataSetChanged();
        GeneralSort generalSort = new GeneralSort();
        generalSort.setGeneralType(2);
        generalSort.setText(getString(R.string.schedule_text));
        beanList.add(generalSort);
        for (int i = 0; i < Schedules.getInstance().size(); i++) {
            Schedule schedule = Schedules.getInstance().get(i);
            if (schedule.getTriggerType() == 1 && schedule.isHaveGroup(group.groupID)) {
                GeneralSort generalSort1 = new GeneralSort();
                generalSort1.setGeneralType(5);
                generalSort1.setMeshAddress(schedule.getId());
                beanList.add(generalSort1);
            }
        }

        if (isMyHostPlace) {
            GeneralSort generalSort1 = new GeneralSort();
            generalSort1.setGeneralType(6);
            generalSort1.setText(getString(R.string.add_new_smart_control));
            beanList.add(generalSort1);
        }
        // initWidget already creates the adapter, so normally the same list is passed on through
        // setData.
        if (bulbsSmartAdapter == null) {
            bulbsSmartAdapter = new BulbScheduleListAdapter(this, beanList);
            bulbsListView.setAdapter(bulbsSmartAdapter);
        } else {
            bulbsSmartAdapter.setData(beanList);
        }
        // All three panels are hidden first, so a panel goes away once no member needs it. For
        // example, a group with one deviceType 82 light and one deviceType 5 light shows the br30
        // panel and the standard panel but not the sol panel.
        solColorSelectLayout.setVisibility(View.GONE);
        br30ColorSelectLayout.setVisibility(View.GONE);
        colorSelectLayout.setVisibility(View.GONE);
        for (Light light : group.getMembers()) {
            if (light.deviceType == 82) {
                br30ColorSelectLayout.setVisibility(View.VISIBLE);
            }
            if (light.deviceType == 5 || light.deviceType == 85) {
                colorSelectLayout.setVisibility(View.VISIBLE);
            }
            if (light.deviceType == 80) {
                solColorSelectLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * If the intent is null, mesh stays 0 and the lookup uses address 0. The popup labels are
     * added only here, so the list gets them once per activity instance.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null)
            mesh = intent.getIntExtra(MESHADDRESS, 0);
        group = Groups.getInstance().getByMeshAddress(mesh);
        strings.add(getResources().getString(R.string.pop_groups_detail_1));
        strings.add(getResources().getString(R.string.pop_groups_detail_2));
        strings.add(getResources().getString(R.string.pop_groups_detail_3));
        strings.add(getResources().getString(R.string.pop_groups_detail_4));

    }

    @Override
    public void initWidget() {
        myTitleBar.setTitleLength(200);
        if (group != null) {
            myTitleBar.setTitle(group.displayName);
        }
        // Every control lives in this header, which the list adds so it scrolls together with the
        // rows.
        headView = getLayoutInflater().inflate(R.layout.view_group_detail_head, null);
        coverView = headView.findViewById(R.id.act_group_cover);
        titleImage = (ImageView) headView.findViewById(R.id.act_group_detail_titleimage);
        seekBar = (ThumbSeekbar) headView.findViewById(R.id.act_group_detail_seekbar);
        colorSelect = (BulbColorSelect) headView.findViewById(R.id.act_group_detail_select);
        br30_colorSelect = (Br30BulbColorSelect) headView.findViewById(R.id.act_group_detail_select_br30);
        colorSelectLayout = headView.findViewById(R.id.act_group_detail_color_bg);
        br30ColorSelectLayout = headView.findViewById(R.id.act_group_detail_br30color_bg);
        solColorSelectLayout = headView.findViewById(R.id.act_sol_group_detail_color_bg);
        solSeekbarColorLum = (SolThumbSeekbar) headView.findViewById(R.id.act_sol_group_detail_color_seekbar);
        bgTitle = headView.findViewById(R.id.act_group_detail_titleimage_bg);
        bgBrigh = headView.findViewById(R.id.act_group_detail_brightness_bg);
        // bgBulbs uses the same id as colorSelectLayout, so both fields refer to one view.
        bgBulbs = headView.findViewById(R.id.act_group_detail_color_bg);
        // Six stops, matching the six cases in the sol seekbar's stop handler below.
        solSeekbarColorLum.setMaxProgress(6);
        // The header is added before setAdapter, which older ListView versions require.
        bulbsListView.addHeaderView(headView);
        bulbsSmartAdapter = new BulbScheduleListAdapter(this, beanList);
        bulbsListView.setAdapter(bulbsSmartAdapter);
        // The more button and isMyHostPlace are decided once here; later taps still check
        // isCanEditData again.
        if (Places.getInstance().isCanEditData()) {
            //此处添加属性界面的右上角按钮
            isMyHostPlace = true;
            myTitleBar.addRightButton(R.mipmap.icon_header_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // popupWindow is assigned further down in this method, before any tap can
                    // reach this listener.
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                }
            });
        } else {
            isMyHostPlace = false;
        }
        // updataUI depends on every header view found above, so it runs only after they are all
        // set.
        updataUI();
        titleImage.setOnClickListener(this);
        myTitleBar.addBackTextButton(getString(R.string.group_detail_back), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Maps the stored temperature to a selector index: 0 → 2, 14 → 1, and anything else (e.g.
        // 0x64) → 0. The listener below maps the index back.
        if (group.temperature == 0) {
            colorSelect.setSelectIndex(2);
        } else if (group.temperature == 14) {
            colorSelect.setSelectIndex(1);
        } else {
            colorSelect.setSelectIndex(0);
        }
        colorSelect.setOnColorSelectListener(new BulbColorSelect.OnColorSelectListener() {
            @Override
            public void onColorSelect(int index) {
                int temperature = 0;
                if (index == 0) {
                    temperature = 0x64;
                } else if (index == 1) {
                    temperature = 14;
                } else {
                    temperature = 0;
                }
                group.temperature = temperature;
                // Sends one group command per device type present. The first type-5 member sends a
                // type-5 command and ends its loop, and type 85 works the same way. A mixed group
                // gets two commands; a group with neither type gets none, but the value is still
                // stored and saved.
                for (Light light : group.getMembers()) {
                    if (light.deviceType == 5) {
                        CmdManage.changeGroupCT(group, group.temperature, 5);
                        break;
                    }
                }
                for (Light light : group.getMembers()) {
                    if (light.deviceType == 85) {
                        CmdManage.changeGroupCT(group, group.temperature, 85);
                        break;
                    }
                }
                // The data is saved to the local database first, and then the whole data set is
                // uploaded to the host.
                Lights.getInstance().saveToDatabase();
                Groups.getInstance().saveToDatabase();
                DataToHostManage.upAllDataToHost();
            }
        });

        // Stored colour to index: 100 → 0, 61 → 1, 23 → 2, 11 → 3; any other value also shows
        // index 0.
        if (group.color == 11) {
            br30_colorSelect.setSelectIndex(3);
        } else if (group.color == 23) {
            br30_colorSelect.setSelectIndex(2);
        } else if (group.color == 61) {
            br30_colorSelect.setSelectIndex(1);
        } else if (group.color == 100) {
            br30_colorSelect.setSelectIndex(0);
        } else {
            br30_colorSelect.setSelectIndex(0);
        }
        br30_colorSelect.setOnColorSelectListener(new Br30BulbColorSelect.OnColorSelectListener() {
            @Override
            public void onColorSelect(int index) {
                // An index outside 0–3 leaves br30Color at 0, and that 0 is sent.
                int br30Color = 0;
                if (index == 3) {
                    br30Color = 11;
                } else if (index == 2) {
                    br30Color = 23;
                } else if (index == 1) {
                    br30Color = 61;
                } else if (index == 0) {
                    br30Color = 100;
                }
                group.color = br30Color;
                CmdManage.changeGroupCT(group, group.color, 82);
                Lights.getInstance().saveToDatabase();
                Groups.getInstance().saveToDatabase();
                DataToHostManage.upAllDataToHost();
            }
        });
        // Stored colour to stop: 100 → 1, 67 → 2, 44 → 3, 22 → 4, 14 → 5, and anything else → 6,
        // which stores 0 when chosen.
        if (group.color == 100) {
            solSeekbarColorLum.setCurProgress(1);
        } else if (group.color == 67) {
            solSeekbarColorLum.setCurProgress(2);
        } else if (group.color == 44) {
            solSeekbarColorLum.setCurProgress(3);
        } else if (group.color == 22) {
            solSeekbarColorLum.setCurProgress(4);
        } else if (group.color == 14) {
            solSeekbarColorLum.setCurProgress(5);
        } else {
            solSeekbarColorLum.setCurProgress(6);
        }
        solSeekbarColorLum.setProgressChangeListener(new SolProgressChangeListener() {
            @Override
            public void onProgressChanged(SolThumbSeekbar seekbar, int progress) {

            }

            @Override
            public void onStartTrackingTouch(SolThumbSeekbar seekbar, int progress) {

            }

            @Override
            public void onStopTrackingTouch(SolThumbSeekbar seekbar, int progress) {
                // Only releasing the thumb sends a command. A stop outside 1–6 falls back to 100,
                // the same as stop 1.
                switch (progress) {
                    case 1:
                        group.color = 100;
                        break;
                    case 2:
                        group.color = 67;
                        break;
                    case 3:
                        group.color = 44;
                        break;
                    case 4:
                        group.color = 22;
                        break;
                    case 5:
                        group.color = 14;
                        break;
                    case 6:
                        group.color = 0;
                        break;
                    default:
                        group.color = 100;
                        break;
                }
                CmdManage.changeGroupCT(group, group.color, 80);
                Lights.getInstance().saveToDatabase();
                Groups.getInstance().saveToDatabase();
                DataToHostManage.upAllDataToHost();
            }
        });

        seekBar.setProgressChangeListener(new ProgressChangeListener() {
            @Override
            public void onProgressChanged(ThumbSeekbar seekbar, int progress) {
            }

            @Override
            public void onStartTrackingTouch(ThumbSeekbar seekbar, int progress) {
            }

            @Override
            public void onStopTrackingTouch(ThumbSeekbar seekbar, int progress) {
                // The seekbar counts in tens of brightness: stop 7 stores 70, and updataUI divides
                // by 10 to restore it. Brightness is saved locally but is not pushed to the host.
                group.brightness = progress * 10;
                CmdManage.changeGroupLum(group);
                Groups.getInstance().saveToDatabase();
            }
        });
        bulbsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, so every row is read from beanList at position -
                // 1.
                if (position > 0) {
                    if (beanList.get(position - 1).getGeneralType() == 0) {
                        // The light may have been removed since the list was built, so the toggle
                        // and refresh run only while it is still found.
                        if (Lights.getInstance().getByMeshAddress(beanList.get(position - 1).getMeshAddress()) != null) {
                            CmdManage.changeLightStatus(Lights.getInstance().getByMeshAddress(beanList.get(position - 1).getMeshAddress()));
                            updataUI();
                        }

                    } else if (beanList.get(position - 1).getGeneralType() == 3) {
                        //新增灯泡界面.
                        if (!Places.getInstance().isCanEditData()) {
                            MyApp.getApp().showOfflineCantControlDialog();
                            return;
                        }
                        Intent intent = new Intent(GroupDetailActivity.this, NewGroupActivity.class);
                        intent.putExtra("Group_MeshAddress", group.groupID);
                        intent.putExtra("Operation_Label", "Add_Operation");
                        intent.putExtra("Title_Name", "Select Group Bulbs");
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    } else if (beanList.get(position - 1).getGeneralType() == 5) {
                        //不需要显示定时任务.
                        if (Places.getInstance().isCurPlaceByShare()) {
                            return;
                        }
                        if (!Places.getInstance().isCanEditData()) {
                            MyApp.getApp().showOfflineCantControlDialog();
                            return;
                        }
                        //编辑定时任务
                        if (Schedules.getInstance().get().size() < 32) {
                            Intent intent = new Intent(GroupDetailActivity.this, AddNewScheduleActivity.class);
                            intent.putExtra("extra_is_new", false);
                            intent.putExtra("extra_data", beanList.get(position - 1).getMeshAddress());
                            startActivity(intent);
                        } else {
                            showScheduleNoticeDialog();
                        }

                    } else if (beanList.get(position - 1).getGeneralType() == 6) {
                        //新增定时任务
                        if (!Places.getInstance().isCanEditData()) {
                            MyApp.getApp().showOfflineCantControlDialog();
                            return;
                        }
                        if (Schedules.getInstance().get().size() < 32) {
                            Intent intent = new Intent(GroupDetailActivity.this, AddNewScheduleActivity.class);
                            intent.putExtra("extra_is_new", true);
                            intent.putExtra("extra_type", 1);
                            // The new schedule is seeded with type 1 and with this group's id and
                            // display name.
                            intent.putExtra("extra_mesh_address", group.groupID);
                            intent.putExtra("extra_scene_name", group.displayName);
                            startActivity(intent);
                        } else {
                            showScheduleNoticeDialog();
                        }
                    }
                }
            }
        });
        bulbsSmartAdapter.setOnRightClickListener(new BulbScheduleListAdapter.OnRightClickListener() {
            @Override
            public void onRightClick(int position, GeneralSort generalSort) {
                // The position comes from the adapter, so here beanList is indexed directly,
                // without the header offset.
                if (generalSort.getGeneralType() == 0) {
                    //跳灯属性
                    Light light = Lights.getInstance().getByMeshAddress(beanList.get(position).getMeshAddress());
                    if (light != null) {
                        Bundle paramBundle = new Bundle();
                        paramBundle.putInt("MESH_ADDRESS", light.deviceID);
                        openActivity(BulbActivity.class, paramBundle);
                    }
                } else if (generalSort.getGeneralType() == 5) {
                    //编辑定时任务
                    if (Schedules.getInstance().get().size() < 32) {
                        Intent intent = new Intent(GroupDetailActivity.this, AddNewScheduleActivity.class);
                        intent.putExtra("extra_is_new", false);
                        intent.putExtra("extra_data", generalSort.getMeshAddress());
                        startActivity(intent);
                    } else {
                        showScheduleNoticeDialog();
                    }
                }
            }
        });
        popupWindow = new MyPopupWindow(this, strings, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!Places.getInstance().isCanEditData()) {
                    MyApp.getApp().showOfflineCantControlDialog();
                    return;
                }
                // This intent serves cases 0 and 1; case 2 builds its own intent for
                // DeleteGroupActivity.
                Intent intent = new Intent(GroupDetailActivity.this, NewGroupActivity.class);
                switch (position) {
                    case 0:
                        //设置组内灯泡
                        //新增/删除灯泡
                        intent.putExtra("Group_MeshAddress", group.groupID);
                        intent.putExtra("Operation_Label", "Add_Operation");
                        intent.putExtra("Title_Name", "Select Group Bulbs");
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                        break;
                    case 1:
                        //修改组名
                        intent.putExtra("Group_MeshAddress", group.groupID);
                        intent.putExtra("Operation_Label", "Name_Operation");
                        startActivity(intent);
                        break;
                    case 2:
                        //删除
                        Intent deleteIntent = new Intent(GroupDetailActivity.this, DeleteGroupActivity.class);
                        deleteIntent.putExtra("Group_MeshAddress", group.groupID);
                        startActivity(deleteIntent);
                        break;
                }
                popupWindow.myDismiss();
            }
        });

        //遮蔽点击事件
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Kept in a field so the button listener, created together with the dialog, can dismiss it.
     */
    CustomDialog customDialog;

    /**
     * Not cancelable by back or by an outside touch, so only its button closes it.
     */
    public void showScheduleNoticeDialog() {
        customDialog = CustomDialog.createNoticeDialog(GroupDetailActivity.this, getString(R.string.add_schedule_notice),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        //替换空部分的图片为资源图片.
        //这里的背景
        findViewById(R.id.act_group_detail_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        ImageView seekbarLeft = (ImageView) headView.findViewById(R.id.seekbar_light_left);
        seekbarLeft.setImageDrawable(getThemeDrawable(R.mipmap.icon_brightness_less));
        ImageView seekbarRight = (ImageView) headView.findViewById(R.id.seekbar_light_right);
        seekbarRight.setImageDrawable(getThemeDrawable(R.mipmap.icon_brightness_more));
        TextView rightMore = (TextView) headView.findViewById(R.id.act_sol_group_detail_color_left);
        rightMore.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        TextView leftMore = (TextView) headView.findViewById(R.id.act_sol_group_detail_color_right);
        leftMore.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        bgBulbs.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        bgBrigh.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        colorSelectLayout.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        br30ColorSelectLayout.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        solColorSelectLayout.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));

    }

    /**
     * Brings the controls in line with the group. The seekbar goes to brightness / 10. ON enables
     * the controls and hides the cover, and OFF disables them and shows the cover. Any other
     * status shows the unknown icon and the cover but leaves the enabled state unchanged. With a
     * null group nothing happens.
     */
    private void updataUI() {
        if (group != null) {
            // Integer division: brightness 75 gives stop 7.
            seekBar.setCurProgress(group.brightness / 10);
            if (group.status() == ConnectionStatus.ON) {
                titleImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_group_on));
                coverView.setVisibility(View.GONE);
                br30_colorSelect.setEnable(true);
                seekBar.setEnable(true);
                solSeekbarColorLum.setEnable(true);
                colorSelect.setEnable(true);

            } else if (group.status() == ConnectionStatus.OFF) {
                titleImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_group_off));
                coverView.setVisibility(View.VISIBLE);
                br30_colorSelect.setEnable(false);
                seekBar.setEnable(false);
                solSeekbarColorLum.setEnable(false);
                colorSelect.setEnable(false);
            } else {
                titleImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_bulb_unknow));
                coverView.setVisibility(View.VISIBLE);
            }
            bulbsSmartAdapter.notifyDataSetChanged();
            Drawable bg = getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp);
            bgTitle.setBackground(bg);
        }
    }

    private int brightness = 0;
    private int progress = 0;

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.act_group_detail_titleimage:
                // When switching off, the current seekbar stop is kept in progress; when switching
                // on, brightness takes that kept value.
                if (group.status() == ConnectionStatus.ON) {
                    progress = seekBar.getCurProgress();
                    //关闭此瞬间将seekbar的进度取出并保存
                } else {
                    brightness = progress;
                }
                // The toggle command is sent in both cases; nothing here redraws the UI, which
                // waits for updataUI to run next, for example from performed.
                CmdManage.changeGroupStatus(group);
                break;
        }
    }

    //执行灯泡的删除检测
    private void checkGroupLights() {
        // After a removal the index steps back, so the member that moved into slot i is checked
        // too. For example, with members [A, B] and A unknown, A is removed at i = 0, i becomes
        // -1, and the next pass checks B at 0.
        for (int i = 0; i < group.getMembers().size(); i++) {
            if (Lights.getInstance().getByMeshAddress(group.getMembers().get(i).deviceID) == null) {
                group.removeMember(group.getMembers().get(i));
                i = i - 1;
            }
        }
    }

    @Override
    public void performed(Event event) {
        super.performed(event);
        // Only the two status event types lead to a refresh. It is posted with runOnUiThread
        // because events may arrive off the main thread.
        if (event.getType().equals("com.telink.bluetooth.light.EVENT_ONLINE_STATUS") || event.getType().equals("ConnectStateEvent")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updataUI();
                }
            });
        }
    }
}
