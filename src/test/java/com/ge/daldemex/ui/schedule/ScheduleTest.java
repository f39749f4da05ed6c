/*
 * Tests group schedules on a place with two bulbs grouped as "Living". createThenDelete saves a
 * schedule through the footer, group list and action chooser, waits for the screen to close, then
 * inspects the last alarm and scene commands recorded by TelinkLightService for their address and
 * parameters; deleting is checked the same way. The two clash tests save one or two schedules,
 * open a further new one and look for the conflict layout in the group list's last header view.
 * newGroupSchedule, confirmed and find are shared, and find always returns the most recent command
 * of an opcode.
 */
package com.ge.daldemex.ui.schedule;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.ui.MainActivity;
import com.telink.bluetooth.light.LightService;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 21: a schedule that turns a group of both bulbs on at 8:00 is written to the group's bulbs as a scene and an
 * alarm, each confirmed by the bulbs' answers to the app's queries; deleting it clears both again.
 */
public class ScheduleTest extends DaldemexTest {

    @Test
    public void createThenDelete() {
        MainActivity main = signInNearBulbs();
        addBulbs(main);
        newGroup(main, "Living", 0, 1);
        // The group's id is the address both the alarm and the scene commands must be sent to.
        int group = Groups.getInstance().get().get(0).groupID;

        main.setCurrentTab(3);
        idle();
        ListView list = main.findViewById(R.id.fgt_smart_control_list);
        row(list, list.getAdapter().getCount() - 1); // the footer: a new schedule
        AddNewScheduleActivity create = open(AddNewScheduleActivity.class);
        ListView groups = create.findViewById(R.id.group_list);
        groups.getAdapter().getView(groups.getAdapter().getCount() - 1, null, groups).performClick(); // select groups
        idle();
        ExpandableListView choice = create.findViewById(R.id.list_action);
        // Child 0 of group 0 in the chooser is the first group offered.
        choice.getExpandableListAdapter().getChildView(0, 0, true, null, choice)
                .findViewById(R.id.item_select_child_checkBox).performClick();
        titleRight(create); // done
        type(create.getWindow().getDecorView(), R.id.add_smart_control_name, "Mornings");
        titleRight(create); // save
        // Saving only closes the screen after the bulbs confirm, so this wait comes before any
        // model or command is inspected.
        confirmed(create);

        Schedule mornings = Schedules.getInstance().get(0);
        assertEquals("Mornings", mornings.getName());
        // The scene number is the schedule id plus 50: id 1 gives 51.
        int scene = mornings.getId() + 50;
        LightService.Command alarm = find((byte) 0xE5);
        assertEquals(group, alarm.address);
        // With scene 51, params 0, 1, 5, 6 and 8 joined by commas must read "2,51,8,0,51".
        assertEquals("add alarm " + scene + " at 8:00 that runs scene " + scene, "2," + scene + ",8,0," + scene,
                alarm.params[0] + "," + alarm.params[1] + "," + alarm.params[5] + "," + alarm.params[6] + "," + alarm.params[8]);
        LightService.Command sceneCmd = find((byte) 0xEE);
        assertEquals(group, sceneCmd.address);
        // Only the first three bytes are compared; the cast matches the byte array, so scene 51 is
        // expected as the byte 51.
        assertArrayEquals("add scene, on", new byte[]{1, (byte) scene, 1}, java.util.Arrays.copyOf(sceneCmd.params, 3));

        resume(main);
        // The list found before creating is reused; resume comes first so it shows the saved
        // schedule at position 0.
        row(list, 0);
        ScheduleDetailActivity detail = open(ScheduleDetailActivity.class);
        titleRight(detail);
        menu(detail.getString(R.string.delete));
        confirmed(detail);
        assertTrue(Schedules.getInstance().get().isEmpty());
        // find returns the latest command, so after deletion it sees the delete commands, not the
        // earlier adds; the scene command's params are compared whole and must be exactly two
        // bytes.
        assertArrayEquals("delete alarm", new byte[]{1, (byte) scene}, java.util.Arrays.copyOf(find((byte) 0xE5).params, 2));
        assertArrayEquals("delete scene", new byte[]{0, (byte) scene}, find((byte) 0xEE).params);
    }

    /** A new schedule that turns the group on at the minute another one turns it off shows the clash. */
    @Test
    public void onWhenAnotherTurnsOffConflicts() {
        MainActivity main = signInNearBulbs();
        addBulbs(main);
        newGroup(main, "Living", 0, 1);
        AddNewScheduleActivity evenings = newGroupSchedule(main);
        // Evenings is changed from on to off, with its off time copied from the default on time,
        // so it turns off at the minute the next new schedule turns on.
        evenings.schedule.setTurnOn(false);
        evenings.schedule.setTurnOff(true);
        evenings.schedule.setGroupTurnOffHour(8);
        evenings.schedule.setGroupTurnOffMinute(0);
        evenings.schedule.setGroupTurnOffTime(evenings.schedule.getGroupTurnOnTime());
        type(evenings.getWindow().getDecorView(), R.id.add_smart_control_name, "Evenings");
        titleRight(evenings); // save
        confirmed(evenings);

        AddNewScheduleActivity mornings = newGroupSchedule(main); // on at 8:00
        ListView groups = mornings.findViewById(R.id.group_list);
        // For header positions the adapter returns the header view itself; the last header holds
        // the times and the clash message.
        View header = groups.getAdapter().getView(groups.getHeaderViewsCount() - 1, null, groups); // the times and clash
        assertEquals(View.VISIBLE, header.findViewById(R.id.add_smart_control_conflict_layout).getVisibility());
        // The count reads 2 because the group holds both added bulbs.
        assertText("You have 2 bulbs conflict settings with [Evenings] in the same scheduled time.", header,
                R.id.add_smart_control_conflict_text);
    }

    /** The clash of a new schedule's 9:00 off with another's 9:00 on is found past a third schedule's 8:00 on. */
    @Test
    public void offWhenAnotherTurnsOnConflictsPastOtherTimes() {
        MainActivity main = signInNearBulbs();
        addBulbs(main);
        newGroup(main, "Living", 0, 1);
        AddNewScheduleActivity early = newGroupSchedule(main); // on at 8:00
        type(early.getWindow().getDecorView(), R.id.add_smart_control_name, "Early");
        titleRight(early); // save
        confirmed(early);
        AddNewScheduleActivity late = newGroupSchedule(main);
        // Late's on hour becomes 9 and its on time is copied from the default off time, giving the
        // 9:00 on that the new schedule's 9:00 off clashes with.
        late.schedule.setGroupTurnOnHour(9);
        late.schedule.setGroupTurnOnTime(late.schedule.getGroupTurnOffTime());
        type(late.getWindow().getDecorView(), R.id.add_smart_control_name, "Late");
        titleRight(late); // save
        confirmed(late);

        AddNewScheduleActivity day = newGroupSchedule(main); // on at 8:00
        ListView groups = day.findViewById(R.id.group_list);
        View header = groups.getAdapter().getView(groups.getHeaderViewsCount() - 1, null, groups);
        // Ticking the header's off box adds the 9:00 off; idle lets the clash check run before its
        // layout is read.
        header.findViewById(R.id.turn_off_checkBox).performClick(); // and off at 9:00
        idle();
        assertEquals(View.VISIBLE, header.findViewById(R.id.add_smart_control_conflict_layout).getVisibility());
    }

    /** Opens a new schedule from the list's footer and picks the first group. */
    private AddNewScheduleActivity newGroupSchedule(MainActivity main) {
        main.setCurrentTab(3);
        idle();
        // Resuming MainActivity before finding the list lets the list show schedules saved by
        // earlier calls, so the footer is again the last position.
        resume(main);
        ListView list = main.findViewById(R.id.fgt_smart_control_list);
        row(list, list.getAdapter().getCount() - 1);
        AddNewScheduleActivity create = open(AddNewScheduleActivity.class);
        ListView groups = create.findViewById(R.id.group_list);
        groups.getAdapter().getView(groups.getAdapter().getCount() - 1, null, groups).performClick();
        idle();
        ExpandableListView choice = create.findViewById(R.id.list_action);
        choice.getExpandableListAdapter().getChildView(0, 0, true, null, choice)
                .findViewById(R.id.item_select_child_checkBox).performClick();
        titleRight(create); // done
        return create;
    }

    /** The group's bulbs answer each scene (0xC0) and alarm (0xE6) query; the screen closes when all confirmed. */
    private void confirmed(Activity screen) {
        // At most 40 rounds of 250 ms, 10 s of simulated time, stopping as soon as the screen is
        // finishing.
        for (int i = 0; i < 40 && !screen.isFinishing(); i++) {
            pass(250);
        }
        assertTrue(screen.getClass().getSimpleName() + " closes when the bulbs confirmed", screen.isFinishing());
    }

    /** The last command with this opcode. */
    private static LightService.Command find(byte opcode) {
        java.util.List<LightService.Command> sent = com.ge.daldemex.service.TelinkLightService.Instance().getSentCommands();
        // Scanning from the end finds the latest command of the opcode first.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).opcode == opcode) {
                return sent.get(i);
            }
        }
        // Masking with 0xFF prints (byte) 0xE5 as "e5" rather than "ffffffe5".
        throw new AssertionError("no command " + Integer.toHexString(opcode & 0xFF));
    }
}
