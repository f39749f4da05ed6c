package com.ge.daldemex.ui.scene;

import android.widget.ListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.service.TelinkLightService;
import com.ge.daldemex.ui.MainActivity;
import com.telink.bluetooth.light.LightService;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Job 20: a new scene of one bulb is kept, runs on the bulb over the mesh, and is deleted. */
public class SceneTest extends DaldemexTest {

    @Test
    public void createRunDelete() {
        MainActivity main = signIn();
        withBulbs();
        meshAnswers(5, 6);
        main.setCurrentTab(1);
        idle();
        ListView scenes = main.findViewById(R.id.fg_scene_listview);
        row(scenes, scenes.getAdapter().getCount() - 1); // the footer: create a new scene
        NewSceneEditActivity create = open(NewSceneEditActivity.class);
        ListView bulbs = create.findViewById(R.id.fg_new_scene_listview);
        bulbs.getAdapter().getView(0, null, bulbs).performClick(); // the row ticks itself
        titleRight(create);
        type(create.getWindow().getDecorView(), R.id.fg_scene_name_edittext, "Reading");
        titleRight(create);
        pass(1500);
        titleRight(create);
        Scene reading = null;
        for (Scene s : Scenes.getInstance().get()) {
            if ("Reading".equals(s.displayName)) {
                reading = s;
            }
        }
        assertNotNull("the scene was kept", reading);
        assertEquals(1, reading.getActions().size());
        int bulb = reading.getActions().get(0).deviceID;

        resume(main);
        scenes = main.findViewById(R.id.fg_scene_listview);
        for (int i = 0; i < scenes.getAdapter().getCount() - 1; i++) {
            if (reading == scenes.getAdapter().getItem(i)) {
                row(scenes, i);
            }
        }
        SceneControlActivity control = open(SceneControlActivity.class);
        List<LightService.Command> sent = TelinkLightService.Instance().getSentCommands();
        int before = sent.size();
        tap(control, R.id.act_scene_setup_rl);
        pass(1000);
        // this firmware takes no scene command: on, brightness and colour temperature go one by one
        List<LightService.Command> run = sent.subList(before, sent.size());
        assertEquals(3, run.size());
        byte[][] expected = {{(byte) 0xD0, 1, 0, 0}, {(byte) 0xD2, 100}, {(byte) 0xE2, 5, 14}};
        for (int i = 0; i < 3; i++) {
            assertEquals(bulb, run.get(i).address);
            assertEquals(expected[i][0], run.get(i).opcode);
            assertArrayEquals(java.util.Arrays.copyOfRange(expected[i], 1, expected[i].length), run.get(i).params);
        }

        titleRight(control);
        menu("Delete Scene");
        SceneDeleteActivity delete = open(SceneDeleteActivity.class);
        tap(delete, R.id.activity_group_delete_sure);
        pass(1000);
        assertNull(Scenes.getInstance().getByMeshAddress(reading.sceneID));
    }
}
