package com.ge.daldemex.ui.schedule;

import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.ge.daldemex.R;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.hub.WifiDeviceTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Job 21 in a hub place: a schedule that runs a scene at 8:00, made on the hub (which gives its id), is turned off
 * and then deleted; each screen closes on the hub's success (create, edit and delete answer under events of their own).
 * Its time changed, the hub drops the old timer and takes the new one.
 */
public class HubScheduleTest extends WifiDeviceTest {

    @Test
    public void turnOffThenDelete() {
        MainActivity main = signInWithDevice(HttpManage.HUB_PRODUCTID, "ACCF23A1B2C4", "5:5:A4C138000005:V2.4:Lamp");
        createMornings(main);
        Schedule mornings = Schedules.getInstance().get(0);
        assertEquals("Mornings 1", mornings.getName() + " " + mornings.getId());

        ScheduleDetailActivity detail = openSchedule(main);
        ((CheckBox) detail.findViewById(R.id.detail_smart_control_checkBox)).performClick();
        awaitClosed("closes on the hub's answer", detail);
        assertFalse(mornings.isEnable());

        ScheduleDetailActivity again = openSchedule(main);
        titleRight(again);
        menu(again.getString(R.string.delete));
        awaitClosed("closes on the hub's answer", again);
        assertNull(Schedules.getInstance().getSmartControlById(1));
    }

    /** Edited to 9:30, the schedule's old timer is deleted on the hub (0x97) and the new one set (0x95). */
    @Test
    public void changeTheTime() {
        MainActivity main = signInWithDevice(HttpManage.HUB_PRODUCTID, "ACCF23A1B2CA", "5:5:A4C138000005:V2.4:Lamp");
        createMornings(main);
        ScheduleDetailActivity detail = openSchedule(main);
        titleRight(detail);
        menu(detail.getString(R.string.edit));
        AddNewScheduleActivity edit = open(AddNewScheduleActivity.class);
        tap(edit, R.id.smart_control_time);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<android.view.View> wheels = new java.util.ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        boolean twelveHours = wheels.size() == 3; // hours 1-12, minutes, AM/PM
        ((com.bigkoo.pickerview.lib.WheelView) wheels.get(0)).setCurrentItem(twelveHours ? 8 : 9);
        ((com.bigkoo.pickerview.lib.WheelView) wheels.get(1)).setCurrentItem(30);
        if (twelveHours) {
            ((com.bigkoo.pickerview.lib.WheelView) wheels.get(2)).setCurrentItem(0);
        }
        click(picker.getWindow().getDecorView(), edit.getString(android.R.string.ok));
        titleRight(edit); // save
        awaitClosed("closes when the hub took the new time", edit);
        Schedule mornings = Schedules.getInstance().getSmartControlById(1);
        assertEquals("9:30", mornings.getSceneWorkHour() + ":" + mornings.getSceneworkMinute());
        assertEquals("the scene is kept", 1, mornings.getScheduleItems().size());
    }

    /** The picker's wheels under the view, in their order. */
    private static void wheels(android.view.View v, java.util.List<android.view.View> found) {
        if (v instanceof com.bigkoo.pickerview.lib.WheelView) {
            found.add(v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                wheels(((android.view.ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    /** Makes the schedule "Mornings" on the hub: the first scene at 8:00. */
    private void createMornings(MainActivity main) {
        main.setCurrentTab(3);
        idle();
        ListView list = main.findViewById(R.id.fgt_smart_control_list);
        row(list, list.getAdapter().getCount() - 1); // the footer: a new schedule
        AddNewScheduleActivity create = open(AddNewScheduleActivity.class);
        tap(create, R.id.tv_scene);
        ListView trigger = create.findViewById(R.id.scene_list);
        trigger.getAdapter().getView(trigger.getAdapter().getCount() - 1, null, trigger).performClick(); // select scenes
        idle();
        ExpandableListView choice = create.findViewById(R.id.list_action);
        choice.getExpandableListAdapter().getChildView(0, 0, true, null, choice)
                .findViewById(R.id.item_select_child_checkBox).performClick(); // the first scene
        titleRight(create); // done
        type(create.getWindow().getDecorView(), R.id.add_smart_control_name, "Mornings");
        titleRight(create); // save
        awaitClosed("closes when the hub made it", create);
    }

    private ScheduleDetailActivity openSchedule(MainActivity main) {
        main.setCurrentTab(3);
        idle();
        resume(main);
        row((ListView) main.findViewById(R.id.fgt_smart_control_list), 0);
        return open(ScheduleDetailActivity.class);
    }
}
