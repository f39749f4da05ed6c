/*
 * Signs in with a SOL device, opens its bulb screen from the devices tab, ticks the clock and
 * microphone-light boxes and waits until the current place's flags follow. The screen is then
 * closed and opened again, and its three checkboxes must show what the place now holds.
 */
package com.ge.daldemex.ui.settings;

import android.widget.CheckBox;
import android.widget.ListView;

import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.GeneralSort;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.bulbs.BulbActivity;
import com.ge.daldemex.ui.hub.WifiDeviceTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 25: the SOL's own settings (clock, timer, microphone light) from its bulb screen, kept when it opens again. */
public class SolSettingsTest extends WifiDeviceTest {

    @Test
    public void clockDisplaySettingIsSentToTheSol() {
        MainActivity main = signInWithDevice(HttpManage.SOL_PRODUCTID, "ACCF23A1B2C3", "1:80:ACCF23A1B2C3:V1.0:SOL"); // its own bulb
        PlaceSort sol = Places.getInstance().getCurPlace();
        // The place type must be 2 before any setting is touched.
        assertEquals("the SOL's place is the current one", 2, (int) sol.getPlaceType());

        main.setCurrentTab(2);
        idle();
        ListView rows = main.findViewById(R.id.ls_devices);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            GeneralSort row = (GeneralSort) rows.getAdapter().getItem(i);
            // Only the type-0 row with mesh address 1 is opened; the same address is looked up in
            // Lights when the screen is reopened.
            if (row != null && row.getGeneralType() == 0 && row.getMeshAddress() == 1) {
                rows.getAdapter().getView(i, null, rows).findViewById(R.id.view_groups_item_right_image).performClick();
            }
        }
        BulbActivity screen = open(BulbActivity.class);
        tap(screen, R.id.sol_other_view2_question_check);
        // The method references poll the place's flags until the SOL's answer has set them.
        await("the SOL's answer: clock on", sol::isClockDisplay);
        tap(screen, R.id.sol_other_view1_question_check);
        await("the SOL's answer: microphone light on", sol::isMicrophoneOffRedLight);
        // The timer box is never tapped, so its flag must still be off.
        assertFalse("timer off", sol.isTimerDisplay());

        // The place took the settings on the SOL's answers (0xAC), so the screen shows them when it opens again.
        screen.finish();
        // The old screen must be fully closed before a new one opens, so the checkboxes are read
        // from fresh state.
        awaitClosed("closed", screen);
        BulbActivity again = openBulb(main, com.ge.daldemex.model.Lights.getInstance().getByMeshAddress(1));
        assertTrue("clock kept", ((CheckBox) again.findViewById(R.id.sol_other_view2_question_check)).isChecked());
        assertTrue("microphone light kept", ((CheckBox) again.findViewById(R.id.sol_other_view1_question_check)).isChecked());
        assertFalse("timer kept off", ((CheckBox) again.findViewById(R.id.sol_other_view3_question_check)).isChecked());
    }
}
