/*
 * Drives the scene screens end to end against the inherited DaldemexTest helpers. It creates a
 * scene holding one bulb, switches that bulb off from the devices tab, runs the scene and waits
 * until the bulb reports on, then deletes the scene. A second test sends a Scene through Java
 * serialization and checks that initActions gives back its one action. Both tests read and change
 * the shared Scenes and Lights singletons.
 */
package com.ge.daldemex.ui.scene;

import android.widget.ListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.bean.greenDao.GeneralSort;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.ui.MainActivity;
import com.telink.bluetooth.light.ConnectionStatus;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Job 20: a new scene of one bulb is kept, turns the bulb (switched off) on over the mesh, and is deleted. */
public class SceneTest extends DaldemexTest {

    @Test
    public void createRunDelete() {
        MainActivity main = signInNearBulbs();
        addBulbs(main);
        main.setCurrentTab(1);
        idle();
        ListView scenes = main.findViewById(R.id.fg_scene_listview);
        // The footer is the adapter's last position, so count minus one reaches it: with two
        // scenes the count is 3 and row 2 is the footer.
        row(scenes, scenes.getAdapter().getCount() - 1); // the footer: create a new scene
        NewSceneEditActivity create = open(NewSceneEditActivity.class);
        ListView bulbs = create.findViewById(R.id.fg_new_scene_listview);
        bulbs.getAdapter().getView(0, null, bulbs).performClick(); // the row ticks itself
        // The title's right button is pressed once before the name is typed and twice after it,
        // with 1.5 s of simulated time before the last press.
        titleRight(create);
        type(create.getWindow().getDecorView(), R.id.fg_scene_name_edittext, "Reading");
        titleRight(create);
        pass(1500);
        titleRight(create);
        // If several scenes share the name, the last match wins; if none does, reading stays null
        // and the next assertion fails with its message.
        Scene reading = null;
        for (Scene s : Scenes.getInstance().get()) {
            if ("Reading".equals(s.displayName)) {
                reading = s;
            }
        }
        assertNotNull("the scene was kept", reading);
        assertEquals(1, reading.getActions().size());
        // The action's deviceID is the bulb's mesh address, used below both to find the Light and
        // to pick its row on the devices tab.
        int bulb = reading.getActions().get(0).deviceID;

        Light light = Lights.getInstance().getByMeshAddress(bulb);
        main.setCurrentTab(2);
        idle();
        ListView rows = main.findViewById(R.id.ls_devices);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            GeneralSort row = (GeneralSort) rows.getAdapter().getItem(i);
            // Null items and items whose general type is not 0 are skipped; only the row with the
            // scene's mesh address is tapped.
            if (row != null && row.getGeneralType() == 0 && row.getMeshAddress() == bulb) {
                row(rows, i); // switched off
            }
        }
        await("the bulb reports off", () -> light.status == ConnectionStatus.OFF);

        main.setCurrentTab(1);
        resume(main);
        scenes = main.findViewById(R.id.fg_scene_listview);
        // The bound stops before the footer, and items are matched by identity, so the row must
        // hold the same Scene object that Scenes returned.
        for (int i = 0; i < scenes.getAdapter().getCount() - 1; i++) {
            if (reading == scenes.getAdapter().getItem(i)) {
                row(scenes, i);
            }
        }
        SceneControlActivity control = open(SceneControlActivity.class);
        tap(control, R.id.act_scene_setup_rl);
        await("the scene turns the bulb on", () -> light.status == ConnectionStatus.ON);

        titleRight(control);
        menu("Delete Scene");
        SceneDeleteActivity delete = open(SceneDeleteActivity.class);
        tap(delete, R.id.activity_group_delete_sure);
        pass(1000);
        // One second of simulated time passes first, then the lookup by sceneID must come back
        // null.
        assertNull(Scenes.getInstance().getByMeshAddress(reading.sceneID));
    }

    @Test
    public void sceneRestoredFromItsBytesRebuildsItsBulbs() throws Exception {
        Light lamp = new Light();
        lamp.deviceID = 5;
        Lights.getInstance().add(lamp);
        Scene scene = new Scene();
        scene.addAction(lamp);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(scene);
        // Writing the scene to a byte array and reading it back gives a separate Scene object
        // built only from its serialized fields.
        Scene restored = (Scene) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // initActions runs while the lamp is still in Lights; the lamp is removed afterwards so
        // the shared store holds no test bulb, and the restored action must still carry deviceID
        // 5.
        restored.initActions();
        Lights.getInstance().remove(lamp);
        assertEquals(1, restored.getActions().size());
        assertEquals(5, restored.getActions().get(0).deviceID);
    }
}
