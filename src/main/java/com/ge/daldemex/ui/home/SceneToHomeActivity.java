/*
 * Lets the user choose which scenes appear on the home screen, working on SceneShowOnHome copies
 * until save. initData copies every scene whose sceneID is 50 or less and sets isCheck only if all
 * of them are shown. initWidget builds the select-all header, list and title bar around that list
 * and flag. The header toggle and the adapter's change callback keep isCheck and the header icon
 * in step with the copies. Saving requires the place to be editable, writes each choice back to
 * the matching Scene, stores the scenes and uploads all data.
 */
package com.ge.daldemex.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.EditSceneAdapter;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.SceneShowOnHome;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.view.MyTitleBar;
import com.ge.daldemex.view.viewpager.HeadView;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

public class SceneToHomeActivity extends BaseActivity {
    @Bind(R.id.act_edit_group_titlebar)
    MyTitleBar myTitleBar;

    @Bind(R.id.act_edit_group_listview)
    ListView listView;
    @Bind(R.id.act_edit_group_tips)
    TextView tips;

    /**
     * Adapter over scenes; initData creates it, so initWidget must run after it.
     */
    private EditSceneAdapter sceneAdapter;

    private HeadView headView;

    /**
     * Copies holding name, showOnHome flag and sceneID; the Scene objects change only on save.
     */
    private List<SceneShowOnHome> scenes;

    private List<Integer> integers = new ArrayList<>();

    /**
     * True when every listed scene is shown; it decides which header icon is shown.
     */
    private boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
        ButterKnife.bind(this);
        // initData creates sceneAdapter, which initWidget then passes to the list and registers a
        // listener on.
        initData();
        initWidget();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_anim, R.anim.activity_hide_anim);
    }

    @Override
    public void initWidget() {

        headView = new HeadView(this);
        headView.setText("Select All Scenes");
        headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_unselected));

        tips.setText(getString(R.string.edit_scenes_tips));
        tips.setTypeface(TypefaceUtils.getInstance().getTypeface(2));

        // The header goes in before setAdapter, as ListView on older Android versions requires.
        listView.addHeaderView(headView);
        listView.setAdapter(sceneAdapter);

        myTitleBar.setTitle(R.string.edit_scene_title);

        myTitleBar.addBackTextNoImage(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Cancel just closes the screen, and unsaved choices exist only on the copies.
              finish();
            }
        });

        myTitleBar.addRightTextButton(getResources().getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With uneditable place data only the offline dialog shows; nothing is written and
                // the screen stays open.
                if (!Places.getInstance().isCanEditData()){
                    MyApp.getApp().showOfflineCantControlDialog();
                }else {
                    for (int i = 0; i < scenes.size(); i++) {
                        // Each copy is matched to its Scene by sceneID through getByMeshAddress,
                        // and a copy with no match is skipped.
                        Scene scene = Scenes.getInstance().getByMeshAddress(scenes.get(i).sceneID);
                        if (scene != null) {
                            scene.showOnHome = scenes.get(i).showOnHome;
                        }
                    }
                    // Persist locally, then upload everything to the host, then close.
                    Scenes.getInstance().saveToDatabase();
                    DataToHostManage.upAllDataToHost();
                    finish();
                }
            }
        });

        // Sets the starting header icon from the isCheck computed in initData, replacing the
        // unselected icon set above.
        if (isCheck) {
            headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_selected));
        } else {
            headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_unselected));
        }

        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips every row through the adapter and sets the icon before inverting isCheck
                // to match it.
                if (isCheck) {
                    sceneAdapter.clearSelects();
                    headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_unselected));
                } else {
                    sceneAdapter.selectAll();
                    headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_selected));
                }
                isCheck = !isCheck;
            }
        });

        sceneAdapter.setOnSelectChangeListener(new EditSceneAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChangeListener() {

                // Starts out checked, and any scene that is not shown clears the flag; for
                // example, flags [true, false] uncheck the header. No notifyDataSetChanged is
                // issued here.
                isCheck = true;
                for (SceneShowOnHome showOnHome : scenes) {
                    if (!showOnHome.showOnHome)
                        isCheck = false;
                }
                if (isCheck)
                    headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_selected));
                else
                    headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_unselected));
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Reloads scenes from the database after the default handling closes the screen.
        super.onBackPressed();
        //取消保存显示状态
        Scenes.getInstance().getScenesByDb();
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public void changeSkin() {
        super.changeSkin();

        // Reapplies the themed background and tips colours on a skin change.
        findViewById(R.id.act_edit_group_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    private void initData() {
        sceneAdapter = new EditSceneAdapter(this);
        scenes = new ArrayList<>();
        isCheck = true;
        for (int i = 0; i < Scenes.getInstance().get().size(); i++) {
            // Only scenes with sceneID 50 or less are listed; for example, IDs 3 and 51 give a
            // one-entry list. isCheck stays true only if every listed scene is shown, or if the
            // list is empty.
            if (Scenes.getInstance().get().get(i).sceneID <= 50) {
                scenes.add(new SceneShowOnHome(Scenes.getInstance().get().get(i).displayName,
                        Scenes.getInstance().get().get(i).showOnHome,
                        Scenes.getInstance().get().get(i).sceneID));
                if (!Scenes.getInstance().get().get(i).showOnHome)
                    isCheck = false;
            }
        }
        sceneAdapter.setData(scenes);
    }

    @Override
    public void performed(Event<String> event) {
        super.performed(event);
    }
}
