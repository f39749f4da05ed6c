/*
 * Drives a bulb's own screen with bulbs near. The icon toggles the lamp off and on, and each
 * toggle is awaited until the lamp's reported status changes. A press at the start of the
 * brightness bar sets the lowest step. The screen's menu deletes the spot. Each change is checked
 * on the Light objects, and the delete is also checked against the database.
 */
package com.ge.daldemex.ui.bulbs;

import android.view.MotionEvent;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.ui.MainActivity;
import com.telink.bluetooth.light.ConnectionStatus;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 17 and 18: switch and dim a bulb from its screen, and delete it; the bulbs answer each. */
public class BulbTest extends DaldemexTest {

    @Test
    public void switchAndDimABulb() {
        MainActivity main = signInNearBulbs();
        addBulbs(main);
        Light lamp = bulb(LAMP);
        BulbActivity screen = openBulb(main, lamp);
        tap(screen, R.id.img_bulb_icon);
        await("the lamp reports off", () -> lamp.status == ConnectionStatus.OFF);
        tap(screen, R.id.img_bulb_icon);
        await("the lamp reports on", () -> lamp.status == ConnectionStatus.ON);

        android.view.View bar = screen.findViewById(R.id.seekbar_light_lum);
        // A touch at x 0, the bar's left end, picks its lowest step, which the lamp reports as
        // brightness 10; the spot must stay on.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 1, 0)); // the lowest step
        pass(200);
        assertEquals(10, lamp.brightness);
        assertEquals(ConnectionStatus.ON, bulb(SPOT).status);
    }

    @Test
    public void deleteABulb() {
        MainActivity main = signInNearBulbs();
        addBulbs(main);
        BulbActivity screen = openBulb(main, bulb(SPOT));
        titleRight(screen);
        // The menu entry with this text opens the delete screen.
        menu(screen.getString(R.string.pop_bulb_acitvity_menu_3));
        DeleteBulbActivity delete = open(DeleteBulbActivity.class);
        tap(delete, R.id.activity_group_delete_sure);
        // Half a second for the spot's offline report, which closes the delete screen and drops
        // the spot.
        pass(500);
        assertTrue("closed on the spot's offline report", delete.isFinishing());
        assertNull(bulb(SPOT));
        Lights.getInstance().getLightsByDb();
        assertEquals(1, Lights.getInstance().size());
    }
}
