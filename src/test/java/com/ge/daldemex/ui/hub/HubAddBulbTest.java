package com.ge.daldemex.ui.hub;


import com.ge.daldemex.R;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.bulbs.AddBulbActivity;
import com.ge.daldemex.ui.bulbs.FindBulbFragment;
import com.telink.bluetooth.light.ConnectionStatus;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adding bulbs in a hub place: the hub's search (0x06) finds a bulb in range, which joins the place and the hub. */
public class HubAddBulbTest extends WifiDeviceTest {

    @Test
    public void aBulbFoundByTheHubsSearchJoinsThePlaceAndTheHub() {
        System.setProperty("xlink.standin.hub.inrange", "7:1:A4C138000007:V2.3:Porch");
        MainActivity main = signInWithDevice(HttpManage.HUB_PRODUCTID, "ACCF23A1B2C8", "5:5:A4C138000005:V2.4:Lamp");
        AddBulbActivity add = startAddingBulbs(main);
        await("the bulb found", () -> add.scanLights.size() == 1);
        pass(30000); // the search's time
        await("found", () -> add.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FindBulbFragment));
        tap(add, R.id.view_guide_found_new_start);
        awaitClosed("the add screen", add);

        // closing asks the hub for its bulbs' status (0x52): the hub holds the new one
        await("the new bulb reported on", () -> Lights.getInstance().getByMeshAddress(7) != null
                && Lights.getInstance().getByMeshAddress(7).status == ConnectionStatus.ON);
        Light porch = Lights.getInstance().getByMeshAddress(7);
        assertEquals("Porch V2.3", porch.displayName + " " + porch.firmwareVersion);
        String listed = listedDevices(main);
        assertTrue(listed, listed.contains("|Lamp|Porch|"));
    }
}
