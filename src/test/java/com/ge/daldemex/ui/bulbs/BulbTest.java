package com.ge.daldemex.ui.bulbs;

import android.os.Bundle;
import android.widget.ListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.ui.MainActivity;
import com.telink.bluetooth.light.ConnectionStatus;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Jobs 17 and 18: switch a bulb from the Bulbs tab and its own screen, then delete it. */
public class BulbTest extends DaldemexTest {

    @Test
    public void switchThenDeleteABulb() {
        MainActivity main = signIn();
        withBulbs();
        meshAnswers(5, 6);
        assertEquals(ConnectionStatus.ON, Lights.getInstance().getByMeshAddress(5).status);

        main.setCurrentTab(2);
        idle();
        ListView rows = main.findViewById(R.id.ls_devices);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            com.ge.daldemex.bean.greenDao.GeneralSort row = (com.ge.daldemex.bean.greenDao.GeneralSort) rows.getAdapter().getItem(i);
            if (row != null && row.getGeneralType() == 0 && row.getMeshAddress() == 5) {
                row(rows, i);
            }
        }
        assertEquals((byte) 0xD0, lastCommand().opcode);
        assertEquals(5, lastCommand().address);
        assertArrayEquals("off", new byte[]{0, 0, 0}, lastCommand().params);

        Bundle bulb = new Bundle();
        bulb.putInt(BulbActivity.PARAMDATA, 5);
        android.content.Intent intent = new android.content.Intent(app(), BulbActivity.class).putExtras(bulb);
        BulbActivity screen = org.robolectric.Robolectric.buildActivity(BulbActivity.class, intent).setup().get();
        idle();
        report(true, 5);
        tap(screen, R.id.img_bulb_icon);
        assertArrayEquals("off again (the bulb reported on)", new byte[]{0, 0, 0}, lastCommand().params);

        titleRight(screen);
        menu(screen.getString(R.string.pop_bulb_acitvity_menu_3));
        DeleteBulbActivity delete = open(DeleteBulbActivity.class);
        tap(delete, R.id.activity_group_delete_sure);
        assertEquals((byte) 0xE3, lastCommand().opcode);
        report(false, 5);
        pass(3000);
        assertNull(Lights.getInstance().getByMeshAddress(5));
    }
}
