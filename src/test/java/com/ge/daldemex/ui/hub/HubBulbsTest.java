/*
 * Two tests sign in to an account that owns a hub holding bulbs given as comma-separated,
 * colon-joined records with the mesh address first and the MAC, firmware and name after it. They
 * then check the model's Lights singleton and the Devices tab. The inherited sign-in waits until
 * the place has loaded from the hub, so each test can read the loaded bulbs at once without
 * waiting again.
 */
package com.ge.daldemex.ui.hub;


import com.ge.daldemex.R;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.ui.MainActivity;
import com.telink.bluetooth.light.ConnectionStatus;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A hub place lists the bulbs the hub holds (0x51), with the status the hub reports (0x52); a bulb deleted from its
 * screen's menu is deleted on the hub (0xE3), and the screen closes on the hub's answer.
 */
public class HubBulbsTest extends WifiDeviceTest {

    @Test
    public void theHubsBulbsAreListedWithTheirStatus() {
        MainActivity main = signInWithDevice(HttpManage.HUB_PRODUCTID, "ACCF23A1B2C7", "5:5:A4C138000005:V2.4:Lamp,6:1:A4C138000006:V2.3:Spot");
        Light spot = Lights.getInstance().getByMeshAddress(6);
        assertEquals("A4C138000006 V2.3", spot.mac + " " + spot.firmwareVersion);
        // Status and brightness are joined into one string, so a single failure message shows both
        // values.
        assertEquals("reported on at full brightness", ConnectionStatus.ON + " 100", spot.status + " " + spot.brightness);

        String listed = listedDevices(main);
        // Each row name is followed by '|', and the leading '|' needs some row before the lamp, so
        // this checks that the lamp and spot are adjacent and in that order, not the whole list.
        assertTrue(listed, listed.contains("|Lamp|Spot|"));
    }

    @Test
    public void aBulbIsDeletedOnTheHub() {
        MainActivity main = signInWithDevice(HttpManage.HUB_PRODUCTID, "ACCF23A1B2C8", "5:5:A4C138000005:V2.4:Lamp,6:1:A4C138000006:V2.3:Spot");
        com.ge.daldemex.ui.bulbs.BulbActivity screen = openBulb(main, Lights.getInstance().getByMeshAddress(6));
        // Opens the bulb screen's title menu, from which the next call picks its item by label.
        titleRight(screen);
        menu("Delete bulb");
        com.ge.daldemex.ui.bulbs.DeleteBulbActivity delete = open(com.ge.daldemex.ui.bulbs.DeleteBulbActivity.class);
        tap(delete, R.id.activity_group_delete_sure);
        awaitClosed("closes on the hub's answer", delete);
        assertNull(Lights.getInstance().getByMeshAddress(6));
        // Reloading from the database before counting shows that the spot is gone from storage
        // too, not only from memory, while the lamp remains.
        Lights.getInstance().getLightsByDb();
        assertEquals("the lamp is kept", "Lamp 1", Lights.getInstance().get(0).displayName + " " + Lights.getInstance().size());
    }
}
