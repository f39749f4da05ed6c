package com.ge.daldemex.ui.hub;

import android.view.View;
import android.widget.ExpandableListView;

import com.ge.daldemex.R;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.SelectDeviceActivity;
import com.ge.daldemex.ui.more.DeviceSupportActivity;
import com.ge.daldemex.ui.more.SupportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 16: add a C-Reach hub over Wi-Fi, or move it to another network; the phone joins the hub's network and the
 * hub is scanned for until the scan gives up.
 */
public class AddHubTest extends WifiDeviceTest {

    @Test
    public void hubSetupStopsWhenNoHubAnswersTheScan() {
        MainActivity main = signIn();
        main.setCurrentTab(2);
        idle();
        titleRight(main);
        menu(main.getString(R.string.pop_mian_home_menu_9));
        SelectDeviceActivity select = open(SelectDeviceActivity.class);
        ExpandableListView kinds = select.findViewById(R.id.list_device);
        int flat = kinds.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        kinds.performItemClick(kinds.getAdapter().getView(flat, null, kinds), flat, kinds.getAdapter().getItemId(flat));
        idle();

        AddHubActivity add = open(AddHubActivity.class);
        View step = page(add);
        assertText(add.getString(R.string.add_hub_step1), step, R.id.content);
        tap(step, R.id.btn_continue);

        View setup = page(add);
        assertText(add.getString(R.string.begin_hub_setup_tips), setup, R.id.begin_hub_setup_tips);
        joinWifi("Home");
        tap(setup, R.id.btn_connected);
        assertEquals("still on the home network", add.getString(R.string.connect_creach_tips), ShadowToast.getTextOfLatestToast());

        joinWifi("C-Reach-12AB");
        tap(setup, R.id.btn_connected);
        pass(61000);
        assertEquals("Device scan timeout", ShadowToast.getTextOfLatestToast());
        assertText(add.getString(R.string.setup_error_text), page(add), R.id.begin_hub_setup_tips);
    }

    /** The same set-up moves a hub to another network when Support, C-Reach, Change Wi-Fi starts it. */
    @Test
    public void changeWifiStartsFromDeviceSupport() {
        MainActivity main = signIn();
        more(main, 4);
        SupportActivity support = open(SupportActivity.class);
        tap(support, R.id.act_support_item_hub);
        DeviceSupportActivity devices = open(DeviceSupportActivity.class);
        tap(devices, R.id.act_support_change_wifi);
        click(page(devices), devices.getString(R.string.continue_text));
        click(page(devices), devices.getString(R.string.lbl_change_wifi));

        AddHubActivity add = open(AddHubActivity.class);
        assertEquals(AddHubActivity.TYPE_CHANGE_WIFI, add.getOperationType());
        assertNotNull("titled for the change of network", find(add.getWindow().getDecorView(), add.getString(R.string.hub_wifi_setup_title)));
        View setup = page(add);
        assertEquals(View.GONE, setup.findViewById(R.id.begin_hub_setup_tips).getVisibility());
        assertText(add.getString(R.string.begin_hub_setup_text2), setup, R.id.hub_setup_tips0);
    }
}
