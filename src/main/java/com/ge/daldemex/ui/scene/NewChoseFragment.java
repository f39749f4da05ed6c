/*
 * Shows the lights of the scene being edited in a selectable list whose behaviour depends on a
 * style set before display. The default style selects bulbs for the scene, while the on and off
 * styles pick which bulbs go to the on side or the off side. The host NewSceneEditActivity is both
 * the source of the data, through getScene, getLightList and the on/off lists, and the receiver of
 * every selection change. setStyle must be called before initData and initView, and initData must
 * run before initView because initView uses the adapter that initData creates.
 */
package com.ge.daldemex.ui.scene;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.AddBulbToSceneAdapter;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.TypefaceUtils;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

public class NewChoseFragment extends BaseFragment {
    @Bind(R.id.fg_new_scene_listview)
    ListView mListView;

    private View mView;
    private AddBulbToSceneAdapter mAdapter;
    private List<Light> mLights = new ArrayList<>();
    private boolean mBulbStatus = true;
    private TextView tips1, tips2;
    /**
     * Stays empty until setStyle is called. An unmatched value leaves tips1 with its layout text,
     * makes the selection listener do nothing, and makes upData skip the selection step.
     */
    private String cutStyle = "";
    public static final String Style_Default = "Style_Default";
    public static final String Style_ON = "Style_ON";
    public static final String Style_OFF = "Style_OFF";
    /**
     * Set by upData from the host activity. The on and off styles read its displayName and
     * sceneType, so it must be set before initView uses them.
     */
    private Scene scene;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.getInstance().addEventListener("StringEvent", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_new_scene_bulb_select, container, false);
        }
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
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
    protected void initView(View view) {
        tips1 = (TextView) view.findViewById(R.id.fg_new_scene_bulb_select_tips1);
        tips2 = (TextView) view.findViewById(R.id.fg_new_scene_bulb_select_tips2);
        tips1.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        tips2.setTypeface(TypefaceUtils.getInstance().getTypeface(2));

        // tips2 is made visible first so that the on and off styles show it. Only the default
        // style hides it again.
        tips2.setVisibility(View.VISIBLE);
        if (cutStyle.equals(Style_Default)) {
            tips1.setText(R.string.scene_setup_start_tip_bulbs_select);
            tips2.setVisibility(View.GONE);
        } else if (cutStyle.equals(Style_ON)) {
            tips1.setText(R.string.scene_setup_start_tip);
            // The localized label and the scene's display name are joined with a single space.
            tips2.setText(getResources().getString(R.string.scene_setup_start_on) + " " + scene.displayName);
        } else if (cutStyle.equals(Style_OFF)) {
            tips1.setText(R.string.scene_setup_start_tip);
            tips2.setText(getResources().getString(R.string.scene_setup_start_off) + " " + scene.displayName);
        }

        // mAdapter must already exist here, otherwise this line throws a NullPointerException. On
        // each selection change, the full current selection is sent to the activity setter that
        // matches the style; the on and off setters also receive the style constant.
        mAdapter.setOnSelectChangeListener(new AddBulbToSceneAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChangeListener() {
                if (cutStyle.equals(Style_Default)) {
                    getNewSceneEditActivity().setmLights(mAdapter.getSelects());
                } else if (cutStyle.equals(Style_ON)) {
                    getNewSceneEditActivity().setmOnLights(mAdapter.getSelects(), Style_ON);
                } else if (cutStyle.equals(Style_OFF)) {
                    getNewSceneEditActivity().setmOffLights(mAdapter.getSelects(), Style_OFF);
                }

            }
        });
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // The background view is looked up on every call instead of being bound. tips1 and tips2
        // are assigned in initView, so changeSkin must run after it.
        mView.findViewById(R.id.fgt_new_scene_bulb_select_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tips1.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        tips2.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    @Override
    protected void initData() {
        // The adapter is created before upData runs, because upData passes the selection data to
        // it.
        mAdapter = new AddBulbToSceneAdapter(getActivity());
        upData();
        mListView.setAdapter(mAdapter);
    }

    public void notifyData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void remove(ArrayList<Light> lights) {

    }

    /**
     * Resyncs mLights with the activity and then applies the style's selection. It does not call
     * notifyDataSetChanged itself; notifyData is the separate refresh method.
     */
    public void upData() {
        scene = getNewSceneEditActivity().getScene();
        List<Light> tempLightList = getNewSceneEditActivity().getLightList();
        // Example: with mLights [A,B,C] and the activity list [B,C,D], the first loop adds D,
        // giving [A,B,C,D]. The second loop collects A's device ID, and the third loop removes A,
        // leaving [B,C,D]. Membership uses Light's equals.
        List<Integer> deleteList = new ArrayList<>();
        // Sync mLights with the activity's light list: add new ones, drop missing ones by device ID
        for (int i = 0; i < tempLightList.size(); i++) {
            if (!mLights.contains(tempLightList.get(i))) {
                mLights.add(tempLightList.get(i));
            }
        }
        // Missing lights are first collected by device ID and removed in a separate pass, so no
        // removal shifts indexes while the list is being scanned. For each collected ID, only the
        // first light with that ID is removed.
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

        // setDataSelect is called twice on the same list, first with the on selection and then
        // with the off selection.
        if (cutStyle.equals(Style_Default)) {
            mAdapter.setDataSelect(mLights, getNewSceneEditActivity().getmOnLights());
            mAdapter.setDataSelect(mLights, getNewSceneEditActivity().getmOffLights());
        } else if (cutStyle.equals(Style_ON)) {
            // For scene types other than 1 and 3, lights already chosen for the off side are
            // dropped from the on list. For types 1 and 3 they stay. Dropped lights come back on
            // the next upData, because the first loop adds them again from the activity's list.
            if (scene.sceneType != 1 && scene.sceneType != 3) {
                for (Light light : getNewSceneEditActivity().getmOffLights()) {
                    if (mLights.contains(light)) {
                        mLights.remove(light);
                    }
                }
            }
            mAdapter.setDataSelect(mLights, getNewSceneEditActivity().getmOnLights());
        } else if (cutStyle.equals(Style_OFF)) {
            // Whatever the scene type, the off list drops lights already chosen for the on side.
            // Example: with on-lights {A} and mLights [A,B], the list becomes [B].
            for (Light light : getNewSceneEditActivity().getmOnLights()) {
                if (mLights.contains(light)) {
                    mLights.remove(light);
                }
            }
            mAdapter.setDataSelect(mLights, getNewSceneEditActivity().getmOffLights());
        }


    }

    @Override
    public void performed(Event<String> event) {

        switch (event.getType()) {
            case "StringEvent":
                break;
        }

    }

    /**
     * A host other than NewSceneEditActivity throws ClassCastException. When the fragment is not
     * attached, getActivity returns null, so callers of this method would then hit a
     * NullPointerException.
     */
    public NewSceneEditActivity getNewSceneEditActivity() {
        return (NewSceneEditActivity) getActivity();
    }

    /**
     * The new style is read only by the next initView, upData and selection callback. Views and
     * data that are already set up are not refreshed by this call.
     */
    public void setStyle(String style) {
        this.cutStyle = style;
    }
}
