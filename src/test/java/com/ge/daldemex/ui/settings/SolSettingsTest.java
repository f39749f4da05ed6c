package com.ge.daldemex.ui.settings;

import android.widget.ListView;

import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.GeneralSort;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.PipeDataCommCache;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.bulbs.BulbActivity;
import com.ge.daldemex.ui.hub.WifiDeviceTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Job 25: the SOL's own settings (clock, timer, microphone light) from its bulb screen. */
public class SolSettingsTest extends WifiDeviceTest {

    @Test
    public void clockDisplaySettingIsSentToTheSol() {
        MainActivity main = signInWithDevice(HttpManage.SOL_PRODUCTID, "ACCF23A1B2C3", "1:80:ACCF23A1B2C3:V1.0:SOL"); // its own bulb
        PlaceSort sol = Places.getInstance().getCurPlace();
        assertEquals("the SOL's place is the current one", 2, (int) sol.getPlaceType());

        main.setCurrentTab(2);
        idle();
        ListView rows = main.findViewById(R.id.ls_devices);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            GeneralSort row = (GeneralSort) rows.getAdapter().getItem(i);
            if (row != null && row.getGeneralType() == 0 && row.getMeshAddress() == 1) {
                rows.getAdapter().getView(i, null, rows).findViewById(R.id.view_groups_item_right_image).performClick();
            }
        }
        BulbActivity screen = open(BulbActivity.class);
        tap(screen, R.id.sol_other_view2_question_check);
        assertSetting("clock on", 1, 0, 0);
        tap(screen, R.id.sol_other_view1_question_check);
        assertSetting("clock and microphone light on", 1, 0, 1);
    }

    /** The last frame for the SOL: command 0xAC with the clock, timer and microphone-light flags. */
    private static void assertSetting(String what, int clock, int timer, int microphone) {
        byte[] frame = PipeDataCommCache.getCacheArrayBySerial(HubConstant.msgId);
        assertEquals(what, (byte) 0xAC, frame[6]);
        assertArrayEquals(what, new byte[]{(byte) clock, (byte) timer, (byte) microphone}, Arrays.copyOfRange(frame, 9, 12));
    }
}
