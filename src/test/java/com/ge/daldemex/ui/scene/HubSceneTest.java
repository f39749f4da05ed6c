package com.ge.daldemex.ui.scene;

import android.widget.ListView;

import com.ge.daldemex.R;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.hub.WifiDeviceTest;
import com.telink.bluetooth.light.ConnectionStatus;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Job 20 in a hub place: the hub makes the new scene (it gives its id) and takes the chosen bulb into it, switched
 * off (the editor shows that on the hub at once); with the bulb on again, running the scene switches it off on the
 * hub, which reports it. Renamed (0x11), then deleted (0x1F), the scene changes on the hub.
 */
public class HubSceneTest extends WifiDeviceTest {

    @Test
    public void createAndRun() {
        MainActivity main = signInWithDevice(HttpManage.HUB_PRODUCTID, "ACCF23A1B2C6", "5:5:A4C138000005:V2.4:Lamp,6:1:A4C138000006:V2.3:Spot");
        createReading(main);
        Scene reading = Scenes.getInstance().getByMeshAddress(8); // the hub's first free scene id
        assertEquals("Reading", reading.displayName);
        assertEquals(1, reading.getActions().size());

        // Switching the lamp off in the editor showed it on the hub at once: it is switched on again, from its screen.
        await("the hub reports the lamp off", () -> Lights.getInstance().getByMeshAddress(5).status == ConnectionStatus.OFF);
        com.ge.daldemex.ui.bulbs.BulbActivity lamp = openBulb(main, Lights.getInstance().getByMeshAddress(5));
        tap(lamp, R.id.img_bulb_icon);
        await("the hub reports the lamp on", () -> Lights.getInstance().getByMeshAddress(5).status == ConnectionStatus.ON);
        lamp.finish();
        SceneControlActivity control = openReading(main);
        tap(control, R.id.act_scene_setup_rl);
        await("the hub reports the lamp off", () -> Lights.getInstance().getByMeshAddress(5).status == ConnectionStatus.OFF);
        assertEquals("the spot is not in the scene", ConnectionStatus.ON, Lights.getInstance().getByMeshAddress(6).status);
    }

    /** The scene made on the hub is renamed, then deleted, from its menu; each screen closes on the hub's answer. */
    @Test
    public void renameThenDelete() {
        MainActivity main = signInWithDevice(HttpManage.HUB_PRODUCTID, "ACCF23A1B2C9", "5:5:A4C138000005:V2.4:Lamp");
        createReading(main);
        SceneControlActivity control = openReading(main);
        titleRight(control);
        menu("Edit Scene Name");
        SceneNameActivity rename = open(SceneNameActivity.class);
        type(rename.getWindow().getDecorView(), R.id.fg_scene_name_edittext, "Evening");
        titleRight(rename); // save
        awaitClosed("closes on the hub's answer", rename);
        assertEquals("Evening", Scenes.getInstance().getByMeshAddress(8).displayName);

        titleRight(control);
        menu("Delete Scene");
        SceneDeleteActivity delete = open(SceneDeleteActivity.class);
        tap(delete, R.id.activity_group_delete_sure);
        awaitClosed("closes on the hub's answer", delete);
        assertNull(Scenes.getInstance().getByMeshAddress(8));
    }

    /** Makes the scene "Reading" on the hub, with the lamp switched off in it. */
    private void createReading(MainActivity main) {
        main.setCurrentTab(1);
        idle();
        ListView scenes = main.findViewById(R.id.fg_scene_listview);
        row(scenes, scenes.getAdapter().getCount() - 1); // the footer: create a new scene
        NewSceneEditActivity create = open(NewSceneEditActivity.class);
        ListView bulbs = create.findViewById(R.id.fg_new_scene_listview);
        bulbs.getAdapter().getView(0, null, bulbs).performClick(); // the lamp
        titleRight(create);
        type(create.getWindow().getDecorView(), R.id.fg_scene_name_edittext, "Reading");
        titleRight(create);
        pass(1500);
        ListView details = create.findViewById(R.id.fg_scene_edit_lv);
        details.getAdapter().getView(1, null, details).findViewById(R.id.view_scene_edit_detail_list_item_ll).performClick(); // off in the scene
        titleRight(create); // save
        awaitClosed("closes when the hub took the bulb", create);
    }

    /** The screen of the scene the hub made first (id 8), from the Scenes tab. */
    private SceneControlActivity openReading(MainActivity main) {
        main.setCurrentTab(1);
        resume(main);
        ListView scenes = main.findViewById(R.id.fg_scene_listview);
        for (int i = 0; i < scenes.getAdapter().getCount() - 1; i++) {
            Object item = scenes.getAdapter().getItem(i);
            if (item instanceof Scene && ((Scene) item).sceneID == 8) {
                row(scenes, i);
            }
        }
        return open(SceneControlActivity.class);
    }
}
