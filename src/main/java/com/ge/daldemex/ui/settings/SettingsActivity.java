/*
 * Lists the settings rows (voice assistant, update when the place allows editing, and display) and
 * opens the matching screen when one is tapped. On each resume, checkUpdate works out a count for
 * the current place and passes it to moreAdapter.showTips with 1 as the first argument; index 1 is
 * where the update row sits when it is listed. initWidget must run before checkUpdate because
 * checkUpdate uses moreAdapter and strings, and onCreate calls it before any resume.
 */
package com.ge.daldemex.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.MoreAdapter;
import com.ge.daldemex.manage.WifiOtaManage;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.update.UpdateActivity;
import com.ge.daldemex.ui.voice.SelectVoiceActivity;
import com.ge.daldemex.view.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivity {
    @Bind(R.id.act_settings_title)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_settings_bg)
    View bgView;
    @Bind(R.id.act_settings_list)
    ListView listView;
    private MoreAdapter moreAdapter;
    /**
     * Row labels in display order; clicks are matched by text rather than position because the
     * update row may be absent, which moves the display row from index 2 to 1.
     */
    private List<String> strings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the count is recomputed each time the user comes back to this
        // screen.
        checkUpdate();
    }

    private void checkUpdate(){
        if(Places.getInstance().getCurPlace()!=null) {
            // For a type 0 place the count comes straight from Lights.getUpdataCount.
            if (Places.getInstance().getCurPlace().getPlaceType() == 0) {
                moreAdapter.showTips(1,Lights.getInstance().getUpdataCount());
                moreAdapter.notifyDataSetChanged();
            } else if (Places.getInstance().isCurPlaceWifiMode()) {
                int huboCount = 0;
                int lightCount = 0;
                List<WifiOtaManage.OtaDev> devlist = WifiOtaManage.getInstance().getOtaList(Places.getInstance().getCurPlace().getMeshAddress());
                if (devlist != null) {
                    for (int i = 0; i < devlist.size(); i++) {
                        // Device types 0 and 80 each add to huboCount without further checks; any
                        // other type adds to lightCount only when Lights knows its device ID.
                        // Example: entries of type 0, type 80 and one unknown light give huboCount
                        // 2, lightCount 0, tip 2.
                        if (devlist.get(i).getDeviceType() == 0) {
                            huboCount += 1;
                        } else if (devlist.get(i).getDeviceType() == 80) {
                            huboCount += 1;
                        } else {
                            if (Lights.getInstance().getLightByID(devlist.get(i).getDeviceID()) != null) {
                                lightCount += 1;
                            }
                        }
                    }
                }
                // The tip is set only when the update row exists, that is, when isCanEditData was
                // true during initWidget.
                if (strings.contains(getString(R.string.settings_update))) {
                    moreAdapter.showTips(1,huboCount+lightCount);
                    moreAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void initWidget() {
        moreAdapter = new MoreAdapter(this);
        strings = new ArrayList<>();
        strings.add(getString(R.string.settings_voice_assistant));
        // The update row appears only if isCanEditData held when the screen was created; the list
        // is not rebuilt on resume.
        if(Places.getInstance().isCanEditData()) {
            strings.add(getString(R.string.settings_update));
        }
        strings.add(getString(R.string.settings_display));
        myTitleBar.setTitle("Settings");
        myTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        moreAdapter.setData(strings);
        listView.setAdapter(moreAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(strings.get(position).equals(getString(R.string.settings_display))){
                    startActivity(new Intent(SettingsActivity.this,DisplayActivity.class));
                }else if(strings.get(position).equals(getString(R.string.settings_update))){
                    startActivity(new Intent(SettingsActivity.this,UpdateActivity.class));
                }else if(strings.get(position).equals(getString(R.string.settings_voice_assistant))){
                    Intent intent = new Intent(SettingsActivity.this,SelectVoiceActivity.class);
                    // Passes TYPE = 1 as an extra for SelectVoiceActivity to read.
                    intent.putExtra("TYPE",1);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        myTitleBar.setTitleColor(getThemeColor(R.color.theme_toptitle_center_text));
        myTitleBar.setBackgroundColor(getThemeColor(R.color.theme_title_bottom_bg));
        // Refreshes the list rows after the background and title bar are recolored.
        moreAdapter.notifyDataSetChanged();
    }
}
