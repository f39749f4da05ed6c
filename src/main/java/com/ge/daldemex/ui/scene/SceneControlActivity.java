/*
 * Shows one lighting scene, chosen by the "Scene_MeshAddress" intent extra. It lets the user
 * trigger the scene, choose whether it appears on the home screen, and list, add or open the
 * type-0 schedules linked to it. onCreate resolves the scene and sets up the widgets once.
 * onResume checks that the scene still exists and finishes if it does not; otherwise it refreshes
 * the header, reloads scenes and rebuilds the schedule list, so changes made in the launched
 * activities appear on return. Places' edit permission hides or disables controls, and blocked
 * taps show the offline dialog.
 */
package com.ge.daldemex.ui.scene;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.PopWindowAdapter;
import com.ge.daldemex.adapter.ScheduleAdapter;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.schedule.AddNewScheduleActivity;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.MyPopupWindow;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

public class SceneControlActivity extends BaseActivity {
    @Bind(R.id.act_scene_setup_other_icon)
    ImageView mDefaultSceneIcon;
    @Bind(R.id.act_scene_setup_rl)
    View mOtherSceneRl;
    @Bind(R.id.act_scene_setup_other_text)
    TextView mOtherSceneTv;
    @Bind(R.id.act_scene_control_name)
    TextView mSceneName;
    @Bind(R.id.act_scene_control_mytitlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.view_scene_control_start)
    Button startButton;
    @Bind(R.id.act_scene_control_edit)
    Button mEditButton;
    @Bind(R.id.act_scene_control_check)
    CheckBox checkBox;
    @Bind(R.id.act_scene_control_check_tips)
    TextView tips;
    @Bind(R.id.act_scene_control_add)
    View addView;
    @Bind(R.id.act_scene_smart_listView)
    ListView listView;
    @Bind(R.id.act_scene_control_text)
    TextView addTv;
    @Bind(R.id.act_scene_control_view)
    View sceneControl;
    /**
     * Resolved from the intent in initData; the other methods dereference it without a null check.
     */
    private Scene scene;
    private ScheduleAdapter smartControlAdapter;
    private MyPopupWindow popupWindow;
    /**
     * One list instance is given to the adapter and refilled in onResume; item clicks index into
     * it by position, so it must stay in step with what the adapter shows.
     */
    private List<Schedule> smartControls = new ArrayList<>();
    /**
     * Set by ClickLoad and cleared by the delayed task in showGif, so at most one trigger runs per
     * 2000 ms window.
     */
    private boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_control);
        ButterKnife.bind(this);
        // initData must run before initWidget, which reads the scene's type and showOnHome.
        initData();
        initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If no scene with this sceneID is left in Scenes, the activity closes; the header and
        // list are only built for a scene that still exists.
        if (Scenes.getInstance().getByMeshAddress(scene.sceneID) == null) {
            finish();
        } else {
            initSceneView();
            Scenes.getInstance().getScenesByDb();
            // Looks the scene up again after the database reload, so later code uses the instance
            // Scenes now holds.
            initData();
            if (Places.getInstance().isCanEditData()) {//判断是否有编辑权限，如果有则显示添加条件.
                addView.setVisibility(View.VISIBLE);
            } else {
                addView.setVisibility(View.GONE);
            }
            //加载未删除的开关设置
            smartControls.clear();
            // Keeps schedules with trigger type 0 that include this scene, then swaps each for the
            // entry getSmartControlById returns for its id and skips ids it cannot find; with
            // types 0, 1, 0 where only the first and third include the scene, at most two rows
            // result.
            for (int i = 0; i < Schedules.getInstance().size(); i++) {
                Schedule schedule = Schedules.getInstance().get(i);
                if (schedule.getTriggerType() == 0 && schedule.isHaveScene(scene.sceneID)) {
                    Schedule smartControl = Schedules.getInstance().getSmartControlById(schedule.getId());
                    if (smartControl != null) {
                        smartControls.add(smartControl);
                    }
                }
            }
            // The adapter is created on the first resume only; later resumes pass the refilled
            // list through setData.
            if (smartControlAdapter == null) {
                smartControlAdapter = new ScheduleAdapter(this, smartControls);
                listView.setAdapter(smartControlAdapter);
            } else {
                smartControlAdapter.setData(smartControls);
            }
            // Called after the data is set so it works from the current rows.
            XlinkUtils.setListViewHeightBasedOnChildren(listView);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    @Override
    public void initWidget() {
        myTitleBar.setTitleLength(200f);
        // The activity itself is the edit button's listener; onClickListener below handles this
        // button's id.
        mEditButton.setOnClickListener(this);
        myTitleBar.addBackTextButton(getString(R.string.scene_back), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The "more" menu is added only for users with edit rights on type-5 scenes; without
        // rights the edit button and sceneControl are hidden instead.
        if (Places.getInstance().isCanEditData()) {
            if (scene.sceneType == 5) {
                myTitleBar.addRightButton(R.mipmap.icon_header_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.showAtLocation(myTitleBar, Gravity.BOTTOM, 0, 0);
                    }
                });
            }
        } else {
            mEditButton.setVisibility(View.GONE);
            sceneControl.setVisibility(View.GONE);
        }
        // The checked state is set before the listener is attached, so restoring it does not
        // trigger a save and upload.
        if (scene.showOnHome){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle writes the flag into the shared scene object, then saves the whole
                // scene list and uploads all data to the host.
                scene.showOnHome =b ;
                //保存列表到数据库
                Scenes.getInstance().saveToDatabase();
                //上传数据到主机
                DataToHostManage.upAllDataToHost();
            }
        });
        // Disabled rather than hidden without edit rights, so the current state stays visible.
        if (!Places.getInstance().isCanEditData()){
            checkBox.setEnabled(false);
        }
        // Measures the icon with no size limits and pins its layout params to that natural size;
        // an image measured at 96 by 96 gets exact 96 by 96 params.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mDefaultSceneIcon.measure(w, h);
        int height = mDefaultSceneIcon.getMeasuredHeight();
        int width = mDefaultSceneIcon.getMeasuredWidth();
        mDefaultSceneIcon.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        initPoupwindow();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Places.getInstance().isCanEditData()) {
                    MyApp.getApp().showOfflineCantControlDialog();
                } else {
                    // The cap of 32 counts all schedules, not only this scene's: with 31 the
                    // editor opens and with 32 the notice dialog shows, even when opening an
                    // existing entry.
                    if (Schedules.getInstance().get().size() < 32) {
                        Intent intent = new Intent(SceneControlActivity.this, AddNewScheduleActivity.class);
                        intent.putExtra("extra_is_new", false);
                        // Sends the chosen row's schedule id with extra_is_new set to false;
                        // position maps directly into smartControls because this list has no
                        // header rows.
                        intent.putExtra("extra_data", smartControls.get(position).getId());
                        startActivity(intent);
                    } else {
                        showScheduleNoticeDialog();
                    }
                }
            }
        });
    }

    /**
     * Held in a field so the button listener can dismiss it; each call to showScheduleNoticeDialog
     * replaces it with a new dialog.
     */
    CustomDialog customDialog;

    public void showScheduleNoticeDialog() {
        customDialog = CustomDialog.createNoticeDialog(this, getString(R.string.add_schedule_notice), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        // Neither the back key nor a tap outside closes the dialog; only its button does.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }


    @Override
    public void changeSkin() {
        super.changeSkin();
        findViewById(R.id.act_scene_control_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        mSceneName.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
        startButton.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        startButton.setTextColor(getThemeColor(R.color.theme_cancel_text_color));

        mEditButton.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        mEditButton.setTextColor(getThemeColor(R.color.theme_cancel_text_color));

        tips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        addTv.setTextColor(getThemeColor(R.color.theme_item_home_add_text));
    }

    /**
     * Scene types 1 to 4 get fixed icons; any other type gets the blue icon with up to the first
     * two characters of the name, so "Reading" shows "Re" and "TV" shows "TV".
     */
    private void initSceneView() {
        myTitleBar.setTitle(scene.displayName);
        mSceneName.setText(scene.displayName);
        mDefaultSceneIcon.setVisibility(View.VISIBLE);
        if (scene.sceneType == 3) {
            mDefaultSceneIcon.setImageResource(R.mipmap.icon_home_gethome);
        } else if (scene.sceneType == 2) {
            mDefaultSceneIcon.setImageResource(R.mipmap.icon_home_bedtime);
        } else if (scene.sceneType == 4) {
            mDefaultSceneIcon.setImageResource(R.mipmap.icon_home_movietime);
        } else if (scene.sceneType == 1) {
            mDefaultSceneIcon.setImageResource(R.mipmap.icon_home_wakeup);
        } else {
            mDefaultSceneIcon.setImageResource(R.mipmap.icon_home_blue);
            mOtherSceneRl.setVisibility(View.VISIBLE);
            // mSceneName was set to displayName just above, so this length check measures the same
            // string that substring cuts.
            if (mSceneName.length() > 2) {
                mOtherSceneTv.setText(scene.displayName.substring(0, 2));
            } else {
                mOtherSceneTv.setText(scene.displayName);
            }
        }
    }

    /**
     * Positions 0 and 1 open the rename or delete screen for a type-5 scene and then dismiss;
     * "Cancel" only dismisses. For other types, positions 0 and 1 return without dismissing,
     * though the menu button is only added for type 5.
     */
    private void initPoupwindow() {
        List<String> strings = new ArrayList<>();
        strings.add("Edit Scene Name");
        strings.add("Delete Scene");
        strings.add("Cancel");
        popupWindow = new MyPopupWindow(this, strings, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        if (scene.sceneType == 5) {
                            Intent intent = new Intent(SceneControlActivity.this, SceneNameActivity.class);
                            intent.putExtra("Scene_MeshAddress", scene.sceneID);
                            startActivity(intent);
                            break;
                        }
                        return;
                    case 1:
                        if (scene.sceneType == 5) {
                            Intent intent = new Intent(SceneControlActivity.this, SceneDeleteActivity.class);
                            intent.putExtra("Scene_MeshAddress", scene.sceneID);
                            startActivity(intent);
                            break;
                        }
                        return;
                    default:
                        break;
                }
                popupWindow.myDismiss();
            }
        });
    }

    private void initData() {
        // A missing extra gives 0, which is then looked up like any other address.
        int mesh = getIntent().getIntExtra("Scene_MeshAddress", 0);
        scene = Scenes.getInstance().getByMeshAddress(mesh);
    }

    @Override
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.act_scene_control_edit:
                Intent intent = new Intent(this, NewSceneEditActivity.class);
                intent.putExtra("Style", "Style_HadLight");
                intent.putExtra("Scene_MeshAddress", scene.sceneID);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows the animated drawable and hides the label, then after 2000 ms restores the header and
     * clears isClick unless the activity was destroyed; the Handler posts to the thread that
     * created it.
     */
    private void showGif() {
        mDefaultSceneIcon.setImageResource(R.drawable.scene_animate_gif);
        mOtherSceneTv.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroy) {
                    initSceneView();
                    isClick = false;
                    mOtherSceneTv.setVisibility(View.VISIBLE);
                }
            }
        }, 2000);
    }

    @OnClick(R.id.act_scene_setup_rl)
    void ClickLoad() {
        if (!isClick) {
            isClick = true;
            showGif();
            CmdManage.loadScene(scene);
        }
    }

    @OnClick(R.id.act_scene_control_add)
    void addSmartControlClick() {
        if (!Places.getInstance().isCanEditData()) {
            MyApp.getApp().showOfflineCantControlDialog();
        } else {
            if (Schedules.getInstance().get().size() < 32) {//允许添加条件数量最大为32.
                Intent intentSmart = new Intent(this, AddNewScheduleActivity.class);
                intentSmart.putExtra("extra_is_new", true);
                intentSmart.putExtra("extra_type", 0);
                intentSmart.putExtra("extra_mesh_address", scene.sceneID);
                intentSmart.putExtra("extra_scene_name", scene.displayName);
                //区分添加的智能条件的类型，类型为0，添加的是智能开关
                intentSmart.putExtra("extra_schedule_type", 0);
                startActivity(intentSmart);
            } else {
                showScheduleNoticeDialog();
            }
        }
    }

    @Override
    public void performed(Event event) {
        super.performed(event);
    }
}
