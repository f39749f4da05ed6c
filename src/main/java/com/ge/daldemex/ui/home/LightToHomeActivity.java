/*
 * Lets the user pick which lights appear on the home screen by editing copies, and writes the
 * copies back only on save. initData copies each light, except those with deviceType 80, into a
 * LightShowOnHome list with a parallel selection list, and sets isCheck when every light is shown.
 * initWidget then wires the select-all header row, the adapter and the title bar buttons around
 * that state. The header click, the adapter's change callback and the save button all read or
 * update the same lights list and isCheck flag. Saving needs the place to be editable, copies each
 * choice to the matching Light, stores it and uploads all data, while cancel or back reloads
 * lights from the database instead.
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
import com.ge.daldemex.adapter.EditLightAdapter;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.LightShowOnHome;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.view.MyTitleBar;
import com.ge.daldemex.view.viewpager.HeadView;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

public class LightToHomeActivity extends BaseActivity {
    @Bind(R.id.act_edit_group_titlebar)
    MyTitleBar myTitleBar;

    @Bind(R.id.act_edit_group_listview)
    ListView listView;
    @Bind(R.id.act_edit_group_tips)
    TextView textView;

    /**
     * Header row that acts as the select-all toggle; initWidget creates it and adds it above the
     * list items.
     */
    private HeadView headView;

    private EditLightAdapter adapter;
    /**
     * Working copies shown by the adapter; the real Light objects change only when save is
     * pressed.
     */
    private List<LightShowOnHome> lights;

    /**
     * Parallel to lights: entry i holds the deviceID of a shown light or -1 for a hidden one, and
     * it goes to the adapter as its initial selection.
     */
    private List<Integer> integers = new ArrayList<>();

    /**
     * True while every listed light is shown; it decides which checkmark icon the header shows.
     */
    private boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
        // Binding must come first, since initWidget uses the bound views.
        ButterKnife.bind(this);

        // initData must run before initWidget, because initWidget hands adapter to the list and
        // registers a listener on it; reversing them leaves adapter null when initWidget uses it.
        initData();
        initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields through the generated binder so the destroyed views are not held.
        ButterKnife.unbind(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, whether by cancel, save or back, plays the same exit animation pair.
        overridePendingTransition(R.anim.activity_anim, R.anim.activity_hide_anim);
    }

    @Override
    public void initWidget() {

        headView = new HeadView(this);

        headView.setText("Select All Bulbs");
        textView.setText(getResources().getString(R.string.edit_bulbs_tips));
        headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_unselected));
        textView.setTypeface(TypefaceUtils.getInstance().getTypeface(2));

        // The header is added before setAdapter, which ListView on older Android versions
        // requires.
        listView.addHeaderView(headView);
        listView.setAdapter(adapter);

        myTitleBar.setTitle(R.string.bulb_manage);
        myTitleBar.addBackTextNoImage(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消保存显示状态
                Lights.getInstance().getLightsByDb();
                finish();
            }
        });
        myTitleBar.addRightTextButton(getResources().getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the place's data cannot be edited, only the offline dialog shows: nothing
                // is saved and the screen stays open.
                if (!Places.getInstance().isCanEditData()){
                    MyApp.getApp().showOfflineCantControlDialog();
                }else {
                    // The choices were made on copies; each is written back to its light by deviceID.
                    for (LightShowOnHome choice : lights) {
                        Light light = Lights.getInstance().getByMeshAddress(choice.deviceID);
                        if (light != null) {
                            light.showOnHome = choice.showOnHome;
                        }
                    }
                    // Order: local database first, then a full upload to the host, then close.
                    Lights.getInstance().saveToDatabase();
                    DataToHostManage.upAllDataToHost();
                    finish();
                }
            }
        });

        // isCheck was computed by initData, so the header starts checked only if every light was
        // already shown.
        if (isCheck) {
            headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_selected));
        }
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles all rows through the adapter; the flag flips afterwards so it matches
                // the icon just set.
                if (isCheck) {
                    adapter.clearSelects();
                    headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_unselected));
                } else {
                    adapter.selectAll();
                    headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_selected));
                }
                isCheck = !isCheck;
            }
        });

        adapter.setOnSelectChangeListener(new EditLightAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChangeListener() {
                // Recomputes the header state after a row change, and any light with showOnHome of
                // 0 or less unchecks it; for example, values [1, 0] stop at the second light. Only
                // when all are positive is the header checked and the list refreshed.
                for (LightShowOnHome light : lights) {
                    if (light.showOnHome <= 0) {
                        headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_unselected));
                        isCheck = false;
                        return;
                    }
                }
                headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_selected));
                isCheck = true;
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back discards edits the way cancel does, reloading lights from the database after the
        // default handling closes the screen.
        super.onBackPressed();
        //取消保存显示状态
        Lights.getInstance().getLightsByDb();
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // Reapplies themed colours to the background and tips text when the skin changes.
        findViewById(R.id.act_edit_group_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        textView.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    private void initData() {
        adapter = new EditLightAdapter(this);
        lights = new ArrayList<>();

        // Lights whose deviceType is 80 are left out, so lights can be shorter than the Lights
        // store.
        for (int i = 0; i < Lights.getInstance().get().size(); i++) {
            if (Lights.getInstance().get().get(i).deviceType==80){
                continue;
            }

            lights.add(new LightShowOnHome(Lights.getInstance().get().get(i).displayName,
                    Lights.getInstance().get().get(i).showOnHome,
                    Lights.getInstance().get().get(i).deviceID));
        }

        isCheck = true;
        // Only showOnHome values 1 and 2 count as shown. Example: light 5 with value 1 and light 7
        // with value 0 give integers [5, -1] and isCheck false; an empty list leaves isCheck true.
        for (LightShowOnHome light : lights) {
            if (light.showOnHome == 1 || light.showOnHome == 2) {
                integers.add(light.deviceID);
            } else {
                integers.add(-1);
                isCheck = false;
            }
        }
        // The adapter receives the copies and the parallel selection list together.
        adapter.setDataAndSelect(lights, integers);
    }


    @Override
    public void performed(Event<String> event) {
        super.performed(event);
    }
}
