/*
 * Each test writes rows in the older greenDAO 2 schema through UpgradeHelper and DaoMaster, closes
 * that database, then calls DatabaseUtil.init as the app does at start and checks what the new
 * side holds. Every old row is tied to its place by a type string made of "no_master", the place's
 * mesh address and a list suffix, so the place from initFirstPlace must exist before the other
 * rows are built. The checks read back through the Places, Lights and Scenes singletons,
 * PlaceDaoUtil, or the old file on disk.
 */
package com.ge.daldemex.database;

import android.database.sqlite.SQLiteDatabase;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.DatabaseUtil;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.database.olddatabase.DaoMaster;
import com.ge.daldemex.database.olddatabase.DaoSession;
import com.ge.daldemex.database.olddatabase.sort.LightSort;
import com.ge.daldemex.database.olddatabase.sort.SceneSort;
import com.ge.daldemex.database.olddatabase.sort.ScheduleItemSort;
import com.ge.daldemex.database.olddatabase.sort.ScheduleSort;
import com.ge.daldemex.database.olddatabase.utils.UpgradeHelper;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.guide.GuidePagerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 13: the database of the older version (greenDAO 2) is carried into the new one when the app starts. */
public class MigrationTest extends DaldemexTest {

    @Test
    public void oldPlaceAndBulbMoveToTheNewDatabase() {
        // The old file's name; the last test checks that the same file is still there.
        SQLiteDatabase db = new UpgradeHelper(app(), "daldemex-c1s.db", null).getWritableDatabase();
        DaoSession old = new DaoMaster(db).newSession();
        PlaceSort place = MyApp.getApp().initFirstPlace();
        place.setPlaceName("Old home");
        place.setType("no_masterPLACE\u5217\u8868"); // the old version's key of its place list
        old.getPlaceSortDao().insert(place);
        LightSort lamp = new LightSort();
        lamp.setName("Lamp");
        lamp.setDeviceID(5);
        lamp.setBulbType(1);
        lamp.setIsShowOnHome(1);
        lamp.setFollowSun(false);
        // Uses the mesh address of the place inserted above, which ties this bulb to that place.
        lamp.setType("no_master" + place.getMeshAddress() + "\u706f\u5217\u8868"); // its bulb list of that place
        old.getLightSortDao().insert(lamp);
        SceneSort reading = new SceneSort();
        reading.setSceneID(5);
        reading.setSceneType(5);
        reading.setDisplayName("Reading");
        reading.setShowOnHome(true);
        reading.setType("no_master" + place.getMeshAddress() + "\u60c5\u666f\u5217\u8868\u5217\u8868"); // its scene list
        old.getSceneSortDao().insert(reading);
        // A second row with the same deviceID 5, this time as a member of the scene rather than as
        // a bulb of the place.
        LightSort inScene = new LightSort();
        inScene.setDeviceID(5);
        inScene.setColor(14); // the old version's warm white
        inScene.setSceneONorOFF(true);
        inScene.setBrightness(100);
        // The trailing 5 matches setSceneID(5) above, which ties this row to the Reading scene.
        inScene.setType("no_master" + place.getMeshAddress() + "CENELIGHTLIST5"); // the scene's bulbs
        old.getLightSortDao().insert(inScene);
        // Closed before DatabaseUtil.init so that the migration opens a file with every row
        // already written.
        db.close();

        DatabaseUtil.init(app()); // as MyApp starts
        Places.getInstance().getPlaceByDb();
        // After launch the guide opens first; "Not now" moves on to the main screen, where the
        // migrated place should be current.
        launch();
        GuidePagerActivity guide = open(GuidePagerActivity.class);
        tap(guide, R.id.btn_not_now);
        open(MainActivity.class);
        assertEquals("Old home", Places.getInstance().getCurPlace().getPlaceName());
        assertNotNull(Lights.getInstance().getByMeshAddress(5));
        assertEquals("Lamp", Lights.getInstance().getByMeshAddress(5).displayName);
        // Scenes are loaded from the database here, before the lookup below.
        Scenes.getInstance().getScenesByDb();
        // Scene 5's first action should carry the color 14 of its bulb row as sceneTemperature.
        assertEquals("the scene's warm white", 14, Scenes.getInstance().getByMeshAddress(5).getActions().get(0).sceneTemperature);
    }

    @Test
    public void aMovedPlaceKeepsItsChangesAtTheNextStart() {
        SQLiteDatabase db = new UpgradeHelper(app(), "daldemex-c1s.db", null).getWritableDatabase();
        PlaceSort place = MyApp.getApp().initFirstPlace();
        place.setPlaceName("Old home");
        place.setType("no_masterPLACE\u5217\u8868");
        new DaoMaster(db).newSession().getPlaceSortDao().insert(place);
        db.close();

        DatabaseUtil.init(app());
        // The migrated place is found by the old prefix and the same mesh address it had before.
        PlaceSort moved = PlaceDaoUtil.getInstance().getPlaceByMesh("no_master", place.getMeshAddress());
        moved.setPlaceName("New home"); // renamed in the new version
        PlaceDaoUtil.getInstance().insertOrReplace(moved, "no_master");
        // A second init must not overwrite the renamed place with the old row's name.
        DatabaseUtil.init(app()); // the next start
        assertEquals("New home", PlaceDaoUtil.getInstance().getPlaceByMesh("no_master", place.getMeshAddress()).getPlaceName());
    }

    @Test
    public void aFailedMoveKeepsTheOldDatabaseForTheNextStart() {
        SQLiteDatabase db = new UpgradeHelper(app(), "daldemex-c1s.db", null).getWritableDatabase();
        DaoSession old = new DaoMaster(db).newSession();
        PlaceSort place = MyApp.getApp().initFirstPlace();
        place.setType("no_masterPLACE\u5217\u8868");
        old.getPlaceSortDao().insert(place);
        ScheduleSort schedule = new ScheduleSort();
        schedule.setScheduleId(1);
        schedule.setTriggerType(1);
        schedule.setType("no_master" + place.getMeshAddress() + "SCHEDULE");
        old.getScheduleSortDao().insert(schedule);
        // Going by the test's name, this item makes the move fail, so init must leave the old file
        // in place.
        ScheduleItemSort item = new ScheduleItemSort(); // kept with no item type
        item.setScheduleId(1);
        item.setType("no_master" + place.getMeshAddress() + "SCHEDULE_ITEM");
        old.getScheduleItemSortDao().insert(item);
        db.close();

        DatabaseUtil.init(app());
        // The old file is still there, so the next start can try the move again.
        assertTrue(app().getDatabasePath("daldemex-c1s.db").isFile());
    }
}
