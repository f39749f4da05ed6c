/*
 * Builds the home screen: a header strip of scenes above a sectioned list of group and single-bulb
 * rows, plus a section for type-80 devices when the current place has type 2. getData rebuilds
 * both the rows and the scene strip from the Places, Groups, Lights and Scenes singletons on each
 * resume and on a place change. updateLightList rebuilds only the rows for connection and other
 * events. Clicks read the GeneralSort row at the clicked position and then either send a command
 * through CmdManage or open an editing screen. Editing rows and the NEW SCENE entry appear only
 * when the current place allows editing.
 */
package com.ge.daldemex.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.HomeListAdapter;
import com.ge.daldemex.bean.SceneBean;
import com.ge.daldemex.bean.greenDao.GeneralSort;
import com.ge.daldemex.eventbus.ConnectStateEvent;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.SelectDeviceActivity;
import com.ge.daldemex.ui.bulbs.BulbActivity;
import com.ge.daldemex.ui.group.NewGroupActivity;
import com.ge.daldemex.ui.scene.NewSceneEditActivity;
import com.ge.daldemex.ui.scene.SceneSetupActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.view.BottomView;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.HomeHeadView;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Home Fragment
 */
public class HomeFragment extends BaseFragment {

    @Bind(R.id.fgt_home)
    View bgView;
    @Bind(R.id.fgt_home_listview)
    ListView listView;
    /**
     * Inflated once and kept for the fragment's life, so the layout and its list header survive
     * view re-creation.
     */
    private View view;

    /**
     * Backs the list rows in order; list position p maps to index p - 1 because the scene header
     * occupies position 0. Allocated only in initData.
     */
    private List<GeneralSort> beanList;
    /**
     * Scenes shown in the header strip, refilled by getData.
     */
    private List<Scene> sceneList = new ArrayList<>();

    private HomeListAdapter listAdapter;

    private BottomView bottomView;

    private HomeHeadView homeHeadView;
    private boolean isEmpty = true;
    /**
     * Holds the notice dialog last created, so its button listener can dismiss it.
     */
    private CustomDialog customDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (view == null)
            view = inflater.inflate(R.layout.fragment_home, container, false);

        // A reused view may still be attached to the container from an earlier creation, and
        // Android refuses to add a view that has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are rebuilt on every resume so changes made in the group, bulb or scene screens
        // appear on return; this relies on initData and initView having set up beanList,
        // listAdapter and homeHeadView.
        getData();
        // Registering these three types routes their events to performed; removal happens in
        // onDestroy.
        EventBusUtils.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_ONLINE_STATUS", this);
        EventBusUtils.getInstance().addEventListener("ChangePlaceEvent", this);
        EventBusUtils.getInstance().addEventListener("ConnectStateEvent", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApp.getApp().removeEventListener(this);
        EventBusUtils.getInstance().removeEventListener(this);
    }


    @Override
    protected void initView(View view) {
        homeHeadView = new HomeHeadView(getActivity());
        bottomView = new BottomView(getActivity());
        bottomView.setText(getActivity().getResources().getString(R.string.add_new_bulb));
        // The cached view keeps its header across re-creation, so adding it again would show a
        // second scene strip.
        if (listView.getHeaderViewsCount() == 0) {
            listView.addHeaderView(homeHeadView);
        }
        // listAdapter is dereferenced further down, so initData must have created it before this
        // runs.
        listView.setAdapter(listAdapter);
        homeHeadView.setOnItemClickListener(new HomeHeadView.OnItemClickListener() {
            @Override
            public void onItemClickListener(Scene scene) {

                // NEW SCENE is the placeholder that getData adds with sceneID -1. It opens the
                // scene editor unless the count of normal scenes has already reached the Scenes
                // limit.
                if (scene.displayName.equals("NEW SCENE")) {
                    if (Scenes.getInstance().getNormalScene().size() < Scenes.getInstance().getSceneMaxSize()) {
                        Intent intent = new Intent(getActivity(), NewSceneEditActivity.class);
                        intent.putExtra("Style", "Style_NewScene");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    } else {
                        showSceneNoticeDialog();
                    }

                } else {
                    // A scene with actions is applied through CmdManage. An empty scene instead
                    // opens its setup screen, but only when the place allows editing.
                    if (scene.getActions() != null && scene.getActions().size() > 0) {
                        // The scene is looked up again in Scenes by its sceneID, so the stored
                        // instance is passed on.
                        CmdManage.loadScene(Scenes.getInstance().getByMeshAddress(scene.sceneID));
                    } else {
                        if (Places.getInstance().isCanEditData()) {
                            Intent intent = new Intent(getActivity(), SceneSetupActivity.class);
                            intent.putExtra("Scene_MeshAddress", scene.sceneID);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                        }
                    }
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                // position 0 is the scene header view
                if (position != 0) {
                // Example: with rows GROUPS, one group and Create new group, clicking position 2
                // reads beanList[1], which is the group.
                GeneralSort bean = beanList.get(position - 1);
                // Row types are: 0 a light, 1 a group, 2 a section title that does nothing, 3 the
                // create-group row, and 4 the add-bulb row.
                if (bean.getGeneralType() == 1) {
                    // A group row whose group is no longer in Groups is ignored.
                    if (Groups.getInstance().getByMeshAddress(bean.getMeshAddress()) != null) {
                        CmdManage.changeGroupStatus(Groups.getInstance().getByMeshAddress(bean.getMeshAddress()));
                    }
                } else if (bean.getGeneralType() == 0) {
                    Light light = Lights.getInstance().getByMeshAddress(bean.getMeshAddress());

                    // A missing or offline light is ignored, and returning here also skips the
                    // notifyDataSetChanged at the end.
                    if (light == null || light.status == ConnectionStatus.OFFLINE) {
                        return;
                    }

                    CmdManage.changeLightStatus(light);

                } else if (bean.getGeneralType() == 3) {
                    // At most 20 groups may exist; at that count a notice is shown instead of the
                    // creation screen.
                    if (Groups.getInstance().get().size() < 20) {
                        Intent intent = new Intent(getActivity(), NewGroupActivity.class);
                        intent.putExtra("Operation_Label", "New_Operation");
                        startActivity(intent);
                    } else {
                        showGroupNoticeDialog();
                    }
                } else if (bean.getGeneralType() == 4) {
                    // Adding a device needs a logged-in user or a place in Wi-Fi mode; otherwise
                    // MainActivity's login dialog is shown.
                    if (UserUtil.isLogin() || Places.getInstance().isCurPlaceWifiMode()) {
                        startActivity(new Intent(getAct(), SelectDeviceActivity.class).putExtra("showAssistant", true));
                    } else {
                        getAct().showLoginDialog();
                    }
                }
                }
                // Redraws the rows for every click that did not return early, including a click on
                // header position 0.
                listAdapter.notifyDataSetChanged();
            }
        });

        // The right-hand action opens details: the group screen for type 1 rows and BulbActivity
        // with the mesh address for type 0 rows. Other row types do nothing.
        listAdapter.setOnRightClickListener(new HomeListAdapter.OnRightClickListener() {
            @Override
            public void onRightClick(int position, GeneralSort bean) {
                if (bean.getGeneralType() == 1) {
                    startGroupDetailActivity(bean.getMeshAddress());
                } else if (bean.getGeneralType() == 0) {
                    Bundle paramBundle = new Bundle();
                    paramBundle.putInt("MESH_ADDRESS", bean.getMeshAddress());
                    openActivity(BulbActivity.class, paramBundle);
                }
            }
        });
    }

    private MainActivity getAct(){
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        return ((MainActivity)getActivity());
    }


    @Override
    public void changeSkin() {
        super.changeSkin();
        // On a theme change, repaints the root background with the theme's fragment background
        // colour.
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
    }


    @Override
    protected void initData() {
        // The guard creates the adapter and lists only once, so they survive view re-creation in
        // the same way as the cached view and its header.
        if (listAdapter == null) {
            listAdapter = new HomeListAdapter(getActivity());
            beanList = new ArrayList<>();
            sceneList = new ArrayList<>();
        }
    }

    private void getData() {
        // Both lists are cleared and refilled in place, so the adapter and header keep working
        // with the same list objects.
        beanList.clear();
        sceneList.clear();
        GeneralSort generalSort = new GeneralSort();
        // Place type 2 gets an extra leading section that lists every type-80 device, whatever its
        // showOnHome value.
        if (Places.getInstance().getCurPlace() != null && Places.getInstance().getCurPlace().getPlaceType() == 2) {

            isEmpty = true;

            generalSort = new GeneralSort();
            generalSort.setGeneralType(2);
            generalSort.setText(getString(R.string.sol_device));
            beanList.add(generalSort);
            for (Light light : Lights.getInstance().get()) {
                if (light.deviceType == 80) {
                    GeneralSort deviceBean = new GeneralSort();
                    deviceBean.setGeneralType(0);
                    deviceBean.setMeshAddress(light.deviceID);
                    beanList.add(deviceBean);
                    isEmpty = false;
                }
            }
        }

        // Groups section: only groups flagged showOnHome, followed by the create row when editing
        // is allowed.
        isEmpty = true;
        generalSort = new GeneralSort();
        generalSort.setGeneralType(2);
        generalSort.setText("GROUPS");
        beanList.add(generalSort);
        if (Groups.getInstance().get() != null) {

            for (Group group : Groups.getInstance().get()) {
                if (group.showOnHome) {

                    GeneralSort deviceBean = new GeneralSort();
                    deviceBean.setGeneralType(1);
                    deviceBean.setMeshAddress(group.groupID);
                    beanList.add(deviceBean);
                    isEmpty = false;

                }
            }
        }
        if (Places.getInstance().isCanEditData()) {
            GeneralSort create = new GeneralSort();
            create.setGeneralType(3);
            create.setText("Create new group");
            beanList.add(create);
        }

        isEmpty = true;
        generalSort = new GeneralSort();
        generalSort.setGeneralType(2);
        generalSort.setText("SINGLE BULBS");
        beanList.add(generalSort);

        // For single bulbs, showOnHome 2 always lists the light, 1 lists it only when no group's
        // device ID array contains it, and any other value hides it. Example: a light marked 1
        // that belongs to a group is skipped, while the same light marked 2 is listed.
        for (Light light : Lights.getInstance().get()) {
            if (light.showOnHome == 1
                    || light.showOnHome == 2) {

                // lights marked 1 are shown only when they belong to no group
                if (light.showOnHome == 1) {
                    boolean ungrouped = true;
                    for (Group group : Groups.getInstance().get()) {

                        if (group.getDeviceIDArray() != null && group.getDeviceIDArray().contains(light.deviceID)) {
                            ungrouped = false;
                            break;
                        }
                    }
                    if (!ungrouped) {
                        continue;

                    }
                }

                // Type-80 devices appear under SINGLE BULBS unless the place type 2 section
                // lists them.
                if (light.deviceType != 80 || Places.getInstance().getCurPlace() == null
                        || Places.getInstance().getCurPlace().getPlaceType() != 2) {
                    GeneralSort deviceBean = new GeneralSort();
                    deviceBean.setGeneralType(0);
                    deviceBean.setMeshAddress(light.deviceID);
                    beanList.add(deviceBean);
                    isEmpty = false;

                }

            }
        }

        if (Places.getInstance().isCanEditData()) {
            GeneralSort bulb = new GeneralSort();
            bulb.setGeneralType(4);
            bulb.setText("Add a bulb");
            beanList.add(bulb);
        }

        sceneList.clear();
        // When no scenes are stored, the built-in scenes flagged showOnHome are converted and
        // added to Scenes, so later calls take the else branch.
        if (Scenes.getInstance().get().size() == 0) {
            for (SceneBean sceneBean : Scenes.getInstance().getInitScene()) {
                if (sceneBean.showOnHome) {
                    sceneList.add(new Scene(sceneBean));
                }
            }
            Scenes.getInstance().add(sceneList);
        } else {

            for (Scene scene : Scenes.getInstance().get()) {
                if (scene.showOnHome) {
                    // Only stored scenes with an ID below 50 go to the header strip.
                    if (scene.sceneID < 50) {
                        sceneList.add(scene);
                    }
                }
            }
        }
        if (Places.getInstance().isCanEditData()) {
            // The header click handler matches this entry by its displayName before anything else,
            // so its -1 IDs are never passed to loadScene.
            Scene sceneBean = new Scene();
            sceneBean.displayName = "NEW SCENE";
            sceneBean.sceneID = -1;
            sceneBean.sceneType = -1;
            sceneList.add(sceneBean);
        }

        // setData receives the same beanList object each time, and notifyDataSetChanged redraws
        // it.
        listAdapter.setData(beanList);
        listAdapter.notifyDataSetChanged();
        homeHeadView.setData(sceneList);
    }

    /**
     * Rebuilds the rows exactly as getData does but leaves the scene strip alone; performed uses
     * it for connection and other non-place events.
     */
    private void updateLightList() {
        beanList.clear();
        GeneralSort generalSort = new GeneralSort();
        if (Places.getInstance().getCurPlace() != null && Places.getInstance().getCurPlace().getPlaceType() == 2) {

            isEmpty = true;

            generalSort = new GeneralSort();
            generalSort.setGeneralType(2);
            generalSort.setText(getString(R.string.sol_device));
            beanList.add(generalSort);
            for (Light light : Lights.getInstance().get()) {
                if (light.deviceType == 80) {
                    GeneralSort deviceBean = new GeneralSort();
                    deviceBean.setGeneralType(0);
                    deviceBean.setMeshAddress(light.deviceID);
                    beanList.add(deviceBean);
                    isEmpty = false;
                }
            }
        }

        isEmpty = true;
        generalSort = new GeneralSort();
        generalSort.setGeneralType(2);
        generalSort.setText("GROUPS");
        beanList.add(generalSort);
        if (Groups.getInstance().get() != null) {

            for (Group group : Groups.getInstance().get()) {
                if (group.showOnHome) {

                    GeneralSort deviceBean = new GeneralSort();
                    deviceBean.setGeneralType(1);
                    deviceBean.setMeshAddress(group.groupID);
                    beanList.add(deviceBean);
                    isEmpty = false;

                }
            }
        }
        if (Places.getInstance().isCanEditData()) {
            GeneralSort create = new GeneralSort();
            create.setGeneralType(3);
            create.setText("Create new group");
            beanList.add(create);
        }

        isEmpty = true;
        generalSort = new GeneralSort();
        generalSort.setGeneralType(2);
        generalSort.setText("SINGLE BULBS");
        beanList.add(generalSort);

        for (Light light : Lights.getInstance().get()) {
            if (light.showOnHome == 1
                    || light.showOnHome == 2) {

                // lights marked 1 are shown only when they belong to no group
                if (light.showOnHome == 1) {
                    boolean ungrouped = true;
                    for (Group group : Groups.getInstance().get()) {

                        if (group.getDeviceIDArray() != null && group.getDeviceIDArray().contains(light.deviceID)) {
                            ungrouped = false;
                            break;
                        }
                    }
                    if (!ungrouped) {
                        continue;

                    }
                }

                if (light.deviceType != 80 || Places.getInstance().getCurPlace() == null
                        || Places.getInstance().getCurPlace().getPlaceType() != 2) {
                    GeneralSort deviceBean = new GeneralSort();
                    deviceBean.setGeneralType(0);
                    deviceBean.setMeshAddress(light.deviceID);
                    beanList.add(deviceBean);
                    isEmpty = false;

                }

            }
        }

        if (Places.getInstance().isCanEditData()) {
            GeneralSort bulb = new GeneralSort();
            bulb.setGeneralType(4);
            bulb.setText("Add a bulb");
            beanList.add(bulb);
        }
         listAdapter.setData(beanList);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps showOnHome in step with group membership: a grouped light marked 2 becomes -1, and an
     * ungrouped light marked -1 goes back to 2. Other values are left as they are. Membership here
     * comes from getMembers, not from the device ID arrays that getData checks.
     */
    private void checkNotGoupsLight() {
        for (Light light : Lights.getInstance().get()) {
            boolean ungrouped = true;
            for (Group group : Groups.getInstance().get()) {
                if (group.getMembers() != null) {
                    for (Light memberLight : group.getMembers()) {
                        if (light.deviceID == memberLight.deviceID) {
                            ungrouped = false;
                            if (light.showOnHome == 2) {
                                light.showOnHome = -1;
                            }
                            // Leaves only the member loop; later groups are still scanned, but
                            // ungrouped stays false.
                            break;
                        }
                    }
                }
            }
            if (ungrouped && light.showOnHome == -1) {
                light.showOnHome = 2;
            }
        }
    }

    /**
     * refresh LightList ui
     */
    public void upDataUI() {
        // getActivity returns null once the fragment is detached, and the post is skipped in that
        // case. This only redraws the current rows and does not rebuild beanList.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void performed(Event event) {
        super.performed(event);

        // A place change rebuilds the rows and scenes and updates the activity title. A connection
        // change lets MainActivity recheck the connection before the rows are rebuilt. Any other
        // event, such as the online-status one, rebuilds the rows only.
        if (event.getType().equals("ChangePlaceEvent")) {
            getData();
            ((MainActivity) getActivity()).changeTitle();
        } else if (event.getType().equals("ConnectStateEvent")) {

            ((ConnectStateEvent) event).getArgs().intValue();
            ((MainActivity) getActivity()).checkConnect();

            updateLightList();
        } else {
            updateLightList();
        }
    }

    public void showSceneNoticeDialog() {
        String tips = getString(R.string.sol_add_scene_notice);
        // Place type 1 gets add_scene_notice; any other type, or no current place, keeps
        // sol_add_scene_notice.
        if (Places.getInstance().getCurPlace() != null){
            if (Places.getInstance().getCurPlace().getPlaceType() == 1){
                tips = getString(R.string.add_scene_notice);
            } else {
                tips = getString(R.string.sol_add_scene_notice);
            }
        }
        // The click listener reads the customDialog field, so it dismisses whichever notice dialog
        // was created last.
        customDialog = CustomDialog.createNoticeDialog(getActivity(), tips,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
        // With cancel and outside-touch dismissal disabled, the dialog's button is the only way to
        // close the notice.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    public void showGroupNoticeDialog() {
        // Same non-cancelable notice as the scene one, shown when the list click handler hits the
        // 20-group limit.
        customDialog = CustomDialog.createNoticeDialog(getActivity(),
                getString(R.string.add_group_notice),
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
}
