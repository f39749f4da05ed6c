package com.ge.daldemex.ui.update;

import android.app.Dialog;
import android.widget.ListView;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.hub.WifiDeviceTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/**
 * Job 26, bulbs of a mesh place: the cloud offers newer C-Life firmware and the app downloads it; once the bulbs
 * added through the scan report on, the app offers the update and lists the older C-Life bulb (the spot, 2.3) with
 * its old and new version.
 */
public class FirmwareUpdateTest extends WifiDeviceTest {

    @Test
    public void newerBulbFirmwareIsDownloadedAndOffered() {
        // the image carries its version at bytes 2-4, written backwards: 2.5
        cloud.addFirmware(HttpManage.PRODUCT_ID, 2, 2, 2500, "FW5.2 C-Life image".getBytes(StandardCharsets.US_ASCII));
        MainActivity main = signInNearBulbs();
        await("the C-Life firmware", () -> MyApp.getApp().getcLifeVersion() == 2.5);
        addBulbs(main);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(true, offer.isShowing());
        click(offer.getWindow().getDecorView(), main.getString(R.string.yes));

        UpdateActivity update = open(UpdateActivity.class);
        ListView list = (ListView) page(update);
        assertEquals(1, list.getAdapter().getCount());
        assertText(bulb(SPOT).displayName + " (V2.3 -> V2.5)", list.getAdapter().getView(0, null, list), R.id.view_groups_item_text);
    }
}
