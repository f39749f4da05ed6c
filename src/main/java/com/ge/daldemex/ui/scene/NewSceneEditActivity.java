/*
 * Runs the multi-page screen that creates a lighting scene or edits an existing one, using a
 * ViewPager of chooser, name and detail fragments. The intent's Style extra picks the flow, and
 * for edits the scene's sceneType picks which fragments fill baseFragment and which right-button
 * handler is installed. initData must run before initWidget, because it builds baseFragment and
 * the pager adapter that initWidget attaches. Selected lights are kept in two disjoint lists, on
 * and off, which the fragments fill through setmOnLights and setmOffLights. On save there are two
 * paths. Places of type 0 store the scene locally and may replay schedule tasks one at a time,
 * checking device replies with handler timeouts. Hub places send create, delete and add commands
 * one device at a time, and each completion event in performed triggers the next command.
 */
package com.ge.daldemex.ui.scene;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.MyFragmentPagerAdapter;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.manage.WifiCmdManage;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.ScheduleItem;
import com.ge.daldemex.model.ScheduleItems;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.BaseFragmentActivity;
import com.ge.daldemex.ui.schedule.generator.ScheduleGenerator;
import com.ge.daldemex.ui.schedule.task.AlarmTask;
import com.ge.daldemex.ui.schedule.task.CmdTask;
import com.ge.daldemex.ui.schedule.task.SceneTask;
import com.ge.daldemex.utils.EventBusUtils;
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

public class NewSceneEditActivity extends BaseFragmentActivity{
    public static final String TAG = "scene";
    /**
     * Intent extra key whose value is one of the three Style_ constants below; initData reads it
     * into curStyle.
     */
    public static final String Style = "Style";
    public static final String Style_HadLight = "Style_HadLight";
    public static final String Style_NewScene = "Style_NewScene";
    public static final String Style_NoLight = "Style_NoLight";
    /**
     * Intent extra key carrying the mesh address of the scene to edit; initData looks the scene up
     * with it.
     */
    public static final String Scene_MeshAddress = "Scene_MeshAddress";
    @Bind(R.id.act_new_scene_bg)
    View bgView;
    @Bind(R.id.act_new_scene_viewvager)
    IndexViewPager viewPager;
    @Bind(R.id.act_new_scene_mytitlebar)
    MyTitleBar myTitleBar;
    /**
     * Right-hand title button, created by whichever initWidgetFor method runs; its label switches
     * between next and save as the user moves through the pages.
     */
    private TextView titileRight;
    private TextView titileLeft;
    /**
     * The fragment instances are created once and reused; the init methods place a subset of them
     * into baseFragment in page order.
     */
    private NewChoseFragment firstchoseFragment = new NewChoseFragment();
    private NewChoseFragment secondchoseFragment = new NewChoseFragment();
    private NewNameFragment newNameFragment = new NewNameFragment();
    private NewSceneDetailsFragment sceneDetailsFragment = new NewSceneDetailsFragment();
    private ArrayList<Fragment> lists;
    private MyFragmentPagerAdapter pagersAdapter;
    /**
     * Lights chosen to be on in the scene. setmOnLights and setmOffLights keep this list and
     * mOffLights free of shared entries.
     */
    private ArrayList<Light> mOnLights = new ArrayList<>();
    private ArrayList<Light> mOffLights = new ArrayList<>();
    /**
     * Copies of every known light with preset scene values for the scene type, exposed through
     * getLightList. Their statuses are refreshed on online-status events.
     */
    private List<Light> lightList = new ArrayList<>();
    /**
     * Pager pages in order. Its length gives the last page index and the "of N" count in titles.
     */
    private BaseFragment baseFragment[];
    private Scene scene;
    private String curStyle = "";
    private boolean mIsEditScene;
    CustomDialog customDialog;

    @Bind(R.id.view_loading_transition)
    View mLoading;
    @Bind(R.id.view_loading_transition_gif)
    GifImageView gifImageView;
    @Bind(R.id.view_loading_transition_tv)
    TextView transitionTv;

    private String mSceneType;
    private PlaceSort currentPlace;
    private CustomErrorPopup errorPopup;
    /**
     * The last schedule found for this scene in checkSmartControl; startTask reads it for alarm
     * tasks.
     */
    private Schedule schedule;
    private CmdTask currentTask;
    private boolean isExecuting;
    /**
     * Index of the task now running in taskList; -1 means no task has started yet.
     */
    private int currentIndex = -1;
    /**
     * Tasks confirmed by device replies in the current run.
     */
    private List<CmdTask> succeedList = new ArrayList<>();
    /**
     * Addresses of tasks that failed, each listed once; if any remain when the run ends, the error
     * popup is shown.
     */
    private List<Integer> failAddress = new ArrayList<>();
    private List<Integer> totalAddress = new ArrayList<>();
    /**
     * Failure text shown in the popup, built by append2FailList.
     */
    private StringBuilder failBulbs;
    private List<CmdTask> taskList = new ArrayList<>();

    /**
     * Message codes for the schedule-task runner, handled by handler.
     */
    private final int Type_Finish = 100;
    private final int Type_Query_Scene = 101;
    private final int Type_Query_Alarm = 102;
    private final int Type_Query_Overtime = 103;
    /**
     * Device ids still expected to reply to the current scene or alarm query; the task succeeds
     * when this list becomes empty.
     */
    private List<Integer> queryList = new ArrayList<>();

    /**
     * Timeout message codes for hub commands.
     */
    private final int Type_CreateScene_Overtime = 201;
    private final int Type_Add_Device_Scene_Overtime = 202;
    private final int Type_EditScene_Overtime = 203;

    /**
     * True while a task is on its second attempt, that is, after its query timed out once.
     */
    private boolean isSecondTime;

    /**
     * Number of hub add-device confirmations received; it is also the index of the next light to
     * send.
     */
    private int add_device_callback=0;
    /**
     * Number of delete commands expected, fixed when hubDeleteScene starts.
     */
    private int delete_device_count=0;
    private int delete_device_callback=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_scene);
        currentPlace = Places.getInstance().getCurPlace();
        // Type 0 places take scene and alarm query replies as app events. Other places register
        // for hub completion events and ask the hub for device status. In both cases replies
        // arrive in performed.
        if (currentPlace.getPlaceType() == 0) {
            initListener();
        } else {
            EventBusUtils.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_ONLINE_STATUS", this);
            EventBusUtils.getInstance().addEventListener(HubConstant.HUB_CREATE_SCENE_FINISH, this);
            EventBusUtils.getInstance().addEventListener(HubConstant.HUB_ADD_DEVICE_SCENE_FINISH, this);
            EventBusUtils.getInstance().addEventListener(HubConstant.HUB_DELETE_DEVICE_SCENE_FINISH, this);
            WifiCmdManage.getInstance().CMDGetDeviceStatus(currentPlace, pipeListener);
        }
        // Views must be bound before initWidget touches them; initData runs first because it
        // builds baseFragment and pagersAdapter.
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the GIF frames; the cast requires the image to be a GifDrawable, which the
        // loading methods set.
        if(gifImageView!=null&&gifImageView.getDrawable()!=null){
            ((GifDrawable) gifImageView.getDrawable()).recycle();
        }
        if(gifImageView!=null){
            gifImageView.destroyDrawingCache();
            gifImageView=null;
        }

        ButterKnife.unbind(this);
        EventBusUtils.getInstance().removeEventListener(this);
        MyApp.getApp().removeEventListener(this);

        // Cancels all pending messages before the handler field is nulled.
        handler.removeCallbacksAndMessages(null);
        handler.removeMessages(Type_CreateScene_Overtime);
        handler.removeMessages(Type_EditScene_Overtime);
        handler.removeMessages(Type_Add_Device_Scene_Overtime);
        // The handler field must not be used after this point.
        handler=null;
    }

    @Override
    public void finish() {
        super.finish();
        // Only the new-scene flow plays a custom exit animation; it applies to the transition
        // started by super.finish.
        if(curStyle.equals(Style_NewScene)){
            overridePendingTransition(R.anim.activity_anim, R.anim.activity_hide_anim);
        }
    }

    public boolean isDefaultScene(String mSceneType) {
        return false;
    }

    private void initListener() {
        // Registered only for type 0 places; the events deliver device replies to the scene and
        // alarm queries that startTask sends.
        MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_GET_ALARM", this);
        MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_GET_SCENE", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads scenes from the database on each resume, so name checks and id lookups see
        // stored scenes.
        Scenes.getInstance().getScenesByDb();
    }

    public void initWidget(){
        myTitleBar.setTitleLength(200);
        viewPager.setAdapter(pagersAdapter);
        // The left button closes the screen on the first page, or always in the HadLight style. On
        // other pages it steps back one page and resets the right label to next.
        titileLeft=myTitleBar.addBackTextNoImage(getResources().getString(R.string.cancel),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem()==0||curStyle.equals(Style_HadLight)){
                    finish();
                }else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
                    titileRight.setText(getResources().getString(R.string.next));
                }

                // Chooser fragments are refreshed only when attached to an activity.
                if (secondchoseFragment.getActivity()!=null){
                    secondchoseFragment.upData();
                }
                if (firstchoseFragment.getActivity()!= null){
                    firstchoseFragment.upData();
                }


            }
        });
        // Only the NoLight and HadLight styles edit an existing scene; there the scene exists
        // because initData loaded it by mesh address.
        if (curStyle.equals(Style_NewScene)){
            initWidgetForNew();
        }else if (curStyle.equals(Style_NoLight)||curStyle.equals(Style_HadLight)){
            if (curStyle.equals(Style_NoLight)){
                // For example, a scene with two pages shows "Setup (1 of 2)".
                myTitleBar.setTitle("Setup (1 of "+baseFragment.length+")");
            }else {
                myTitleBar.setTitle(getString(R.string.scene_setup_bulbs_third));
                titileLeft.setText(getString(R.string.cancel));
            }

            // Scene types are matched with the same groups used in initData, so the button handler
            // fits the pages in baseFragment.
            if (scene.sceneType == 5) {//user
                initWidgetForUser();
            } else if (scene.sceneType == 4||scene.sceneType == 2) {//ecial
                initWidgetForEcial();
            } else if (scene.sceneType == 1 || scene.sceneType == 3) {//common
                initWidgetForCommon();
            }

            // For type 0 places the generator's lists are cleared, then loaded with each schedule
            // that refers to this scene as it was before editing. checkSmartControl later adds the
            // new tasks and asks the generator for the final list.
            if (currentPlace.getPlaceType() ==0) {
                ScheduleGenerator.getInstance().taskList.clear();
                ScheduleGenerator.getInstance().taskNewList.clear();
                ScheduleGenerator.getInstance().taskOldList.clear();

                for (ScheduleItem smartControlItem : ScheduleItems.getInstance().get()) {
                    if (smartControlItem.getItemType() == ScheduleItem.SCENE_TYPE) {
                        if (smartControlItem.getId() == scene.sceneID) {
                            Schedule schedule = Schedules.getInstance().getSmartControlById(smartControlItem.getSmartControlId());
                            ScheduleGenerator.getInstance().setTaskOldList(schedule);
                        }
                    }
                }
            } else if (Places.getInstance().isCurPlaceWifiMode()) {
            }

            // An existing scene goes straight to the detail page. Its actions are split by
            // sceneONorOFF, and the loading view then moves to the last page after 1.5 seconds.
            if(scene.getActions().size()>0){
                showLoadingView();
                ArrayList<Light> onlights=new ArrayList<>();
                ArrayList<Light> offlights=new ArrayList<>();

                for (Light light:scene.getActions()){
                    if (light.sceneONorOFF){
                        onlights.add(light);
                    }else {
                        offlights.add(light);
                    }
                }
                titileRight.setText(getResources().getString(R.string.save));
                // Off lights are set first. setmOnLights then removes any of its lights from the
                // off list, so both lists end up disjoint.
                setmOffLights(offlights,"Style_OFF");
                setmOnLights(onlights,"Style_ON");
            }
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // In NoLight style the title counts pages; for example, position 1 of 3 pages
                // gives "Setup (2 of 3)".
                if(curStyle.equals(Style_NoLight)){
                    myTitleBar.setTitle("Setup ("+(position+1)+" of "+baseFragment.length+")");
                }else if (curStyle.equals(Style_NewScene)){
                    if (position==0) {
                        myTitleBar.setTitle(getString(R.string.scene_setup_bulbs_first));
                    }else if (position==1) {
                        myTitleBar.setTitle(getString(R.string.scene_setup_bulbs_second));
                    }else if (position==2) {
                        myTitleBar.setTitle(getString(R.string.scene_setup_bulbs_third));
                    }
                }
                // The left label mirrors the left button: cancel where it would close, back where
                // it would step back.
                if (position==0||curStyle.equals(Style_HadLight)){
                    titileLeft.setText(getString(R.string.cancel));
                }else {
                    titileLeft.setText(getString(R.string.back));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A click listener makes the overlay clickable, so touches on it are consumed and do not
        // reach the views underneath while loading.
        mLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        findViewById(R.id.act_new_scene_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        mLoading.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        transitionTv.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        // Picks the GIF that matches the active skin, then restarts its loop settings below.
        if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        } else {
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        ((GifDrawable) gifImageView.getDrawable()).setLoopCount(0);
    }
    private void initData(){
        Intent intent=this.getIntent();
        // curStyle decides both the pages built here and the widgets built later in initWidget.
        curStyle=intent.getStringExtra(Style);
        if (curStyle.equals(Style_NewScene)){
            initNewScene();
            initNewFgt();
        }else if(curStyle.equals(Style_NoLight)||curStyle.equals(Style_HadLight)){
            // Defaults to 0 when the extra is absent.
            int mesh=intent.getIntExtra(Scene_MeshAddress,0);
            scene=Scenes.getInstance().getByMeshAddress(mesh);
            // sceneType 5 gets two pages, 2 and 4 get three pages, and 1 and 3 get two pages; each
            // group matches a branch in initWidget.
            if (scene.sceneType == 5){
                initUser();
            }else if (scene.sceneType ==2||scene.sceneType ==4){
                initEcial();
            }else if (scene.sceneType == 3||scene.sceneType ==1){
                initCommon();
            }
        }

        // Builds a fresh copy of each known light instead of changing the shared ones. Status is
        // reduced to OFFLINE or ON, and brightness and temperature are preset by scene type. For
        // example, sceneType 2 gives brightness 50 and temperature 0, and for deviceType 82 also
        // sceneBr30 0.
        for (Light light:Lights.getInstance().get()){
            Light newLight=new Light();
            newLight.isFollowSunType=light.isFollowSunType;
            newLight.deviceType=light.deviceType;
            newLight.displayName=light.displayName;
            if (light.status== ConnectionStatus.OFFLINE){
                newLight.status=ConnectionStatus.OFFLINE;
            }else {
                newLight.status=ConnectionStatus.ON;
            }
            newLight.deviceID=light.deviceID;
            if (scene.sceneType==1){
                newLight.brightness=100;
                newLight.temperature=100;
                if(newLight.deviceType==82){
                    newLight.sceneBr30=100;
                }
            }else if (scene.sceneType==2){
                newLight.brightness=50;
                newLight.temperature=0;
                if(newLight.deviceType==82){
                    newLight.sceneBr30=0;
                }
            }else if (scene.sceneType==3){
                newLight.brightness=100;
                newLight.temperature=14;
                if(newLight.deviceType==82){
                    newLight.sceneBr30=11;
                }
            }else if (scene.sceneType==4){
                newLight.brightness=20;
                newLight.temperature=0;
                if(newLight.deviceType==82){
                    newLight.sceneBr30=0;
                }
            }else {
                newLight.brightness=100;
                newLight.temperature=14;
                if(newLight.deviceType==82){
                    newLight.sceneBr30=11;
                }
            }
            lightList.add(newLight);
        }

        // The adapter wraps baseFragment, so one of the init methods above must have set it.
        pagersAdapter=new MyFragmentPagerAdapter(getSupportFragmentManager(),baseFragment);
    }

    @Override
    public void closeInputMethod(Activity context) {
        try {
            // Any exception is swallowed, for example when no view has focus and getCurrentFocus
            // returns null.
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    public void initNewFgt(){
        firstchoseFragment.setStyle("Style_Default");
        sceneDetailsFragment.setStyle("Style_NewScene");
        // New scenes get three pages: light chooser, name entry, details.
        baseFragment=new BaseFragment[]{firstchoseFragment,newNameFragment,sceneDetailsFragment};
    }

    public void initNewScene(){
        // Picks the lowest sceneID from 8 to 254 that no stored scene uses. For example, with
        // scenes 8 and 9 stored, the new scene gets 10. If every id is taken, no scene is created
        // and scene keeps its earlier value.
        for (int i=8;i<255;i++){
            boolean ishad=false;
            for (int t = 0; t < Scenes.getInstance().get().size(); t++) {
                if (Scenes.getInstance().get(t).sceneID==i){
                    ishad=true;
                    break;
                }
            }
            if (!ishad){
                scene=new Scene();
                scene.displayName="NewScene";
                scene.sceneID=i;
                scene.sceneType=5;
                scene.showOnHome=true;
                break;
            }
        }
    }

    private void initWidgetForNew(){
        myTitleBar.setTitle(R.string.scene_setup_bulbs_first);
        // The right button's action depends on the current page: check the selection, check the
        // name, then save.
        titileRight=myTitleBar.addRightTextButton(getResources().getString(R.string.next),new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	// Editing is blocked with a dialog when the place does not allow data changes.
            	if(! Places.getInstance().isCanEditData()) {
					MyApp.getApp().showOfflineCantControlDialog();
					return;
				} 
                switch (viewPager.getCurrentItem()){
                    // Page 0 requires at least one selected light. If a name was already entered,
                    // it skips the name page and goes to details.
                    case 0:if (getAllLights().size()==0){
                        showNoSelectDialog();
                    }else {
                        if (newNameFragment.getName()==null){
                            viewPager.setCurrentItem(1);
                        }else {
                            sceneDetailsFragment.upData();
                            sceneDetailsFragment.initLightState();
                            viewPager.setCurrentItem(2);
                        }
                    }
                        break;
                    case 1:
                    // Page 1 requires a non-null name that no stored scene uses. It then refreshes
                    // the details, and the loading view moves to the last page.
                    if (newNameFragment.getName()!=null) {
                        if (isNameHad(newNameFragment.getName())) {
                            showHadDialog();
                        } else {
                            closeInputMethod(NewSceneEditActivity.this);
                            scene.displayName=newNameFragment.getName();
                            sceneDetailsFragment.upData();
                            sceneDetailsFragment.initLightState();
                            titileRight.setText(getResources().getString(R.string.save));
                            showLoadingView();
                        }
                    }else {
                        showEmptyDialog();
                    }
                        break;
                    case 2:
                    // Page 2 stops the light preview before saving.
                    sceneDetailsFragment.stopChangeLightState();
                    if (currentPlace.getPlaceType() ==0) {
                        // Type 0 places store only the on-lights as actions, save, push all data
                        // to the host and close.
                        scene.clearActions();
                        for (Light light : getmOnLights()) {
                            scene.addAction(light);
                        }
                        Scenes.getInstance().setByMeshAddress(scene.sceneID, scene);
                        Scenes.getInstance().saveToDatabase();
                        DataToHostManage.upAllDataToHost();
                        finish();
                    } else if (Places.getInstance().isCurPlaceWifiMode()) {
                        // Resets the retry flag before the hub creation chain starts.
                        isSecondTime = false;
                        hubAddScene();
                    }

                        break;
                }
            }
        });
    }

    public void initUser(){
        firstchoseFragment.setStyle("Style_Default");
        sceneDetailsFragment.setStyle("Style_NewScene");
        // User scenes have two pages: chooser and details.
        baseFragment=new BaseFragment[]{firstchoseFragment,sceneDetailsFragment};
    }

    private void initWidgetForUser(){
        titileRight=myTitleBar.addRightTextButton(getResources().getString(R.string.next),new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	if(! Places.getInstance().isCanEditData()) {
					MyApp.getApp().showOfflineCantControlDialog();
					return;
				} 
                switch (viewPager.getCurrentItem()){
                    // Page 0 requires a selection, then shows details after the loading delay.
                    case 0:if (getAllLights().size()==0){
                        showNoSelectDialog();
                    }else {
                        sceneDetailsFragment.upData();
                        sceneDetailsFragment.initLightState();
                        titileRight.setText(getResources().getString(R.string.save));
                        showLoadingView();
                    }
                        break;
                    case 1:
                        // Type 0 places save the detail fragment's lights as actions, then replay
                        // the scene's schedules; checkSmartControl closes the screen when done.
                        if (currentPlace.getPlaceType() ==0) {
                            scene.setActions(sceneDetailsFragment.getLights());
                            Scenes.getInstance().setByMeshAddress(scene.sceneID, scene);
                            Scenes.getInstance().saveToDatabase();
                            DataToHostManage.upAllDataToHost();
                            checkSmartControl();
                        } else if (Places.getInstance().isCurPlaceWifiMode()) {
                            // On a hub, a scene that already has actions is cleared device by
                            // device first; the last delete confirmation starts the adds.
                            if(scene.getActions().size()>0){
                                hubDeleteScene();
                            }else {
                                hubAddDevForScene();
                            }
                        }
                        break;
                }
            }
        });
    }

    private void checkSmartControl() {
        // The overlay has no timer, so it stays up while the tasks run.
        showLoadingViewForLong();

        // Each schedule item of scene type that points at this scene adds its schedule's tasks to
        // the generator's new list; the last match also becomes this.schedule.
        for (ScheduleItem smartControlItem : ScheduleItems.getInstance().get()) {
            if (smartControlItem.getItemType() == ScheduleItem.SCENE_TYPE) {
                if (smartControlItem.getId() == scene.sceneID) {
                    this.schedule = Schedules.getInstance().getSmartControlById(smartControlItem.getSmartControlId());
                    ScheduleGenerator.getInstance().setTaskNewList(this.schedule);
                }
            }
        }

        // The generator's final list replaces taskList, so a new run starts from it.
        this.taskList = ScheduleGenerator.getInstance().getFinalTask();

        // Collects each distinct target address once.
        for (int i = 0; i < taskList.size(); i++) {
            if (!totalAddress.contains(taskList.get(i).messAddress)) {
                totalAddress.add(taskList.get(i).messAddress);
            }
        }

        // Resets the run state. currentIndex -1 ensures the first startTask(0) is not taken for a
        // second attempt.
        this.isExecuting = true;
        this.currentIndex = -1;
        this.succeedList.clear();
        this.failAddress.clear();
        this.failBulbs = new StringBuilder();
        this.taskList.removeAll(this.succeedList);
        // With no tasks to send, the screen closes at once.
        if (this.taskList.size() < 1) {
            finish();
        } else {
            startTask(0);
        }
    }

    private void initEcial(){
        firstchoseFragment.setStyle("Style_OFF");
        secondchoseFragment.setStyle("Style_ON");
        sceneDetailsFragment.setStyle("Style_NewScene");
        // These scene types get three pages: lights to turn off, lights to turn on, details.
        baseFragment=new BaseFragment[]{firstchoseFragment,secondchoseFragment,sceneDetailsFragment};
    }

    private void initWidgetForEcial(){
        titileRight=myTitleBar.addRightTextButton(getResources().getString(R.string.next),new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	if(! Places.getInstance().isCanEditData()) {
					MyApp.getApp().showOfflineCantControlDialog();
					return;
				} 
                switch (viewPager.getCurrentItem()){
                    // Page 0 always moves on to the on-chooser and refreshes it.
                    case 0:
                        viewPager.setCurrentItem(1);
                        secondchoseFragment.upData();
                        titileRight.setText(getResources().getString(R.string.next));
                        break;
                    case 1:
                        // Page 1 requires at least one light in either list.
                        if (getAllLights().size()==0){
                            showNoSelectDialog();
                        }else {
                            sceneDetailsFragment.upData();
                            sceneDetailsFragment.initLightState();
                            titileRight.setText(getResources().getString(R.string.save));
                            showLoadingView();
                        }
                        break;
                    case 2:
                        // Type 0 places store every detail-fragment light, on and off, and close
                        // without replaying schedules.
                        if (currentPlace.getPlaceType() == 0) {
                            scene.clearActions();
                            for (Light light : sceneDetailsFragment.getLights()) {
                                scene.addAction(light);
                            }
                            Scenes.getInstance().setByMeshAddress(scene.sceneID, scene);
                            Scenes.getInstance().saveToDatabase();
                            DataToHostManage.upAllDataToHost();
                            finish();
                        } else if (Places.getInstance().isCurPlaceWifiMode()) {
                            if (scene.getActions().size() > 0) {
                                hubDeleteScene();
                            } else {
                                hubAddDevForScene();
                            }
                        }
                        break;
                }
            }
        });
    }

    private void initCommon(){
        secondchoseFragment.setStyle("Style_ON");
        sceneDetailsFragment.setStyle("Style_NewScene");
        // These scene types choose only lights to turn on, then details.
        baseFragment=new BaseFragment[]{secondchoseFragment,sceneDetailsFragment};
    }

    public Scene getScene(){
        return scene;
    }
    private void initWidgetForCommon(){
        // Shares the user-scene right-button handler, which expects two pages.
        initWidgetForUser();
    }

    /**
     * Clears both lists and puts every given light in the on list once.
     */
    public void setmLights(ArrayList<Light> mLights) {
        this.mOnLights.clear();
        this.mOffLights.clear();
        for(int i=0;i<mLights.size();i++){
            Light light=mLights.get(i);
            if (!mOnLights.contains(light)){
                mOnLights.add(light);
            }
        }
    }

    /**
     * Makes the on list equal to mLights and removes those lights from the off list. With type
     * "Style_ON" each light is also flagged as on. For example, on [A,B] and off [C], called with
     * [B,C], the result is on [B,C] and off []. contains and remove rely on Light's equals.
     */
    public void setmOnLights(ArrayList<Light> mLights,String type) {
        for (int i=0;i<mLights.size();i++){
            Light light=mLights.get(i);
            if (type.equals("Style_ON")) {
                light.sceneONorOFF = true;
            }
            if (!mOnLights.contains(light)){
                mOnLights.add(light);
            }
        }
        // Iterates backwards so removing an entry does not shift the ones still to be checked.
        for (int i=mOnLights.size()-1;i>=0;i--){
            Light light=mOnLights.get(i);
            if (!mLights.contains(light))
            mOnLights.remove(light);
        }

        for (int i=mOffLights.size()-1;i>=0;i--){
            Light light=mOffLights.get(i);
            if (mLights.contains(light))
            mOffLights.remove(light);
        }
    }

    public ArrayList<Light> getmOnLights() {
        return mOnLights;
    }

    /**
     * Mirror of setmOnLights: makes the off list equal to mLights, flags the lights as off for
     * "Style_OFF", and removes them from the on list.
     */
    public void setmOffLights(ArrayList<Light> mLights,String type) {
        for (int i=0;i<mLights.size();i++){
            Light light=mLights.get(i);
            if (type.equals("Style_OFF")) {
                light.sceneONorOFF = false;
            }
            if (!mOffLights.contains(light)){
                mOffLights.add(light);
            }
        }
        for (int i=mOffLights.size()-1;i>=0;i--){
            Light light=mOffLights.get(i);
            if (!mLights.contains(light))
                mOffLights.remove(light);
        }

        for (int i=mOnLights.size()-1;i>=0;i--) {
            Light light = mOnLights.get(i);
            if (mLights.contains(light))
                mOnLights.remove(light);
        }
    }

    public ArrayList<Light> getmOffLights() {
        return mOffLights;
    }

    /**
     * Returns a new list, on-lights first and then off-lights; because the setters keep the lists
     * disjoint, no light appears twice.
     */
    public ArrayList<Light> getAllLights(){
        ArrayList<Light> lights=new ArrayList<>();
        for (Light light:mOnLights){
            lights.add(light);
        }
        for (Light light:mOffLights){
            lights.add(light);
        }
        return lights;
    }

    /**
     * Switches to NoLight style so titles and the left button follow the numbered-page behaviour,
     * then jumps to page i.
     */
    public void setViewPager(int i){
        curStyle=Style_NoLight;
        viewPager.setCurrentItem(i);
        titileRight.setText(getResources().getString(R.string.next));
    }

    private void showNoSelectDialog(){
        customDialog=CustomDialog.createWarnDialog(this,getString(R.string.scene_select_bulbs_tips));
        customDialog.show();
    }

    private void showHadDialog(){
        customDialog=CustomDialog.createNoticeDialog(this,getString(R.string.error), getResources().getString(R.string.name_had));
        customDialog.show();
    }

    private void showLoadingView() {
        // Picks the GIF for the current skin name before showing the overlay.
        if (SkinManager.getInstance().getmCurSkinName().equals("com.ge.daldemex.theme.dark")) {
            gifImageView.setImageResource(R.drawable.dark_load);
        } else {
            gifImageView.setImageResource(R.drawable.light_load);
        }

        mLoading.setVisibility(View.VISIBLE);
        // Uses a new Handler instead of the handler field, so onDestroy does not cancel it; the
        // isDestroyed check keeps it from touching views of a closed activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()){
                    mLoading.setVisibility(View.GONE);
                    // After 1500 ms it moves to the last page, the details, and refreshes their
                    // light state.
                    viewPager.setCurrentItem(baseFragment.length-1);
                    if (sceneDetailsFragment!=null){
                        sceneDetailsFragment.initLightState();
                    }
                }
            }
        }, 1500);
    }

    /**
     * Starts adding the detail fragment's lights to the hub scene from index 0. Each
     * HUB_ADD_DEVICE_SCENE_FINISH event in performed sends the next one.
     */
    private void hubAddDevForScene() {
        if (SkinManager.getInstance().getmCurSkinName().equals("com.ge.daldemex.theme.dark")) {
            gifImageView.setImageResource(R.drawable.dark_load);

        } else {
            gifImageView.setImageResource(R.drawable.light_load);
        }
        GifDrawable drawable = (GifDrawable) gifImageView.getDrawable();
        drawable.setLoopCount(0);
        mLoading.setVisibility(View.VISIBLE);

        add_device_callback=0;
        startAddDevToSceneTask(sceneDetailsFragment.getLights(),add_device_callback);
    }

    private void hubDeleteScene() {
        if (SkinManager.getInstance().getmCurSkinName().equals("com.ge.daldemex.theme.dark")) {
            gifImageView.setImageResource(R.drawable.dark_load);

        } else {
            gifImageView.setImageResource(R.drawable.light_load);
        }
        GifDrawable drawable = (GifDrawable) gifImageView.getDrawable();
        drawable.setLoopCount(0);
        mLoading.setVisibility(View.VISIBLE);

        // delete_device_count fixes how many confirmations must arrive before the adds begin; for
        // example, a scene with 3 actions waits for 3.
        delete_device_callback=0;
        delete_device_count=scene.getActions().size();
        startDelDevToSceneTask(scene.getActions(),delete_device_callback);
    }

    private void hubAddScene() {
        if (SkinManager.getInstance().getmCurSkinName().equals("com.ge.daldemex.theme.dark")) {
            gifImageView.setImageResource(R.drawable.dark_load);

        } else {
            gifImageView.setImageResource(R.drawable.light_load);
        }
        GifDrawable drawable = (GifDrawable) gifImageView.getDrawable();
        drawable.setLoopCount(0);
        mLoading.setVisibility(View.VISIBLE);

        // Asks the hub to create the scene by name. The 15-second timeout shows the failure toast
        // unless HUB_CREATE_SCENE_FINISH removes it first.
        currentPlace.CMDCreateScene(scene.displayName, pipeListener);
        sendOverTimeMsg(Type_CreateScene_Overtime,15000);
    }

    private void hubAddSceneFail(){
        Toast.makeText(this,"scene add failed", Toast.LENGTH_SHORT).show();
        // Hiding the overlay returns the user to the current page so they can try again.
        mLoading.setVisibility(View.GONE);
    }
    private void hubEditSceneFail(){
        Toast.makeText(this,"scene add failed", Toast.LENGTH_SHORT).show();
        mLoading.setVisibility(View.GONE);
    }

    /**
     * Timeout messages are cancelled by removeMessages when the matching reply arrives in
     * performed.
     */
    private void sendOverTimeMsg(int type, int time){
        Message msg=new Message();
        msg.what=type;
        handler.sendMessageDelayed(msg,time);
    }

    /**
     * Main-thread dispatcher for hub timeouts and the schedule-task runner's query, timeout and
     * finish steps.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==Type_CreateScene_Overtime){
                hubAddSceneFail();
            }else if(msg.what==Type_EditScene_Overtime){
                hubEditSceneFail();
            }else if(msg.what==Type_Add_Device_Scene_Overtime){

            }else if (msg.what==Type_Query_Scene||msg.what==Type_Query_Alarm){
                // Builds the set of devices that must answer: each member's deviceID for a group
                // address, or the task address alone.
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
                    Log.e("cjh","开始查询情景");
                    // The scene or alarm id to query comes from the task stored in msg.obj by
                    // startTask.
                    if (msg.obj != null) {
                        CmdManage.queryScene(currentTask.messAddress, ((SceneTask) msg.obj).sceneId);
                    }
                } else if(msg.what==Type_Query_Alarm){
                    Log.e("cjh","开始查询定时");
                    if (msg.obj != null) {
                        CmdManage.queryAlarm(currentTask.messAddress,((AlarmTask) msg.obj).alarmId);
                    }
                }
            } else if(msg.what==Type_Finish){
                // Ends the run: the error popup if any address failed, otherwise the screen
                // closes.
                if (failAddress.size() > 0) {
                    showPopupWindow();
                } else {
                    ok();
                }
            }else if(msg.what==Type_Query_Overtime){
                // Re-runs the same index. On the first timeout startTask sets isSecondTime and
                // sends the task again. On a second timeout it records the failure and moves to
                // the next task, so each task gets two attempts.
                startTask(currentIndex);
            }
        }
    };

    @Override
    public void performed(Event event) {
        super.performed(event);
        if (event.getType().equals(HubConstant.HUB_CREATE_SCENE_FINISH)) {
            // A reply arrived, so the creation timeout must not fire.
            handler.removeMessages(Type_CreateScene_Overtime);
            byte[] retData = (byte[]) event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            // Reply layout: a status byte, where 0 means success, followed by two bytes holding
            // the new scene id.
            byte ret = readBuffer.readByte();
            if (ret == 0) {
                Log.e("myhub", "添加情景成功");
                byte[] ids = readBuffer.readBytes(2);
                int sceneID = XlinkUtils.byteToShort(ids);
                // The scene is fetched again by the hub-assigned id so that the device commands
                // refer to it.
                scene=Scenes.getInstance().getByMeshAddress(sceneID);
                add_device_callback=0;
                startAddDevToSceneTask(sceneDetailsFragment.getLights(),add_device_callback);
            } else {
                hubAddSceneFail();
            }
        } else if (event.getType().equals(HubConstant.HUB_ADD_DEVICE_SCENE_FINISH)) {
            // Each confirmation cancels the pending timeout. The call below sends the next light,
            // or does nothing once the index passes the end of the list.
            handler.removeMessages(Type_EditScene_Overtime);
            add_device_callback++;
            Log.e("myhub", "情景添加设备成功");
            if (curStyle.equals(Style_NewScene)) {
                startAddDevToSceneTask(sceneDetailsFragment.getLights(),add_device_callback);
                // A new scene is complete when the count reaches the number of on-lights; other
                // styles wait for all lights. For example, with 3 lights the third confirmation
                // saves and closes.
                if (add_device_callback==getmOnLights().size()){
                    Scenes.getInstance().saveToDatabase();
                    DataToHostManage.upAllDataToHost();
                    finish();
                }
            } else {
                startAddDevToSceneTask(sceneDetailsFragment.getLights(),add_device_callback);
                if (add_device_callback==getAllLights().size()){
                    Scenes.getInstance().saveToDatabase();
                    DataToHostManage.upAllDataToHost();
                    finish();
                }
            }
        } else if (event.getType().equals(HubConstant.HUB_DELETE_DEVICE_SCENE_FINISH)) {
            handler.removeMessages(Type_EditScene_Overtime);
            delete_device_callback++;
            // Sends the next delete; when the count reaches delete_device_count, the add chain
            // starts from index 0.
            startDelDevToSceneTask(scene.getActions(),delete_device_callback);
            Log.e("myhub", "情景删除设备成功");
            if (delete_device_callback==delete_device_count){
                add_device_callback=0;
                startAddDevToSceneTask(sceneDetailsFragment.getLights(),add_device_callback);
            }

        }
        else if (event.getType().equals("com.telink.bluetooth.light.EVENT_GET_SCENE")) {
            if (currentTask instanceof SceneTask) {
                // The reply's source address is masked to its low byte to compare with queryList,
                // and the first parameter byte is the scene id the device reports.
                int src = ((NotificationEvent) event).getArgs().src & 0xFF;
                byte[] params = ((NotificationEvent) event).getArgs().params;

                int p = 0;

                int sceneId = params[p++] & 0xFF;
                SceneTask sceneTask = (SceneTask) currentTask;
                switch (currentTask.typeTask) {
                    // Types 1 and 3 share a case: a device counts as answered when it reports the
                    // task's scene id. Type 7, a delete, counts a reply of scene id 0.
                    case 1:

                    case 3:
                        if (queryList.contains(src) && sceneId == sceneTask.sceneId) {
                            for (int i = 0; i < queryList.size(); i++) {
                                if (queryList.get(i) == src) {
                                    queryList.remove(i);
                                }
                            }
                        }
                        // Once every expected device has answered, the timeout is cancelled, the
                        // task is marked done and the next one starts.
                        if (queryList.size() == 0) {
                            handler.removeMessages(Type_Query_Overtime);
                            succeedList.add(currentTask);
                            isSecondTime=false;
                            startTask(currentIndex + 1);
                        }
                        break;
                    case 7:
                        if (queryList.contains(src) && sceneId == 0) {
                            for (int i = 0; i < queryList.size(); i++) {
                                if (queryList.get(i) == src) {
                                    queryList.remove(i);
                                }
                            }
                        }
                        if (queryList.size() == 0) {
                            handler.removeMessages(Type_Query_Overtime);
                            succeedList.add(currentTask);
                            isSecondTime=false;
                            startTask(currentIndex + 1);
                        }
                        break;
                }
            }
        } else if (event.getType().equals("com.telink.bluetooth.light.EVENT_GET_ALARM")) {
            if (currentTask instanceof AlarmTask) {
                int src = ((NotificationEvent) event).getArgs().src & 0xFF;
                Log.e("--->>>----", "--->>>---performed-meshId:" + src);
                byte[] params = ((NotificationEvent) event).getArgs().params;

                int p = 0;

                // Parameter layout read here: type byte, alarm id, scene id, five skipped bytes,
                // then the condition byte at offset 8.
                byte Type_NoLoop = params[p++];
                int alarmId = params[p++] & 0xFF;//alarm Id
                int sceneId = params[p++] & 0xFF;
                p += 1;
                p += 1;
                p += 1;
                p += 1;
                p += 1;
                int condition = params[p++] & 0xFF;

                AlarmTask alarmTask = (AlarmTask) currentTask;
                switch (currentTask.typeTask) {
                    case 2:

                    // Types 2 and 4 count a reply with the task's alarm id; type 8, a delete,
                    // counts alarm id 0.
                    case 4:
                        if (queryList.contains(src)&&alarmTask.alarmId==alarmId) {
                            for (int i = 0; i < queryList.size(); i++) {
                                if (queryList.get(i) == src) {
                                    queryList.remove(i);
                                }
                            }
                        }
                        if (queryList.size() == 0) {
                            handler.removeMessages(Type_Query_Overtime);
                            succeedList.add(currentTask);
                            isSecondTime=false;
                            startTask(currentIndex + 1);
                        }
                        break;
                    case 8:
                        if (queryList.contains(src)&&alarmId == 0) {
                            for (int i = 0; i < queryList.size(); i++) {
                                if (queryList.get(i) == src) {
                                    queryList.remove(i);
                                }
                            }
                        }
                        if (queryList.size() == 0) {
                            handler.removeMessages(Type_Query_Overtime);
                            succeedList.add(currentTask);
                            isSecondTime=false;
                            startTask(currentIndex + 1);
                        }
                        break;
                }



            }
        }else if (event.getType().equals("com.telink.bluetooth.light.EVENT_ONLINE_STATUS")) {
            // Copies in lightList get the live status of the shared light with the same deviceID,
            // again reduced to OFFLINE or ON, and both choosers redraw.
            for (int i=0;i<lightList.size();i++){
                Light light=Lights.getInstance().getLightByID(lightList.get(i).deviceID);
                if (light!=null){
                    if (light.status== ConnectionStatus.OFFLINE){
                        lightList.get(i).status=ConnectionStatus.OFFLINE;
                    }else {
                        lightList.get(i).status= ConnectionStatus.ON;
                    }
                }
            }
            firstchoseFragment.notifyData();
            secondchoseFragment.notifyData();
        }
    }

    void startDelDevToSceneTask(ArrayList<Light> lightList,int index) {
        Log.e("myhub", "delete dev to scene");
        // An index past the end means every delete was sent; nothing more is done here.
        if (lightList.size() <= index) {
            Log.v(TAG, "delete dev task ok!");
        } else {
            currentPlace.CMDDeleteDeviceScene(scene, lightList.get(index), pipeListener);
            // Each command arms a 20-second timeout under the edit-scene code, which the next
            // confirmation cancels.
            sendOverTimeMsg(Type_EditScene_Overtime,20000);
        }
    }

    void startAddDevToSceneTask(ArrayList<Light> lightList,int index) {
        Log.e("myhub", "add dev to scene");
        // An index past the end means every add was sent.
        if (lightList.size() <= index) {
            Log.v(TAG, "add dev task ok!");
        } else {
            Log.e("cjh","add dev to scene,id:->"+lightList.get(index).deviceID);
            currentPlace.CMDAddDeviceScene(scene, lightList.get(index), pipeListener);
            sendOverTimeMsg(Type_EditScene_Overtime,20000);
        }
    }

    void retry() {
        // Restarts the whole task list from index 0, with the overlay shown again and failure
        // records cleared.
        this.isExecuting = true;
        this.currentIndex = -1;
        this.succeedList.clear();
        this.failAddress.clear();
        this.failBulbs = new StringBuilder();
        this.taskList.removeAll(this.succeedList);
        mLoading.setVisibility(View.VISIBLE);
        isSecondTime=false;
        startTask(0);
    }

    void ok() {
        finish();
    }

    private void append2FailList() {
        // Each failed address is listed once. Lines are joined with "\n- ", for example "- [A]\n-
        // [B]". A group address is listed under the group's name.
        if (!failAddress.contains(currentTask.messAddress)) {
            failAddress.add(currentTask.messAddress);
            if (failBulbs.length() > 0) {
                failBulbs.append("\n- ");
                failBulbs.append(
                        "[" + failName(currentTask.messAddress) + "]");
            } else {
                failBulbs.append("- ");
                failBulbs.append(
                        "[" + failName(currentTask.messAddress) + "]");
            }
        }
    }

    private String failName(int address) {
        // Prefers a light's name, then a group's name, and falls back to the numeric address.
        Light light = Lights.getInstance().getByMeshAddress(address);
        if (light != null) {
            return light.displayName;
        }
        Group group = Groups.getInstance().getByMeshAddress(address);
        return group != null ? group.displayName : String.valueOf(address);
    }

    private void showPopupWindow() {
        errorPopup = new CustomErrorPopup(this);
        errorPopup.setTitle(R.string.edit_smart_control);
        // Plural resources take the failure count; for example, 2 failures selects the plural form
        // and fills in 2.
        errorPopup.getTipsTv1().setText(
                getResources().getQuantityString(R.plurals.fail_tips_count,
                        failAddress.size(), failAddress.size())
        );
        errorPopup.getTipsTv2().setText(
                getResources().getQuantityText(R.plurals.fail_tips_1,
                        failAddress.size())
        );
        errorPopup.getTipsErrorTv().setText(failBulbs);
        // OK closes the screen; Retry runs every task again.
        errorPopup.getOkBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorPopup.dismiss();
                ok();
            }
        });
        errorPopup.getRetryBtn().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorPopup.dismiss();
                        retry();
                    }
                }
        );
        errorPopup.show(bgView);
    }

    /**
     * Unlike showLoadingView, no timer hides this overlay.
     */
    private void showLoadingViewForLong() {
        if (SkinManager.getInstance().getmCurSkinName().equals("com.ge.daldemex.theme.dark")) {
            gifImageView.setImageResource(R.drawable.dark_load);
        } else {
            gifImageView.setImageResource(R.drawable.light_load);
        }
        GifDrawable drawable = (GifDrawable) gifImageView.getDrawable();
        drawable.setLoopCount(0);
        mLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Runs taskList[index]. Each task sends a command, queries the devices 200 ms later and arms a
     * 1700 ms timeout. Replies in performed advance to index+1, and a timeout re-enters with the
     * same index.
     */
    private void startTask(int index) {
        if (index < taskList.size()) {
            // Entered again after a second timeout: the task is recorded as failed and skipped.
            if (isSecondTime) {
                append2FailList();
                index++;
            }
            // Past the last task, the finish step runs 100 ms later.
            if (index >= taskList.size()) {
                handler.sendEmptyMessageDelayed(Type_Finish, 100);
            } else {
                // True only when the same index is being run again, which happens only through the
                // timeout path.
                isSecondTime = (currentIndex == index);
                currentIndex = index;
                currentTask = taskList.get(currentIndex);
                Light target = Lights.getInstance().getByMeshAddress(taskList.get(currentIndex).messAddress);
                // A task whose address resolves to an offline light is recorded as failed and
                // skipped without sending.
                if (target != null && target.status == ConnectionStatus.OFFLINE) {
                    append2FailList();
                    startTask(index + 1);
                } else {
                    switch (currentTask.typeTask) {
                        // Type 1 falls through to type 3; both add a scene to the target.
                        case 1:
                        case 3:
                            SceneTask sceneTask = (SceneTask) currentTask;
                            Group group = Groups.getInstance().getByMeshAddress(sceneTask.messAddress);
                            // For a group, one add command is sent for each device type present
                            // among its members. BR30 devices, type 82, receive br30TempColor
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
                                        case 82:
                                            isHaveBr30 = true;
                                            break;
                                        case 81:
                                            isHaveEuLife = true;
                                            break;
                                        case 85:
                                            isHaveEuSleep = true;
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                if (isHaveLife) {
                                    // Brightness is sent as 0 when the task does not turn the
                                    // light on.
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
                                // A single light gets one command with type argument 0.
                                CmdManage.addScene(sceneTask.sceneId, sceneTask.messAddress, sceneTask.isOpenLight ? sceneTask.brightness : 0, sceneTask.tempColor, sceneTask.color, sceneTask.isOpenLight, sceneTask.fadeTime, 0);
                            }
                            // The query follows the command after 200 ms, and the timeout fires at
                            // 1700 ms unless every reply arrives first.
                            Message msg = new Message();
                            msg.what = Type_Query_Scene;
                            msg.obj = sceneTask;
                            handler.sendMessageDelayed(msg, 200);

                            Message msg1 = new Message();
                            msg1.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg1, 1700);
                            if (isSecondTime) {
                            }

                            break;
                        case 7:
                            SceneTask sceneTask2 = (SceneTask) currentTask;
                            CmdManage.deleteScene(sceneTask2.messAddress, sceneTask2.sceneId);
                            Message msg2 = new Message();
                            msg2.what = Type_Query_Scene;
                            msg2.obj = sceneTask2;
                            handler.sendMessageDelayed(msg2, 200);
                            Message msg3 = new Message();
                            msg3.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg3, 1700);
                            if (isSecondTime) {
                            }

                            break;
                        // Type 2 falls through to type 4; both set an alarm on the target.
                        case 2:
                        case 4:
                            AlarmTask alarmTask = (AlarmTask) currentTask;
                            // calendar starts as a copy of the current date and time; month is
                            // 1-based for the command.
                            Calendar current = Calendar.getInstance();
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, current.get(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, current.get(Calendar.MINUTE));
                            calendar.set(Calendar.YEAR, current.get(Calendar.YEAR));
                            calendar.set(Calendar.MONTH, current.get(Calendar.MONTH));
                            calendar.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DAY_OF_MONTH));
                            int month = calendar.get(Calendar.MONTH) + 1;
                            int date = calendar.get(Calendar.DATE);

                            // Requires schedule from checkSmartControl. When it both turns on and
                            // off, the date moves to tomorrow if checkUseTomorrow holds for either
                            // time; otherwise only this task's time is checked.
                            if(schedule.isTurnOn() && schedule.isTurnOff()){
                                //组合
                                if (XlinkUtils.checkUseTomorrow(schedule.getGroupTurnOnHour(), schedule.getGroupTurnOnMinute()) || XlinkUtils.checkUseTomorrow(schedule.getGroupTurnOffHour(), schedule.getGroupTurnOffMinute())) {
                                    // Calendar is lenient, so adding a day rolls over; for
                                    // example, 31 January becomes 1 February, giving month 2 and
                                    // date 1.
                                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                                    month = calendar.get(Calendar.MONTH) + 1;
                                    date = calendar.get(Calendar.DATE);
                                }
                            }else {
                                //只开或只关
                                if (XlinkUtils.checkUseTomorrow(alarmTask.workHour, alarmTask.workMinute)) {
                                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                                    month = calendar.get(Calendar.MONTH) + 1;
                                    date = calendar.get(Calendar.DATE);
                                }
                            }

                            CmdManage.addAlarm(alarmTask.messAddress,alarmTask.sceneId,alarmTask.alarmId, month, date, alarmTask.workDate, alarmTask.workHour, alarmTask.workMinute, true);

                            Message msgTimer = new Message();
                            msgTimer.obj = alarmTask;
                            msgTimer.what = Type_Query_Alarm;
                            handler.sendMessageDelayed(msgTimer, 200);

                            Message msg1Timer = new Message();
                            msg1Timer.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg1Timer, 1700);
                            if (isSecondTime) {
                            }
                            break;
                        case 8:
                            AlarmTask alarmTask1 = (AlarmTask) currentTask;
                            // Deletes the alarm and checks with the same query and timeout pattern
                            // as the other task types.
                            CmdManage.deleteAlarm(alarmTask1.messAddress, alarmTask1.alarmId);
                            Message msg4 = new Message();
                            msg4.what = Type_Query_Alarm;
                            msg4.obj = alarmTask1;
                            handler.sendMessageDelayed(msg4, 200);
                            Message msg5 = new Message();
                            msg5.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg5, 1700);
                            if (isSecondTime) {
                            }
                            break;
                    }
                }
            }
        } else {
            // An index at or past the end finishes the run.
            handler.sendEmptyMessageDelayed(Type_Finish, 100);
        }
    }

    public List<Light> getLightList(){
        return lightList;
    }

    private void showEmptyDialog(){
        customDialog=CustomDialog.createNoticeDialog(this,getString(R.string.scene_name_empty));
        customDialog.show();
    }

    /**
     * Exact, case-sensitive match against the display name of every stored scene.
     */
    public boolean isNameHad(String name) {
        boolean isNameHad = false;
        for (Scene scene : Scenes.getInstance().get()) {
            if (scene.displayName.equals(name)) {
                isNameHad = true;
                break;
            }
        }
        return isNameHad;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
