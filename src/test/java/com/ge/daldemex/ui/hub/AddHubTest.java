package com.ge.daldemex.ui.hub;

import android.view.View;

import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.more.DeviceSupportActivity;
import com.ge.daldemex.ui.more.SupportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 16: add a C-Reach hub over Wi-Fi, or move it to another network; the phone joins the hub's network and the
 * hub is scanned for until the scan gives up.
 */
public class AddHubTest extends WifiDeviceTest {

    @Test
    public void hubSetupStopsWhenNoHubAnswersTheScan() {
        AddHubActivity add = addDevice(1, 0);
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

    /**
     * With the stand-in hub on: the scan finds it, the app keys and connects it, reads its (empty) device list,
     * gets its subscribe key, hands it the home network, follows it there and subscribes it: the hub's place is
     * the user's and the naming page shows.
     */
    @Test
    public void theStandInHubJoinsTheHomeNetworkAndBecomesAPlace() {
        addsAPlace(1, 0, HttpManage.HUB_PRODUCTID, "A4C1380F11E3", 90002, "C-Reach-12AB");
    }

    /** A SOL, chosen among the lights, takes the same set-up (its pages without the dialogs) to its own place. */
    @Test
    public void theStandInSolJoinsTheHomeNetworkAndBecomesAPlace() {
        addsAPlace(0, 2, HttpManage.SOL_PRODUCTID, "A4C1380F22F4", 90003, "GESOL-34CD");
    }

    /** Sets up the stand-in device of this product from the device list's entry (group, child), on its own network. */
    private void addsAPlace(int group, int child, String productId, String mac, int deviceId, String deviceSsid) {
        System.setProperty("xlink.standin.hub", productId + "," + mac + "," + deviceId + ",-1");
        try {
            AddHubActivity add = addDevice(group, child);
            tap(page(add), R.id.btn_continue);
            joinWifi(deviceSsid);
            tap(page(add), R.id.btn_connected);

            // keyed and connected; the device list is read on the retry 5 s on, and its reply hands on to the subscribe key
            await("the Wi-Fi list", () -> { pass(1000); return add.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof WifiSelectFragment; });
            tap(page(add), R.id.btn_select_wifi);
            type(page(add), R.id.fg_wifi_setup_ssid_edit, "Home");
            type(page(add), R.id.fg_wifi_setup_psw_edit, "password1");
            tap(page(add), R.id.fg_wifi_setup_btn);
            // the hub confirms the network from its worker thread; the app then begins to join it (its
            // connecting page, the chosen network enabled, its receiver listening), and only then is the move told
            await("the app joining the home network", () -> shadowOf(app()).getRegisteredReceivers().stream()
                    .anyMatch(w -> w.getBroadcastReceiver().getClass().getEnclosingClass() == AddHubActivity.class));

            android.net.wifi.WifiInfo home = joinWifi("Home");
            app().sendBroadcast(new android.content.Intent(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION)
                    .putExtra(android.net.wifi.WifiManager.EXTRA_WIFI_INFO, home));
            await("the naming page", () -> { pass(1000); return add.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof EditHubNameFragment; });
            PlaceSort place = Places.getInstance().getByMeshAddress(mac);
            assertNotNull("the device's place", place);
            assertEquals(String.valueOf(deviceId), place.getPlaceId());
        } finally {
            System.clearProperty("xlink.standin.hub");
        }
    }

    /** Signs in and picks the device list's entry (group, child) from the home page's menu; returns the set-up it opens. */
    private AddHubActivity addDevice(int group, int child) {
        pickDevice(signIn(), group, child);
        return open(AddHubActivity.class);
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
