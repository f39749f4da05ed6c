/*
 * Shows an on/off choice for the clock display setting of the current place and keeps it in step
 * with the device. The choice is read from curPlace at start and again whenever a
 * SOL_OTHER_SETTING_UPDATE event reaches performed. A user change sends CMDSolOtherSetting with
 * the new clock value, reusing the place's current timer and microphone-light flags. The
 * applyingUpdate flag keeps these two paths apart, so an incoming update is not sent back as a
 * command.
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
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.util.Event;

public class ClockDisplayActivity extends BaseActivity {
    @Bind(R.id.act_display_bg)
    View bgView;
    @Bind(R.id.act_display_title)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_display_radiogroup)
    RadioGroup radioGroup;
    @Bind(R.id.act_display_radiogroup_on)
    RadioButton onButton;
    @Bind(R.id.act_display_radiogroup_off)
    RadioButton offButton;
    @Bind(R.id.act_display_tips)
    TextView tips;
    /**
     * Place whose settings are shown; it may be null, and then no button is preselected and taps
     * send nothing.
     */
    private PlaceSort curPlace;
    /**
     * True only while performed sets the radio group from incoming data.
     */
    private boolean applyingUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_display);
        ButterKnife.bind(this);
        curPlace = Places.getInstance().getCurPlace();
        // Registered before initWidget so updates reach performed; onDestroy removes the listener
        // again.
        EventBusUtils.getInstance().addEventListener(HubConstant.SOL_OTHER_SETTING_UPDATE, this);
        initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Unregisters so the event bus stops calling performed on this destroyed activity.
        EventBusUtils.getInstance().removeEventListener(this);
    }

    @Override
    public void initWidget() {
        myTitleBar.setTitle(getString(R.string.clock_display_title));
        myTitleBar.addBackTextButton("Settings", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only a place of type 2 preselects a button; for any other type, or no place, both stay
        // unchecked.
        if (curPlace != null && curPlace.getPlaceType() == 2) {
            if (curPlace.isClockDisplay()) {
                radioGroup.check(R.id.act_display_radiogroup_on);
            } else {
                radioGroup.check(R.id.act_display_radiogroup_off);
            }
        }
        // Attached after the initial check above, so loading the saved state does not send a
        // command.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (applyingUpdate || curPlace == null) {
                    return;
                }
                switch (checkedId) {
                    case R.id.act_display_radiogroup_on:
                        // Only the clock flag takes the new value; the timer and microphone-light
                        // flags are passed as they currently stand on curPlace.
                        curPlace.CMDSolOtherSetting(true,curPlace.isTimerDisplay(),curPlace.isMicrophoneOffRedLight(),pipeListener);
                        break;
                    case R.id.act_display_radiogroup_off:
                        curPlace.CMDSolOtherSetting(false,curPlace.isTimerDisplay(),curPlace.isMicrophoneOffRedLight(),pipeListener);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public void performed(Event event) {
        if (event.getType().equals(HubConstant.SOL_OTHER_SETTING_UPDATE)) {
            // Re-reads the current place so the buttons reflect the latest values held by Places.
            curPlace = Places.getInstance().getCurPlace();
            // The listener is already attached here; applyingUpdate makes it return without
            // sending the shown state back.
            if (curPlace != null && curPlace.getPlaceType() == 2) {
                applyingUpdate = true;
                if (curPlace.isClockDisplay()) {
                    radioGroup.check(R.id.act_display_radiogroup_on);
                } else {
                    radioGroup.check(R.id.act_display_radiogroup_off);
                }
                // RadioGroup.check calls the listener synchronously, so the flag covers that
                // callback; clearing it afterwards lets later user taps send commands again.
                applyingUpdate = false;
            }

        }
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        myTitleBar.setTitleColor(getThemeColor(R.color.theme_toptitle_center_text));
        myTitleBar.setBackgroundColor(getThemeColor(R.color.theme_title_bottom_bg));
        tips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        onButton.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        offButton.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }
}
