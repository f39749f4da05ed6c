package com.ge.daldemex.ui.settings;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.GeneralSort;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.bulbs.BulbActivity;
import com.telink.bluetooth.event.NotificationEvent;
import com.telink.bluetooth.light.LightService;
import com.telink.bluetooth.light.NotificationInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 22: follow the sun is turned on for a two-tone bulb from its screen, which holds when the bulb's answer
 * says so; then the day's times are sent to the whole mesh, and the bulb's answer with those times completes it.
 */
public class FollowSunTest extends DaldemexTest {

    @Test
    public void turnOnThenSendTheTimes() {
        MainActivity main = signIn();
        withBulbs();
        Light lamp = Lights.getInstance().getByMeshAddress(5);
        lamp.firmwareVersion = "V2.4"; // follow the sun came with firmware 2.2
        meshAnswers(5, 6);
        main.setCurrentTab(2);
        idle();
        ListView rows = main.findViewById(R.id.ls_devices);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            GeneralSort row = (GeneralSort) rows.getAdapter().getItem(i);
            if (row != null && row.getGeneralType() == 0 && row.getMeshAddress() == 5) {
                rows.getAdapter().getView(i, null, rows).findViewById(R.id.view_groups_item_right_image).performClick();
            }
        }
        BulbActivity bulb = open(BulbActivity.class);
        tap(bulb, R.id.fgt_bulb_followsun_check);
        assertCommand((byte) 0xFD, 5, new byte[]{1});
        assertFalse("unchanged until the bulb answers", lamp.followTheSun);
        pass(1000);
        assertCommand((byte) 0xEA, 5, new byte[0]);
        answer(5, new byte[]{0, 1, 7, 0, 11, 0, 15, 0, 23, 30});
        assertTrue(lamp.followTheSun);
        assertTrue(((CheckBox) bulb.findViewById(R.id.fgt_bulb_followsun_check)).isChecked());

        tap(bulb, R.id.img_question);
        Dialog help = ShadowDialog.getLatestDialog();
        click(help.getWindow().getDecorView(), bulb.getString(R.string.go_to_fts));
        FollowSunActivity fts = open(FollowSunActivity.class);
        titleRight(fts); // Update
        assertCommand((byte) 0xFE, 0xFFFF, new byte[]{7, 0, 11, 0, 15, 0, 23, 30, 1});
        pass(2100);
        assertCommand((byte) 0xEA, 5, new byte[0]);
        answer(5, new byte[]{0, 1, 7, 0, 11, 0, 15, 0, 23, 30});
        pass(10000);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertTrue("one bulb updated", find(done.getWindow().getDecorView(), fts.getString(R.string.fts_update_success_count, "1")
                + "\n" + fts.getString(R.string.fts_update_fail_count, "0")) != null);
    }

    /** The bulb answers the follow-the-sun query: params[1] on (1) or off, then the four times as hour and minute. */
    private void answer(int bulb, byte[] params) {
        NotificationInfo info = new NotificationInfo();
        info.src = bulb;
        info.params = params;
        MyApp.getApp().dispatchEvent(new NotificationEvent(this, NotificationEvent.USER_ALL_NOTIFY, info));
        idle();
    }

    private void assertCommand(byte opcode, int address, byte[] params) {
        LightService.Command c = lastCommand();
        assertEquals(opcode, c.opcode);
        assertEquals(address, c.address);
        assertArrayEquals(params, c.params);
    }
}
