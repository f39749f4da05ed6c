package com.ge.daldemex.ui.update;

import android.app.Dialog;
import android.widget.ListView;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.BulbBean;
import com.ge.daldemex.database.newdatabase.daoutils.BulbDaoUtil;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.hub.WifiDeviceTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * Job 26, bulbs of a mesh place: the cloud offers newer C-Life firmware, the app downloads it, offers the update
 * once the bulbs report, and lists the bulb to update with its old and new version.
 */
public class FirmwareUpdateTest extends WifiDeviceTest {

    @Test
    public void newerBulbFirmwareIsDownloadedAndOffered() {
        // the image carries its version at bytes 2-4, written backwards: 2.5
        cloud.addFirmware(HttpManage.PRODUCT_ID, 2, 2, 2500, "FW5.2 C-Life image".getBytes(StandardCharsets.US_ASCII));
        MainActivity main = signIn();
        BulbBean spot = new BulbBean();
        spot.setDeviceID(6);
        spot.setDisplayName("Spot");
        spot.setDeviceType(1);
        spot.setMac("A4C1386");
        spot.setShowOnHome(1);
        spot.setFirmwareVersion("V2.3");
        BulbDaoUtil.getInstance().insertOrReplaceInTx(Collections.singletonList(spot));
        Lights.getInstance().getLightsByDb();

        await("the C-Life firmware", () -> MyApp.getApp().getcLifeVersion() == 2.5);
        meshAnswers(6);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(true, offer.isShowing());
        click(offer.getWindow().getDecorView(), main.getString(R.string.yes));

        UpdateActivity update = open(UpdateActivity.class);
        ListView list = (ListView) page(update);
        assertEquals(1, list.getAdapter().getCount());
        assertText("Spot (V2.3 -> V2.5)", list.getAdapter().getView(0, null, list), R.id.view_groups_item_text);
    }
}
