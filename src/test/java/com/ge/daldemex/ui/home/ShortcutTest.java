/*
 * Checks which bulbs the Home tab lists and how the home menu's shortcut screens change that list.
 * A bulb deselected there loses its showOnHome flag, in memory and in the database, and leaves the
 * Home list. Select all puts every bulb back, even one in a group, which Home otherwise leaves
 * out. bulbsOnHome reads the Home list's bulb rows by mesh address, and findList gets the shortcut
 * screen's list.
 */
package com.ge.daldemex.ui.home;

import android.widget.ListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.GeneralSort;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.ui.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job 23: a bulb taken off the home screen through the home menu's shortcuts stays off it, also in the database. */
public class ShortcutTest extends DaldemexTest {

    @Test
    public void takeABulbOffHome() {
        MainActivity main = signInNearBulbs();
        addBulbs(main);
        int lamp = bulb(LAMP).deviceID;
        int spot = bulb(SPOT).deviceID;
        resume(main);
        // Both bulbs show on Home after adding, lamp first.
        assertEquals(Arrays.asList(lamp, spot), bulbsOnHome(main));

        titleRight(main);
        menu(main.getString(R.string.pop_mian_home_menu_4));
        ShortcutToHomeActivity kinds = open(ShortcutToHomeActivity.class);
        row(findList(kinds), 0); // bulbs
        LightToHomeActivity pick = open(LightToHomeActivity.class);
        ListView rows = pick.findViewById(R.id.act_edit_group_listview);
        // Row 0 is the select-all header, so row 2 is the spot, the second bulb.
        rows.getAdapter().getView(2, null, rows).performClick(); // the spot, under the select-all header
        titleRight(pick); // save

        assertEquals(0, Lights.getInstance().getByMeshAddress(spot).showOnHome);
        Lights.getInstance().getLightsByDb();
        assertEquals("kept in the database", 0, Lights.getInstance().getByMeshAddress(spot).showOnHome);
        resume(main);
        assertEquals(Arrays.asList(lamp), bulbsOnHome(main));
    }

    @Test
    public void selectAllPutsAGroupedBulbOnHome() {
        MainActivity main = signInNearBulbs();
        addBulbs(main);
        int lamp = bulb(LAMP).deviceID;
        int spot = bulb(SPOT).deviceID;
        newGroup(main, "Living", 0);
        resume(main);
        // Grouping the lamp takes it off the Home list's single bulbs.
        assertEquals("a grouped bulb is not a single bulb", Arrays.asList(spot), bulbsOnHome(main));

        titleRight(main);
        menu(main.getString(R.string.pop_mian_home_menu_4));
        row(findList(open(ShortcutToHomeActivity.class)), 0); // bulbs
        LightToHomeActivity pick = open(LightToHomeActivity.class);
        ListView rows = pick.findViewById(R.id.act_edit_group_listview);
        rows.getAdapter().getView(2, null, rows).performClick(); // the spot off
        // Select all, tapped after deselecting the spot, sets every bulb back, the grouped lamp
        // too.
        tap(rows.getAdapter().getView(0, null, rows), R.id.view_head_item_left_image); // select all
        titleRight(pick); // save

        resume(main);
        assertEquals(Arrays.asList(lamp, spot), bulbsOnHome(main));
    }

    /**
     * The list is not found by id: it is the first child of the screen's content view.
     */
    private static ListView findList(ShortcutToHomeActivity activity) {
        return (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The mesh addresses of the bulbs that the Home tab lists. */
    private List<Integer> bulbsOnHome(MainActivity main) {
        // Switches to Home and idles so the list holds its rows before being read.
        main.setCurrentTab(0);
        idle();
        ListView home = main.findViewById(R.id.fgt_home_listview);
        List<Integer> bulbs = new ArrayList<>();
        for (int i = 0; i < home.getAdapter().getCount(); i++) {
            Object row = home.getAdapter().getItem(i);
            // Only GeneralSort rows of type 0 count as bulbs; other rows are skipped.
            if (row instanceof GeneralSort && ((GeneralSort) row).getGeneralType() == 0) {
                bulbs.add(((GeneralSort) row).getMeshAddress());
            }
        }
        return bulbs;
    }
}
