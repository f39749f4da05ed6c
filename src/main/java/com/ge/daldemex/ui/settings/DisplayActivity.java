/*
 * Lets the user switch between a dark and a light app skin. The radio group starts on whichever
 * skin SkinManager reports as current. Picking the other one starts an asynchronous skin load and
 * dispatches a ChangeSkinEvent carrying the skin name, so other listeners can react. This screen
 * repaints itself through changeSkin only when the load reports success.
 */
package com.ge.daldemex.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.eventbus.ChangeSkinEvent;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.view.MyTitleBar;

public class DisplayActivity extends BaseActivity {
    @Bind(R.id.act_display_bg)
    View bgView;
    @Bind(R.id.act_display_title)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_display_radiogroup)
    RadioGroup radioGroup;
    @Bind(R.id.act_display_radiogroup_dark)
    RadioButton darkbutton;
    @Bind(R.id.act_display_radiogroup_light)
    RadioButton lightbutton;
    @Bind(R.id.act_display_tips)
    TextView tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        ButterKnife.bind(this);
        initWidget();

        // Runs after initWidget, so the current-skin check and listener setup are already done
        // when copyApkFromAssets is called with the dark skin's name.
        SkinManager.getInstance().copyApkFromAssets("com.ge.daldemex.theme.dark");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void initWidget() {
        myTitleBar.setTitle("Display");
        myTitleBar.addBackTextButton("Settings", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any current skin name other than the dark package string checks the light button.
        if (SkinManager.getInstance().getmCurSkinName().equals("com.ge.daldemex.theme.dark")){
            radioGroup.check(R.id.act_display_radiogroup_dark);
        }else {
            radioGroup.check(R.id.act_display_radiogroup_light);
        }
        // Attached after the initial check, so setting the starting button neither loads a skin
        // nor dispatches an event.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.act_display_radiogroup_dark:
                        loadSkin("com.ge.daldemex.theme.dark");
                        // Dispatched right away without waiting for loadSkin, so listeners get it
                        // whether or not the load later succeeds; the event's source is this
                        // anonymous listener, not the activity.
                        EventBusUtils.getInstance().dispatchEvent(ChangeSkinEvent.newInstance(this,"ChangeSkinEvent","com.ge.daldemex.theme.dark"));
                        break;
                    case R.id.act_display_radiogroup_light:
                        // The light skin is named Theme_Light, and the same string goes into the
                        // event below.
                        loadSkin("Theme_Light");
                        EventBusUtils.getInstance().dispatchEvent(ChangeSkinEvent.newInstance(this,"ChangeSkinEvent","Theme_Light"));
                        break;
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
        tips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        darkbutton.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        lightbutton.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    /**
     * Starts an asynchronous load of mTheme; only the success callback repaints via changeSkin,
     * while the start and failure callbacks do nothing and leave the current colors in place.
     */
    private void loadSkin(String mTheme) {

         SkinManager.getInstance().loadSkinAsync(mTheme, new SkinManager.loadSkinCallBack() {
             @Override
             public void startloadSkin() {

             }

             @Override
             public void loadSkinSuccess() {
                 changeSkin();
             }

             @Override
             public void loadSkinFail() {

             }
         });

    }
}
