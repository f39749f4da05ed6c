package com.ge.daldemex.ui.bulbs;

import android.widget.ExpandableListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.service.TelinkLightService;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.SelectDeviceActivity;
import com.telink.bluetooth.light.LightService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Jobs 14 and 15: choose a bulb to add; the mesh is scanned for new bulbs and, when none answers, the app says so. */
public class AddBulbTest extends DaldemexTest {

    @Test
    public void scanForBulbsFindsNone() {
        MainActivity main = signIn();
        main.setCurrentTab(2);
        idle();
        titleRight(main);
        menu(main.getString(R.string.pop_mian_home_menu_9));
        SelectDeviceActivity select = open(SelectDeviceActivity.class);
        ExpandableListView kinds = select.findViewById(R.id.list_device);
        kinds.expandGroup(0);
        int flat = kinds.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        kinds.performItemClick(kinds.getAdapter().getView(flat, null, kinds), flat, kinds.getAdapter().getItemId(flat));
        idle();
        AddBulbActivity add = open(AddBulbActivity.class);
        await("the scan", () -> TelinkLightService.Instance().getMode() == LightService.MODE_SCAN_MESH);
        pass(60000);
        await("no bulb found", () -> add.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NofindBulbFragment));
        assertEquals(LightService.MODE_IDLE, TelinkLightService.Instance().getMode());
    }
}
