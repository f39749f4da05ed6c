/*
 * Shows the current place's scenes in a list with a create-new-scene footer and opens each scene's
 * setup or control screen. onResume rebuilds sceneList from the shared Scenes store, seeding the
 * store from the initial scenes when it is empty, and hands the list to the adapter. List clicks
 * index into that same list, so positions at or past its size mean the footer. The footer and each
 * create or setup path depend on whether the current place allows editing. Event-bus messages
 * refresh the adapter, re-check the connection or re-evaluate the footer.
 */
package com.ge.daldemex.ui.scene;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.SceneAdapter;
import com.ge.daldemex.bean.SceneBean;
import com.ge.daldemex.eventbus.ConnectStateEvent;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.view.BottomView;
import com.ge.daldemex.view.CustomDialog;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

public class SceneMainFragment extends BaseFragment {

    @Bind(R.id.fgt_scene)
    View bgView;
    @Bind(R.id.fg_scene_listview)
    ListView listView;
    private BottomView bottomView;
    private View view;
    private SceneAdapter sceneAdapter;
    /**
     * Scenes currently shown; rebuilt in onResume and used to resolve click positions.
     */
    private List<Scene> sceneList = new ArrayList<>();
    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    private CustomDialog customDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These listeners stay registered for the fragment's whole life and are removed together
        // in onDestroy.
        EventBusUtils.getInstance().addEventListener("StringEvent", this);
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_UPDATE_SCENE, this);
        EventBusUtils.getInstance().addEventListener("ChangePlaceEvent", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and reused across onCreateView calls.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_scene, container,
                    false);
        }

        // 缓存的view需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个view已经有parent的错误。
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.getInstance().removeEventListener(this);

    }

    @Override
    protected void initView(View view) {
            // Footer row that starts a new scene; changeSkin and initViewByShare also use it, so
            // it has to be created here first.
            bottomView = new BottomView(getActivity());
            bottomView.setText(getActivity().getResources().getString(R.string.create_new_scene));
            bottomView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            listView.addFooterView(bottomView);

        listView.setAdapter(sceneAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Any position at or past the scene count is the footer.
                if (sceneList.size() <= position) {
                    if (!Places.getInstance().isCanEditData()) {
                        MyApp.getApp().showOfflineCantControlDialog();
                        return;
                    }
                    // A new scene is allowed only while the normal scenes number fewer than the
                    // store's maximum; otherwise the notice dialog is shown.
                    if (Scenes.getInstance().getNormalScene().size() < Scenes.getInstance().getSceneMaxSize()) {
                        Intent intent = new Intent(getActivity(), NewSceneEditActivity.class);
                        intent.putExtra("Style", "Style_NewScene");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    } else
                        showSceneNoticeDialog();
                } else {
                    openSceneActivity(sceneList.get(position));
                }
            }
        });


        sceneAdapter.setOnRightClickListener(new SceneAdapter.OnRightClickListener() {
            @Override
            public void onRightClick(View view, int position) {
                openSceneActivity(sceneList.get(position));
            }
        });
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        bottomView.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
    }

    @Override
    protected void initData() {
        if (sceneAdapter == null)
            sceneAdapter = new SceneAdapter(
                    getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        initViewByShare();
        // Registered on each resume for connection changes; onDestroy removes all listeners at
        // once.
        EventBusUtils.getInstance().addEventListener("ConnectStateEvent", this);
        if (sceneAdapter != null) {
            // With no scenes stored yet, the store is seeded from the initial scenes. sceneList is
            // cleared first on this path.
            if (Scenes.getInstance().get().size() == 0) {
                sceneList.clear();
                for (SceneBean sceneBean : Scenes.getInstance().getInitScene()) {
                    sceneList.add(new Scene(sceneBean));
                }
                Scenes.getInstance().add(sceneList);
            } else {
                sceneList.clear();
                for (int i = 0; i < Scenes.getInstance().get().size(); i++) {
                    // Only scenes with a sceneID up to 50 are listed, so a custom scene saved by
                    // SceneEditActivity with sceneID 0xFFFF (65535) is left out.
                    if (Scenes.getInstance().get().get(i).sceneID <= 50) {
                        sceneList.add(Scenes.getInstance().get().get(i));
                    }
                }
            }
            sceneAdapter.setData(sceneList);
            sceneAdapter.notifyDataSetChanged();
        }

    }

    public void initViewByShare() {
        if (Places.getInstance().isCanEditData()) {
            // Checking the footer count keeps the footer from being added twice.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(bottomView);
            }
        } else {
            listView.removeFooterView(bottomView);
        }
    }

    public void openSceneActivity(Scene scene) {
        // A scene with no actions opens setup, and only when the place is editable; otherwise the
        // tap does nothing. A scene with actions opens control. Both paths pass sceneID as
        // "Scene_MeshAddress".
        if (scene.getActions().isEmpty()) {
            if (Places.getInstance().isCanEditData()) {
                Intent intent = new Intent(getActivity(),
                        SceneSetupActivity.class);
                intent.putExtra("Scene_MeshAddress", scene.sceneID);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getActivity(),
                    SceneControlActivity.class);
            intent.putExtra("Scene_MeshAddress", scene.sceneID);
            startActivity(intent);
        }
    }

    @Override
    public void performed(Event<String> event) {
        // ConnectStateEvent asks MainActivity, which must host this fragment for the cast to work,
        // to check the connection; ChangePlaceEvent re-evaluates footer visibility.
        if (event.getType().equals("ConnectStateEvent")) {
            ((ConnectStateEvent) event).getArgs().intValue();
            ((MainActivity) getActivity()).checkConnect();
        } else if (event.getType().equals(HubConstant.HUB_UPDATE_SCENE)) {
            // 刷新scene
            sceneAdapter.notifyDataSetChanged();
        } else if (event.getType().equals("ChangePlaceEvent")) {
            initViewByShare();
        }
    }

    public void showSceneNoticeDialog() {
        String sceneNoticeMsg = getString(R.string.sol_add_scene_notice);

        // Place type 1 uses the add_scene_notice text; any other type, or no current place, uses
        // sol_add_scene_notice.
        if (Places.getInstance().getCurPlace() != null) {
            if (Places.getInstance().getCurPlace().getPlaceType().intValue() == 1) {
                sceneNoticeMsg = getString(R.string.add_scene_notice);
            } else {
                sceneNoticeMsg = getString(R.string.sol_add_scene_notice);
            }
        }

        customDialog = CustomDialog.createNoticeDialog(getActivity(), sceneNoticeMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        // The dialog can be closed only by its button.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }
}
