package com.ge.daldemex.ui.scene;

import android.widget.ListView;

import com.ge.daldemex.R;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.PipeDataCommCache;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.hub.WifiDeviceTest;
import com.telink.bluetooth.light.ConnectionStatus;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 20 in a hub place: the hub makes the new scene (it gives its id), takes the chosen bulb into it, and runs it.
 */
public class HubSceneTest extends WifiDeviceTest {

    @Test
    public void createAndRun() {
        MainActivity main = signInWithDevice(HttpManage.HUB_PRODUCTID, "ACCF23A1B2C6");
        assertEquals(1, (int) Places.getInstance().getCurPlace().getPlaceType());
        withBulbs();
        for (Light light : Lights.getInstance().get()) {
            light.status = ConnectionStatus.ON; // as the hub's status report leaves them
        }
        main.setCurrentTab(1);
        idle();
        ListView scenes = main.findViewById(R.id.fg_scene_listview);
        row(scenes, scenes.getAdapter().getCount() - 1); // the footer: create a new scene
        NewSceneEditActivity create = open(NewSceneEditActivity.class);
        ListView bulbs = create.findViewById(R.id.fg_new_scene_listview);
        bulbs.getAdapter().getView(0, null, bulbs).performClick();
        titleRight(create);
        type(create.getWindow().getDecorView(), R.id.fg_scene_name_edittext, "Reading");
        titleRight(create);
        pass(1500);
        titleRight(create); // save

        assertEquals("create the scene", (byte) 0x10, lastFrame()[6]);
        deviceAnswers((byte) 0, (byte) 9, (byte) 0); // made, as scene 9
        Scene reading = Scenes.getInstance().getByMeshAddress(9);
        assertEquals("Reading", reading.displayName);
        assertEquals("take the bulb into it", (byte) 0xEE, lastFrame()[6]);
        deviceAnswers((byte) 0);
        assertEquals(1, reading.getActions().size());
        assertTrue("closes when the hub took the bulb", create.isFinishing());

        resume(main);
        scenes = main.findViewById(R.id.fg_scene_listview);
        for (int i = 0; i < scenes.getAdapter().getCount() - 1; i++) {
            if (((Scene) scenes.getAdapter().getItem(i)).sceneID == 9) {
                row(scenes, i);
            }
        }
        SceneControlActivity control = open(SceneControlActivity.class);
        tap(control, R.id.act_scene_setup_rl);
        assertEquals("run scene 9", (byte) 0x1E, lastFrame()[6]);
        assertEquals(9, lastFrame()[9]);
    }

    private static byte[] lastFrame() {
        return PipeDataCommCache.getCacheArrayBySerial(HubConstant.msgId);
    }
}
