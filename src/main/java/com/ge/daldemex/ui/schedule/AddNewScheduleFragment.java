/*
 * Screen for creating or editing the schedule held in the hosting AddNewScheduleActivity's
 * schedule field. It shows either a group list with turn-on and turn-off times or a scene list
 * with one trigger time, chosen by the trigger type. initView inflates the header views for both
 * lists. Their time pickers, checkboxes and week selectors, and the target selector, write
 * straight into that shared schedule and then call checkConflict. checkConflict compares the
 * schedule with the other enabled schedules in Schedules and shows the text that ConflictCompare
 * returns. onResume rebinds both adapters and re-runs the checks, and doneClick validates, names
 * and stores the schedule.
 */
package com.ge.daldemex.ui.schedule;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.DetailScheduleAdapter;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.ScheduleItem;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.ConvertUtil;
import com.ge.daldemex.utils.MaxLimitTextWatcher;
import com.ge.daldemex.utils.TimeUtils;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.view.BottomView;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.ListViewForScrollView;
import com.ge.daldemex.view.ScheduleSelect;
import com.ge.daldemex.view.WeekSelectView;
import com.telink.bluetooth.light.ConnectionStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fields marked with Bind are filled by the generated view binder. The other views are looked up
 * in the list header views by initGroupList and initSceneList, so they stay null until initView
 * has run.
 */
public class AddNewScheduleFragment extends BaseFragment {

    @Bind(R.id.schedule_target_select)
    ScheduleSelect targetSelect;
    @Bind(R.id.schedule_target_tv)
    TextView targetTv;
    TextView tvGroupRepeat;
    @Bind(R.id.group_list)
    ListViewForScrollView groupListView;
    @Bind(R.id.scene_list)
    ListViewForScrollView sceneListView;
    TextView tvSceneRepeat;
    @Bind(R.id.add_smart_control_name)
    EditText nameEdt;
    @Bind(R.id.add_smart_control_name_tv)
    TextView nameTv;
    private TextView scheduleTv;
    private TextView turnOnTv;
    private TextView turnOffTv;
    private TextView repeateTv;
    private TextView addGroupItemTv;
    private TextView repeateTv2;
    private TextView addSceneItemTv;
    private TextView addSceneItemTimeTv;
    /**
     * Holds the system 12/24 hour setting read in onCreate. The code branches on "24" and "12"
     * both to pick the time picker type and to decide how times are written on buttons and labels.
     */
    private String timeFormat;

    /**
     * Each selector reports a byte day mask, which its listener stores into the schedule's group
     * or scene work day before re-running checkConflict.
     */
    WeekSelectView groupWeekSelectView, sceneWeekSelectView;

    TextView groupConflictTextView, sceneConflictTextView;
    View groupConflictView, sceneConflictView;

    Button btnGroupTurnOn, btnGroupTurnOff;

    /**
     * Turn-on and turn-off pickers for the group trigger. initView creates them before
     * initGroupList, which sets them cyclic and attaches their save listeners.
     */
    com.bigkoo.pickerview.TimePickerView groupTurnOnTimeView, groupTurnOffTimeView;
    CheckBox cbGroupTurnOn, cbGroupTurnOff;

    private View view;
    private View groupHeaderView;
    private View sceneHeaderView;
    private DetailScheduleAdapter groupAdapter;
    private DetailScheduleAdapter sceneAdapter;
    private BottomView groupBottomView;
    private BottomView sceneBottomView;
    /**
     * Clickable row in the scene header that opens sceneTimeView at the schedule's stored scene
     * time.
     */
    View SceneTime;

    private TimePickerView sceneTimeView;

    CustomDialog customDialog;

    /**
     * Replaced with a fresh instance on every picker save, so each saved date-time string starts
     * from the current date rather than a date left by an earlier save.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Shared by all three picker save handlers. checkConflict compares the strings it writes with
     * equals against other schedules' stored times, so this pattern has to match the format of
     * those stored values.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TIME_12_24 holds the user's clock choice and may be unset. A null value falls back to
        // the 12-hour format.
        timeFormat = Settings.System.getString(getAct().getContentResolver(), Settings.System.TIME_12_24);
        if (timeFormat == null) {
            timeFormat = "12";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and inflated only on the first call, so the
        // headers, pickers and list state survive when the fragment's view is created again.
        if (view == null) {
            view = inflater.inflate(R.layout.fgt_add_schedule, container, false);
        }
        // A reused view can still be attached to the container from an earlier creation. A View
        // may have only one parent, so it is detached first; returning it while still attached
        // would make re-adding it throw IllegalStateException.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Both adapters are created in initView, so this expects initView to have run before the
        // fragment is destroyed.
        groupAdapter.dismissFadeDialog();
        sceneAdapter.dismissFadeDialog();
        super.onDestroy();
    }

    @Override
    public void changeSkin() {
        // Recolours the header labels and the bound name and target labels with the theme's text
        // colour. The header labels are null until initGroupList and initSceneList have run.
        super.changeSkin();
        scheduleTv.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
        turnOnTv.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
        turnOffTv.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
        repeateTv.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
        addGroupItemTv.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
        repeateTv2.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
        addSceneItemTv.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
        nameTv.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
        targetTv.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
        tvSceneRepeat.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
        tvGroupRepeat.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
        addSceneItemTimeTv.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
    }

    /**
     * Recomputes the conflict message for the current trigger and shows or hides the matching
     * conflict view. Trigger type 1 checks the group on/off times against every other enabled
     * schedule, and any other value checks the scene time instead. The items of each matching
     * schedule are copied, tagged with a light state and a flag, and gathered with copies of this
     * schedule's own items. That list goes to ConflictCompare.createAction, and any non-empty text
     * it returns becomes the message. The method ends by asking the activity to recheck whether
     * saving is allowed.
     */
    public void checkConflict() {
        if (getAct().schedule.getTriggerType() == 1) {
            // With no groups selected there is nothing to compare. This return also skips the
            // checkIsCanSave call at the end of the method.
            if (getAct().schedule.getGroupScheduleItems().size() == 0) {
                groupConflictView.setVisibility(View.GONE);
                return;
            }
            // The first pass uses mode 0 and only this schedule's own group items. A non-empty
            // result is shown directly, and the comparison with other schedules below is skipped.
            String match = ConflictCompare.getInstance().createAction(0,
                    getAct().schedule, getAct().schedule.getGroupScheduleItems());
            if (TextUtils.isEmpty(match)) {
                // Collects copies of the items of other schedules that fire in the same minute as
                // this schedule's on or off time. This schedule's own items are appended
                // afterwards, and the whole list goes to the second createAction call.
                List<ScheduleItem> smartControlItemList = new ArrayList<>();
                for (int i = 0; i < Schedules.getInstance().size(); i++) {
                    boolean isConflict1 = false, isConflict2 = false;
                    boolean isOnceConflict = false;
                    // The schedule being edited is excluded by id, and disabled schedules are
                    // excluded too, so only other active schedules can produce a conflict.
                    if (Schedules.getInstance().get(i).getId() != getAct().schedule.getId()
                            && Schedules.getInstance().get(i).isEnable()) {
                        if (Schedules.getInstance().get(i).getTriggerType() == 1) {
                            // Work days are bit masks, and an AND of 0 means the two schedules
                            // share no day. For example 3 & 4 is 0, so that pair is skipped. When
                            // both masks are 0, isOnceConflict is set instead, and the checks
                            // below compare the full date-time strings rather than hour and
                            // minute.
                            if ((Schedules.getInstance().get(i).getGroupWorkDay() & getAct().schedule.getGroupWorkDay()) == 0) {
                                if (Schedules.getInstance().get(i).getGroupWorkDay() == 0 && getAct().schedule.getGroupWorkDay() == 0) {
                                    isOnceConflict = true;
                                } else {
                                    continue;
                                }
                            }
                            // This schedule's turn-on time is checked against both the other
                            // schedule's on time and its off time. The turnOff block below does
                            // the same for this schedule's off time.
                            if (getAct().schedule.isTurnOn()) {
                                if (isOnceConflict) {
                                    // For two schedules with no work days the date-time strings
                                    // must match exactly, so the same clock time on different
                                    // dates is not treated as a conflict.
                                    isConflict1 = getAct().schedule.getGroupTurnOnTime()
                                            .equals(Schedules.getInstance().get(i).getGroupTurnOnTime());
                                } else if (getAct().schedule.getGroupTurnOnHour() == Schedules.getInstance().
                                        get(i).getGroupTurnOnHour()
                                        && getAct().schedule.getGroupTurnOnMinute() == Schedules.getInstance().
                                        get(i).getGroupTurnOnMinute()) {
                                    isConflict1 = true;
                                }
                                // The other schedule's items are copied rather than added
                                // directly, so that setOpenLight and setFlag below leave its
                                // stored items unchanged.
                                if (Schedules.getInstance().get(i).isTurnOn() && isConflict1
                                        && !smartControlItemList.contains(Schedules.getInstance().
                                        get(i).getGroupScheduleItems())) {
                                    List<ScheduleItem> tempList = Schedules.getInstance().
                                            get(i).getGroupScheduleItems();
                                    for (ScheduleItem smartControlItem : tempList) {
                                        ScheduleItem scItem = new ScheduleItem();
                                        scItem.setItemType(smartControlItem.getItemType());
                                        scItem.setId(smartControlItem.getId());
                                        scItem.setSmartControlId(smartControlItem.getSmartControlId());
                                        scItem.setBrightness(smartControlItem.getBrightness());
                                        scItem.setSolCCT(smartControlItem.getSolCCT());
                                        scItem.setTempColor(smartControlItem.getTempColor());
                                        scItem.setBr30TempColor(smartControlItem.getBr30TempColor());
                                        scItem.setFadeTime(smartControlItem.getFadeTime());
                                        scItem.setOpenLight(true);
                                        // The flag records the minute and the action, joined
                                        // without zero padding. An on time of 7:05 gives
                                        // "7:5-turnOn".
                                        scItem.setFlag(getAct().schedule.getGroupTurnOnHour()
                                                + ":" + getAct().schedule.getGroupTurnOnMinute() + "-turnOn");
                                        smartControlItemList.add(scItem);
                                    }
                                }
                                if (isOnceConflict) {
                                    isConflict2 = getAct().schedule.getGroupTurnOnTime()
                                            .equals(Schedules.getInstance().get(i).getGroupTurnOffTime());
                                } else if (getAct().schedule.getGroupTurnOnHour() == Schedules.
                                        getInstance().get(i).getGroupTurnOffHour()
                                        && getAct().schedule.getGroupTurnOnMinute() == Schedules.
                                        getInstance().get(i).getGroupTurnOffMinute()) {
                                    isConflict2 = true;
                                }
                                if (Schedules.getInstance().get(i).isTurnOff() && isConflict2
                                        && !smartControlItemList.contains(Schedules.getInstance().
                                        get(i).getGroupScheduleItems())) {
                                    List<ScheduleItem> tempList = Schedules.getInstance().
                                            get(i).getGroupScheduleItems();
                                    for (ScheduleItem smartControlItem : tempList) {
                                        ScheduleItem scItem = new ScheduleItem();
                                        scItem.setItemType(smartControlItem.getItemType());
                                        scItem.setId(smartControlItem.getId());
                                        scItem.setSmartControlId(smartControlItem.getSmartControlId());
                                        scItem.setBrightness(smartControlItem.getBrightness());
                                        scItem.setSolCCT(smartControlItem.getSolCCT());
                                        scItem.setTempColor(smartControlItem.getTempColor());
                                        scItem.setBr30TempColor(smartControlItem.getBr30TempColor());
                                        scItem.setFadeTime(smartControlItem.getFadeTime());
                                        // Copies taken for the other schedule's off action are
                                        // marked with the light off, so createAction can tell them
                                        // apart from the on copies above.
                                        scItem.setOpenLight(false);
                                        scItem.setFlag(getAct().schedule.getGroupTurnOnHour()
                                                + ":" + getAct().schedule.getGroupTurnOnMinute() + "-turnOff");
                                        smartControlItemList.add(scItem);
                                    }
                                }
                            }
                            if (getAct().schedule.isTurnOff()) {
                                if (isOnceConflict) {
                                    isConflict1 = getAct().schedule.getGroupTurnOffTime()
                                            .equals(Schedules.getInstance().get(i).getGroupTurnOnTime());
                                } else if (getAct().schedule.getGroupTurnOffHour() == Schedules.
                                        getInstance().get(i).getGroupTurnOnHour()
                                        && getAct().schedule.getGroupTurnOffMinute() == Schedules.
                                        getInstance().get(i).getGroupTurnOnMinute()) {
                                    isConflict1 = true;
                                } else {
                                    // The reset is explicit because isConflict1 may still be true
                                    // from the turn-on checks above for this same schedule.
                                    isConflict1 = false;
                                }
                                if (Schedules.getInstance().get(i).isTurnOn() && isConflict1
                                        && !smartControlItemList.contains(Schedules.getInstance().
                                        get(i).getGroupScheduleItems())) {
                                    List<ScheduleItem> tempList = Schedules.getInstance().
                                            get(i).getGroupScheduleItems();
                                    for (ScheduleItem smartControlItem : tempList) {
                                        ScheduleItem scItem = new ScheduleItem();
                                        scItem.setItemType(smartControlItem.getItemType());
                                        scItem.setId(smartControlItem.getId());
                                        scItem.setSmartControlId(smartControlItem.getSmartControlId());
                                        scItem.setBrightness(smartControlItem.getBrightness());
                                        scItem.setSolCCT(smartControlItem.getSolCCT());
                                        scItem.setTempColor(smartControlItem.getTempColor());
                                        scItem.setBr30TempColor(smartControlItem.getBr30TempColor());
                                        scItem.setFadeTime(smartControlItem.getFadeTime());
                                        scItem.setOpenLight(true);
                                        scItem.setFlag(getAct().schedule.getGroupTurnOffHour()
                                                + ":" + getAct().schedule.getGroupTurnOffMinute() + "-turnOn");
                                        smartControlItemList.add(scItem);
                                    }
                                }
                                if (isOnceConflict) {
                                    isConflict2 = getAct().schedule.getGroupTurnOffTime()
                                            .equals(Schedules.getInstance().get(i).getGroupTurnOffTime());
                                } else if (getAct().schedule.getGroupTurnOffHour() == Schedules.
                                        getInstance().get(i).getGroupTurnOffHour()
                                        && getAct().schedule.getGroupTurnOffMinute() == Schedules.
                                        getInstance().get(i).getGroupTurnOffMinute()) {
                                    isConflict2 = true;
                                } else {
                                    // The same reset for isConflict2, which the turn-on block may
                                    // already have set.
                                    isConflict2 = false;
                                }
                                if (Schedules.getInstance().get(i).isTurnOff() && isConflict2
                                        && !smartControlItemList.contains(Schedules.getInstance().
                                        get(i).getGroupScheduleItems())) {
                                    List<ScheduleItem> tempList = Schedules.getInstance().get(i).
                                            getGroupScheduleItems();
                                    for (ScheduleItem smartControlItem : tempList) {
                                        ScheduleItem scItem = new ScheduleItem();
                                        scItem.setItemType(smartControlItem.getItemType());
                                        scItem.setId(smartControlItem.getId());
                                        scItem.setSmartControlId(smartControlItem.getSmartControlId());
                                        scItem.setBrightness(smartControlItem.getBrightness());
                                        scItem.setSolCCT(smartControlItem.getSolCCT());
                                        scItem.setTempColor(smartControlItem.getTempColor());
                                        scItem.setBr30TempColor(smartControlItem.getBr30TempColor());
                                        scItem.setFadeTime(smartControlItem.getFadeTime());
                                        scItem.setOpenLight(false);
                                        scItem.setFlag(getAct().schedule.getGroupTurnOffHour()
                                                + ":" + getAct().schedule.getGroupTurnOffMinute() + "-turnOff");
                                        smartControlItemList.add(scItem);
                                    }
                                }
                            }
                        } else {
                            // A scene-triggered schedule has a single work time. This schedule's
                            // group work days are tested against its scene work days, and both
                            // this schedule's on and off times are compared with its scene time.
                            if ((Schedules.getInstance().get(i).getSceneWorkDay()
                                    & getAct().schedule.getGroupWorkDay()) == 0) {
                                if (Schedules.getInstance().get(i).getSceneWorkDay() == 0
                                        && getAct().schedule.getGroupWorkDay() == 0) {
                                    isOnceConflict = true;
                                } else {
                                    continue;
                                }
                            }
                            if (isOnceConflict) {
                                isConflict1 = getAct().schedule.getGroupTurnOnTime()
                                        .equals(Schedules.getInstance().get(i).getSceneworkTime());
                            } else if (getAct().schedule.getGroupTurnOnHour() == Schedules.
                                    getInstance().get(i).getSceneWorkHour()
                                    && getAct().schedule.getGroupTurnOnMinute() == Schedules.
                                    getInstance().get(i).getSceneworkMinute()) {
                                isConflict1 = true;
                            }
                            // The light state here follows this schedule's action. The other
                            // scene's items are marked on when this schedule turns on at that
                            // minute, and their flag uses the scene's own hour and minute.
                            if (getAct().schedule.isTurnOn() && isConflict1
                                    && !smartControlItemList.contains(Schedules.getInstance().
                                    get(i).getSceneScheduleItems())) {
                                List<ScheduleItem> tempList = Schedules.getInstance().
                                        get(i).getSceneScheduleItems();
                                for (ScheduleItem smartControlItem : tempList) {
                                    ScheduleItem scItem = new ScheduleItem();
                                    scItem.setItemType(smartControlItem.getItemType());
                                    scItem.setId(smartControlItem.getId());
                                    scItem.setSmartControlId(smartControlItem.getSmartControlId());
                                    scItem.setBrightness(smartControlItem.getBrightness());
                                    scItem.setSolCCT(smartControlItem.getSolCCT());
                                    scItem.setTempColor(smartControlItem.getTempColor());
                                    scItem.setBr30TempColor(smartControlItem.getBr30TempColor());
                                    scItem.setFadeTime(smartControlItem.getFadeTime());
                                    scItem.setOpenLight(true);
                                    // The flag takes the other schedule's scene time, for example
                                    // "18:0-turnOn" for a scene at 18:00.
                                    scItem.setFlag(Schedules.getInstance().
                                            get(i).getSceneWorkHour() + ":"
                                            + Schedules.getInstance().
                                            get(i).getSceneworkMinute() + "-turnOn");
                                    smartControlItemList.add(scItem);
                                }
                            }
                            if (isOnceConflict) {
                                isConflict2 = getAct().schedule.getGroupTurnOffTime()
                                        .equals(Schedules.getInstance().get(i).getSceneworkTime());
                            } else if (getAct().schedule.getGroupTurnOffHour() == Schedules.
                                    getInstance().get(i).getSceneWorkHour()
                                    && getAct().schedule.getGroupTurnOffMinute() == Schedules.
                                    getInstance().get(i).getSceneworkMinute()) {
                                isConflict2 = true;
                            }
                            if (getAct().schedule.isTurnOff() && isConflict2
                                    && !smartControlItemList.contains(Schedules.getInstance().
                                    get(i).getSceneScheduleItems())) {
                                List<ScheduleItem> tempList = Schedules.getInstance().
                                        get(i).getSceneScheduleItems();
                                for (ScheduleItem smartControlItem : tempList) {
                                    ScheduleItem scItem = new ScheduleItem();
                                    scItem.setItemType(smartControlItem.getItemType());
                                    scItem.setId(smartControlItem.getId());
                                    scItem.setSmartControlId(smartControlItem.getSmartControlId());
                                    scItem.setBrightness(smartControlItem.getBrightness());
                                    scItem.setSolCCT(smartControlItem.getSolCCT());
                                    scItem.setTempColor(smartControlItem.getTempColor());
                                    scItem.setBr30TempColor(smartControlItem.getBr30TempColor());
                                    scItem.setFadeTime(smartControlItem.getFadeTime());
                                    scItem.setOpenLight(false);
                                    scItem.setFlag(Schedules.getInstance().
                                            get(i).getSceneWorkHour() + ":"
                                            + Schedules.getInstance().
                                            get(i).getSceneworkMinute() + "-turnOff");
                                    smartControlItemList.add(scItem);
                                }
                            }
                        }
                    }
                }
                // This schedule's own items are added once for each enabled action, after the
                // other schedules' items, marked on or off with the matching time in the flag. If
                // neither action is enabled, nothing was collected above either, so createAction
                // receives an empty list.
                if (getAct().schedule.isTurnOn()) {
                    List<ScheduleItem> tempList = new ArrayList<>();
                    for (ScheduleItem smartControlItem : getAct().schedule.getGroupScheduleItems()) {
                        ScheduleItem smartControlItem1 = new ScheduleItem();
                        smartControlItem1.setItemType(smartControlItem.getItemType());
                        smartControlItem1.setId(smartControlItem.getId());
                        smartControlItem1.setSmartControlId(smartControlItem.getSmartControlId());
                        smartControlItem1.setBrightness(smartControlItem.getBrightness());
                        smartControlItem1.setSolCCT(smartControlItem.getSolCCT());
                        smartControlItem1.setTempColor(smartControlItem.getTempColor());
                        smartControlItem1.setBr30TempColor(smartControlItem.getBr30TempColor());
                        smartControlItem1.setFadeTime(smartControlItem.getFadeTime());
                        tempList.add(smartControlItem1);
                    }
                    for (ScheduleItem smartControlItem : tempList) {
                        smartControlItem.setOpenLight(true);
                        smartControlItem.setFlag(getAct().schedule.getGroupTurnOnHour()
                                + ":" + getAct().schedule.getGroupTurnOnMinute() + "-turnOn");
                        smartControlItemList.add(smartControlItem);
                    }
                }

                // The own turn-off copies get the off hour and minute in their flag and have
                // openLight set to false.
                if (getAct().schedule.isTurnOff()) {
                    List<ScheduleItem> tempList = new ArrayList<>();
                    for (ScheduleItem smartControlItem : getAct().schedule.getGroupScheduleItems()) {
                        ScheduleItem smartControlItem1 = new ScheduleItem();
                        smartControlItem1.setItemType(smartControlItem.getItemType());
                        smartControlItem1.setId(smartControlItem.getId());
                        smartControlItem1.setSmartControlId(smartControlItem.getSmartControlId());
                        smartControlItem1.setBrightness(smartControlItem.getBrightness());
                        smartControlItem1.setTempColor(smartControlItem.getTempColor());
                        smartControlItem1.setSolCCT(smartControlItem.getSolCCT());
                        smartControlItem1.setBr30TempColor(smartControlItem.getBr30TempColor());
                        smartControlItem1.setFadeTime(smartControlItem.getFadeTime());
                        tempList.add(smartControlItem1);
                    }
                    for (ScheduleItem smartControlItem : tempList) {
                        smartControlItem.setOpenLight(false);
                        smartControlItem.setFlag(getAct().schedule.getGroupTurnOffHour()
                                + ":" + getAct().schedule.getGroupTurnOffMinute() + "-turnOff");
                        smartControlItemList.add(smartControlItem);
                    }
                }
                // The second pass uses mode 1 over the gathered list. Its text replaces the empty
                // result of the first pass.
                match = ConflictCompare.getInstance().createAction(1,
                        getAct().schedule, smartControlItemList);
            }
            // Redraws the group rows once the check has run, before the conflict view is updated.
            groupAdapter.notifyDataSetChanged();
            if (TextUtils.isEmpty(match)) {
                groupConflictView.setVisibility(View.GONE);
            } else {
                groupConflictView.setVisibility(View.VISIBLE);
                groupConflictTextView.setText(match);
            }
        } else {
            // The scene conflict text is hidden first and shown again only when the check below
            // finds a match. With no scene items it stays hidden, and the method returns before
            // checkIsCanSave.
            sceneConflictView.setVisibility(View.GONE);
            if (getAct().schedule.getSceneScheduleItems().size() == 0) {
                return;
            }
            List<ScheduleItem> smartControlItemList = new ArrayList<>();
            // The scene check compares hour and minute only. It uses neither work day masks nor
            // the date-time strings.
            for (int i = 0; i < Schedules.getInstance().size(); i++) {
                if (Schedules.getInstance().get(i).getId() != getAct().schedule.getId()
                        && Schedules.getInstance().get(i).isEnable()) {
                    if (Schedules.getInstance().get(i).getTriggerType() == 1) {
                        // && binds tighter than ||, so this matches when the scene time equals
                        // either the other schedule's turn-on time or its turn-off time. The other
                        // schedule's isTurnOn and isTurnOff values are not consulted.
                        if (getAct().schedule.getSceneWorkHour() == Schedules.getInstance().get(i).getGroupTurnOnHour()
                                && getAct().schedule.getSceneworkMinute() == Schedules.getInstance().get(i).getGroupTurnOnMinute()
                                || getAct().schedule.getSceneWorkHour() == Schedules.getInstance().get(i).getGroupTurnOffHour()
                                && getAct().schedule.getSceneworkMinute() == Schedules.getInstance().get(i).getGroupTurnOffMinute()) {
                            if (!smartControlItemList.contains(Schedules.getInstance().
                                    get(i).getGroupScheduleItems())) {
                                // The copies keep the other schedule's stored items unchanged when
                                // their flag is cleared below.
                                List<ScheduleItem> tempList = new ArrayList<>();
                                for (ScheduleItem smartControlItem : Schedules.getInstance().get(i).
                                        getGroupScheduleItems()) {
                                    ScheduleItem smartControlItem1 = new ScheduleItem();
                                    smartControlItem1.setItemType(smartControlItem.getItemType());
                                    smartControlItem1.setId(smartControlItem.getId());
                                    smartControlItem1.setSmartControlId(smartControlItem.getSmartControlId());
                                    smartControlItem1.setBrightness(smartControlItem.getBrightness());
                                    smartControlItem1.setTempColor(smartControlItem.getTempColor());
                                    smartControlItem1.setSolCCT(smartControlItem.getSolCCT());
                                    smartControlItem1.setBr30TempColor(smartControlItem.getBr30TempColor());
                                    smartControlItem1.setFadeTime(smartControlItem.getFadeTime());
                                    tempList.add(smartControlItem1);
                                }
                                for (ScheduleItem smartControlItem : tempList) {
                                    // Scene-check copies carry an empty flag, and no light state
                                    // is set on them, unlike the copies built in the group check.
                                    smartControlItem.setFlag("");
                                    smartControlItemList.add(smartControlItem);
                                }
                            }
                        }
                    } else {
                        // Another scene-triggered schedule matches only when its scene time has
                        // the same hour and minute as this one.
                        if (getAct().schedule.getSceneWorkHour() == Schedules.getInstance().get(i).getSceneWorkHour()
                                && getAct().schedule.getSceneworkMinute() == Schedules.getInstance().get(i).getSceneworkMinute()) {
                            if (!smartControlItemList.contains(Schedules.getInstance().
                                    get(i).getSceneScheduleItems())) {
                                List<ScheduleItem> tempList = new ArrayList<>();
                                for (ScheduleItem smartControlItem : Schedules.getInstance().get(i).
                                        getSceneScheduleItems()) {
                                    ScheduleItem smartControlItem1 = new ScheduleItem();
                                    smartControlItem1.setItemType(smartControlItem.getItemType());
                                    smartControlItem1.setId(smartControlItem.getId());
                                    smartControlItem1.setSmartControlId(smartControlItem.getSmartControlId());
                                    smartControlItem1.setBrightness(smartControlItem.getBrightness());
                                    smartControlItem1.setTempColor(smartControlItem.getTempColor());
                                    smartControlItem1.setSolCCT(smartControlItem.getSolCCT());
                                    smartControlItem1.setBr30TempColor(smartControlItem.getBr30TempColor());
                                    smartControlItem1.setFadeTime(smartControlItem.getFadeTime());
                                    tempList.add(smartControlItem1);
                                }
                                for (ScheduleItem smartControlItem : tempList) {
                                    smartControlItem.setFlag("");
                                    smartControlItemList.add(smartControlItem);
                                }
                            }
                        }
                    }
                }
            }
            // createAction runs only when at least one other schedule matched. Otherwise the
            // conflict view stays hidden from the step above and the adapter is not refreshed.
            if (smartControlItemList.size() > 0) {
                List<ScheduleItem> tempList = new ArrayList<>();
                for (ScheduleItem smartControlItem : getAct().schedule.getSceneScheduleItems()) {
                    ScheduleItem smartControlItem1 = new ScheduleItem();
                    smartControlItem1.setItemType(smartControlItem.getItemType());
                    smartControlItem1.setId(smartControlItem.getId());
                    smartControlItem1.setSmartControlId(smartControlItem.getSmartControlId());
                    smartControlItem1.setBrightness(smartControlItem.getBrightness());
                    smartControlItem1.setTempColor(smartControlItem.getTempColor());
                    smartControlItem1.setSolCCT(smartControlItem.getSolCCT());
                    smartControlItem1.setBr30TempColor(smartControlItem.getBr30TempColor());
                    smartControlItem1.setFadeTime(smartControlItem.getFadeTime());
                    tempList.add(smartControlItem1);
                }
                for (ScheduleItem smartControlItem : tempList) {
                    smartControlItem.setFlag("");
                    smartControlItemList.add(smartControlItem);
                }
                // Mode 1 again, over the other schedules' copies followed by copies of this
                // schedule's scene items.
                String match = ConflictCompare.getInstance().createAction(1, getAct().schedule, smartControlItemList);
                sceneAdapter.notifyDataSetChanged();
                if (TextUtils.isEmpty(match)) {
                    sceneConflictView.setVisibility(View.GONE);
                } else {
                    sceneConflictView.setVisibility(View.VISIBLE);
                    sceneConflictTextView.setText(match);
                }
            }
        }
        // Asks the activity to recheck whether the schedule can be saved after the conflict state
        // has changed.
        getAct().checkIsCanSave();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds both adapters to the schedule's current item lists, so the rows follow those
        // lists each time the fragment resumes.
        sceneAdapter.setData(getAct().schedule.getSceneScheduleItems(), getAct().schedule);
        sceneAdapter.notifyDataSetChanged();
        groupAdapter.setData(getAct().schedule.getGroupScheduleItems(), getAct().schedule);
        groupAdapter.notifyDataSetChanged();

        int sceneNum = 0, groupNum = 0;
        // SCENE_TYPE counts as a scene and GROUP_TYPE as a group. Any other type is counted in
        // neither.
        for (int i = 0; i < getAct().schedule.getScheduleItems().size(); i++) {
            if (getAct().schedule.getScheduleItems().get(i).getItemType() == ScheduleItem.SCENE_TYPE) {
                sceneNum++;
            } else if (getAct().schedule.getScheduleItems().get(i).getItemType() == ScheduleItem.GROUP_TYPE) {
                groupNum++;
            }
        }
        // The footer switches between the add and change wording depending on whether items of
        // that type exist. initGroupList and initSceneList set a select wording before the first
        // resume.
        if (sceneNum > 0) {
            sceneBottomView.setText(getString(R.string.change_scene_text));
        } else {
            sceneBottomView.setText(getString(R.string.add_scene_text));
        }
        if (groupNum > 0) {
            groupBottomView.setText(getString(R.string.change_groups_text));
        } else {
            groupBottomView.setText(getString(R.string.select_groups_text));
        }
        // The save and conflict checks are re-run because the item lists were just rebound.
        getAct().checkIsCanSave();
        checkConflict();
    }

    @Override
    protected void initView(View v) {
        // The pickers must exist before initGroupList and initSceneList run, since both call
        // setCyclic on them and attach save listeners.
        if (timeFormat.equals("24")) {
            groupTurnOnTimeView = new com.bigkoo.pickerview.TimePickerView(getAct(), com.bigkoo.pickerview.TimePickerView.Type.TwentyFour);
            groupTurnOffTimeView = new com.bigkoo.pickerview.TimePickerView(getAct(), com.bigkoo.pickerview.TimePickerView.Type.TwentyFour);
            sceneTimeView = new TimePickerView(getAct(), TimePickerView.Type.TwentyFour);
        } else if (timeFormat.equals("12")) {
            groupTurnOnTimeView = new com.bigkoo.pickerview.TimePickerView(getAct(), com.bigkoo.pickerview.TimePickerView.Type.Twelve);
            groupTurnOffTimeView = new com.bigkoo.pickerview.TimePickerView(getAct(), com.bigkoo.pickerview.TimePickerView.Type.Twelve);
            sceneTimeView = new TimePickerView(getAct(), TimePickerView.Type.Twelve);
        }
        // Selecting a target stores its index as the trigger type and swaps which list is visible.
        // It then re-runs the save and conflict checks for the new trigger.
        targetSelect.setTargetSelectListener(new ScheduleSelect.OnTargetSelectListener() {
            @Override
            public void onTargetSelect(int index) {
                getAct().schedule.setTriggerType(index);
                changeTrigger();
                getAct().checkIsCanSave();
                checkConflict();
            }
        });
        initGroupList();
        initSceneList();
        // Attaches MaxLimitTextWatcher to the name field with a limit value of 30.
        nameEdt.addTextChangedListener(new MaxLimitTextWatcher(nameEdt, 30));
    }

    /**
     * Builds the scene list. It inflates the header and adds a footer that calls openAddSelectFg,
     * then binds an adapter to the schedule's scene items. It looks up the header views, shows the
     * stored trigger time and work days, and attaches listeners that write changes back into the
     * schedule and re-run checkConflict.
     */
    private void initSceneList() {
        // The header and footer are added before setAdapter, which older ListView versions
        // require.
        sceneHeaderView = getAct().getLayoutInflater().inflate(R.layout.add_schedule_scene_headview, null);
        sceneListView.addHeaderView(sceneHeaderView);
        sceneBottomView = new BottomView(getAct());
        sceneBottomView.setText(getString(R.string.select_item_scene));
        sceneListView.addFooterView(sceneBottomView);
        sceneAdapter = new DetailScheduleAdapter(getAct(), getAct().schedule.getSceneScheduleItems());
        sceneListView.setAdapter(sceneAdapter);
        tvSceneTrigger = (TextView) sceneHeaderView.findViewById(R.id.add_smart_control_time);
        tvSceneRepeat = (TextView) sceneHeaderView.findViewById(R.id.repeate_value);
        SceneTime = sceneHeaderView.findViewById(R.id.smart_control_time);
        sceneWeekSelectView = (WeekSelectView) sceneHeaderView.findViewById(R.id.add_smart_control_week_view);
        sceneConflictView = sceneHeaderView.findViewById(R.id.add_smart_control_conflict_layout);
        sceneConflictTextView = (TextView) sceneHeaderView.findViewById(R.id.add_smart_control_conflict_text);
        repeateTv2 = (TextView) sceneHeaderView.findViewById(R.id.repeate_tv);
        addSceneItemTv = (TextView) sceneHeaderView.findViewById(R.id.add_smart_control_item_tv);
        addSceneItemTimeTv = (TextView) sceneHeaderView.findViewById(R.id.add_smart_control_time_text);

        if (timeFormat.equals("24")) {
            // The 24-hour text pads only the minute, so hour 7 and minute 5 show as "7:05".
            tvSceneTrigger.setText(getAct().schedule.getSceneWorkHour() + ":" +
                    String.format("%02d", getAct().schedule.getSceneworkMinute()));
        } else if (timeFormat.equals("12")) {
            tvSceneTrigger.setText(TimeUtils.timeToText(getAct().schedule.getSceneWorkHour(),
                    getAct().schedule.getSceneworkMinute()));
        }
        // The int work day mask is narrowed to a byte for the week selector and its label.
        sceneWeekSelectView.setWeek((byte) getAct().schedule.getSceneWorkDay());
        tvSceneRepeat.setText(XlinkUtils.weekToString((byte) getAct().schedule.getSceneWorkDay()));
        sceneWeekSelectView.setOnWeekChangeListener(new WeekSelectView.OnWeekChangeListener() {
            @Override
            public void onChanged(byte week) {
                tvSceneRepeat.setText(XlinkUtils.weekToString(week));
                getAct().schedule.setSceneWorkDay(week);
                checkConflict();
            }
        });
        SceneTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the schedule's stored time rather than at the position it
                // was last scrolled to.
                sceneTimeView.setTime(getAct().schedule.getSceneWorkHour(),
                        getAct().schedule.getSceneworkMinute());
                sceneTimeView.show();
            }
        });
        // Cyclic wheels let the hour and minute scroll past their ends.
        sceneTimeView.setCyclic(true);
        sceneTimeView.setSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving writes the hour and minute into the schedule, and also a "yyyy-MM-dd
                // HH:mm" string built on today's date. That date moves one day ahead when
                // checkUseTomorrow returns true, so 21:30 gives today's date or tomorrow's, each
                // with 21:30.
                int hour = sceneTimeView.getCurrentHour();
                int minute = sceneTimeView.getCurrentMinute();
                if (timeFormat.equals("24")) {
                    tvSceneTrigger.setText(hour + ":" + String.format("%02d", minute));
                } else if (timeFormat.equals("12")) {
                    tvSceneTrigger.setText(TimeUtils.timeToText(hour, minute));
                }
                getAct().schedule.setSceneWorkHour(hour);
                getAct().schedule.setSceneworkMinute(minute);
                calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                if (XlinkUtils.checkUseTomorrow(hour, minute)) {
                    // Adding 1 to DATE relies on the lenient Calendar rolling over, so the last
                    // day of a month becomes the first day of the next month.
                    calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
                }
                getAct().schedule.setSceneworkTime(simpleDateFormat.format(calendar.getTime()));
                checkConflict();
                sceneTimeView.dismiss();
            }
        });
        sceneBottomView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getAct().openAddSelectFg();
            }
        });
    }

    /**
     * Builds the group list the same way as the scene list. It also sets up the turn-on and
     * turn-off checkboxes and buttons and their two pickers, all of which write into the
     * schedule's group fields.
     */
    private void initGroupList() {
        groupHeaderView = getAct().getLayoutInflater().inflate(R.layout.add_schedule_group_headview, null);
        groupListView.addHeaderView(groupHeaderView);
        groupBottomView = new BottomView(getAct());
        groupBottomView.setText(getString(R.string.select_item_group));
        groupListView.addFooterView(groupBottomView);
        groupAdapter = new DetailScheduleAdapter(getAct(), getAct().schedule.getGroupScheduleItems());
        // Item changes reported by the group adapter re-run checkConflict. The scene adapter is
        // given no such listener here.
        groupAdapter.setOnChangeListener(new DetailScheduleAdapter.OnChangeListener() {
            @Override
            public void onChanged() {
                checkConflict();
            }
        });
        groupListView.setAdapter(groupAdapter);
        cbGroupTurnOn = (CheckBox) groupHeaderView.findViewById(R.id.turn_on_checkBox);
        cbGroupTurnOff = (CheckBox) groupHeaderView.findViewById(R.id.turn_off_checkBox);
        btnGroupTurnOn = (Button) groupHeaderView.findViewById(R.id.turn_on_time);
        btnGroupTurnOff = (Button) groupHeaderView.findViewById(R.id.turn_off_time);
        tvGroupRepeat = (TextView) groupHeaderView.findViewById(R.id.repeate_value);
        groupWeekSelectView = (WeekSelectView) groupHeaderView.findViewById(R.id.add_smart_control_week_view);
        groupConflictView = groupHeaderView.findViewById(R.id.add_smart_control_conflict_layout);
        groupConflictTextView = (TextView) groupHeaderView.findViewById(R.id.add_smart_control_conflict_text);
        scheduleTv = (TextView) groupHeaderView.findViewById(R.id.schedule_tv);
        turnOnTv = (TextView) groupHeaderView.findViewById(R.id.turn_on_tv);
        turnOffTv = (TextView) groupHeaderView.findViewById(R.id.turn_off_tv);
        repeateTv = (TextView) groupHeaderView.findViewById(R.id.repeate_tv);
        addGroupItemTv = (TextView) groupHeaderView.findViewById(R.id.add_smart_control_item_tv);
        // The checkbox state and icon are set before the change listeners are attached below, so
        // this initial setChecked does not write back into the schedule or run any checks.
        cbGroupTurnOn.setChecked(getAct().schedule.isTurnOn());
        if (getAct().schedule.isTurnOn()) {
            cbGroupTurnOn.setButtonDrawable(SkinManager.getInstance()
                    .getDrawable(R.mipmap.icon_checkmark_selected));
        } else {
            cbGroupTurnOn.setButtonDrawable(SkinManager.getInstance()
                    .getDrawable(R.mipmap.icon_checkmark_unselected));
        }
        cbGroupTurnOff.setChecked(getAct().schedule.isTurnOff());
        if (getAct().schedule.isTurnOff()) {
            cbGroupTurnOff.setButtonDrawable(SkinManager.getInstance()
                    .getDrawable(R.mipmap.icon_checkmark_selected));
        } else {
            cbGroupTurnOff.setButtonDrawable(SkinManager.getInstance()
                    .getDrawable(R.mipmap.icon_checkmark_unselected));
        }
        if (timeFormat.equals("24")) {
            btnGroupTurnOn.setText(getAct().schedule.getGroupTurnOnHour() + ":" +
                    String.format("%02d", getAct().schedule.getGroupTurnOnMinute()));
            btnGroupTurnOff.setText(getAct().schedule.getGroupTurnOffHour() + ":" +
                    String.format("%02d", getAct().schedule.getGroupTurnOffMinute()));

        } else if (timeFormat.equals("12")) {
            btnGroupTurnOn.setText(TimeUtils.timeToText(getAct().schedule.getGroupTurnOnHour(),
                    getAct().schedule.getGroupTurnOnMinute()));
            btnGroupTurnOff.setText(TimeUtils.timeToText(getAct().schedule.getGroupTurnOffHour(),
                    getAct().schedule.getGroupTurnOffMinute()));
        }

        // Shows the stored group work days before the week listener is attached, so the initial
        // setWeek writes nothing back into the schedule.
        groupWeekSelectView.setWeek((byte) getAct().schedule.getGroupWorkDay());
        tvGroupRepeat.setText(XlinkUtils.weekToString((byte) getAct().schedule.getGroupWorkDay()));
        btnGroupTurnOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                groupTurnOnTimeView.setTime(getAct().schedule.getGroupTurnOnHour(),
                        getAct().schedule.getGroupTurnOnMinute());
                groupTurnOnTimeView.show();
            }
        });
        btnGroupTurnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                groupTurnOffTimeView.setTime(getAct().schedule.getGroupTurnOffHour(),
                        getAct().schedule.getGroupTurnOffMinute());
                groupTurnOffTimeView.show();
            }
        });
        groupWeekSelectView.setOnWeekChangeListener(new WeekSelectView.OnWeekChangeListener() {
            @Override
            public void onChanged(byte week) {
                tvGroupRepeat.setText(XlinkUtils.weekToString(week));
                getAct().schedule.setGroupWorkDay(week);
                checkConflict();
            }
        });
        // Turning the on action on while the on and off times are equal moves the off time one
        // minute later through checkSameTime, so the two enabled actions do not start in the same
        // minute.
        cbGroupTurnOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                getAct().schedule.setTurnOn(b);
                if (b) {
                    cbGroupTurnOn.setButtonDrawable(SkinManager.getInstance()
                            .getDrawable(R.mipmap.icon_checkmark_selected));
                    if (getAct().schedule.getGroupTurnOnHour() == getAct().schedule.getGroupTurnOffHour()
                            && getAct().schedule.getGroupTurnOnMinute() == getAct().schedule.getGroupTurnOffMinute()) {
                        checkSameTime();
                        if (timeFormat.equals("24")) {
                            btnGroupTurnOff.setText(getAct().schedule.getGroupTurnOffHour() + ":" +
                                    String.format("%02d", getAct().schedule.getGroupTurnOffMinute()));

                        } else if (timeFormat.equals("12")) {
                            btnGroupTurnOff.setText(TimeUtils.timeToText(getAct().schedule.getGroupTurnOffHour(),
                                    getAct().schedule.getGroupTurnOffMinute()));
                        }

                    }
                } else {
                    cbGroupTurnOn.setButtonDrawable(SkinManager.getInstance()
                            .getDrawable(R.mipmap.icon_checkmark_unselected));
                }
                // Both toggles re-run the save check and the conflict check, because each action's
                // flag decides which comparisons checkConflict makes.
                getAct().checkIsCanSave();
                checkConflict();
                groupAdapter.notifyDataSetChanged();
            }
        });
        cbGroupTurnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                getAct().schedule.setTurnOff(b);
                if (b) {
                    cbGroupTurnOff.setButtonDrawable(SkinManager.getInstance()
                            .getDrawable(R.mipmap.icon_checkmark_selected));
                } else {
                    cbGroupTurnOff.setButtonDrawable(SkinManager.getInstance()
                            .getDrawable(R.mipmap.icon_checkmark_unselected));
                }
                getAct().checkIsCanSave();
                checkConflict();
                groupAdapter.notifyDataSetChanged();
            }
        });
        groupTurnOnTimeView.setCyclic(true);
        groupTurnOnTimeView.setSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The steps run in order. The hour and minute are stored first, checkSameTime may
                // then push the off time forward, and only after that are the date string and the
                // conflict check computed.
                int hour = groupTurnOnTimeView.getCurrentHour();
                int minute = groupTurnOnTimeView.getCurrentMinute();
                if (timeFormat.equals("24")) {
                    btnGroupTurnOn.setText(hour + ":" + String.format("%02d", minute));
                } else if (timeFormat.equals("12")) {
                    btnGroupTurnOn.setText(TimeUtils.timeToText(hour, minute));
                }

                getAct().schedule.setGroupTurnOnHour(hour);
                getAct().schedule.setGroupTurnOnMinute(minute);
                checkSameTime();
                calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, getAct().schedule.getGroupTurnOnHour());
                calendar.set(Calendar.MINUTE, getAct().schedule.getGroupTurnOnMinute());
                if (XlinkUtils.checkUseTomorrow(hour, minute)) {
                    calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
                }
                // The on time's date string is built from the values stored in the schedule just
                // above.
                getAct().schedule.setGroupTurnOnTime(simpleDateFormat.format(calendar.getTime()));
                checkConflict();
                groupTurnOnTimeView.dismiss();
            }
        });
        groupTurnOffTimeView.setCyclic(true);
        groupTurnOffTimeView.setSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hour = groupTurnOffTimeView.getCurrentHour();
                int minute = groupTurnOffTimeView.getCurrentMinute();
                if (timeFormat.equals("24")) {
                    btnGroupTurnOff.setText(hour + ":" + String.format("%02d", minute));
                } else if (timeFormat.equals("12")) {
                    btnGroupTurnOff.setText(TimeUtils.timeToText(hour, minute));
                }

                // If the new off time equals the on time, checkSameTime moves it one minute later.
                // The calendar below then reads the stored, moved value.
                getAct().schedule.setGroupTurnOffHour(hour);
                getAct().schedule.setGroupTurnOffMinute(minute);
                checkSameTime();
                calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, getAct().schedule.getGroupTurnOffHour());
                calendar.set(Calendar.MINUTE, getAct().schedule.getGroupTurnOffMinute());
                if (XlinkUtils.checkUseTomorrow(hour, minute)) {
                    calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
                }
                // The off time's date string follows the same today-or-tomorrow rule as the on
                // time.
                getAct().schedule.setGroupTurnOffTime(simpleDateFormat.format(calendar.getTime()));
                checkConflict();
                groupTurnOffTimeView.dismiss();
            }
        });
        groupBottomView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getAct().openAddSelectFg();
            }
        });
    }

    /**
     * When the on and off times are equal, moves the off time one minute later, wrapping at the
     * end of the hour and of the day. For example 8:30 becomes 8:31, 9:59 becomes 10:00 and 23:59
     * becomes 0:00. It then rewrites the off button text in the current format. Unequal times are
     * left alone.
     */
    private void checkSameTime() {
        if (getAct().schedule.getGroupTurnOnHour() == getAct().schedule.getGroupTurnOffHour()
                && getAct().schedule.getGroupTurnOnMinute() == getAct().schedule.getGroupTurnOffMinute()) {
            if (getAct().schedule.getGroupTurnOffMinute() != 59) {
                getAct().schedule.setGroupTurnOffMinute(getAct().schedule.getGroupTurnOffMinute() + 1);
            } else {
                if (getAct().schedule.getGroupTurnOffHour() != 23) {
                    getAct().schedule.setGroupTurnOffHour(getAct().schedule.getGroupTurnOffHour() + 1);
                    getAct().schedule.setGroupTurnOffMinute(0);
                } else {
                    getAct().schedule.setGroupTurnOffHour(0);
                    getAct().schedule.setGroupTurnOffMinute(0);
                }
            }
            if (timeFormat.equals("24")) {
                btnGroupTurnOff.setText(getAct().schedule.getGroupTurnOffHour() + ":" +
                        String.format("%02d", getAct().schedule.getGroupTurnOffMinute()));
            } else if (timeFormat.equals("12")) {
                btnGroupTurnOff.setText(TimeUtils.timeToText(getAct().schedule.getGroupTurnOffHour(),
                        getAct().schedule.getGroupTurnOffMinute()));
            }
        }

    }

    /**
     * Saves only after three gates pass: Places must allow editing, the activity's isCanSave must
     * be true, and the entered name must not belong to a different schedule. The name is then
     * normalised by getSmartName. If a selected bulb is offline, a confirmation dialog takes over
     * the save; otherwise the schedule is stored and super.doneClick runs.
     */
    @Override
    public void doneClick(View v) {
        if (!Places.getInstance().isCanEditData()) {
            MyApp.getApp().showOfflineCantControlDialog();
            return;
        }
        if (!getAct().isCanSave) {
            return;
        }
        // isNameHad also matches this schedule's own stored name. A taken name is therefore
        // rejected only when this schedule has no name yet, or had a different one.
        if (isNameHad(nameEdt.getText().toString())) {
            if (getAct().schedule.getName() == null) {
                showHadDialog();
                return;
            } else if (!getAct().schedule.getName().equals(nameEdt.getText().toString())) {
                showHadDialog();
                return;
            }
        }
        getAct().schedule.setName(getSmartName(nameEdt.getText().toString()));

        // With offline bulbs the save waits for the dialog's listener, which repeats the steps
        // below but does not call super.doneClick.
        if (checkBulbsOffline()) {
            showOfflineDialog();
        } else {
            // Only mode 0 adds the schedule to Schedules, saves the list to the database, uploads
            // all data and calls scheduleSaveScene. Every mode then calls saveSchedule(false).
            if (getAct().mode == 0) {
                Schedules.getInstance().add(getAct().schedule);
                Schedules.getInstance().saveToDatabase();
                DataToHostManage.upAllDataToHost();
                ConvertUtil.scheduleSaveScene(getAct().schedule);
            }

            getAct().saveSchedule(false);
            super.doneClick(v);
        }
    }

    /**
     * Looks up each selected scene or group by mesh address and returns true as soon as one of its
     * lights is OFFLINE. Lights that cannot be found count as online, as do scenes or groups that
     * cannot be found. Items of any other type are ignored.
     */
    private boolean checkBulbsOffline() {
        boolean isHadOfflineBulbs = false;
        for (int i = 0; i < getAct().schedule.getScheduleItems().size(); i++) {
            ScheduleItem scheduleItem = getAct().schedule.getScheduleItems().get(i);
            if (scheduleItem.getItemType() == ScheduleItem.SCENE_TYPE) {
                Scene scene = Scenes.getInstance().getByMeshAddress(scheduleItem.getId());
                if (scene != null) {
                    for (int y = 0; y < scene.getActions().size(); y++) {
                        Light light = Lights.getInstance().getLightByID(scene.getActions().get(y).deviceID);
                        if (light != null && light.status == ConnectionStatus.OFFLINE) {
                            isHadOfflineBulbs = true;
                            break;
                        }
                    }
                }
            } else if (scheduleItem.getItemType() == ScheduleItem.GROUP_TYPE) {
                Group group = Groups.getInstance().getByMeshAddress(scheduleItem.getId());
                if (group != null) {
                    for (int y = 0; y < group.getMembers().size(); y++) {
                        Light light = Lights.getInstance().getLightByID(group.getMembers().get(y).deviceID);
                        if (light != null && light.status == ConnectionStatus.OFFLINE) {
                            isHadOfflineBulbs = true;
                            break;
                        }
                    }
                }
            }
            // The inner break leaves only the light loop, so this second check stops the outer
            // item loop once an offline light is found.
            if (isHadOfflineBulbs) {
                break;
            }
        }
        return isHadOfflineBulbs;
    }


    private void showHadDialog() {
        customDialog = CustomDialog.createNoticeDialog(getAct(),
                getString(R.string.error), getResources().getString(R.string.name_had));
        customDialog.show();
    }

    private void showOfflineDialog() {
        // The listener passed last dismisses the dialog and then performs the same save steps as
        // doneClick's online path, without calling super.doneClick.
        customDialog = CustomDialog.createWallTipsDialog(getActivity(),
                getString(R.string.warnning2), Gravity.CENTER,
                getString(R.string.schedule_offline_tips1),
                getString(R.string.schedule_offline_tips2),
                Gravity.CENTER, null, getString(R.string.cancel),
                getString(R.string.continue_text), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        if (getAct().mode == 0) {
                            Schedules.getInstance().add(getAct().schedule);
                            Schedules.getInstance().saveToDatabase();
                            DataToHostManage.upAllDataToHost();
                            ConvertUtil.scheduleSaveScene(getAct().schedule);
                        }
                        getAct().saveSchedule(false);
                    }
                });
        customDialog.show();
    }


    /**
     * Uses an exact, case-sensitive equals against the name of every stored schedule, including
     * the schedule being edited.
     */
    public boolean isNameHad(String name) {
        boolean isNameHad = false;
        List<Schedule> schedules = Schedules.getInstance().get();
        for (Schedule schedule : schedules) {
            if (schedule.getName().equals(name)) {
                isNameHad = true;
                break;
            }
        }
        return isNameHad;
    }

    @Override
    public boolean back() {
        // Finishes the hosting activity before the base class handles the back press, so leaving
        // this screen closes the whole editor.
        getAct().finish();
        return super.back();
    }


    /**
     * Scene trigger time label in the scene header. It is set in initSceneList and updated
     * whenever the scene picker is saved.
     */
    TextView tvSceneTrigger;

    @Override
    protected void initData() {
        // Fills the name field and the target selector from the schedule, then shows the list for
        // its trigger type.
        nameEdt.setText(getAct().schedule.getName());
        targetSelect.setSelectIndex(getAct().schedule.getTriggerType());
        changeTrigger();
    }

    /**
     * Trigger type 1 shows the group list and any other value shows the scene list, matching the
     * branch taken in checkConflict.
     */
    private void changeTrigger() {
        if (getAct().schedule.getTriggerType() == 1) {
            groupListView.setVisibility(View.VISIBLE);
            sceneListView.setVisibility(View.GONE);
        } else {
            groupListView.setVisibility(View.GONE);
            sceneListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every read and write of the schedule goes through this cast. The fragment therefore works
     * only while attached to an AddNewScheduleActivity, since getActivity returns null once it is
     * detached.
     */
    private AddNewScheduleActivity getAct() {
        return ((AddNewScheduleActivity) getActivity());
    }

    /**
     * Blank input becomes "Schedule"; otherwise trailing spaces are removed and leading ones are
     * kept. While the name is taken, a "-n" suffix is added with the smallest n that is free. For
     * example, with "Night" and "Night-1" already used, "Night  " becomes "Night-2".
     */
    private String getSmartName(String text) {
        if (TextUtils.isEmpty(text.trim())) {
            text = "Schedule";
        } else {
            int length = text.length();
            // Only the space character is stripped, and only from the end. The length guard stops
            // the loop at an empty string.
            while (length != 0 && text.charAt(length - 1) == ' ') {
                text = text.substring(0, length - 1);
                length--;
            }
        }

        final List<String> hadNames = new ArrayList<>();

        List<Schedule> smartControls = Schedules.getInstance().get();

        for (Schedule schedule : smartControls) {
            // When isCreate is false, the stored entry equal to this schedule is left out of the
            // taken names, so keeping its current name adds no suffix. When isCreate is true,
            // every stored name counts.
            if (!getAct().isCreate) {
                if (!schedule.equals(getAct().schedule)) {
                    hadNames.add(schedule.getName());
                }
            } else {
                hadNames.add(schedule.getName());
            }
        }

        String tempName;

        tempName = text;
        int i = 0;
        // tempName keeps the base name, so each try is the base plus the counter rather than a
        // growing chain like "Night-1-2".
        while (hadNames.contains(text)) {
            i++;
            text = tempName + "-" + i;
        }
        return text;
    }
}
