/*
 * Shows and controls one light, chosen by the mesh address in the fragment arguments: a power
 * toggle on the icon, a brightness slider, a colour-temperature control picked by device type, a
 * follow-the-sun switch, and for type 80 in a place of type 2, three place-level display
 * checkboxes. The Light object fetched from Lights is both the model the controls write into and
 * what CmdManage sends. Events from EventBusUtils (online status, follow-the-sun replies, place
 * setting updates) reload that light or place and refresh the widgets. Colour sends and
 * follow-the-sun checks go through one Handler, which onDestroy clears along with the listeners
 * registered in onCreate. The isTouch flags stop event-driven refreshes from moving a slider the
 * user is dragging.
 */
package com.ge.daldemex.ui.bulbs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.eventbus.GetFtsEvent;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.settings.FollowSunActivity;
import com.ge.daldemex.ui.update.UpdateActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.view.Br30BulbColorSelect;
import com.ge.daldemex.view.BulbColorSelect;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.numberprogressbar.ProgressChangeListener;
import com.ge.daldemex.view.numberprogressbar.ThumbSeekbar;
import com.ge.daldemex.view.solNumberprogressbar.SolProgressChangeListener;
import com.ge.daldemex.view.solNumberprogressbar.SolThumbSeekbar;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.util.Event;

public class BulbFragment extends BaseFragment
{
    /**
     * Argument key under which the caller stores the light's mesh address; onCreateView and
     * initData both read it with getInt, which yields 0 when it is absent.
     */
    public static final String PARAMDATA = "MESH_ADDRESS";
    @Bind(R.id.img_bulb_icon)
    protected ImageView imgBulbIcon;
    @Bind(R.id.linelay_follow_the_sun_1)
    protected LinearLayout llFollowTheSun1;
    @Bind(R.id.linelay_follow_the_sun_2)
    protected LinearLayout llFollowTheSun2;
    @Bind(R.id.seekbar_light_lum)
    protected ThumbSeekbar seekbarLightLum;
    @Bind(R.id.sol_seekbar_color_lum)
    protected SolThumbSeekbar solSeekbarColorLum;
    /**
     * Set by initView to 10 when the light is off or offline, otherwise to its current brightness.
     */
    int lastLum = 0;
    @Bind(R.id.fgt_bulb_followsun_check)
    CheckBox checkBox;
    @Bind(R.id.bulb_color_select)
    BulbColorSelect colorSelect;
    @Bind(R.id.br30_bulb_color_select)
    Br30BulbColorSelect br30BulbColorSelect;
    @Bind(R.id.seekbar_light_left)
    ImageView seekbarLeft;
    @Bind(R.id.seekbar_light_right)
    ImageView seekbarRight;
    @Bind(R.id.sol_seekbar_color_left)
    TextView solSeekbarLeft;
    @Bind(R.id.sol_seekbar_color_right)
    TextView solSeekbarRight;
    @Bind(R.id.bulb_type_text)
    TextView bulbTypeText;

    @Bind(R.id.sol_other_view1_question_check)
    CheckBox sol_microphone_check;
    @Bind(R.id.sol_other_view2_question_check)
    CheckBox sol_clockdisplay_check;
    @Bind(R.id.sol_other_view3_question_check)
    CheckBox sol_timerdisplay_check;
    @Bind(R.id.tv_sol_outer_ring)
    TextView tvSolOuterRing;
    @Bind(R.id.tv_sol_inner_ring)
    TextView tvSolInnerRing;
    /**
     * Holds the most recently created dialog so its button callback can dismiss it; each dialog
     * method overwrites it.
     */
    CustomDialog dlg;
    /**
     * True while the user is dragging the brightness slider; upDataUI then leaves that slider
     * alone so a status event cannot move the thumb under the finger.
     */
    private boolean isTouchSeekbar = false;
    /**
     * Same role for the type-80 temperature slider.
     */
    private boolean isTouchSolSeekbar = false;
    /**
     * meshAddress and light are both set again in onCreateView and in initData.
     */
    private int meshAddress;
    private Light light;
    private View view;
    /**
     * Cleared when a follow-the-sun change is sent and set when any action_getfts reply arrives;
     * read through isSetFTSisSuccess.
     */
    private boolean setFTSisSuccess = false;
    /**
     * Set by initData and refreshed on SOL_OTHER_SETTING_UPDATE; initView only wires the three
     * type-80 checkboxes while it is non-null and of place type 2.
     */
    private PlaceSort curPlace;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registers for the three event types that performed handles: online status reloads the
        // light, action_getfts confirms follow-the-sun, and SOL_OTHER_SETTING_UPDATE refreshes the
        // place checkboxes.
        EventBusUtils.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_ONLINE_STATUS", this);
        EventBusUtils.getInstance().addEventListener("action_getfts", this);
        EventBusUtils.getInstance().addEventListener(HubConstant.SOL_OTHER_SETTING_UPDATE, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Inflate the layout for this fragment
        if (view == null)
        {
            // Inflates only once; later onCreateView calls return the same view tree instead of
            // building a new one.
            view = inflater.inflate(R.layout.fragment_bulb, container, false);

        }
        // A reused view may still be attached to the container from the previous pass, and a view
        // can have only one parent, so it is detached before it is returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
        {
            parent.removeView(view);
        }
        // initView reads fields of light without a null check, so the address must match a light
        // known to Lights.
        meshAddress = getArguments().getInt(BulbFragment.PARAMDATA);
        light = Lights.getInstance().getByMeshAddress(meshAddress);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Drops any pending message 1 (follow-the-sun query) or 2 (temperature send) so no command
        // goes out after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBusUtils.getInstance().removeEventListener(this);
    }


    @Override
    protected void initView(View view)
    {
        // The touch flag is raised on any movement and only lowered when the drag stops, which is
        // also the only point where a brightness command is sent.
        seekbarLightLum.setProgressChangeListener(new ProgressChangeListener()
        {
            @Override
            public void onProgressChanged(ThumbSeekbar seekBar, int progress)
            {
                isTouchSeekbar = true;
            }

            @Override
            public void onStartTrackingTouch(ThumbSeekbar seekBar, int progress)
            {
                isTouchSeekbar = true;
            }

            @Override
            public void onStopTrackingTouch(ThumbSeekbar seekBar, int progress)
            {

                // Slider positions are tenths of brightness: stopping at 7 writes 70 to the light
                // before setLightLum sends it.
                light.brightness = seekBar.getCurProgress() * 10;
                CmdManage.setLightLum(light);
                isTouchSeekbar = false;
            }
        });
        // Six positions, one for each temperature in the table used below: 100, 67, 44, 22, 14, 0.
        solSeekbarColorLum.setMaxProgress(6);
        // OFF and OFFLINE both disable the controls and park both sliders at position 1, but only
        // OFFLINE also disables the icon; image level 0, 1 or 2 follows OFF, ON or OFFLINE.
        if (light.status == ConnectionStatus.OFF)
        {
            setIsControl(false, false);

            imgBulbIcon.setImageLevel(0);

            seekbarLightLum.setCurProgress(1);
            solSeekbarColorLum.setCurProgress(1);
            lastLum = 10;
        }
        else if (light.status == ConnectionStatus.ON)
        {
            imgBulbIcon.setImageLevel(1);

            setIsControl(true, false);
            // Integer division drops the remainder, so brightness 75 shows as position 7.
            seekbarLightLum.setCurProgress(light.brightness / 10);
            // Any temperature outside the table, including 0, lands on position 6; for example 44
            // gives position 3 and 50 gives position 6.
            if (light.temperature == 100)
                solSeekbarColorLum.setCurProgress(1);
            else if (light.temperature == 67)
                solSeekbarColorLum.setCurProgress(2);
            else if (light.temperature == 44)
                solSeekbarColorLum.setCurProgress(3);
            else if (light.temperature == 22)
                solSeekbarColorLum.setCurProgress(4);
            else if (light.temperature == 14)
                solSeekbarColorLum.setCurProgress(5);
            else
                solSeekbarColorLum.setCurProgress(6);

            lastLum = light.brightness;
        }
        else if (light.status == ConnectionStatus.OFFLINE)
        {
            setIsControl(false, true);
            imgBulbIcon.setImageLevel(2);

            seekbarLightLum.setCurProgress(1);
            solSeekbarColorLum.setCurProgress(1);
            lastLum = 10;
        }

        // Device type decides which follow-the-sun rows and which colour control are visible;
        // types not listed here keep the layout defaults.
        if (light.deviceType == 5 || light.deviceType == 85)
        {
            llFollowTheSun2.setVisibility(View.GONE);
            llFollowTheSun1.setVisibility(View.VISIBLE);
        }
        else if (light.deviceType == 82)
        {
            llFollowTheSun1.setVisibility(View.VISIBLE);
            br30BulbColorSelect.setVisibility(View.VISIBLE);
            colorSelect.setVisibility(View.GONE);
        }
        else if (light.deviceType == 1 || light.deviceType == 81)
        {
            llFollowTheSun2.setVisibility(View.GONE);
            llFollowTheSun1.setVisibility(View.GONE);
        }
        else if (light.deviceType == 80)
        {
            llFollowTheSun1.setVisibility(View.GONE);

            // This view is the initView parameter, which shadows the view field.
            view.findViewById(R.id.sol_seekbar_color_bg).setVisibility(View.VISIBLE);
            view.findViewById(R.id.sol_other_view).setVisibility(View.VISIBLE);
            colorSelect.setVisibility(View.GONE);

            // Without a current place of type 2 the checkboxes keep their layout defaults and get
            // no listeners, so clicking them sends nothing.
            if (curPlace!=null && curPlace.getPlaceType() == 2)
            {
                sol_clockdisplay_check.setChecked(curPlace.isClockDisplay());
                sol_timerdisplay_check.setChecked(curPlace.isTimerDisplay());
                sol_microphone_check.setChecked(curPlace.isMicrophoneOffRedLight());

                sol_clockdisplay_check.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        // Each checkbox sends all three current states together, not just the one
                        // that changed.
                        curPlace.CMDSolOtherSetting(sol_clockdisplay_check.isChecked(), sol_timerdisplay_check.isChecked(), sol_microphone_check.isChecked(), pipeListener);



                    }
                });


                sol_timerdisplay_check.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        curPlace.CMDSolOtherSetting(sol_clockdisplay_check.isChecked(),sol_timerdisplay_check.isChecked(),sol_microphone_check.isChecked(),pipeListener);
                    }
                });


                sol_microphone_check.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        curPlace.CMDSolOtherSetting(sol_clockdisplay_check.isChecked(),sol_timerdisplay_check.isChecked(),sol_microphone_check.isChecked(),pipeListener);
                    }
                });

            }

        }

        // For a place reached by sharing, the second follow-the-sun row is hidden whatever the
        // device type.
        if (Places.getInstance().isCurPlaceByShare())
        {
            llFollowTheSun2.setVisibility(View.GONE);
        }


        // A light that fails isNew22Version cannot use follow-the-sun here: its flag is forced
        // false in memory and the box is shown unchecked.
        if (!light.isNew22Version())
        {
            checkBox.setChecked(false);
            light.followTheSun = false;
        }
        else
        {
            checkBox.setChecked(light.followTheSun);
        }
        // A click never changes the box by itself: the last line puts it back to
        // light.followTheSun, and it only flips when an action_getfts reply updates the light in
        // performed.
        checkBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!light.isNew22Version())
                {
                    showUpdataDialog();
                }
                else
                {
                    setFTSisSuccess = false;
                    // Requests the opposite of the current state, then after one second asks the
                    // light for its follow-the-sun state so the reply can confirm it; the cast
                    // below requires the host activity to be a BulbActivity.
                    CmdManage.setFTSONorOff(light, !light.followTheSun);
                    delayCheck();
                    ((BulbActivity) getActivity()).showFTSLoading();
                }

                checkBox.setChecked(light.followTheSun);
            }
        });
        if (light.deviceType == 82)
        {
            // Four fixed temperatures map to indices 0 to 3, and any other value selects index 0,
            // the same as 100.
            if (light.temperature == 100)
            {
                br30BulbColorSelect.setSelectIndex(0);
            }
            else if (light.temperature == 61)
            {
                br30BulbColorSelect.setSelectIndex(1);
            }
            else if (light.temperature == 23)
            {
                br30BulbColorSelect.setSelectIndex(2);
            }
            else if (light.temperature == 11)
            {
                br30BulbColorSelect.setSelectIndex(3);
            }
            else
            {
                br30BulbColorSelect.setSelectIndex(0);
            }
            br30BulbColorSelect.setOnColorSelectListener(new Br30BulbColorSelect.OnColorSelectListener()
            {
                @Override
                public void onColorSelect(int index)
                {
                    // Indices 3, 2, 1 and 0 write 11, 23, 61 and 100; any other index leaves the
                    // temperature unchanged but still sends it.
                    if (index == 3)
                    {
                        light.temperature = 11;
                    }
                    else if (index == 2)
                    {
                        light.temperature = 23;
                    }
                    else if (index == 1)
                    {
                        light.temperature = 61;
                    }
                    else if (index == 0)
                    {
                        light.temperature = 100;
                    }

                    // Throttles sends: a pending message 2 is dropped first, then the new one goes
                    // out at once if more than 300 ms passed since the last selection, else after
                    // 300 ms. Taps at 0, 100 and 250 ms send at 0 ms, then queue for 400 ms, then
                    // replace that with 550 ms, so only the final temperature goes out.
                    handler.removeMessages(2);
                    if (System.currentTimeMillis() - clickChangeLightCTTime > 300)
                    {
                        handler.sendEmptyMessageDelayed(2, 0);
                    }
                    else
                    {
                        handler.sendEmptyMessageDelayed(2, 300);
                    }
                    clickChangeLightCTTime = System.currentTimeMillis();
                }
            });
        }
        else if (light.deviceType == 80)
        {
            if (light.temperature == 100)
                solSeekbarColorLum.setCurProgress(1);
            else if (light.temperature == 67)
                solSeekbarColorLum.setCurProgress(2);
            else if (light.temperature == 44)
                solSeekbarColorLum.setCurProgress(3);
            else if (light.temperature == 22)
                solSeekbarColorLum.setCurProgress(4);
            else if (light.temperature == 14)
                solSeekbarColorLum.setCurProgress(5);
            else
                solSeekbarColorLum.setCurProgress(6);

            solSeekbarColorLum.setProgressChangeListener(new SolProgressChangeListener()
            {
                @Override
                public void onProgressChanged(SolThumbSeekbar seekBar, int progress)
                {
                    isTouchSolSeekbar = true;
                }

                @Override
                public void onStartTrackingTouch(SolThumbSeekbar seekBar, int progress)
                {
                    isTouchSolSeekbar = true;
                }

                @Override
                public void onStopTrackingTouch(SolThumbSeekbar seekBar, int progress)
                {
                    // Positions 1 to 6 write 100, 67, 44, 22, 14 and 0, and anything else falls
                    // back to 100; the command is sent on release without the 300 ms throttle.
                    switch (progress)
                    {
                        case 1:
                            light.temperature = 100;
                            break;
                        case 2:
                            light.temperature = 67;
                            break;
                        case 3:
                            light.temperature = 44;
                            break;
                        case 4:
                            light.temperature = 22;
                            break;
                        case 5:
                            light.temperature = 14;
                            break;
                        case 6:
                            light.temperature = 0;
                            break;
                        default:
                            light.temperature = 100;
                            break;
                    }
                    CmdManage.changeLightCT(light);
                    isTouchSolSeekbar = false;
                }
            });

            tvSolOuterRing.setVisibility(View.VISIBLE);
            tvSolInnerRing.setVisibility(View.VISIBLE);

        }
        else
        {
            // Three steps: temperature 0 selects index 2, 14 selects index 1, and anything else,
            // including 100, selects index 0.
            if (light.temperature == 0)
            {
                colorSelect.setSelectIndex(2);
            }
            else if (light.temperature == 14)
            {
                colorSelect.setSelectIndex(1);
            }
            else
            {
                colorSelect.setSelectIndex(0);
            }
            colorSelect.setOnColorSelectListener(new BulbColorSelect.OnColorSelectListener()
            {
                @Override
                public void onColorSelect(int index)
                {
                    // Index 0 writes 100, index 1 writes 14, and any other index writes 0; sending
                    // uses the same 300 ms throttle as the type 82 selector.
                    if (index == 0)
                    {
                        light.temperature = 100;
                    }
                    else if (index == 1)
                    {
                        light.temperature = 14;
                    }
                    else
                    {
                        light.temperature = 0;
                    }

                    handler.removeMessages(2);
                    if (System.currentTimeMillis() - clickChangeLightCTTime > 300)
                    {
                        handler.sendEmptyMessageDelayed(2, 0);
                    }
                    else
                    {
                        handler.sendEmptyMessageDelayed(2, 300);
                    }
                    clickChangeLightCTTime = System.currentTimeMillis();
                }
            });
        }
    }

    @Override
    public void changeSkin()
    {
        super.changeSkin();
        // Repaints the themed backgrounds, text colours and icons, including the type-80 views
        // even when they are hidden, so the layout must contain every one of these IDs.
        view.findViewById(R.id.fgt_bulb_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        view.findViewById(R.id.seekbar_light_lum_bg).setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        view.findViewById(R.id.sol_seekbar_color_bg).setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        view.findViewById(R.id.linelay_follow_the_sun_1).setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        view.findViewById(R.id.linelay_follow_the_sun_2).setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));

        view.findViewById(R.id.sol_other_view1).setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        view.findViewById(R.id.sol_other_view2).setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        view.findViewById(R.id.sol_other_view3).setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));

        ((TextView)view.findViewById(R.id.sol_seekbar_color_left)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView)view.findViewById(R.id.sol_seekbar_color_right)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        tvSolOuterRing.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        tvSolInnerRing.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        tvSolOuterRing.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        tvSolInnerRing.setTextColor(getThemeColor(R.color.theme_tips_color_1));

        bulbTypeText.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        seekbarLeft.setImageDrawable(getThemeDrawable(R.mipmap.icon_brightness_less));
        seekbarRight.setImageDrawable(getThemeDrawable(R.mipmap.icon_brightness_more));

        ((TextView)view.findViewById(R.id.linelay_follow_the_sun_2_text)).setTextColor(getThemeColor(R.color.theme_tips_color_1));

        ((TextView)view.findViewById(R.id.sol_other_view1_text)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView)view.findViewById(R.id.sol_other_view2_text)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView)view.findViewById(R.id.sol_other_view3_text)).setTextColor(getThemeColor(R.color.theme_tips_color_1));


        // The icon drawable depends on device type and is skipped while light is still null.
        if(light!=null)
        {
            if(light.deviceType == 80)
                imgBulbIcon.setImageDrawable(getThemeDrawable(R.drawable.icon_sol_bulb_status_selector));
            else if(light.deviceType == 82)
                imgBulbIcon.setImageDrawable(getThemeDrawable(R.drawable.icon_br30_status_selector));
            else
                imgBulbIcon.setImageDrawable(getThemeDrawable(R.drawable.icon_bulb_status_selector));
        }
    }

    @OnClick(R.id.img_bulb_icon)
    void bulbIconClick()
    {
        // The icon is disabled while the light is offline, so this power command is only sent from
        // the OFF or ON display state.
        CmdManage.changeLightStatus(light);
    }

    @OnClick(R.id.img_question)
    void questionClick()
    {
        // Follow-the-sun help dialog; its second button opens FollowSunActivity and then closes
        // the dialog through the dlg field.
        dlg = CustomDialog.createWallTipsDialog(getActivity(),
                getString(R.string.settings_follow_the_sun),
                3,
                getString(R.string.bulb_question_tips1),
                getString(R.string.bulb_question_tips2),
                Gravity.LEFT,
                getString(R.string.bulb_question_tips3),
                getString(R.string.ok),
                getString(R.string.go_to_fts),
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        openActivity(FollowSunActivity.class);
                        dlg.dismiss();
                    }
                });
        dlg.show();

    }

    @OnClick(R.id.sol_other_view1_question)
    void microPhoneQuestionClick()
    {
        dlg = CustomDialog.createNoticeDialogWithOkay(getActivity(), getString(R.string.microphone_off_red_light_question_tips));
        dlg.show();
    }
    @OnClick(R.id.sol_other_view2_question)
    void clockDisplayQuestionClick()
    {
        dlg = CustomDialog.createNoticeDialogWithOkayAndPicture(getActivity(), getString(R.string.clock_display_question_tips),R.mipmap.clock_funtion_icon);
        dlg.show();
    }

    @OnClick(R.id.sol_other_view3_question)
    void timerDisplayQuestionClick()
    {
        dlg = CustomDialog.createNoticeDialogWithOkay2(getActivity(), getString(R.string.timer_display_question_tips));
        dlg.show();
    }

    @Override
    protected void initData()
    {
        // Also fetches the current place, which initView needs for the type-80 checkboxes; device
        // types without a label leave bulbTypeText as it is in the layout.
        meshAddress = getArguments().getInt(BulbFragment.PARAMDATA);
        light = Lights.getInstance().getByMeshAddress(meshAddress);
        Drawable drawable = getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp);
        view.findViewById(R.id.fgt_bulb_title_bg).setBackground(drawable);
        curPlace = Places.getInstance().getCurPlace();

        if (light != null)
        {
            if (light.deviceType == 1 || light.deviceType == 81)
            {
                bulbTypeText.setText(getString(R.string.c_life));
            }
            else if (light.deviceType == 5 || light.deviceType == 85)
            {
                bulbTypeText.setText(getString(R.string.c_sleep));
            }
            else if (light.deviceType == 82)
            {
                bulbTypeText.setText(getString(R.string.br30));
            }
            else if (light.deviceType == 80)
            {
                bulbTypeText.setText(getString(R.string.sol_device));
            }
        }
    }

    private void upDataUI()
    {
        // An event can arrive while the fragment is detached; without an activity there is no UI
        // thread to post to, so the refresh is skipped.
        if (getActivity() == null)
        {
            return;
        }
        // Posts the work to the UI thread so that performed can call this from whatever thread
        // delivers events; it repeats initView's value mapping but never changes visibility or
        // listeners.
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (light != null)
                {
                    if (light.status == ConnectionStatus.OFF)
                    {

                        setIsControl(false, false);

                        imgBulbIcon.setImageLevel(0);
                    }
                    else if (light.status == ConnectionStatus.ON)
                    {
                        imgBulbIcon.setImageLevel(1);
                        setIsControl(true, false);
                    }
                    else if (light.status == ConnectionStatus.OFFLINE)
                    {
                        setIsControl(false, true);
                        imgBulbIcon.setImageLevel(2);
                    }
                    // The brightness slider and the type-80 slider are not refreshed while being
                    // dragged; the type 82 and default selectors are always refreshed.
                    if (!isTouchSeekbar)
                    {
                        seekbarLightLum.setCurProgress(light.brightness / 10);
                    }
                    if (light.deviceType == 82)
                    {
                        if (light.temperature == 100)
                        {
                            br30BulbColorSelect.setSelectIndex(0);
                        }
                        else if (light.temperature == 61)
                        {
                            br30BulbColorSelect.setSelectIndex(1);
                        }
                        else if (light.temperature == 23)
                        {
                            br30BulbColorSelect.setSelectIndex(2);
                        }
                        else if (light.temperature == 11)
                        {
                            br30BulbColorSelect.setSelectIndex(3);
                        }
                        else
                        {
                            br30BulbColorSelect.setSelectIndex(0);
                        }
                    }
                    else if (light.deviceType == 80)
                    {
                        if(!isTouchSolSeekbar)
                        {
                            if (light.temperature == 100)
                                solSeekbarColorLum.setCurProgress(1);
                            else if (light.temperature == 67)
                                solSeekbarColorLum.setCurProgress(2);
                            else if (light.temperature == 44)
                                solSeekbarColorLum.setCurProgress(3);
                            else if (light.temperature == 22)
                                solSeekbarColorLum.setCurProgress(4);
                            else if (light.temperature == 14)
                                solSeekbarColorLum.setCurProgress(5);
                            else
                                solSeekbarColorLum.setCurProgress(6);
                        }

                    }
                    else
                    {
                        if (light.temperature == 0)
                        {
                            colorSelect.setSelectIndex(2);
                        }
                        else if (light.temperature == 14)
                        {
                            colorSelect.setSelectIndex(1);
                        }
                        else
                        {
                            colorSelect.setSelectIndex(0);
                        }
                    }
                }
            }
        });
    }

    /*********
     * 设置灯光状态控件是否可操作
     *******
     * @param flag
     */
    public void setIsControl(boolean flag, boolean isOffline)
    {
        // flag switches the brightness slider and all three colour controls together; the icon is
        // handled separately, so a light that is OFF, with its controls disabled, can still be
        // switched on.
        seekbarLightLum.setEnable(flag);
        colorSelect.setEnable(flag);
        br30BulbColorSelect.setEnable(flag);
        solSeekbarColorLum.setEnable(flag);

        // Only isOffline decides the icon: it is disabled when offline and enabled otherwise,
        // whatever flag is.
        if (isOffline) imgBulbIcon.setEnabled(false);
        else imgBulbIcon.setEnabled(true);
    }

    @Override
    public boolean back()
    {
        // Back closes the whole host activity, not just this fragment, before the base handling
        // runs.
        getActivity().finish();
        return super.back();
    }

    public void showUpdataDialog()
    {
        // Shown when follow-the-sun is tapped on a light that fails isNew22Version; the second
        // button opens UpdateActivity.
        dlg = CustomDialog.createWallTipsDialog(getActivity(), getString(R.string.fir_update_required),
                -1,
                getString(R.string.fir_update_required_tips),
                null,
                Gravity.CENTER,
                null,
                getString(R.string.ok),
                getString(R.string.update),
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        openActivity(UpdateActivity.class);
                        dlg.dismiss();
                    }
                });
        dlg.show();
    }

    /**
     * Both messages read light when they are handled, not when they are posted, so the latest
     * temperature and the current Light object are used.
     */
    private Handler handler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            if (msg.what == 1)
                CmdManage.getFTSData(light);
            else if (msg.what == 2)
                CmdManage.changeLightCT(light);
            // Returning false lets the message fall through to the Handler's own handleMessage,
            // which does nothing for a plain Handler.
            return false;
        }
    });

    /**
     * Gives the light one second after the toggle command before asking for its follow-the-sun
     * state.
     */
    public void delayCheck()
    {
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * True only after an action_getfts reply has arrived since the last toggle; it goes false
     * again as soon as another toggle is sent.
     */
    public boolean isSetFTSisSuccess()
    {
        return setFTSisSuccess;
    }

    public String getErrorText()
    {
        String text;
        // light.followTheSun still holds the state from before the failed request, so true means
        // disabling failed and false means enabling failed.
        if (light.followTheSun)
            text = getString(R.string.fts_disable_error, light.displayName);
        else
            text = getString(R.string.fts_enable_error, light.displayName);
        return text;
    }

    @Override
    public void performed(Event event)
    {
        if (event.getType().equals("action_getfts"))
        {
            // Any action_getfts reply marks the change as confirmed and triggers the save, even
            // one sent by a different light.
            setFTSisSuccess = true;
            byte[] data = ((GetFtsEvent) event).getArgs();
            int src = (int) event.getSender();
            // The sender arrives as a signed byte value; adding 256 maps -128..-1 to 128..255, so
            // -3 becomes 253 and can be compared with deviceID.
            if (src < 0)
            {
                src = 256 + src;
            }
            // Byte 1 of the reply holds the state, and only exactly 1 counts as on; the array must
            // hold at least two bytes.
            boolean isOpen = data[1] == 1;
            if (src == light.deviceID)
            {
                light.followTheSun = isOpen;
            }
            // Saves all lights and pushes them to the host on every reply, then syncs the checkbox
            // to the model, which ends the revert done on click.
            Lights.getInstance().saveToDatabase();
            DataToHostManage.upAllDataToHost();
            checkBox.setChecked(light.followTheSun);

        }
        else if (event.getType().equals(HubConstant.SOL_OTHER_SETTING_UPDATE))
        {
            // setChecked does not fire the click listeners, so showing the updated place settings
            // here does not send them back.
            curPlace=Places.getInstance().getCurPlace();
            if (curPlace!=null && curPlace.getPlaceType() == 2)
            {
                sol_clockdisplay_check.setChecked(curPlace.isClockDisplay());
                sol_timerdisplay_check.setChecked(curPlace.isTimerDisplay());
                sol_microphone_check.setChecked(curPlace.isMicrophoneOffRedLight());
            }
        }
        else
        {
            // The light is fetched again by mesh address so the refresh uses whatever Lights now
            // holds for that address.
            light = Lights.getInstance().getByMeshAddress(meshAddress);
            upDataUI();
        }
    }

    //刷灯颜色需要一个时间间隔
    private long clickChangeLightCTTime = 0;
}
