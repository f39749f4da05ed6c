package com.ge.daldemex.ui.group;

import android.widget.ListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 19: a new group of a bulb: the bulb is told over the mesh to join the group, and once it answers with its groups the group is kept with it. */
public class GroupTest extends DaldemexTest {

    @Test
    public void newGroupOfOneBulb() {
        MainActivity main = signInNearBulbs();
        addBulbs(main);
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
        pass(500);

        assertTrue("saved once the bulb answered", create.isFinishing());
        Group living = null;
        for (Group g : Groups.getInstance().get()) {
            if ("Living".equals(g.displayName)) {
                living = g;
            }
        }
        assertEquals(1, living.getMembers().size());
    }
}
