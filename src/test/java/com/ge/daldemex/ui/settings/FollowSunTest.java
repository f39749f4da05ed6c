package com.ge.daldemex.ui.settings;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.GeneralSort;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.bulbs.BulbActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 22: follow the sun is turned on for a two-tone bulb from its screen, which holds when the bulb's answer
 * says so; then the day's times are sent to the whole mesh, and the bulb's answer with those times completes it.
 */
public class FollowSunTest extends DaldemexTest {

    @Test
    public void turnOnThenSendTheTimes() {
        MainActivity main = signInNearBulbs();
        addBulbs(main);
        Light lamp = bulb(LAMP); // firmware 2.4: follow the sun came with 2.2
        main.setCurrentTab(2);
        idle();
        ListView rows = main.findViewById(R.id.ls_devices);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            GeneralSort row = (GeneralSort) rows.getAdapter().getItem(i);
            if (row != null && row.getGeneralType() == 0 && row.getMeshAddress() == lamp.deviceID) {
                rows.getAdapter().getView(i, null, rows).findViewById(R.id.view_groups_item_right_image).performClick();
            }
        }
        BulbActivity bulb = open(BulbActivity.class);
        tap(bulb, R.id.fgt_bulb_followsun_check);
        assertFalse("unchanged until the bulb answers", lamp.followTheSun);
        pass(1200);
        assertTrue(lamp.followTheSun);
        assertTrue(((CheckBox) bulb.findViewById(R.id.fgt_bulb_followsun_check)).isChecked());

        tap(bulb, R.id.img_question);
        Dialog help = ShadowDialog.getLatestDialog();
        click(help.getWindow().getDecorView(), bulb.getString(R.string.go_to_fts));
        FollowSunActivity fts = open(FollowSunActivity.class);
        titleRight(fts); // Update
        pass(12100);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertTrue("one bulb updated", find(done.getWindow().getDecorView(), fts.getString(R.string.fts_update_success_count, "1")
                + "\n" + fts.getString(R.string.fts_update_fail_count, "0")) != null);
    }
}
