/*
 * Shows and edits the per-light settings of the scene held by NewSceneEditActivity, and plays that
 * scene on the lights. upData syncs mLights with the activity's light list, hands it to the
 * adapter, and fills a list header with the scene's name, icon and a tip. The adapter's change
 * callback writes each edit into mLights and sends it to the light at once through CmdManage.
 * initLightState syncs temp_Lights the same way and starts mHandler, which applies one light per
 * step until the list runs out, and stopChangeLightState halts it. The host activity must be a
 * NewSceneEditActivity, because every access casts getActivity() to that type.
 */
package com.ge.daldemex.ui.scene;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.SceneEditAdapter;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.EventBusUtils;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

public class NewSceneDetailsFragment extends BaseFragment {

    private Scene scene;
    /**
     * Lights shown in the list. The adapter is given this list, and the change callback indexes it
     * by the reported row position.
     */
    private ArrayList<Light> mLights = new ArrayList<>();
    /**
     * Lights to be applied by mHandler. initData replaces it with the activity's list, and
     * initLightState keeps it in line with that list afterwards.
     */
    private ArrayList<Light> temp_Lights = new ArrayList<>();
    private String cutStyle;

    @Bind(R.id.fg_scene_edit_lv)
    ListView listView;

    private SceneEditAdapter sceneEditAdapter;

    TextView mSceneNameTv;
    private TextView tips;

    Button loadScene;
    private View view;

    ImageView mDefaultSceneIcon;
    TextView mOtherSceneTv;
    View mOtherSceneRl;

    /**
     * Returns the field itself, not a copy, so callers see the current edits.
     */
    public ArrayList<Light> getLights() {
        return mLights;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.getInstance().addEventListener("StringEvent", this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_scene_edit, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        isInit = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // upData, reached from initView, calls setData on this adapter, so the adapter must exist
        // by then.
        sceneEditAdapter = new SceneEditAdapter(getActivity());
        temp_Lights = getNewSceneEditActivity().getAllLights();
    }

    @Override
    protected void initView(View view) {

        // The header is inflated with no parent and attached to the list below.
        View headView = getActivity().getLayoutInflater().inflate(R.layout.view_scene_detail_head, null);
        mDefaultSceneIcon = (ImageView) headView.findViewById(R.id.fragment_scene_edit_icon);
        mOtherSceneRl = headView.findViewById(R.id.fragment_scene_edit_other_rl);
        mOtherSceneTv = (TextView) headView.findViewById(R.id.fragment_scene_edit_other_text);
        mSceneNameTv = (TextView) headView.findViewById(R.id.fragment_scene_edit_name);

        loadScene = (Button) headView.findViewById(R.id.view_scene_edit_start);

        tips = (TextView) headView.findViewById(R.id.view_scene_edit_tip);
        loadScene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewSceneEditActivity().setViewPager(0);
            }
        });
        // The header is added only when the list has none, so a reused view does not show it
        // twice. It is also added before setAdapter, which older Android versions require.
        if(listView.getHeaderViewsCount()==0)
         listView.addHeaderView(headView);
        upData();
        listView.setAdapter(sceneEditAdapter);

        sceneEditAdapter.setOnParameterChangeListener(new SceneEditAdapter.OnParameterChangeListener() {
            @Override
            public void OnParameterChange(int position, final Light light, final String type) {
                // position indexes mLights directly. light carries the new value, and only the
                // field named by type is copied into curLight.
                final Light curLight = mLights.get(position);
                if (type.equals("Type_Brightness")) {
                    curLight.sceneBrightness = light.sceneBrightness;
                    // brightness is updated along with the scene value so the light's current
                    // state matches what was sent.
                    curLight.brightness = light.sceneBrightness;
                    CmdManage.setLightLum(curLight);
                } else if (type.equals("Type_OnOFF")) {
                    curLight.sceneONorOFF = light.sceneONorOFF;
                    // Switching on sends the status first, then brightness after 300 ms and colour
                    // temperature after 600 ms, so the three commands go out spaced apart.
                    // Switching off sends only the status.
                    CmdManage.setLightStatus(curLight, light.sceneONorOFF ? ConnectionStatus.ON : ConnectionStatus.OFF);
                    if (curLight.sceneONorOFF) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CmdManage.setLightLum(curLight.deviceID, curLight.sceneBrightness);
                            }
                        }, 300);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Each device type reads its temperature from its own scene field:
                                // type 82 uses sceneBr30, type 80 uses solCCT, and all other types
                                // use sceneTemperature.
                                if (curLight.deviceType == 82) {
                                    CmdManage.changeLightCT(curLight, curLight.sceneBr30);
                                } else if (curLight.deviceType == 80) {
                                    CmdManage.changeLightCT(curLight, curLight.solCCT);
                                } else {
                                    CmdManage.changeLightCT(curLight, curLight.sceneTemperature);
                                }
                            }
                        }, 600);
                    }
                } else if (type.equals("Type_CT")) {
                    curLight.sceneTemperature = light.sceneTemperature;
                    curLight.sceneBr30 = light.sceneBr30;
                    curLight.solCCT = light.solCCT;
                    // All three scene fields are stored for every light, but temperature changes
                    // only for types 5, 82 and 80. Any other type keeps its previous temperature.
                    if (curLight.deviceType == 5) {
                        curLight.temperature = light.sceneTemperature;
                    } else if (curLight.deviceType == 82) {
                        curLight.temperature = light.sceneBr30;
                    } else if (curLight.deviceType == 80) {
                        curLight.temperature = light.solCCT;
                    }
                    CmdManage.changeLightCT(curLight);
                    // Mirrors the new temperature into the Lights registry entry with the same
                    // mesh address, saves the registry, and pushes all data to the host.
                    Lights.getInstance().getByMeshAddress(curLight.deviceID).temperature = curLight.temperature;
                    Lights.getInstance().saveToDatabase();
                    DataToHostManage.upAllDataToHost();
                }
                // Runs for every type, including unrecognised ones, so the row always refreshes.
                sceneEditAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Index in temp_Lights of the next light the handler will apply.
     */
    private int curIndex = 0;
    // Applies the scene state of each light in turn, one light every 900 ms.
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message applies temp_Lights[curIndex] and schedules the next message 900 ms
            // later. The 300 ms and 600 ms follow-up commands fall inside that window. Once
            // curIndex reaches the list size nothing more is posted. For example, with three
            // lights, messages at 0, 900 and 1800 ms apply them, and the one at 2700 ms ends the
            // run.
            if (temp_Lights.size() > curIndex) {
                final Light light = temp_Lights.get(curIndex);
                CmdManage.setLightStatus(light, light.sceneONorOFF ? ConnectionStatus.ON : ConnectionStatus.OFF);
                if (light.sceneONorOFF) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CmdManage.setLightLum(light.deviceID, light.sceneBrightness);
                        }
                    }, 300);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (light.deviceType == 82) {
                                CmdManage.changeLightCT(light, light.sceneBr30);
                            } else if (light.deviceType == 80) {
                                CmdManage.changeLightCT(light, light.solCCT);
                            } else {
                                CmdManage.changeLightCT(light, light.sceneTemperature);
                            }
                        }
                    }, 600);
                }
                curIndex++;
                mHandler.sendEmptyMessageDelayed(0, 900);
            }
        }
    };

    /**
     * Appends the activity's lights that are missing, then drops entries the activity no longer
     * has. i steps back after each removal so the element that shifts into slot i is still
     * checked. Membership is decided by Light.equals through contains.
     */
    public void initLightState() {
        List<Light> tempLightList = getNewSceneEditActivity().getAllLights();

        for (int i = 0; i < tempLightList.size(); i++) {
            if (!temp_Lights.contains(tempLightList.get(i))) {
                temp_Lights.add(tempLightList.get(i));
            }
        }
        for (int i = 0; i < temp_Lights.size(); i++) {
            if (!tempLightList.contains(temp_Lights.get(i))) {
                temp_Lights.remove(i);
                i--;
            }
        }

        // Restarts playback from the first light and posts the first message with no delay.
        // Pending messages are not removed here.
        curIndex = 0;
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Removes pending messages with what 0, which breaks the chain that steps through temp_Lights.
     */
    public void stopChangeLightState() {
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        listView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        mSceneNameTv.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
        loadScene.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        loadScene.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
        tips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    /**
     * Compares the scene name with the four localised default-scene names and shows the matching
     * icon. Any other name hides the icon and shows at most its first two characters as a badge,
     * so "Reading" shows "Re" and "A" shows "A". scene must already be set, which upData does
     * before calling this.
     */
    private void setIcon() {
        String getHome = getResources().getString(R.string.default_scene_go_home);
        String bedTime = getResources().getString(R.string.default_scene_bedtime);
        String wakeUp = getResources().getString(R.string.default_scene_wake_up);
        String movieTime = getResources().getString(R.string.default_scene_movie_time);
        mDefaultSceneIcon.setVisibility(View.VISIBLE);
        mOtherSceneRl.setVisibility(View.GONE);
        if (getHome.equals(scene.displayName)) {
            mDefaultSceneIcon.setImageResource(R.mipmap.icon_home_gethome);
        } else if (bedTime.equals(scene.displayName)) {
            mDefaultSceneIcon.setImageResource(R.mipmap.icon_home_bedtime);
        } else if (movieTime.equals(scene.displayName)) {
            mDefaultSceneIcon.setImageResource(R.mipmap.icon_home_movietime);
        } else if (wakeUp.equals(scene.displayName)) {
            mDefaultSceneIcon.setImageResource(R.mipmap.icon_home_wakeup);
        } else {
            mDefaultSceneIcon.setVisibility(View.GONE);
            mOtherSceneRl.setVisibility(View.VISIBLE);
            if (scene.displayName.length() > 2) {
                mOtherSceneTv.setText(scene.displayName.substring(0, 2));
            } else {
                mOtherSceneTv.setText(scene.displayName);
            }
        }
    }

    /**
     * Adds the activity's lights that mLights lacks, then collects the deviceID of each entry that
     * the activity no longer lists. A second pass removes the first mLights entry carrying each
     * collected id, so the index loop never runs over a list that is shrinking. With an empty
     * list, the tip switches to the alternate text.
     */
    public void upData() {
        scene = getNewSceneEditActivity().getScene();
        List<Light> tempLightList = getNewSceneEditActivity().getAllLights();
        List<Integer> deleteList = new ArrayList<>();
        for (int i = 0; i < tempLightList.size(); i++) {
            if (!mLights.contains(tempLightList.get(i))) {
                mLights.add(tempLightList.get(i));
            }
        }
        for (int i = 0; i < mLights.size(); i++) {
            if (!tempLightList.contains(mLights.get(i))) {
                deleteList.add(mLights.get(i).deviceID);
            }
        }
        for (int i = 0; i < deleteList.size(); i++) {
            for (int y = 0; y < mLights.size(); y++) {
                if (mLights.get(y).deviceID == deleteList.get(i)) {
                    mLights.remove(y);
                    break;
                }
            }
        }
        sceneEditAdapter.setData(mLights);

        if (mLights.size() == 0) {
            tips.setText(getString(R.string.new_scene_detail_tips2));
        } else {
            tips.setText(getString(R.string.new_scene_detail_tips));
        }
        mSceneNameTv.setText(scene.displayName);
        setIcon();
    }

    public void setStyle(String style) {
        cutStyle = style;
    }

    @Override
    public void performed(Event<String> event) {
        switch (event.getType()) {
            case "StringEvent":
                break;
        }
    }

    /**
     * Returns null while the fragment is detached, and throws ClassCastException under any other
     * activity type.
     */
    public NewSceneEditActivity getNewSceneEditActivity() {
        return (NewSceneEditActivity) getActivity();
    }

}
