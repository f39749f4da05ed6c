package com.ge.daldemex.ui.group;

import com.ge.daldemex.DaldemexTest;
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
        NewGroupActivity create = newGroup(main, "Living", 0);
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
