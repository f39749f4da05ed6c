/*
 * Intro screen for setting up one scene, found by the mesh address in the intent. It shows an icon
 * and description chosen by scene type and the scene name in two tips. Its start button opens
 * NewSceneEditActivity for the same address with Style_NoLight and closes this screen. Scenes of
 * type 5 also get a more button whose popup can open SceneDeleteActivity. onResume closes the
 * screen once the scene is gone from the Scenes store, for example after returning from a delete.
 */
package com.ge.daldemex.ui.scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.PopWindowAdapter;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.view.MyPopupWindow;
import com.ge.daldemex.view.SceneTitleBar;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

public class SceneSetupActivity extends BaseActivity {

    @Bind(R.id.act_new_scene_mytitlebar)
    SceneTitleBar myTitleBar;
    @Bind(R.id.act_scene_setup_icon)
    ImageView icon;
    @Bind(R.id.act_scene_setup_tip_1)
    TextView tips1;
    @Bind(R.id.act_scene_setup_tip_2)
    TextView tips2;
    @Bind(R.id.act_scene_setup_content)
    TextView content;
    @Bind(R.id.act_scene_setup_start)
    Button startSetup;

    String mSceneName;
    private MyPopupWindow popupWindow;
    private Scene scene;
    private int mesh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_setup);
        ButterKnife.bind(this);
        // initData must run first because initWidget reads scene and mSceneName; the popup is
        // built afterwards and only shown on a click.
        initData();
        initWidget();
        initPoupwindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and after every return, so a scene removed elsewhere closes this
        // screen.
        if (Scenes.getInstance().getByMeshAddress(scene.sceneID) == null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void initPoupwindow() {
        List<String> strings;
        strings = new ArrayList<>();
        strings.add("Delete Scene");
        strings.add("Cancel");
        popupWindow = new MyPopupWindow(this, strings, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Both popup items are blocked while editing is not allowed.
                if (!Places.getInstance().isCanEditData()) {
                    MyApp.getApp().showOfflineCantControlDialog();
                } else {
                    switch (i) {
                        case 0:
                            // Item 0 only acts for type 5 scenes, then breaks to dismiss the
                            // popup. For other types the return skips myDismiss and leaves the
                            // popup open. Item 1 just dismisses.
                            if (scene.sceneType == 5) {
                                Intent intentDelete = new Intent(SceneSetupActivity.this, SceneDeleteActivity

                                        .class);
                                intentDelete.putExtra("Scene_MeshAddress", scene.sceneID);
                                startActivity(intentDelete);
                                break;
                            }
                            return;
                        case 1:
                            break;
                    }
                    popupWindow.myDismiss();
                }
            }
        });
    }

    @Override
    public void initWidget() {
        startSetup.setOnClickListener(this);
        myTitleBar.setTitle(R.string.scene_setup_title);
        myTitleBar.addLeftTextButton(R.string.scene_setup_left_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


        // Types 1 to 4 each set their own icon and text; any other type, including 5, keeps the
        // layout's defaults.
        if (scene.sceneType == 3) {
            icon.setImageResource(R.mipmap.icon_home_gethome);
            content.setText(R.string.scene_setup_arrive_home_content);
        } else if (scene.sceneType == 2) {
            icon.setImageResource(R.mipmap.icon_home_bedtime);
            content.setText(R.string.scene_setup_bed_time_content);
        } else if (scene.sceneType == 4) {
            icon.setImageResource(R.mipmap.icon_home_movietime);
            content.setText(R.string.scene_setup_movie_time_content);
        } else if (scene.sceneType == 1) {
            icon.setImageResource(R.mipmap.icon_home_wakeup);
            content.setText(R.string.scene_setup_wake_up_content);
        }


        tips1.setText(mSceneName);
        // Uses a typographic apostrophe and quotes, so a name "Relax" gives Let’s make the “Relax”
        // scene.
        tips2.setText("Let" + "\u2019" + "s make the \u201c" + mSceneName + "\u201d scene.");

        // Only type 5 scenes get the more button, which makes it the only route to the delete
        // popup.
        if (scene.sceneType == 5) {
            myTitleBar.addRightButton(R.mipmap.icon_header_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    popupWindow.showAtLocation(myTitleBar, Gravity.BOTTOM, 0, 0);
                }
            });
        }
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        findViewById(R.id.act_scene_setup_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tips1.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        tips2.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        content.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    private void initData() {
        // A missing extra yields address 0, and scene is dereferenced right after, so callers must
        // pass an existing address.
        mesh = getIntent().getIntExtra("Scene_MeshAddress", 0);
        scene = Scenes.getInstance().getByMeshAddress(mesh);
        mSceneName = scene.displayName;
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            // Only the start button is handled; it forwards the stored mesh address, not
            // scene.sceneID.
            case R.id.act_scene_setup_start:
                Intent intent = new Intent(this, NewSceneEditActivity.class);
                intent.putExtra("Scene_MeshAddress", mesh);
                intent.putExtra("Style", "Style_NoLight");
                startActivity(intent);
                // Closing after startActivity keeps this intro out of the back stack behind the
                // editor.
                finish();
                break;
        }
    }

    @Override
    public void performed(Event event) {
        super.performed(event);
    }
}
