package com.ge.daldemex.ui.update;

import android.app.Dialog;

import com.ge.daldemex.R;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.hub.WifiDeviceTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 26 in a hub's place: the hub offers newer firmware (its update list, 0x49, asked as the place loads); the
 * app offers it, and the hub's update page starts it (0x4F) and follows the hub's progress to the restart and
 * the end.
 */
public class HubUpdateTest extends WifiDeviceTest {

    @Test
    public void theHubsUpdatePageRunsTheOfferedFirmwareToItsEnd() {
        System.setProperty("xlink.standin.hub.versions", "hub:1.2,svn:345,hub.offered:1.3.400");
        MainActivity main = signInWithDevice(HttpManage.HUB_PRODUCTID, "ACCF23A1B2C9", "5:5:A4C138000005:V2.4:Lamp");
        await("the offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        click(offer.getWindow().getDecorView(), main.getString(R.string.yes));

        UpdateActivity update = open(UpdateActivity.class);
        assertText("v1.2.345 -> v1.3.400", page(update), R.id.view_groups_item_text);
        tap(page(update), R.id.act_update_hub_button);
        await("the hub's restart", () -> main.getString(R.string.device_restart_text).equals(text(update.getWindow().getDecorView(), R.id.act_bulb_loading_text)));
        // the page reconnects to the hub 10 s after its restart
        pass(10_000);
        await("the end", () -> update.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof UpdateHubSuccessFragment);
    }
}
