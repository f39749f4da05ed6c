/*
 * Runs a paged wizard that sets up either a custom scene (no "sceneType" extra) or a scene named
 * by the "sceneType" extra, optionally in edit mode from the "editScene" extra. initData builds
 * the ordered fragment list, and initWidget hands that list to the pager adapter and sizes its
 * titles from it, so initData must run first. Both title-bar buttons and the details fragment's
 * select-bulbs callback go through setViewPagerItem. That method moves between pages and updates
 * the title and button text. Stepping past the last page writes the scene into the shared Scenes
 * store and closes the screen, and stepping before the first page closes it as well.
 */
package com.ge.daldemex.ui.scene;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.FragmentPagersAdapter;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.ui.BaseFragmentActivity;
import com.ge.daldemex.view.MyTitleBar;
import com.ge.daldemex.view.viewpager.IndexViewPager;

import java.util.ArrayList;

public class SceneEditActivity extends BaseFragmentActivity {

    @Bind(R.id.act_new_scene_viewvager)
    IndexViewPager viewPager;
    @Bind(R.id.act_new_scene_mytitlebar)
    MyTitleBar myTitleBar;

    /**
     * Right-hand title-bar button whose label setViewPagerItem switches between Next and Save.
     */
    private TextView titileTv;

    /**
     * First page in every flow; for default scene types initData sets its tips and its on/off bulb
     * status.
     */
    private ChoseFragment choseFragment = new ChoseFragment();
    private NewNameFragment newNameFragment = new NewNameFragment();
    private SceneDetailsFragment sceneDetailsFragment = new SceneDetailsFragment();
    /**
     * Pages in display order, built once in initData; its size fixes the page count used
     * everywhere else. Example: a new custom scene gives chose, name, details (3); wake-up gives
     * chose-on, chose-off, details (3); go-home gives chose, details (2).
     */
    private ArrayList<Fragment> lists;
    private ArrayList<Light> mLights = new ArrayList<Light>();
    private String mSceneType;
    /**
     * True when opened to edit an existing scene; the name page is then dropped and the wizard
     * opens on the last page.
     */
    private boolean mIsEditScene;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_scene);
        ButterKnife.bind(this);
        // initData must come before initWidget, which reads lists and mSceneType.
        initData();
        initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public boolean isDefaultScene(String name) {
        return false;
    }

    public void initWidget() {
        myTitleBar.setTitleLength(200);
        // Only custom lists contain the name page, so a custom edit is left with two pages: chose
        // and details.
        if (mIsEditScene) lists.remove(newNameFragment);
        // size is captured once here and closed over by both button listeners and the page
        // listener.
        final int size = lists.size();
        if (mSceneType != null) {
            myTitleBar.setTitle("Setup (1 of " + size + ")");
        } else {//custom scene
            myTitleBar.setTitle(R.string.scene_setup_bulbs_first);
        }

        titileTv = myTitleBar.addRightTextButton(getResources().getString(R.string.next), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without edit rights in the current place, Next shows the offline dialog instead
                // of advancing.
                if (!Places.getInstance().isCanEditData()) {
                    MyApp.getApp().showOfflineCantControlDialog();
                    return;
                }
                int current = viewPager.getCurrentItem();
                current++;
                setViewPagerItem(current, size);
            }
        });

        myTitleBar.addBackTextNoImage(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current = viewPager.getCurrentItem();
                // When editing, Cancel on the last page, where editing opens, finishes the
                // activity.
                if (mIsEditScene && current == (size - 1)) finish();
                // Cancel then steps back one page; from page 0 this gives -1, which
                // setViewPagerItem treats as leaving.
                current--;
                setViewPagerItem(current, size);
            }
        });

        viewPager.setAdapter(new FragmentPagersAdapter(getSupportFragmentManager(), lists));
        // Edit mode opens directly on the details page.
        if (mIsEditScene) setViewPagerItem(size - 1, size);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //改动的回调
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            //选择改变的回调~
            @Override
            public void onPageSelected(int position) {
                // In the custom flow, arriving on the last page hides the soft keyboard.
                if (mSceneType == null && position == size - 1) {
                    closeInputMethod(SceneEditActivity.this);
                }
            }

            //状态改变的回调~
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * current is the target page index and size the page count: a negative value means leave, 0 to
     * size-1 means show that page, and size or above means save and finish.
     */
    private void setViewPagerItem(int current, int size) {
        if (current < 0) {//back to home
            // Leaving from a default scene type reopens SceneSetupActivity with the same type
            // before this activity finishes; a custom scene just finishes.
            if (mSceneType != null) {
                String goHome = getResources().getString(
                        R.string.default_scene_go_home);
                String bedTime = getResources().getString(
                        R.string.default_scene_bedtime);
                String wake = getResources().getString(
                        R.string.default_scene_wake_up);
                String movie = getResources().getString(
                        R.string.default_scene_movie_time);
                boolean isDefaultScene = goHome.equals(mSceneType)
                        || bedTime.equals(mSceneType) || wake.equals(mSceneType)
                        || movie.equals(mSceneType);
                if (isDefaultScene) {
                    Intent intent = new Intent(SceneEditActivity.this, SceneSetupActivity.class);
                    intent.putExtra("sceneType", mSceneType);
                    startActivity(intent);
                }
            }
            finish();
        } else {
            // Button label is Next before the last page and Save on it; the custom flow switches
            // to Save only once a name has been entered, otherwise the label stays as it was.
            if (current < (size - 1)) {
                titileTv.setText(getResources().getString(R.string.next));
            } else {
                if (mSceneType == null) {
                    if (((size - 1) == current)
                            && (newNameFragment.getName() != null)) {
                        titileTv.setText(getResources().getString(R.string.save));
                    }
                } else {
                    titileTv.setText(getResources().getString(R.string.save));
                }
            }

            if (current <= (size - 1)) {
                if (mSceneType == null) {
                    // Titles for the custom pages are indexed by current, so the custom flow
                    // relies on having at most three pages.
                    int[] title = {R.string.scene_setup_bulbs_first, R.string.scene_setup_bulbs_second, R.string.scene_setup_bulbs_third};
                    if ((size - 1) == current) {
                        String sceneName = newNameFragment.getName();
                        // A new custom scene cannot reach the details page without a name: the
                        // toast shows and the page stays put. In edit mode a null name is passed
                        // on.
                        if (sceneName == null && !mIsEditScene) {
                            Toast.makeText(SceneEditActivity.this,
                                    "Name is Empty !!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        sceneDetailsFragment.setSceneName(sceneName);
                    }
                    // The button text is 20sp on page 1 and 22sp on the other pages.
                    if (1 == current) {
                        titileTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    } else {
                        titileTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    }
                    myTitleBar.setTitle(title[current]);
                        viewPager.setCurrentItem(current);
                } else {
                    // Default scene types use the type string as the scene name.
                    sceneDetailsFragment.setSceneName(mSceneType);
                    if ((size - 1) == current) {
                        myTitleBar.setTitle(R.string.scene_setup_bulbs_third);
                    } else {
                        // Example: wake-up with three pages shows "Setup (1 of 3)", then "Setup (2
                        // of 3)", then the scene_setup_bulbs_third title on page 2.
                        myTitleBar.setTitle("Setup (" + (current + 1) + " of " + size + ")");
                    }
                    viewPager.setCurrentItem(current);
                }
            } else if (current > (size - 1)) {
                if (mSceneType == null) {// new or edit scene
                    // A custom scene gets one cloned action per current light; a light that fails
                    // to clone is logged and skipped, and the scene is still saved.
                    String sceneName = newNameFragment.getName();
                    if (sceneName == null) {
                        Toast.makeText(SceneEditActivity.this,
                                "Name is Empty !!", Toast.LENGTH_SHORT).show();
                    } else {
                        Scene scene = new Scene();
                        scene.displayName = sceneName;
                        scene.sceneID = 0xFFFF;//设置默认值
                        for (Light light : Lights.getInstance().get()) {
                            try {
                                scene.addAction(light.clone());
                            } catch (CloneNotSupportedException e) {
                                Log.e(getClass().getName(),
                                        "CloneNotSupportedException : ", e);
                            }
                        }
                        Scenes scenes = Scenes.getInstance();
                        scenes.add(scene);
                        sceneDetailsFragment.setLights(scene.getActions());
                        finish();
                    }
                } else {//dynamic scene
                    Scenes scenes = Scenes.getInstance();
                    // A default scene is looked up by a display name equal to its scene type
                    // string. Its actions are replaced with the current lights' scene settings.
                    Scene scene = scenes.get("displayName", mSceneType);

                    // Unlike the custom path, the Light objects from the store are added
                    // themselves, not clones.
                    scene.clearActions();
                    for (Light light : Lights.getInstance().get()) {
                            scene.addAction(light);
                        }
                    finish();

                }
            }
        }
    }


    private void initData() {
        // The details page's select-bulbs callback jumps back to page 0, again gated on edit
        // rights; it reads lists only when it fires, after lists has been built below.
        sceneDetailsFragment.setGoSelectBulbsListener(new SceneDetailsFragment.IGoSelectBulbsListener() {

            @Override
            public void goSelectBulbs() {
                if (!Places.getInstance().isCanEditData()) {
                    MyApp.getApp().showOfflineCantControlDialog();
                    return;
                }
                setViewPagerItem(0, lists.size());
            }
        });
        setFragmentLights();
        String goHome = getResources().getString(R.string.default_scene_go_home);
        String bedTime = getResources().getString(
                R.string.default_scene_bedtime);
        String wake = getResources().getString(
                R.string.default_scene_wake_up);
        String movie = getResources().getString(
                R.string.default_scene_movie_time);
        Intent intent = getIntent();
        // A null sceneType selects the custom flow; editScene defaults to false.
        mSceneType = intent.getStringExtra("sceneType");
        mIsEditScene = intent.getBooleanExtra("editScene", false);
        lists = new ArrayList<>();
        lists.add(choseFragment);
        if (mSceneType != null) {//default scene
            choseFragment.setTips1(getResources().getString(R.string.scene_setup_start_tip));

            // Go-home and wake-up start with an "on" page, and wake-up adds a second page for
            // choosing the bulbs to turn off.
            if (goHome.equals(mSceneType) || wake.equals(mSceneType)) {
                choseFragment.setTips2(getResources().getString(R.string.scene_setup_start_on) + " " + mSceneType + ":");
                choseFragment.setBulbStatus(true);
                if (wake.equals(mSceneType)) {
                    // This local ChoseFragment shadows the field and is a separate second page
                    // with its own lights list.
                    ChoseFragment choseFragment = new ChoseFragment();
                    choseFragment.setBulbStatus(false);
                    choseFragment.setTips2(getResources().getString(R.string.scene_setup_start_off) + " " + mSceneType + ":");
                    choseFragment.setLights((ArrayList<Light>) Lights.getInstance().get());
                    lists.add(choseFragment);
                }
            }

            // Bed-time has a single "off" page. Movie-time adds an "on" page at index 1 and then
            // turns the first page into the "off" page, giving off first and then on.
            if (bedTime.equals(mSceneType) || movie.equals(mSceneType)) {
                if (movie.equals(mSceneType)) {
                    ChoseFragment choseFragment = new ChoseFragment();
                    choseFragment.setBulbStatus(true);
                    choseFragment.setTips2(getResources().getString(R.string.scene_setup_start_on) + " " + mSceneType + ":");
                    choseFragment.setLights((ArrayList<Light>) Lights.getInstance().get());
                    lists.add(choseFragment);
                }
                choseFragment.setBulbStatus(false);//after set type fragment
                choseFragment.setTips2(getResources().getString(R.string.scene_setup_start_off) + " " + mSceneType + ":");
            }
        } else {
            choseFragment.setTips1(getResources().getString(R.string.scene_setup_start_tip_bulbs_select));
        }

        // Only the custom flow has a name page, and the details page is always last.
        if (mSceneType == null) lists.add(newNameFragment);//custom scene
        lists.add(sceneDetailsFragment);//board
    }

    private void setFragmentLights() {
        // Gives the first page the current lights, cast from the store's getter to ArrayList.
        choseFragment.setLights((ArrayList<Light>) Lights.getInstance().get());
    }

    /**
     * 自动关闭虚拟键盘
     *
     * @param activity Activity
     */
    @Override
    public void closeInputMethod(Activity activity) {
        // Hides the soft keyboard for the focused view; any failure, including having no focused
        // view, is swallowed.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity
                    .getCurrentFocus().getWindowToken(), 2);
        } catch (Exception e) {
        }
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
