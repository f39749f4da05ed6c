package com.ge.daldemex.ui.group;

import android.view.View;
import android.widget.ListView;

import com.ge.daldemex.R;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.hub.WifiDeviceTest;
import com.ge.daldemex.ui.schedule.AddNewScheduleActivity;
import com.telink.bluetooth.light.ConnectionStatus;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Groups in a hub place: the hub makes a group of two bulbs (it gives its id) and switches it off, as it then
 * reports each bulb; the group is renamed and its bulbs edited on the hub, kept as the place loads again from the
 * hub, and deleted. Each screen closes on the hub's answer.
 */
public class HubGroupTest extends WifiDeviceTest {

    @Test
    public void makeSwitchOffRenameEditAndDelete() {
        MainActivity main = signInWithDevice(HttpManage.HUB_PRODUCTID, "ACCF23A1B2C8", "5:5:A4C138000005:V2.4:Lamp,6:1:A4C138000006:V2.3:Spot");
        Light lamp = Lights.getInstance().getByMeshAddress(5);
        Light spot = Lights.getInstance().getByMeshAddress(6);
        awaitClosed("closes when the hub took both bulbs", newGroup(main, "Den", 0, 1));
        GroupDetailActivity detail = open(GroupDetailActivity.class);
        Group den = Groups.getInstance().getByMeshAddress(0x8001); // the hub's first group address
        assertEquals("Den 2", den.displayName + " " + den.getMembers().size());

        tap(detail, R.id.act_group_detail_titleimage); // the group's switch
        await("the hub reports both bulbs off", () -> lamp.status == ConnectionStatus.OFF && spot.status == ConnectionStatus.OFF);

        titleRight(detail);
        menu(detail.getString(R.string.pop_groups_detail_2)); // the second entry: rename
        NewGroupActivity rename = open(NewGroupActivity.class);
        type(rename.getWindow().getDecorView(), R.id.act_group_name_edittext, "Study");
        titleRight(rename);
        awaitClosed("closes on the hub's answer", rename);
        assertEquals("Study", den.displayName);

        resume(detail);
        titleRight(detail);
        menu(detail.getString(R.string.pop_groups_detail_1)); // the first entry: the group's bulbs
        NewGroupActivity edit = open(NewGroupActivity.class);
        ListView bulbs = edit.findViewById(R.id.act_new_group_listview);
        bulbs.getAdapter().getView(1, null, bulbs).performClick(); // the spot leaves
        titleRight(edit);
        awaitClosed("closes when the hub took the change", edit);

        resume(detail);
        ListView rows = detail.findViewById(R.id.act_group_detail_bulbslist);
        row(rows, rows.getAdapter().getCount() - 1); // the last row: a new schedule, on at 8:00 and off at 9:00
        AddNewScheduleActivity schedule = open(AddNewScheduleActivity.class);
        titleRight(schedule); // save
        awaitClosed("closes when the hub made it", schedule);
        assertEquals("Study " + 0x8001, Schedules.getInstance().get(0).getName() + " " + Schedules.getInstance().get(0).getScheduleItems().get(0).getId());

        // The place loads again from the hub, as the main screen's retry does: the hub lists the group as it holds it.
        Places.getInstance().getCurPlace().setInitData(false);
        Places.getInstance().getCurPlace().getDeviceProperty(main.pipeListener);
        await("the place loaded again", () -> Places.getInstance().getCurPlace().isInitData());
        den = Groups.getInstance().getByMeshAddress(0x8001);
        assertEquals("Study [5]", den.displayName + " [" + den.getMembers().get(0).deviceID
                + (den.getMembers().size() > 1 ? ", " + den.getMembers().get(1).deviceID : "") + "]");

        resume(detail);
        titleRight(detail);
        menu(detail.getString(R.string.pop_groups_detail_3)); // the third entry: delete
        DeleteGroupActivity delete = open(DeleteGroupActivity.class);
        tap(delete, R.id.activity_group_delete_sure);
        awaitClosed("closes on the hub's answer", delete);
        assertNull(Groups.getInstance().getByMeshAddress(0x8001));
    }

    /** Left by its back button, the group's screen no longer follows the group: switched off from the Bulbs tab, it stays as it was. */
    @Test
    public void aClosedGroupScreenHearsNoMore() {
        MainActivity main = signInWithDevice(HttpManage.HUB_PRODUCTID, "ACCF23A1B2CA", "5:5:A4C138000005:V2.4:Lamp");
        awaitClosed("closes when the hub took the bulb", newGroup(main, "Den", 0));
        GroupDetailActivity detail = open(GroupDetailActivity.class);
        ListView rows = detail.findViewById(R.id.act_group_detail_bulbslist);
        View cover = rows.getAdapter().getView(0, null, rows).findViewById(R.id.act_group_cover); // in the list's header
        assertEquals(View.GONE, cover.getVisibility());
        click(detail.getWindow().getDecorView(), detail.getString(R.string.group_detail_back));
        awaitClosed("closes on its back button", detail);

        main.setCurrentTab(2);
        resume(main);
        ListView devices = main.findViewById(R.id.ls_devices);
        for (int i = 0; i < devices.getAdapter().getCount(); i++) {
            com.ge.daldemex.bean.greenDao.GeneralSort row = (com.ge.daldemex.bean.greenDao.GeneralSort) devices.getAdapter().getItem(i);
            if (row != null && row.getGeneralType() == 1 && row.getMeshAddress() == 0x8001) {
                row(devices, i); // the group's switch
            }
        }
        await("the hub reports the lamp off", () -> Lights.getInstance().getByMeshAddress(5).status == ConnectionStatus.OFF);
        assertEquals(View.GONE, cover.getVisibility());
    }
}
