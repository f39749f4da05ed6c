/*
 * Screen for renaming one scene, found by the mesh address in the launching intent. Save needs
 * editable data and a non-empty name that no other scene already uses. For a place of type 0 the
 * name is written into the Scenes store, saved to the database and uploaded to the host, and the
 * screen closes at once. Other place types send an edit command through the current place and show
 * a progress layout. That path ends when a HUB_EDIT_SCENE_FINISH event for this scene reports flag
 * 0, or when a five-second timeout message fires.
 */
package com.ge.daldemex.ui.scene;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.MaxLimitTextWatcher;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.utils.buffer.ReadBuffer;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.util.Event;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SceneNameActivity extends BaseActivity {

    public static final int ResultCode = 1;
    /**
     * Timeout in milliseconds, 1000 * 5 = 5000, after which a pending hub rename closes the
     * screen.
     */
    private static final int TIME = 1000 * 5;
    @Bind(R.id.fgt_new_scene_name_title)
    MyTitleBar myTitleBar;
    @Bind(R.id.fg_scene_name_edittext)
    EditText editText;
    @Bind(R.id.lay_delete)
    View layDelete;
    @Bind(R.id.lay_deleteing_gif)
    GifImageView gifImageView;
    @Bind(R.id.lay_deleteing)
    View layDeleteIng;
    @Bind(R.id.tv_deleteing)
    TextView tvDeleteing;

    /**
     * Message code that mHandler turns into finish(). hubRename posts it delayed, and performed
     * removes it once a reply for this scene arrives.
     */
    private static final int GOTO_FINISHACTIVITY = 0;
    private Scene scene;
    private PlaceSort currentPlace;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GOTO_FINISHACTIVITY: {
                    finish();
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_new_scene_name);
        ButterKnife.bind(this);
        currentPlace = Places.getInstance().getCurPlace();
        // Type 0 places save locally in the save handler and never wait for a reply, so only other
        // place types listen for the edit-finished event; onDestroy removes the listener in either
        // case.
        if (currentPlace.getPlaceType().intValue() != 0) {
            EventBusUtils.getInstance().addEventListener(HubConstant.HUB_EDIT_SCENE_FINISH, this);
        }
        // initData must come first because initView reads scene.displayName.
        initData();
        initView();
    }

    private void initData() {
        // A missing extra yields address 0; scene is used without a null check afterwards, so
        // callers must pass an address that exists in Scenes.
        int mesh = getIntent().getIntExtra("Scene_MeshAddress", 0);
        scene = Scenes.getInstance().getByMeshAddress(mesh);
    }

    private void initView() {
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle("Edit Scene Name");
        editText.setText(scene.displayName);
        editText.addTextChangedListener(new MaxLimitTextWatcher(editText, 30));
        myTitleBar.addBackTextNoImage(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myTitleBar.addRightTextButton(getResources().getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When editing is not allowed, nothing is saved and only the offline dialog is
                // shown.
                if (!Places.getInstance().isCanEditData()) {
                    MyApp.getApp().showOfflineCantControlDialog();
                } else {
                    if (editText.getText().toString().length() > 0) {
                        // A taken name is rejected only if it differs from the scene's current
                        // name, so saving an unchanged name such as "Movie" passes, even though
                        // isNameHad finds the scene itself.
                        if (isNameHad(editText.getText().toString()) && ((scene.displayName == null) || (!scene
                                .displayName.equals(editText.getText().toString())))) {
                            showHadDialog();
                        } else {
                            if (currentPlace.getPlaceType().intValue() == 0) {
                                scene.displayName = editText.getText().toString();
                                // The store is keyed by sceneID here, the same value performed
                                // compares against and SceneSetupActivity looks up by.
                                Scenes.getInstance().setByMeshAddress(scene.sceneID, scene);
                                Scenes.getInstance().saveToDatabase();
                                DataToHostManage.upAllDataToHost();
                                finish();
                            } else {
                                // The keyboard is hidden before the progress layout appears; the
                                // screen stays open until the reply or the timeout.
                                closeInputMethod(SceneNameActivity.this);
                                hubRename(editText.getText().toString());
                            }

                        }
                    } else {
                        showEmptyDialog();
                    }

                }
            }
        });

    }

    private void hubRename(String name) {
        // Swaps the delete layout for the progress layout while the hub command is pending.
        layDelete.setVisibility(View.GONE);
        layDeleteIng.setVisibility(View.VISIBLE);
        currentPlace.CMDEditScene(scene, name, pipeListener);
        // Close the screen if the hub does not answer in time
        mHandler.sendEmptyMessageDelayed(GOTO_FINISHACTIVITY, TIME);
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        findViewById(R.id.fgt_new_scene_name_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        ((TextView) findViewById(R.id.fgt_new_scene_name_tips)).setTextColor(getThemeColor(R
                .color.theme_tips_color_1));
        editText.setBackground(getThemeDrawable(R.drawable.edit_gray_bg));
        tvDeleteing.setTextColor(getThemeColor(R
                .color.theme_tips_color_1));
        // Chooses the light or dark loading animation by the current skin name; the following
        // setLoopCount(0) makes the GIF repeat without end.
        if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        } else {
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        ((GifDrawable) gifImageView.getDrawable()).setLoopCount(0);
    }

    @Override
    public void initWidget() {

    }

    @Override
    public void onClickListener(View v) {

    }

    CustomDialog customDialog;

    private void showHadDialog() {

        customDialog = CustomDialog.createTipsDialog(this, "Hint", getResources().getString
                (R.string.group_name_had), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        customDialog.show();

    }

    private void showEmptyDialog() {
        customDialog = CustomDialog.createTipsDialog(this, "Hint", getResources().getString
                (R.string.group_name_empty), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Linear, case-sensitive scan over all scenes, including the one being edited; a scene whose
     * displayName is null never matches.
     */
    public boolean isNameHad(String name) {
        boolean isNameHad = false;
        List<Scene> scenes = Scenes.getInstance().get();
        for (Scene s : scenes) {
            if (name.equals(s.displayName)) {
                isNameHad = true;
                break;
            }
        }
        return isNameHad;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the GIF's decoded frames. The cast relies on changeSkin having loaded a
        // GIF resource into the view.
        if (gifImageView != null && gifImageView.getDrawable() != null) {
            ((GifDrawable) gifImageView.getDrawable()).recycle();
        }
        if (gifImageView != null) {
            gifImageView.destroyDrawingCache();
            gifImageView = null;
        }
        // Unbinding nulls all bound fields, so it runs after the last use of gifImageView.
        ButterKnife.unbind(this);
        EventBusUtils.getInstance().removeEventListener(this);
    }

    @Override
    public void performed(Event event) {
        super.performed(event);
        if (event.getType().equals(HubConstant.HUB_EDIT_SCENE_FINISH)) {
            List<byte[]> datas = (List<byte[]>) event.getSender();
            byte[] retData = datas.get(0);
            byte[] sendData = datas.get(1);
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            ReadBuffer sendBuffer = new ReadBuffer(sendData, 0);
            byte flag = readBuffer.readByte();
            int sceneID = XlinkUtils.byteToShort(sendBuffer.readBytes(2));
            if (sceneID == scene.sceneID) {
                // Any reply for this scene cancels the timeout, but only flag 0 closes the screen;
                // a non-zero flag keeps the activity open.
                mHandler.removeMessages(GOTO_FINISHACTIVITY);
                if (flag == 0) {
                    finish();
                }
            }
        }
    }
}
