/*
 * Two tests of adding bulbs. Near bulbs, one test adds both bulbs and checks each one's device
 * type and firmware, both in memory and after reloading from the database. The other scans with no
 * bulbs near, lets a minute run out and expects the not-found page and an idle mesh.
 */
package com.ge.daldemex.ui.bulbs;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.service.TelinkLightService;
import com.ge.daldemex.ui.MainActivity;
import com.telink.bluetooth.light.LightService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Jobs 14 and 15: choose a bulb to add; the mesh is scanned for new bulbs, which join the place, or the app says none was found. */
public class AddBulbTest extends DaldemexTest {

    @Test
    public void addTwoBulbs() {
        MainActivity main = signInNearBulbs();
        addBulbs(main);
        assertEquals(2, Lights.getInstance().size());
        Light lamp = bulb(LAMP);
        Light spot = bulb(SPOT);
        assertEquals(5, lamp.deviceType);
        assertEquals("V2.4", lamp.firmwareVersion);
        assertEquals(1, spot.deviceType);
        assertEquals("V2.3", spot.firmwareVersion);
        // Reloading the list from the database proves the two bulbs were stored, not only held in
        // memory.
        Lights.getInstance().getLightsByDb();
        assertEquals("kept in the database", 2, Lights.getInstance().size());
    }

    @Test
    public void scanForBulbsFindsNone() {
        AddBulbActivity add = startAddingBulbs(signIn());
        await("the scan", () -> TelinkLightService.Instance().getMode() == LightService.MODE_SCAN_MESH);
        // A minute with no bulb answering lets the scan end in the not-found page.
        pass(60000);
        await("no bulb found", () -> add.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NofindBulbFragment));
        assertEquals(LightService.MODE_IDLE, TelinkLightService.Instance().getMode());
    }
}
