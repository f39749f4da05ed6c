/*
 * Shows and edits a four-slot daily schedule (am, day, pm, sleep) held in an FtsSort, and lists
 * the lights whose isFollowSunType is set so each one can be switched on or off. onCreate loads
 * the stored schedule and registers for "action_getfts" events, then builds the header, the list
 * and the time picker. A picker save goes through updataTime, which stores the chosen slot, nudges
 * the other slots through the is*True and *Add15 checks, then redraws the dial and the buttons.
 * Commands go out through CmdManage, and replies come back in performed, which matches the sender
 * to a light, updates its state and removes it from queueStatus when its reported times equal
 * ftsSort. One Handler runs the timed steps: message 0 ends an update round after 10 seconds,
 * message 1 can end it early, and message 3 sends the schedule 10 seconds after a picker save.
 */
package com.ge.daldemex.ui.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.CheckLightAdapter;
import com.ge.daldemex.bean.greenDao.FtsSort;
import com.ge.daldemex.eventbus.GetFtsEvent;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.update.UpdateActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.FtsDbUtils;
import com.ge.daldemex.utils.TimeUtils;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.FollowSunView;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Overrides the initWidget, showLoading, hideLoading, changeSkin, onClickListener and performed
 * hooks of BaseActivity; initWidget is called directly from onCreate.
 */
public class FollowSunActivity extends BaseActivity {
    @Bind(R.id.act_follow_sun)
    View followView;
    @Bind(R.id.act_follow_sun_title)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_follow_sun_list)
    ListView listView;
    @Bind(R.id.act_follow_sun_bg)
    View bgView;
    @Bind(R.id.follow_sun_loading)
    View loadingView;
    @Bind(R.id.follow_sun_loading_gif)
    GifImageView gifImageView;
    @Bind(R.id.follow_sun_loading_text)
    TextView loadingText;

    /**
     * Title-bar button that starts an update round; after each round showCompDialog relabels it
     * update or retry.
     */
    private TextView rightButton;

    /**
     * Error dialog for a failed toggle, kept so that showErrorDialog does not build a second one
     * while this one is showing.
     */
    private CustomDialog customDialog;
    /**
     * Shared by the firmware prompts and the completion summary; each show replaces this
     * reference, and their listeners dismiss whichever dialog it points to.
     */
    CustomDialog dlg;
    private FollowSunView followSunView;
    /**
     * One picker reused for all four slots; clickForWhat tells its save listener which slot is
     * being edited.
     */
    TimePickerView pvOptions;

    private Button buttonAM;
    private Button buttonDAY;
    private Button buttonPM;
    private Button buttonSleep;

    private TextView buttonAMTips;
    private TextView buttonDAYTips;
    private TextView buttonPMTips;
    private TextView buttonSleepTips;

    private TextView tips0;
    private TextView tips1;
    private TextView tips2;
    private TextView tips3;
    private TextView tips4;
    private TextView tips5;
    private TextView tips6;

    /**
     * The schedule being edited, in hours and minutes per slot. loadData fills it before
     * initWidget reads it, and it is written to the database after toggles, rounds and delayed
     * sends.
     */
    private FtsSort ftsSort;

    private CheckLightAdapter adapter;
    /**
     * Replaced in initWidget by the follow-sun subset of Lights; adapter positions index into this
     * list.
     */
    private List<Light> lights = new ArrayList<>();
    /**
     * Lights in the current update round whose reply has not yet matched ftsSort; its size when
     * the round ends is the failure count.
     */
    private List<Light> queueStatus = new ArrayList<>();

    /**
     * While this is false, message 1 ends the round as soon as queueStatus is empty; the shown
     * code only ever sets it to true, on a toggle, an update click or the end of a round.
     */
    private boolean isHadShowComp = false;
    private boolean curOnOrOff = false; //点击按钮的时候用来记录点击时的状态
    private int curOnOrOffPo = -1; //记录点击之后的位置


    /**
     * One of "am", "day", "pm" or "sleep"; onClickListener sets it before the picker opens.
     */
    private String clickForWhat;

    /**
     * Dial angles in degrees from timeToAngle, always recomputed together from ftsSort.
     */
    private int amAngle;
    private int dayAngle;
    private int pmAngle;
    private int sleepAngle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_sun);
        ButterKnife.bind(this);
        // Replies are delivered to performed; the listener is removed in onDestroy.
        EventBusUtils.getInstance().addEventListener("action_getfts", this);
        // loadData must run first, because initWidget reads ftsSort for the angles and the button
        // labels.
        loadData();
        initWidget();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The drawable is cast to GifDrawable, and recycle frees its native frame memory.
        if (gifImageView != null && gifImageView.getDrawable() != null) {
            ((GifDrawable) gifImageView.getDrawable()).recycle();
        }

        if (gifImageView != null) {
            gifImageView.destroyDrawingCache();
            gifImageView = null;
        }
        DataToHostManage.upAllDataToHost();
        EventBusUtils.getInstance().removeEventListener(this);
        // Pending messages 0, 1 and 3 are removed before handler is cleared, so none of them
        // reaches handleMessage after destruction.
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.removeMessages(3);
        handler = null;
        followSunView = null;
    }

    @Override
    public void initWidget() {
        myTitleBar.setTitle("Follow the Sun");
        myTitleBar.addBackTextButton("Settings", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadingText.setText(getString(R.string.bulb_setting_loading));
        // Starts an update round: it cancels a pending delayed send, sends the schedule twice, and
        // keeps the loading view up until message 0 fires 10 seconds later.
        rightButton = myTitleBar.addRightTextButton(getString(R.string.update), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeMessages(3);
                // The first send (i = 0) passes true and runs at once; the second passes false and
                // runs after 1000 ms. Each send is followed by a poll of every light, and finalI
                // exists because the Runnable can only capture an effectively final local.
                for (int i = 0; i < 2; i++) {
                    final int finalI = i;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CmdManage.setFTS(ftsSort, finalI == 0);
                            delayCheckAll();
                        }
                    }, i*1000);
                }

                showLoadingAll();
                isHadShowComp =true;
                // Message 0 is the round's deadline, and whatever is still in queueStatus at that
                // point is counted as failed.
                handler.sendEmptyMessageDelayed(0,10*1000);
                // Every listed light starts as pending, and performed removes each one whose reply
                // matches ftsSort.
                for (Light light:lights){
                    queueStatus.add(light);
                }
            }
        });
        adapter = new CheckLightAdapter(this);

        // The schedule editor (dial, four time buttons and tips) is inflated as the list header,
        // so it scrolls with the lights.
        View headView = getLayoutInflater().inflate(R.layout.view_followsun_head, null, false);
        tips0 = (TextView) headView.findViewById(R.id.view_followsun_tips0);
        tips1 = (TextView) headView.findViewById(R.id.view_followsun_tips1);
        tips2 = (TextView) headView.findViewById(R.id.view_followsun_tips2);
        tips3 = (TextView) headView.findViewById(R.id.view_followsun_tips3);
        tips4 = (TextView) headView.findViewById(R.id.view_followsun_tips4);
        tips5 = (TextView) headView.findViewById(R.id.view_followsun_tips5);
        tips6 = (TextView) headView.findViewById(R.id.view_followsun_tips6);

        buttonSleep = (Button) headView.findViewById(R.id.view_followsun_head_sleep);
        buttonAM = (Button) headView.findViewById(R.id.view_followsun_head_am);
        buttonDAY = (Button) headView.findViewById(R.id.view_followsun_head_day);
        buttonPM = (Button) headView.findViewById(R.id.view_followsun_head_pm);
        buttonSleepTips = (TextView) headView.findViewById(R.id.followsun_head_sleeptips);
        buttonAMTips = (TextView) headView.findViewById(R.id.followsun_head_amtips);
        buttonDAYTips = (TextView) headView.findViewById(R.id.followsun_head_daytips);
        buttonPMTips = (TextView) headView.findViewById(R.id.followsun_head_pmtips);
        followSunView = (FollowSunView) headView.findViewById(R.id.view_followsun_head_view);
        listView.addHeaderView(headView);
        // count is the number of follow-sun lights whose isNew22Version is false; if it is not
        // zero, the firmware prompt shows that number.
        int count = 0;
        lights = new ArrayList<>();
        for (int i = 0; i < Lights.getInstance().size(); i++) {
            if (Lights.getInstance().get(i).isFollowSunType) {
                lights.add(Lights.getInstance().get(i));
                if (!Lights.getInstance().get(i).isNew22Version()) {
                    count++;
                }
            }
        }
        if (count != 0) {
            showUpdataDialog(count);
        }
        adapter.setData(lights);
        listView.setAdapter(adapter);
        // A light that is not on the new version gets the plain firmware prompt. Otherwise its
        // current state and position are saved, the inverse state is sent, loading shows for 3
        // seconds, and the light is polled after 1 second so that performed can record the reply.
        adapter.setOnCheckLister(new CheckLightAdapter.OnCheckLister() {
            @Override
            public void ononCheck(int position) {
                if (!lights.get(position).isNew22Version()) {
                    showUpdataDialog();
                } else {
                    isHadShowComp = true;
                    curOnOrOff = lights.get(position).followTheSun;
                    curOnOrOffPo = position;
                    CmdManage.setFTSONorOff(lights.get(position), !lights.get(position).followTheSun);
                    showLoading();
                    delayCheck(lights.get(position));
                }

            }
        });

        buttonSleep.setOnClickListener(this);
        buttonAM.setOnClickListener(this);
        buttonDAY.setOnClickListener(this);
        buttonPM.setOnClickListener(this);
        // Angles and labels come from the loaded schedule; updataTime repeats these steps after
        // every edit.
        sleepAngle = timeToAngle(ftsSort.getSleepHour(), ftsSort.getSleepMinute());
        amAngle = timeToAngle(ftsSort.getAmHour(), ftsSort.getAmMinute());
        dayAngle = timeToAngle(ftsSort.getDayHour(), ftsSort.getDayMinute());
        pmAngle = timeToAngle(ftsSort.getPmHour(), ftsSort.getPmMinute());
        followSunView.setAmDayPm(amAngle, dayAngle, pmAngle, sleepAngle);

        buttonSleep.setText(TimeUtils.timeToText(ftsSort.getSleepHour(), ftsSort.getSleepMinute()));
        buttonAM.setText(TimeUtils.timeToText(ftsSort.getAmHour(), ftsSort.getAmMinute()));
        buttonDAY.setText(TimeUtils.timeToText(ftsSort.getDayHour(), ftsSort.getDayMinute()));
        buttonPM.setText(TimeUtils.timeToText(ftsSort.getPmHour(), ftsSort.getPmMinute()));

        initView();
    }

    private void initView() {
        // TIME_12_24 holds the system clock format; an empty value falls back to the 12-hour
        // picker.
        String timeFormat = Settings.System.getString(getContentResolver(), Settings.System.TIME_12_24);
        if (TextUtils.isEmpty(timeFormat)) {
            pvOptions = new TimePickerView(this, TimePickerView.Type.Twelve);
        } else if (timeFormat.equals("24")) {
            pvOptions = new TimePickerView(this, TimePickerView.Type.TwentyFour);
        } else if (timeFormat.equals("12")) {
            pvOptions = new TimePickerView(this, TimePickerView.Type.Twelve);
        }

        pvOptions.setCyclic(true);
        // This is only the initial value; onClickListener resets the picker to the slot's stored
        // time before each show.
        pvOptions.setTime(12, 30);

        //时间选择后回调
        pvOptions.setSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the picked time to the slot named by clickForWhat, then schedules
                // message 3, which sends and stores the schedule 10 seconds later.
                int hour = pvOptions.getCurrentHour();
                int minte = pvOptions.getCurrentMinute();
                updataTime(clickForWhat, hour, minte);

                pvOptions.dismiss();
                handler.sendEmptyMessageDelayed(3, 10 * 1000);
            }
        });
    }

    /**
     * Used for a single toggle. After 3 seconds it restores the view; if the light's followTheSun
     * still equals the value it had before the click, no reply changed it, so the error dialog
     * shows.
     */
    @Override
    public void showLoading() {
        followView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isDestroyed keeps this plain Handler's callback from touching views after the
                // activity has gone.
                if (!FollowSunActivity.this.isDestroyed()) {
                    followView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    if (lights.get(curOnOrOffPo).followTheSun == curOnOrOff) {
                        showErrorDialog();
                    }
                    FtsDbUtils.getInstance().notifyDatabase(ftsSort);

                    adapter.notifyDataSetChanged();
                }
            }
        }, 3000);
    }

    /**
     * Firmware prompt for a single light; its update button opens UpdateActivity and then
     * dismisses the dialog.
     */
    public void showUpdataDialog() {
        dlg = CustomDialog.createWallTipsDialog(
                this,
                getString(R.string.fir_update_required),
                -1,
                getString(R.string.fir_update_required_tips),
                null,
                3,
                null,
                getString(R.string.ok),
                getString(R.string.update),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(UpdateActivity.class);
                        dlg.dismiss();
                    }
                }
        );
        dlg.show();
    }

    /**
     * Round-level loading view; unlike showLoading it has no timer and stays until handleMessage
     * ends the round.
     */
    public void showLoadingAll() {
        followView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingAll() {
        followView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Polls one light 1 second after its on/off command; the reply arrives in performed as an
     * action_getfts event.
     */
    public void delayCheck(final Light light) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CmdManage.getFTSData(light);
            }
        }, 1000);
    }

    /**
     * Staggers status requests 80 ms apart, starting 2 seconds out: with three lights they go at
     * 2000, 2080 and 2160 ms. The update button calls it once per send, so each light is polled
     * twice per round.
     */
    public void delayCheckAll() {
        for (int i = 0; i < lights.size(); i++) {
            final Light light = lights.get(i);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CmdManage.getFTSData(light);
                }
            }, 2000 + i * 80);
        }
    }

    /**
     * Unlike hideLoadingAll, this reveals listView rather than followView.
     */
    @Override
    public void hideLoading() {
        listView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }


    private void showErrorDialog() {
        // The message names the light at curOnOrOffPo, which the toggle listener sets before
        // showLoading starts its timer.
        if (customDialog == null || !customDialog.isShowing()) {
            customDialog = CustomDialog.createTipsDialog(
                    this,
                    getString(R.string.fts_change_error),
                    getString(R.string.fts_enable_error, lights.get(curOnOrOffPo).displayName),
                    getString(R.string.definite_text),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    }
            );
            customDialog.show();
        }
    }

    private void updataTime(String type, int hours, int minte) {
        // Converts the pick to minutes since midnight (7:30 becomes 450) and applies it to the
        // chosen slot. It then re-checks the other three slots in cyclic order am, day, pm, sleep,
        // starting after the chosen slot, each with its stored value, so a shift made by one check
        // is seen by the next.
        int selectMinte = 60 * hours + minte;
        if (type.equals("am")) {
            isAmTrue(selectMinte);
            isDayTrue(ftsSort.getDayHour() * 60 + ftsSort.getDayMinute());
            isPmTrue(ftsSort.getPmHour() * 60 + ftsSort.getPmMinute());
            isSleepTrue(ftsSort.getSleepHour() * 60 + ftsSort.getSleepMinute());
        } else if (type.equals("day")) {
            isDayTrue(selectMinte);
            isPmTrue(ftsSort.getPmHour() * 60 + ftsSort.getPmMinute());
            isSleepTrue(ftsSort.getSleepHour() * 60 + ftsSort.getSleepMinute());
            isAmTrue(ftsSort.getAmHour() * 60 + ftsSort.getAmMinute());
        } else if (type.equals("pm")) {
            isPmTrue(selectMinte);
            isSleepTrue(ftsSort.getSleepHour() * 60 + ftsSort.getSleepMinute());
            isAmTrue(ftsSort.getAmHour() * 60 + ftsSort.getAmMinute());
            isDayTrue(ftsSort.getDayHour() * 60 + ftsSort.getDayMinute());
        } else if (type.equals("sleep")) {
            isSleepTrue(selectMinte);
            isAmTrue(ftsSort.getAmHour() * 60 + ftsSort.getAmMinute());
            isDayTrue(ftsSort.getDayHour() * 60 + ftsSort.getDayMinute());
            isPmTrue(ftsSort.getPmHour() * 60 + ftsSort.getPmMinute());
        }

        // All four angles are rebuilt because any check may have moved another slot.
        sleepAngle = timeToAngle(ftsSort.getSleepHour(), ftsSort.getSleepMinute());
        amAngle = timeToAngle(ftsSort.getAmHour(), ftsSort.getAmMinute());
        dayAngle = timeToAngle(ftsSort.getDayHour(), ftsSort.getDayMinute());
        pmAngle = timeToAngle(ftsSort.getPmHour(), ftsSort.getPmMinute());
        followSunView.setAmDayPm(amAngle, dayAngle, pmAngle, sleepAngle);
        buttonSleep.setText(TimeUtils.timeToText(ftsSort.getSleepHour(), ftsSort.getSleepMinute()));
        buttonAM.setText(TimeUtils.timeToText(ftsSort.getAmHour(), ftsSort.getAmMinute()));
        buttonDAY.setText(TimeUtils.timeToText(ftsSort.getDayHour(), ftsSort.getDayMinute()));
        buttonPM.setText(TimeUtils.timeToText(ftsSort.getPmHour(), ftsSort.getPmMinute()));
    }

    /**
     * 设置sleep时间，时间间隔不合格时顺延day或am
     *
     * @param selectMinte
     */
    private void isSleepTrue(int selectMinte) {
        // The neighbours are read before the new sleep time is stored, so the checks compare
        // against their current values.
        int pm = ftsSort.getPmHour() * 60 + ftsSort.getPmMinute();
        int am = ftsSort.getAmHour() * 60 + ftsSort.getAmMinute();
        int day = ftsSort.getDayHour() * 60 + ftsSort.getDayMinute();
        ftsSort.setSleepHour(selectMinte / 60);
        ftsSort.setSleepMinute(selectMinte % 60);


        // Three clauses joined by AND, each using a 14-minute margin, decide whether a neighbour
        // must move. When they hold, day moves 15 minutes later if day < pm < am; otherwise am is
        // set to 15 minutes after the new sleep time.
        if ((am + 14 > day || day + 14 >= pm || am - 14 < selectMinte && selectMinte < pm + 14)
                && (pm + 14 > am || am + 14 > day || am - 14 < selectMinte || selectMinte < pm + 14)
                && (day + 14 > pm || pm + 14 > am || am - 14 < selectMinte || selectMinte < pm + 14)) {
            if (day < pm && pm < am) {
                dayAdd15(-1);
            } else {
                amAdd15(selectMinte);
            }
        }
    }

    /**
     * 设置am时间，时间间隔不合格时顺延pm或day
     *
     * @param selectMinte
     */
    private void isAmTrue(int selectMinte) {
        int sleep = ftsSort.getSleepHour() * 60 + ftsSort.getSleepMinute();
        int day = ftsSort.getDayHour() * 60 + ftsSort.getDayMinute();
        int pm = ftsSort.getPmHour() * 60 + ftsSort.getPmMinute();

        ftsSort.setAmHour(selectMinte / 60);
        ftsSort.setAmMinute(selectMinte % 60);
        // Example: with day 660 (11:00), pm 900 (15:00) and sleep 1380 (23:00), picking am 650
        // (10:50) makes all three clauses true (646 < 650 < 1394 in the first), so day becomes 665
        // (11:05). isDayTrue(665) then finds its second clause false and stops. Picking 420 (7:00)
        // fails the first clause and changes nothing.
        if ((day + 14 > pm || pm + 14 >= sleep || day - 14 < selectMinte && selectMinte < sleep + 14)
                && (sleep + 14 > day || day + 14 > pm || day - 14 < selectMinte || selectMinte < sleep + 14)
                && (pm + 14 > sleep || sleep + 14 > day || day - 14 < selectMinte || selectMinte < sleep + 14)) {
            // pm moves only when pm < sleep < day and the new am lies between pm and sleep;
            // otherwise day is set to the new am plus 15.
            if (pm < sleep && sleep < day && pm < selectMinte && selectMinte < sleep) {
                pmAdd15(-1);
            } else {
                dayAdd15(selectMinte);
            }
        }
    }

    /**
     * 设置day时间，时间间隔不合格时顺延sleep或pm
     *
     * @param selectMinte
     */
    private void isDayTrue(int selectMinte) {
        int am = ftsSort.getAmHour() * 60 + ftsSort.getAmMinute();
        int pm = ftsSort.getPmHour() * 60 + ftsSort.getPmMinute();
        int sleep = ftsSort.getSleepHour() * 60 + ftsSort.getSleepMinute();

        ftsSort.setDayHour(selectMinte / 60);
        ftsSort.setDayMinute(selectMinte % 60);
        // Same pattern one slot along: sleep moves 15 minutes later when sleep < am < pm and the
        // new day lies between sleep and am; otherwise pm becomes the new day plus 15.
        if ((pm + 14 > sleep || sleep + 14 >= am || pm - 14 < selectMinte && selectMinte < am + 14)
                && (am + 14 > pm || pm + 14 > sleep || pm - 14 < selectMinte || selectMinte < am + 14)
                && (sleep + 14 > am || am + 14 > pm || pm - 14 < selectMinte || selectMinte < am + 14)) {
            if (sleep < am && am < pm && sleep < selectMinte && selectMinte < am) {
                sleepAdd15(-1);
            } else {
                pmAdd15(selectMinte);
            }
        }
    }

    /**
     * 设置pm时间，时间间隔不合格时顺延am或sleep
     *
     * @param selectMinte
     */
    private void isPmTrue(int selectMinte) {
        int day = ftsSort.getDayHour() * 60 + ftsSort.getDayMinute();
        int sleep = ftsSort.getSleepHour() * 60 + ftsSort.getSleepMinute();
        int am = ftsSort.getAmHour() * 60 + ftsSort.getAmMinute();

        ftsSort.setPmHour(selectMinte / 60);
        ftsSort.setPmMinute(selectMinte % 60);

        // Same pattern again: am moves 15 minutes later when am < day < sleep and the new pm lies
        // between am and day; otherwise sleep becomes the new pm plus 15.
        if ((sleep + 14 > am || am + 14 >= day || sleep - 14 < selectMinte && selectMinte < day + 14)
                && (day + 14 > sleep || sleep + 14 > am || sleep - 14 < selectMinte || selectMinte < day + 14)
                && (am + 14 > day || day + 14 > sleep || sleep - 14 < selectMinte || selectMinte < day + 14)) {
            if (am < day && day < sleep && am < selectMinte && selectMinte < day) {
                amAdd15(-1);
            } else {
                sleepAdd15(selectMinte);
            }
        }
    }

    /**
     * -1 means shift from the slot's own stored time; any other value is a neighbour's time to
     * follow. The result is stored and re-checked through isAmTrue, which can cascade through
     * further shifts around the cycle until a check's clauses fail.
     */
    private void amAdd15(int slectMinte) {
        int minte;
        if (slectMinte == -1) {
            minte = ftsSort.getAmHour() * 60 + ftsSort.getAmMinute() + 15;
        } else {
            minte = slectMinte + 15;
        }
        ftsSort.setAmHour(minte / 60);
        ftsSort.setAmMinute(minte % 60);
        isAmTrue(minte);
    }

    /**
     * Same as amAdd15 for day, re-checked through isDayTrue.
     */
    private void dayAdd15(int slectMinte) {
        int minte;
        if (slectMinte == -1) {
            minte = ftsSort.getDayHour() * 60 + ftsSort.getDayMinute() + 15;
        } else {
            minte = slectMinte + 15;
        }
        ftsSort.setDayHour(minte / 60);
        ftsSort.setDayMinute(minte % 60);
        isDayTrue(minte);
    }

    /**
     * Same as amAdd15 for pm, re-checked through isPmTrue.
     */
    private void pmAdd15(int slectMinte) {
        int minte;
        if (slectMinte == -1) {
            minte = ftsSort.getPmHour() * 60 + ftsSort.getPmMinute() + 15;
        } else {
            minte = slectMinte + 15;
        }

        ftsSort.setPmHour(minte / 60);
        ftsSort.setPmMinute(minte % 60);
        isPmTrue(minte);
    }

    private void sleepAdd15(int slectMinte) {
        // In the -1 branch the new time is not stored here; isSleepTrue sets the sleep hour and
        // minute itself before running its checks.
        int minte;
        if (slectMinte == -1) {
            minte = ftsSort.getSleepHour() * 60 + ftsSort.getSleepMinute() + 15;
        } else {
            minte = slectMinte + 15;
            ftsSort.setSleepHour(minte / 60);
            ftsSort.setSleepMinute(minte % 60);
        }
        isSleepTrue(minte);
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // Recolours the background, every tip and the loading text from the current theme.
        int bgColor = getThemeColor(R.color.theme_act_fgt_bg);
        bgView.setBackgroundColor(bgColor);

        int tipsColor = getThemeColor(R.color.theme_tips_color_1);
        tips0.setTextColor(tipsColor);
        tips1.setTextColor(tipsColor);
        tips2.setTextColor(tipsColor);
        tips3.setTextColor(tipsColor);
        tips4.setTextColor(tipsColor);
        tips5.setTextColor(tipsColor);
        tips6.setTextColor(tipsColor);
        buttonSleepTips.setTextColor(tipsColor);
        buttonAMTips.setTextColor(tipsColor);
        buttonDAYTips.setTextColor(tipsColor);
        buttonPMTips.setTextColor(tipsColor);

        // setImageResource replaces the drawable, so the loop count is set afterwards on the new
        // GifDrawable; a count of 0 loops indefinitely.
        if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        } else {
            gifImageView.setImageResource(R.drawable.dark_load);

        }
        ((GifDrawable) gifImageView.getDrawable()).setLoopCount(0);
        loadingText.setTextColor(tipsColor);
    }

    @Override
    public void onClickListener(View v) {
        // Records which slot is being edited and opens the picker preset to that slot's stored
        // time; other ids are ignored.
        switch (v.getId()) {
            case R.id.view_followsun_head_am:
                clickForWhat = "am";
                pvOptions.setTime(ftsSort.getAmHour(), ftsSort.getAmMinute());
                pvOptions.show();
                break;
            case R.id.view_followsun_head_day:
                clickForWhat = "day";
                pvOptions.setTime(ftsSort.getDayHour(), ftsSort.getDayMinute());
                pvOptions.show();
                break;
            case R.id.view_followsun_head_pm:
                clickForWhat = "pm";
                pvOptions.setTime(ftsSort.getPmHour(), ftsSort.getPmMinute());
                pvOptions.show();
                break;
            case R.id.view_followsun_head_sleep:
                clickForWhat = "sleep";
                pvOptions.setTime(ftsSort.getSleepHour(), ftsSort.getSleepMinute());
                pvOptions.show();
                break;
        }
    }

    /**
     * Maps time of day linearly onto 360 degrees with a 90-degree offset: 0:00 gives 90, 6:00
     * gives 180, and 23:00 gives 435 (1380 / 1440 * 360 = 345, plus 90). The result is truncated
     * to a whole degree.
     */
    private int timeToAngle(float hour, float min) {
        float minteAll = 60 * hour + min;
        return 90 + (int) (minteAll / 1440f * 360f);
    }

    private void saveData(FtsSort ftsSort) {
        FtsDbUtils.getInstance().notifyDatabase(ftsSort);
    }

    private void loadData() {
        // Loads the stored schedule, or a new empty one if none is stored.
        ftsSort = FtsDbUtils.getFtsSort();
        if (ftsSort == null) {
            ftsSort = new FtsSort();
        }
        // A null sleep hour is treated as no saved schedule, and all four slots get the defaults
        // 7:00, 11:00, 15:00 and 23:00.
        if (ftsSort == null || ftsSort.getSleepHour() == null) {
            ftsSort.setAmHour(7);
            ftsSort.setAmMinute(0);
            ftsSort.setDayHour(11);
            ftsSort.setDayMinute(0);
            ftsSort.setPmHour(15);
            ftsSort.setPmMinute(0);
            ftsSort.setSleepHour(23);
            ftsSort.setSleepMinute(0);
        }
    }

    /**
     * Same prompt as the no-argument version, with an extra line that shows how many lights need
     * the update.
     */
    public void showUpdataDialog(int count) {
        dlg = CustomDialog.createWallTipsDialog(
                this,
                getString(R.string.fir_update_required),
                -1,
                getString(R.string.fir_update_required_tips),
                getString(R.string.fir_update_required_tips1, "" + count),
                17,
                null,
                getString(R.string.ok),
                getString(R.string.update),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(UpdateActivity.class);
                        dlg.dismiss();
                    }
                }
        );
        dlg.show();
    }

    private void showCompDialog() {
        // Lights still queued count as failures: with 5 lights and 2 unanswered, the summary
        // reports 3 succeeded and 2 failed, and the title button becomes retry.
        int succes = lights.size() - queueStatus.size();
        int fail = queueStatus.size();
       if (fail!=0){
           rightButton.setText(getString(R.string.retry));
       }else{
           rightButton.setText(getString(R.string.update));
       }
        String tips = getString(R.string.fts_update_success_count, succes + "") + "\n" +
                getString(R.string.fts_update_fail_count, fail + "");
        dlg = CustomDialog.createTipsDialog(
                this,
                getString(R.string.upgrade_complete),
                tips,
                "OK",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                    }
                }
        );
        dlg.show();
        // Only the OK button closes the summary.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 always ends the round; message 1, sent after each reply, ends it only when
            // queueStatus is empty and isHadShowComp is false. Setting the flag and removing
            // pending 0 and 1 messages keeps the summary from showing twice.
            if (msg.what == 0 || (msg.what == 1 && queueStatus.size() == 0 && !isHadShowComp)) {
                isHadShowComp = true;
                handler.removeMessages(0);
                handler.removeMessages(1);
                showCompDialog();
                // The queue is cleared only after showCompDialog has counted it.
                queueStatus.clear();
                hideLoadingAll();
                FtsDbUtils.getInstance().notifyDatabase(ftsSort);
                adapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                CmdManage.setFTS(ftsSort,false);
                FtsDbUtils.getInstance().notifyDatabase(ftsSort);
            }
        }
    };

    @Override
    public void performed(Event event) {
        super.performed(event);
        if (event.getType().equals("action_getfts")) {
            byte[] data = ((GetFtsEvent) event).getArgs();
            // The sender arrives as a signed value; adding 256 to a negative one gives the
            // unsigned 0 to 255 address, so -2 becomes 254.
            int src = (int) event.getSender();
            if (src < 0) {
                src = 256 + src;
            }
            boolean followOn;
            // Exactly 1 in data[1] means on; any other value means off.
            if (data[1] == 1) {
                followOn = true;
            } else {
                followOn = false;
            }

            for (int i = 0; i < lights.size(); i++) {
                if (src == lights.get(i).deviceID) {
                    ftsSort.getPmMinute();
                    // The light leaves the pending queue only if its reported times match ftsSort.
                    // Its on/off state is updated either way, in both the local list and the
                    // shared Lights entry.
                    if (isSame(data)) {
                        queueStatus.remove(lights.get(i));
                    }

                    lights.get(i).followTheSun = followOn;
                    Lights.getInstance().getByMeshAddress(src).followTheSun = followOn;
                    // Each matching reply nudges the handler, which may end the round.
                    handler.sendEmptyMessage(1);
                }
            }
        }

    }

    /**
     * Compares bytes 2 to 9 of the reply, in order am, day, pm and sleep, each as hour then
     * minute, against ftsSort; any mismatch gives false. The reply must hold at least 10 bytes.
     */
    public boolean isSame(byte[] data) {
        if (ftsSort.getAmHour() == data[2] &&
                ftsSort.getAmMinute() == data[3] &&
                ftsSort.getDayHour() == data[4] &&
                ftsSort.getDayMinute() == data[5] &&
                ftsSort.getPmHour() == data[6] &&
                ftsSort.getPmMinute() == data[7] &&
                ftsSort.getSleepHour() == data[8] &&
                ftsSort.getSleepMinute() == data[9]) {
            return true;
        } else {
            return false;
        }
    }

}
