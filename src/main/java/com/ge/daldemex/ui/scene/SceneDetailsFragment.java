/*
 * Lists a scene's lights under a header that shows the scene name and icon, with a footer button
 * that calls IGoSelectBulbsListener to choose bulbs. The host passes data in through setLights and
 * setSceneName, before or after the views exist. Values are kept in fields and applied in
 * initView, or applied at once if the views are ready. The root view and header are inflated once
 * and reused when the view is recreated, so the header and footer are added to the list only the
 * first time. Without edit rights, a footer tap shows the offline dialog instead.
 */
package com.ge.daldemex.ui.scene;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.SceneEditAdapter;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.view.ButtonBottomView;
import com.telink.util.Event;

import java.util.ArrayList;

public class SceneDetailsFragment extends BaseFragment {
    /**
     * These four header views are looked up in initView from mHeadView rather than bound by id on
     * the fragment layout.
     */
    ImageView mDefaultSceneIcon;
    View mOtherSceneRl;
    TextView mOtherSceneTv;
    TextView mSceneNameTv;

    @Bind(R.id.fg_scene_edit_lv)
    ListView listView;
    private View view;
    private SceneEditAdapter sceneEditAdapter;
    /**
     * Taken from Lights when the fragment object is constructed, and replaced by setLights.
     */
    private ArrayList<Light> mLights = (ArrayList<Light>) Lights.getInstance().get();

    private String cutStyle;
    private View mHeadView;

    public interface IGoSelectBulbsListener {
        void goSelectBulbs();
    }

    /**
     * Set by setGoSelectBulbsListener; footer taps do nothing while it is null.
     */
    private IGoSelectBulbsListener mCallback;
    /**
     * Kept until mSceneNameTv exists; initView applies it then.
     */
    private String mSceneName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for "StringEvent"; performed matches that type without acting on it.
        EventBusUtils.getInstance().addEventListener("StringEvent", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and cached; on later calls it is first detached from its
        // old parent, because a View can have only one parent and adding it again would fail.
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(View view) {
        // Inflated once with no parent, so the lookups below always return the same header views.
        if (mHeadView == null) {
            mHeadView = getActivity().getLayoutInflater().inflate(R.layout.view_scene_detail_head, null);
        }
        View headView = mHeadView;
        mDefaultSceneIcon = (ImageView) headView.findViewById(R.id.fragment_scene_edit_icon);
        mOtherSceneRl = headView.findViewById(R.id.fragment_scene_edit_other_rl);
        mOtherSceneTv = (TextView) headView.findViewById(R.id.fragment_scene_edit_other_text);
        mSceneNameTv = (TextView) headView.findViewById(R.id.fragment_scene_edit_name);
        // A new adapter is built on each call from the current mLights.
        sceneEditAdapter = new SceneEditAdapter(getActivity());
        sceneEditAdapter.setData(mLights);
        ButtonBottomView bottomView = new ButtonBottomView(getActivity());
        bottomView.setText(getResources().getString(R.string.change_scene));
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Places.getInstance().isCanEditData()) {
                    MyApp.getApp().showOfflineCantControlDialog();
                } else {
                    if (mCallback != null) {
                        mCallback.goSelectBulbs();
                    }
                }
            }
        });

        // A non-zero footer count marks that this ListView already has its header and footer; the
        // cached root brings back the same ListView, and adding them again would duplicate them.
        if (listView.getFooterViewsCount() == 0) {
            listView.addHeaderView(headView);
            listView.addFooterView(bottomView);
        }
        listView.setAdapter(sceneEditAdapter);
        // Applies a name that setSceneName stored before the views existed.
        if (mSceneName != null) {
            mSceneNameTv.setText(mSceneName);
            setIcon();
        }
    }

    /**
     * Compares the name with the localized default scene names. Any other name hides the icon and
     * shows the first two characters of the name. mSceneName must not be null here.
     */
    private void setIcon() {
        String getHome = getResources().getString(R.string.default_scene_go_home);
        String bedTime = getResources().getString(R.string.default_scene_bedtime);
        String wakeUp = getResources().getString(R.string.default_scene_wake_up);
        String movieTime = getResources().getString(R.string.default_scene_movie_time);
        mDefaultSceneIcon.setVisibility(View.VISIBLE);
        mOtherSceneRl.setVisibility(View.GONE);
        if (getHome.equals(mSceneName)) {
            mDefaultSceneIcon.setImageResource(R.mipmap.icon_home_gethome);
        } else if (bedTime.equals(mSceneName)) {
            mDefaultSceneIcon.setImageResource(R.mipmap.icon_home_bedtime);
        } else if (movieTime.equals(mSceneName)) {
            mDefaultSceneIcon.setImageResource(R.mipmap.icon_home_movietime);
        } else if (wakeUp.equals(mSceneName)) {
            mDefaultSceneIcon.setImageResource(R.mipmap.icon_home_wakeup);
        } else {
            mDefaultSceneIcon.setVisibility(View.GONE);
            mOtherSceneRl.setVisibility(View.VISIBLE);
            if (mSceneName.length() > 2) {
                mOtherSceneTv.setText(mSceneName.substring(0, 2));
            } else {
                mOtherSceneTv.setText(mSceneName);
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Stores the list; if the adapter exists it gets the list and refreshes, otherwise initView
     * uses it later.
     */
    public void setLights(ArrayList<Light> lights) {
        mLights = lights;
        if (sceneEditAdapter != null) {
            sceneEditAdapter.setData(mLights);
            sceneEditAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null mSceneNameTv means the views are not set up yet, so the name is only stored.
     */
    public void setSceneName(String sceneName) {
        mSceneName = sceneName;
        if (mSceneNameTv != null) {
            mSceneNameTv.setText(mSceneName);
            setIcon();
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
     * Replaces any earlier listener; passing null turns the footer action off.
     */
    public void setGoSelectBulbsListener(IGoSelectBulbsListener goSelectBulbsListener) {
        mCallback = goSelectBulbsListener;
    }

}
