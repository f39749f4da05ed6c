package com.ge.daldemex.ui.group;

import android.widget.ListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Job 19: a new group of a bulb: the bulb is told over the mesh to join the group, and the group is kept. */
public class GroupTest extends DaldemexTest {

    @Test
    public void newGroupOfOneBulb() {
        MainActivity main = signIn();
        withBulbs();
        meshAnswers(5, 6);
        main.setCurrentTab(2);
        idle();
        titleRight(main);
        menu(main.getString(R.string.pop_mian_group_menu_1));
        NewGroupActivity create = open(NewGroupActivity.class);
        ListView bulbs = create.findViewById(R.id.act_new_group_listview);
        bulbs.getAdapter().getView(0, null, bulbs).performClick(); // the row ticks itself
        titleRight(create);
        type(create.getWindow().getDecorView(), R.id.act_group_name_edittext, "Living");
        titleRight(create);

        assertEquals((byte) 0xD7, lastCommand().opcode);
        int bulb = lastCommand().address;
        Group group = null;
        pass(30000);
        for (Group g : Groups.getInstance().get()) {
            if ("Living".equals(g.displayName)) {
                group = g;
            }
        }
        assertEquals("Living", group.displayName);
        java.util.List<com.telink.bluetooth.light.LightService.Command> sent = com.ge.daldemex.service.TelinkLightService.Instance().getSentCommands();
        com.telink.bluetooth.light.LightService.Command join = null;
        for (com.telink.bluetooth.light.LightService.Command c : sent) {
            if (c.opcode == (byte) 0xD7 && c.address == bulb) {
                join = c;
            }
        }
        assertArrayEquals("join (1) the group, its address low byte first",
                new byte[]{1, (byte) group.groupID, (byte) (group.groupID >> 8)}, join.params);
    }
}
