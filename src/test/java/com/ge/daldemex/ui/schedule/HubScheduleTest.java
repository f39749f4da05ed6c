package com.ge.daldemex.ui.schedule;

import android.widget.CheckBox;
import android.widget.ListView;

import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.hub.WifiDeviceTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 21 in a hub place: a schedule that the hub holds is turned off and then deleted; each ends when the hub
 * confirms it (edit and delete answer under events of their own).
 */
public class HubScheduleTest extends WifiDeviceTest {

    @Test
    public void turnOffThenDelete() {
        MainActivity main = signInWithDevice(HttpManage.HUB_PRODUCTID, "ACCF23A1B2C4");
        PlaceSort hub = Places.getInstance().getCurPlace();
        assertEquals("the hub's place is the current one", 1, (int) hub.getPlaceType());
        Schedule mornings = new Schedule(); // as the hub's schedule list leaves it
        mornings.setId(3);
        mornings.setName("Mornings");
        mornings.setEnable(true);
        Schedules.getInstance().add(mornings);

        ScheduleDetailActivity detail = openSchedule(main);
        ((CheckBox) detail.findViewById(R.id.detail_smart_control_checkBox)).performClick();
        idle();
        deviceAnswers((byte) 0); // success
        pass(200);
        assertFalse(mornings.isEnable());
        assertTrue("closed on the hub's answer", detail.isFinishing());

        detail = openSchedule(main);
        titleRight(detail);
        menu(detail.getString(R.string.delete));
        deviceAnswers((byte) 0); // success
        pass(200);
        assertNull(Schedules.getInstance().getSmartControlById(3));
        assertTrue("closed on the hub's answer", detail.isFinishing());
    }

    private ScheduleDetailActivity openSchedule(MainActivity main) {
        main.setCurrentTab(3);
        idle();
        resume(main);
        row((ListView) main.findViewById(R.id.fgt_smart_control_list), 0);
        return open(ScheduleDetailActivity.class);
    }
}
